/*
 * Binds vungle_native_ad_layout, whose root RelativeLayout is also the only exposed container, so
 * bind performs no child lookup. Both inflate overloads produce a detached root, optionally add it
 * to a parent, and pass it to bind.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldeno.huluflix.moviebox.R;

public final class VungleNativeAdLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind passes the one cast view for both constructor arguments.
   */
  @NonNull
  public final RelativeLayout containerMrec;

  private VungleNativeAdLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerMrec) {
    this.rootView = rootView;
    this.containerMrec = containerMrec;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VungleNativeAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VungleNativeAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vungle_native_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VungleNativeAdLayoutBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is "rootView", before any
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given root is not a RelativeLayout.
    RelativeLayout containerMrec = (RelativeLayout) rootView;

    return new VungleNativeAdLayoutBinding((RelativeLayout) rootView, containerMrec);
  }
}
