/*
 * Provides a view binding for empty_top_view and exposes only its LinearLayout root, with no child
 * views. inflate creates the view and adds it to the parent when asked. bind then rejects a null
 * view and wraps the root.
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

public final class EmptyTopViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private EmptyTopViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, and attachment happens below only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.empty_top_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyTopViewBinding bind(@NonNull View rootView) {
    // With no children to look up, the null check is the only validation bind performs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EmptyTopViewBinding((LinearLayout) rootView);
  }
}
