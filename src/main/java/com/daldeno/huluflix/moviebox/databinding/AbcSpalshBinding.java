/*
 * Holds typed references to the four child views of the abc_spalsh layout, whose root is a
 * RelativeLayout. inflate builds the layout and passes the root to bind. bind returns a binding
 * only when all four ids are present; otherwise it throws a NullPointerException naming the first
 * absent id.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldeno.huluflix.moviebox.R;
import com.zhouwei.mzbanner.MZBannerView;

public final class AbcSpalshBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed with MZBannerView from the mzbanner library, so the view under this id must be that
   * class or a subclass of it.
   */
  @NonNull
  public final MZBannerView bannerLaunchNormal;

  @NonNull
  public final ImageView ivSplashBackground;

  /**
   * Both buttons are required; a layout without either id makes bind throw.
   */
  @NonNull
  public final Button loadAdSkip;

  @NonNull
  public final Button refresh;

  private AbcSpalshBinding(@NonNull RelativeLayout rootView,
      @NonNull MZBannerView bannerLaunchNormal, @NonNull ImageView ivSplashBackground,
      @NonNull Button loadAdSkip, @NonNull Button refresh) {
    this.rootView = rootView;
    this.bannerLaunchNormal = bannerLaunchNormal;
    this.ivSplashBackground = ivSplashBackground;
    this.loadAdSkip = loadAdSkip;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbcSpalshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbcSpalshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the new root instead of the parent. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.abc_spalsh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbcSpalshBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run banner, background, skip button, then refresh, and the first one that comes back
    // null decides the reported id.
    missingId: {
      id = R.id.banner_launch_normal;
      MZBannerView bannerLaunchNormal = ViewBindings.findChildViewById(rootView, id);
      if (bannerLaunchNormal == null) {
        break missingId;
      }

      id = R.id.iv_splash_background;
      ImageView ivSplashBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivSplashBackground == null) {
        break missingId;
      }

      id = R.id.load_ad_skip;
      Button loadAdSkip = ViewBindings.findChildViewById(rootView, id);
      if (loadAdSkip == null) {
        break missingId;
      }

      id = R.id.refresh;
      Button refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if the root has another type.
      return new AbcSpalshBinding((RelativeLayout) rootView, bannerLaunchNormal, ivSplashBackground,
          loadAdSkip, refresh);
    }
    // Turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
