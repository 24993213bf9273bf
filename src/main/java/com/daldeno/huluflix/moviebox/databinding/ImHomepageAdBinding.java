/*
 * Gives typed access to the root of the im_homepage_ad layout. inflate builds the view tree and
 * passes it to bind, which checks the root, casts it and wraps it. getRoot returns that same view.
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
 * Binding for R.layout.im_homepage_ad, which exposes only its FrameLayout root.
 */
public final class ImHomepageAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ImHomepageAdBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImHomepageAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImHomepageAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout params come from parent while the layout's
    // own root is returned; attaching happens by hand below, and passing true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.im_homepage_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImHomepageAdBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a FrameLayout.
    return new ImHomepageAdBinding((FrameLayout) rootView);
  }
}
