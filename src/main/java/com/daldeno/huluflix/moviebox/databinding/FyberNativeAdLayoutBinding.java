/*
 * Wraps the fyber native ad layout, whose root RelativeLayout is the only view exposed. bind looks
 * up no children: it null-checks the root and stores the same view both as the root and as
 * inneractiveAdLayout.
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

public final class FyberNativeAdLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout inneractiveAdLayout;

  private FyberNativeAdLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout inneractiveAdLayout) {
    this.rootView = rootView;
    this.inneractiveAdLayout = inneractiveAdLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FyberNativeAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FyberNativeAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view by hand, so attaching needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fyber_native_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FyberNativeAdLayoutBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException naming rootView before the casts below run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both arguments are the same object, so getRoot() and inneractiveAdLayout return one view,
    // which must be a RelativeLayout.
    return new FyberNativeAdLayoutBinding((RelativeLayout) rootView,
        (RelativeLayout) rootView);
  }
}
