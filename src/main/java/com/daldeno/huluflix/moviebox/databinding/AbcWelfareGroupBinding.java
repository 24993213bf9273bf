/*
 * Binds a layout with a LinearLayout root to a back ImageView and a RecyclerView, rvWelfareGroup.
 * Either inflate overload builds the view tree and passes its root to bind. bind resolves both
 * children by id in order and constructs the binding, or throws a NullPointerException naming the
 * first one absent. The RecyclerView is exposed as found, with no adapter or layout manager set
 * here.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldeno.huluflix.moviebox.R;

/**
 * binding class for the welfare group
 */
public final class AbcWelfareGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RecyclerView rvWelfareGroup;

  private AbcWelfareGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull RecyclerView rvWelfareGroup) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.rvWelfareGroup = rvWelfareGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbcWelfareGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout gets no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbcWelfareGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only through addView, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.abc_welfare_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbcWelfareGroupBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its id.
    int id;
    // Each id assignment precedes its lookup, so a break leaves id on the missing view.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.rv_welfare_group;
      RecyclerView rvWelfareGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvWelfareGroup == null) {
        break missingId;
      }

      return new AbcWelfareGroupBinding((LinearLayout) rootView, btnBack, rvWelfareGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
