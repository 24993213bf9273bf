/*
 * Holds the single required child of the abc_tag layout, a FrameLayout found by id under a
 * LinearLayout root. inflate builds the layout and passes the root to bind. bind either returns a
 * binding with that container set or throws a NullPointerException naming the absent id.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldeno.huluflix.moviebox.R;

public final class AbcTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child looked up. Other views in the layout stay reachable only through getRoot.
   */
  @NonNull
  public final FrameLayout flMoreListContent;

  /**
   * Private, so an instance exists only after bind has found the container.
   */
  private AbcTagBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flMoreListContent) {
    this.rootView = rootView;
    this.flMoreListContent = flMoreListContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbcTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbcTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that bind receives the new root. If attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.abc_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbcTagBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // With only one lookup, a missing-id exception can only ever name fl_more_list_content.
    missingId: {
      id = R.id.fl_more_list_content;
      FrameLayout flMoreListContent = ViewBindings.findChildViewById(rootView, id);
      if (flMoreListContent == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which throws ClassCastException if the layout's root is
      // another type.
      return new AbcTagBinding((LinearLayout) rootView, flMoreListContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
