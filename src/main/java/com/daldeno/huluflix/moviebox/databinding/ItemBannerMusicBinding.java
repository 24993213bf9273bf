/*
 * Binds the item_banner_music layout, whose RelativeLayout root holds a GodImageView and a title
 * TextView. Inflation routes to bind, which requires banner_image and then tv_channel_title. It
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.view.god.GodImageView;

public final class ItemBannerMusicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GodImageView bannerImage;

  @NonNull
  public final TextView tvChannelTitle;

  private ItemBannerMusicBinding(@NonNull RelativeLayout rootView,
      @NonNull GodImageView bannerImage, @NonNull TextView tvChannelTitle) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.tvChannelTitle = tvChannelTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is unattached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the flag below, so bind always receives the inflated root itself;
    // inflating with attach true would return the parent instead.
    View root = inflater.inflate(R.layout.item_banner_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerMusicBinding bind(@NonNull View rootView) {
    // Remember each id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.banner_image;
      GodImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.tv_channel_title;
      TextView tvChannelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, unlike the LinearLayout roots of the other view
      // holders; a layout with another root type fails here with ClassCastException.
      return new ItemBannerMusicBinding((RelativeLayout) rootView, bannerImage, tvChannelTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
