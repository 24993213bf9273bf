/*
 * Gives typed access to layout player_layout_float_banner_ad_view: a FrameLayout root holding a
 * NativeAdBox, a RelativeLayout and an ImageView. Both inflate methods funnel into bind, which
 * requires all three children and throws a NullPointerException naming the first one absent.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.ad.NativeAdBox;

public final class PlayerLayoutFloatBannerAdViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NativeAdBox bannerAdContainer;

  @NonNull
  public final RelativeLayout bannerBg;

  @NonNull
  public final ImageView ivBannerClose;

  private PlayerLayoutFloatBannerAdViewBinding(@NonNull FrameLayout rootView,
      @NonNull NativeAdBox bannerAdContainer, @NonNull RelativeLayout bannerBg,
      @NonNull ImageView ivBannerClose) {
    this.rootView = rootView;
    this.bannerAdContainer = bannerAdContainer;
    this.bannerBg = bannerBg;
    this.ivBannerClose = ivBannerClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerLayoutFloatBannerAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerLayoutFloatBannerAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root rather than the parent, which bind
    // expects; passing true with a null parent throws at the addView below.
    View root = inflater.inflate(R.layout.player_layout_float_banner_ad_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerLayoutFloatBannerAdViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Checked in this order; if several are absent, only the first, banner_ad_container, is
      // named.
      id = R.id.banner_ad_container;
      NativeAdBox bannerAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdContainer == null) {
        break missingId;
      }

      id = R.id.banner_bg;
      RelativeLayout bannerBg = ViewBindings.findChildViewById(rootView, id);
      if (bannerBg == null) {
        break missingId;
      }

      id = R.id.iv_banner_close;
      ImageView ivBannerClose = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerClose == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a FrameLayout throws
      // ClassCastException.
      return new PlayerLayoutFloatBannerAdViewBinding((FrameLayout) rootView, bannerAdContainer,
          bannerBg, ivBannerClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
