/*
 * Binds the abc_comic_list layout, a LinearLayout root with a back image, a RelativeLayout, a
 * RecyclerView, a SmartRefreshLayout and a GodTextView. inflate builds the views, bind looks up
 * the five children by ID and the private constructor stores them; a missing child makes bind
 * throw instead of returning.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.view.god.GodTextView;

public final class AbcComicListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RecyclerView rvComicList;

  @NonNull
  public final SmartRefreshLayout swipeToLoadLayout;

  /**
   * A custom text view class; a view with this ID but of another class would make bind throw
   * ClassCastException.
   */
  @NonNull
  public final GodTextView tvTitle;

  private AbcComicListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout relativeLayout, @NonNull RecyclerView rvComicList,
      @NonNull SmartRefreshLayout swipeToLoadLayout, @NonNull GodTextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.relativeLayout = relativeLayout;
    this.rvComicList = rvComicList;
    this.swipeToLoadLayout = swipeToLoadLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbcComicListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached binding: nothing is added to any container and no parent layout
    // parameters are derived.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbcComicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.abc_comic_list, parent, false);
    // With attachToParent true the root is appended as the parent's last child; parent must then
    // be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbcComicListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block replaces early returns: every failed check breaks to the shared error code
    // below, which reads the ID left in id, so a missing swipeToLoadLayout yields a message naming
    // swipeToLoadLayout.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.rv_comic_list;
      RecyclerView rvComicList = ViewBindings.findChildViewById(rootView, id);
      if (rvComicList == null) {
        break missingId;
      }

      id = R.id.swipeToLoadLayout;
      SmartRefreshLayout swipeToLoadLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeToLoadLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GodTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AbcComicListBinding((LinearLayout) rootView, ivBack, relativeLayout, rvComicList,
          swipeToLoadLayout, tvTitle);
    }
    // getResourceName throws Resources.NotFoundException if the ID is unknown to rootView's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
