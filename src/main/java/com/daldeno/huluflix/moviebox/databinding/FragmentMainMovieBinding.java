/*
 * Finds the views of the main movie layout under a LinearLayout root: an all-channel ImageButton,
 * a mine icon, a title bar, the movie RecyclerView, a search icon and a SmartRefreshLayout.
 * inflate inflates without attaching, adds the root to the parent when attachToParent is set, then
 * hands the root to bind. bind searches for the six ids in order and returns a binding only when
 * all of them are found. Otherwise it throws a NullPointerException naming the first missing
 * resource.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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

public final class FragmentMainMovieBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibAllChannel;

  @NonNull
  public final ImageView ivMine;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvMovieList;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final SmartRefreshLayout swipeToLoadLayout;

  /**
   * Only bind constructs this class, and it only does so after every lookup has returned a
   * non-null view.
   */
  private FragmentMainMovieBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibAllChannel, @NonNull ImageView ivMine, @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerView rvMovieList, @NonNull ImageView searchIcon,
      @NonNull SmartRefreshLayout swipeToLoadLayout) {
    this.rootView = rootView;
    this.ibAllChannel = ibAllChannel;
    this.ivMine = ivMine;
    this.rlTitle = rlTitle;
    this.rvMovieList = rvMovieList;
    this.searchIcon = searchIcon;
    this.swipeToLoadLayout = swipeToLoadLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainMovieBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater even when attaching, and the root is added by addView below.
    // If attachToParent is true while parent is null, that call throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_main_movie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainMovieBinding bind(@NonNull View rootView) {
    int id;
    // On success the block returns early, so control reaches the lines after it only through a
    // break.
    missingId: {
      // id is updated before every lookup; after a break it identifies exactly which view failed.
      id = R.id.ib_all_channel;
      ImageButton ibAllChannel = ViewBindings.findChildViewById(rootView, id);
      if (ibAllChannel == null) {
        break missingId;
      }

      id = R.id.iv_mine;
      ImageView ivMine = ViewBindings.findChildViewById(rootView, id);
      if (ivMine == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_movie_list;
      RecyclerView rvMovieList = ViewBindings.findChildViewById(rootView, id);
      if (rvMovieList == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.swipeToLoadLayout;
      SmartRefreshLayout swipeToLoadLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeToLoadLayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout, matching the return type of getRoot.
      return new FragmentMainMovieBinding((LinearLayout) rootView, ibAllChannel, ivMine, rlTitle,
          rvMovieList, searchIcon, swipeToLoadLayout);
    }
    // Looks up the resource name of the failing id, so the message names the view (for example
    // "package:id/search_icon") instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
