/*
 * View binding for the featured TV channel layout: a LinearLayout root holding a channel
 * RecyclerView and a SmartRefreshLayout. Each inflate path inflates without attaching, adds the
 * root to the parent when asked, and passes it to bind. bind finds each required child in turn,
 * and if one is missing it throws an error that names that view.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daldeno.huluflix.moviebox.R;

@SuppressWarnings("unchecked")
public final class FragmentTvFeaturedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvTvFeaturedChannel;

  @NonNull
  public final SmartRefreshLayout swipeToLoadLayout;

  private FragmentTvFeaturedBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvTvFeaturedChannel, @NonNull SmartRefreshLayout swipeToLoadLayout) {
    this.rootView = rootView;
    this.rvTvFeaturedChannel = rvTvFeaturedChannel;
    this.swipeToLoadLayout = swipeToLoadLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTvFeaturedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTvFeaturedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the layout root; the parent is used only for
    // layout params, and it must be non-null when attachToParent is true because addView is called
    // on it.
    View root = inflater.inflate(R.layout.fragment_tv_featured, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTvFeaturedBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error message.
    int id;
    // An early break leaves id set to the first child that was not found and skips construction;
    // the cast to LinearLayout relies on the layout's root type.
    missingId: {
      id = R.id.rv_tv_featured_channel;
      RecyclerView rvTvFeaturedChannel = ViewBindings.findChildViewById(rootView, id);
      if (rvTvFeaturedChannel == null) {
        break missingId;
      }

      id = R.id.swipeToLoadLayout;
      SmartRefreshLayout swipeToLoadLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeToLoadLayout == null) {
        break missingId;
      }

      return new FragmentTvFeaturedBinding((LinearLayout) rootView, rvTvFeaturedChannel,
          swipeToLoadLayout);
    }
    // Converts the numeric id into a readable resource name for the exception message, e.g.
    // package:id/swipeToLoadLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
