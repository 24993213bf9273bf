/*
 * Gives a typed handle on the fragment_movie_main layout, whose root is a FrameLayout. No child
 * views are looked up, so the handle holds only the root: inflate builds the tree and bind wraps
 * it.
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

public final class FragmentMovieMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentMovieMainBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMovieMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMovieMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_movie_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMovieMainBinding bind(@NonNull View rootView) {
    // The parameter is annotated NonNull, yet a null root is still rejected here, before the cast,
    // with a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only check on the layout: a root other than a FrameLayout throws a
    // ClassCastException here.
    return new FragmentMovieMainBinding((FrameLayout) rootView);
  }
}
