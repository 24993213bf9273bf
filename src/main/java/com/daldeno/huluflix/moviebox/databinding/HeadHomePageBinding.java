/*
 * Binds the home page header layout, a RelativeLayout root holding an MZBannerView and a
 * RecyclerView that are both found by id. inflate builds the tree from head_home_page and passes
 * it to bind. bind throws when either child is absent, so a returned binding always has both
 * fields set.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldeno.huluflix.moviebox.R;
import com.zhouwei.mzbanner.MZBannerView;

public final class HeadHomePageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MZBannerView mzBannerHomepage;

  @NonNull
  public final RecyclerView rlHomeChannel;

  private HeadHomePageBinding(@NonNull RelativeLayout rootView,
      @NonNull MZBannerView mzBannerHomepage, @NonNull RecyclerView rlHomeChannel) {
    this.rootView = rootView;
    this.mzBannerHomepage = mzBannerHomepage;
    this.rlHomeChannel = rlHomeChannel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view by hand, so attachToParent set to true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.head_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadHomePageBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that after a break it names the missing view; the banner is
    // checked before the channel list.
    missingId: {
      id = R.id.mz_banner_homepage;
      MZBannerView mzBannerHomepage = ViewBindings.findChildViewById(rootView, id);
      if (mzBannerHomepage == null) {
        break missingId;
      }

      id = R.id.rl_home_channel;
      RecyclerView rlHomeChannel = ViewBindings.findChildViewById(rootView, id);
      if (rlHomeChannel == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so any other root type throws ClassCastException.
      return new HeadHomePageBinding((RelativeLayout) rootView, mzBannerHomepage, rlHomeChannel);
    }
    // Resolves the id to its resource name for the message, e.g. a missing channel list reports
    // the name of R.id.rl_home_channel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
