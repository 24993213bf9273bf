/*
 * Turns the fragment_movie_featured_channel layout into a typed handle. inflate builds the tree
 * and passes its root to bind, which finds five views by id and gives them, with the root
 * LinearLayout, to the private constructor. If a view is missing, bind throws and names the first
 * id it could not find.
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

/**
 * Each instance refers to the views of one inflated tree; all five public fields are set once in
 * the constructor and never change.
 */
public final class FragmentMovieFeaturedChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RecyclerView rvMovieChannelList;

  @NonNull
  public final SmartRefreshLayout swipeToLoadLayout;

  @NonNull
  public final GodTextView tvTitle;

  /**
   * Only bind calls this, after all five lookups succeed, so every argument is non-null and is
   * stored without further checks.
   */
  private FragmentMovieFeaturedChannelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull RelativeLayout relativeLayout,
      @NonNull RecyclerView rvMovieChannelList, @NonNull SmartRefreshLayout swipeToLoadLayout,
      @NonNull GodTextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.relativeLayout = relativeLayout;
    this.rvMovieChannelList = rvMovieChannelList;
    this.swipeToLoadLayout = swipeToLoadLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMovieFeaturedChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes produce no LayoutParams until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMovieFeaturedChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the root is added only by addView below; a true attachToParent
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_movie_featured_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMovieFeaturedChannelBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in this order and stop at the first null. For example, with
    // rv_movie_channel_list absent, iv_back and relativeLayout are found, id becomes
    // R.id.rv_movie_channel_list, and the break skips swipeToLoadLayout and tv_title.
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

      id = R.id.rv_movie_channel_list;
      RecyclerView rvMovieChannelList = ViewBindings.findChildViewById(rootView, id);
      if (rvMovieChannelList == null) {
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

      // The root is cast rather than looked up, so a top element other than a LinearLayout fails
      // here with a ClassCastException after every id has been found.
      return new FragmentMovieFeaturedChannelBinding((LinearLayout) rootView, ivBack, relativeLayout,
          rvMovieChannelList, swipeToLoadLayout, tvTitle);
    }
    // For example "com.daldeno.huluflix.moviebox:id/tv_title" when tv_title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
