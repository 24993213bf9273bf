/*
 * Gives typed access to the root of the im_native_ad_container layout. inflate builds the view
 * tree, optionally adds it to a parent, and passes it to bind. bind rejects null, casts the root
 * to FrameLayout and wraps it, and getRoot returns it unchanged.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldeno.huluflix.moviebox.R;

/**
 * Binding for R.layout.im_native_ad_container, which exposes only its FrameLayout root.
 */
public final class ImNativeAdContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ImNativeAdContainerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImNativeAdContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImNativeAdContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps parent's layout params yet returns the layout's root; a
    // true attachToParent with a null parent then fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.im_native_ad_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImNativeAdContainerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new ImNativeAdContainerBinding((FrameLayout) rootView);
  }
}
