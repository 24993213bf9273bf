/*
 * Gives typed access to the single banner view of the item_music_channel_list_315 layout, whose
 * root is a RelativeLayout. inflate builds the layout and passes its root to bind; bind finds the
 * MZBannerView child by id and builds an instance only if it is present. Otherwise it throws a
 * NullPointerException that names the missing id.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldeno.huluflix.moviebox.R;
import com.zhouwei.mzbanner.MZBannerView;

public final class ItemMusicChannelList315Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MZBannerView mzBannerMusicChannel;

  private ItemMusicChannelList315Binding(@NonNull RelativeLayout rootView,
      @NonNull MZBannerView mzBannerMusicChannel) {
    this.rootView = rootView;
    this.mzBannerMusicChannel = mzBannerMusicChannel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicChannelList315Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicChannelList315Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent's layout params apply; attachToParent is handled
    // explicitly below.
    View root = inflater.inflate(R.layout.item_music_channel_list_315, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicChannelList315Binding bind(@NonNull View rootView) {
    int id;
    // The only lookup: a missing banner breaks to the error code, and finding it returns right
    // away.
    missingId: {
      id = R.id.mz_banner_music_channel;
      MZBannerView mzBannerMusicChannel = ViewBindings.findChildViewById(rootView, id);
      if (mzBannerMusicChannel == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout, or it throws ClassCastException.
      return new ItemMusicChannelList315Binding((RelativeLayout) rootView, mzBannerMusicChannel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
