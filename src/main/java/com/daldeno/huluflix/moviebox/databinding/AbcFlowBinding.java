/*
 * Gives typed access to the abc_flow layout, which has a FrameLayout root and one FrameLayout
 * child found by id. The inflate overloads build the tree and defer to bind, which throws a
 * NullPointerException naming fl_flow_content if that child is absent.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldeno.huluflix.moviebox.R;

public final class AbcFlowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flFlowContent;

  private AbcFlowBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flFlowContent) {
    this.rootView = rootView;
    this.flFlowContent = flFlowContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbcFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbcFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root rather than parent; parent only supplies
    // layout parameters until the optional addView.
    View root = inflater.inflate(R.layout.abc_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbcFlowBinding bind(@NonNull View rootView) {
    int id = R.id.fl_flow_content;
    FrameLayout flFlowContent = ViewBindings.findChildViewById(rootView, id);
    if (flFlowContent == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Casting the root throws ClassCastException when it is not a FrameLayout.
    return new AbcFlowBinding((FrameLayout) rootView, flFlowContent);
  }
}
