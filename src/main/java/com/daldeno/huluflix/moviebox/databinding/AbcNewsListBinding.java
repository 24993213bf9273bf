/*
 * Binds the abc_news_list layout to five typed view fields, among them a RecyclerView, a
 * SmartRefreshLayout and a GodTextView title. inflate builds the tree without attaching it,
 * attaches by hand when asked, and passes the root to bind; bind resolves each ID in turn and
 * either returns a full binding or throws naming the first absent ID. The root is expected to be a
 * RelativeLayout.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.view.god.GodTextView;

public final class AbcNewsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RecyclerView rvNewsList;

  /**
   * Typed as the SmartRefreshLayout class from the imported refresh library; a view with this ID
   * of another class would fail the assignment in bind with a ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout swipeToLoadLayout;

  @NonNull
  public final GodTextView tvTitle;

  private AbcNewsListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout relativeLayout, @NonNull RecyclerView rvNewsList,
      @NonNull SmartRefreshLayout swipeToLoadLayout, @NonNull GodTextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.relativeLayout = relativeLayout;
    this.rvNewsList = rvNewsList;
    this.swipeToLoadLayout = swipeToLoadLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbcNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbcNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root, not parent; parent, when given,
    // still sets the root's layout params.
    View root = inflater.inflate(R.layout.abc_news_list, parent, false);
    // A true flag with a null parent reaches parent.addView, so attaching needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbcNewsListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // Order matters only for the error message: with iv_back and tv_title both absent, the
    // exception names iv_back.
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

      id = R.id.rv_news_list;
      RecyclerView rvNewsList = ViewBindings.findChildViewById(rootView, id);
      if (rvNewsList == null) {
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

      // The cast fixes the root type: a root that is not a RelativeLayout throws
      // ClassCastException here even after every child was found.
      return new AbcNewsListBinding((RelativeLayout) rootView, ivBack, relativeLayout, rvNewsList,
          swipeToLoadLayout, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
