/*
 * Gives typed access to the root of the im_homepage_change layout. Both inflate overloads build
 * the tree and end in bind, which checks the root for null, casts it and wraps it. getRoot hands
 * back that LinearLayout.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldeno.huluflix.moviebox.R;

/**
 * Binding for R.layout.im_homepage_change, which exposes only its LinearLayout root.
 */
public final class ImHomepageChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ImHomepageChangeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImHomepageChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImHomepageChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is the layout root and not parent; attaching is done
    // below, and it throws NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.im_homepage_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImHomepageChangeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new ImHomepageChangeBinding((LinearLayout) rootView);
  }
}
