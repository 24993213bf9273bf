/*
 * View binding for the main TV layout, a LinearLayout root holding a title bar with an all-channel
 * button, a profile icon and a search icon, along with a movie RecyclerView inside a
 * SmartRefreshLayout. Each inflate path inflates without attaching, adds the view to the parent if
 * asked, and passes the root to bind. bind finds the six children in a fixed order and throws on
 * the first one it cannot find.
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

@SuppressWarnings("unchecked")
public final class FragmentTvMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageButton in this layout; code that treats it as a plain ImageView still works,
   * since ImageButton extends ImageView.
   */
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
   * Only bind calls this, after all six lookups succeed, so none of the fields can be null.
   */
  private FragmentTvMainBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibAllChannel, @NonNull ImageView ivMine,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvMovieList,
      @NonNull ImageView searchIcon, @NonNull SmartRefreshLayout swipeToLoadLayout) {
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
  public static FragmentTvMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTvMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the layout root as the returned view; parent must be non-null when
    // attachToParent is true because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_tv_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTvMainBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error message.
    int id;
    // A failed lookup breaks out of this block, skipping construction and leaving id on that view
    // for the error below.
    missingId: {
      id = R.id.ib_all_channel;
      // The found view is cast to ImageButton at this assignment, so a view of another type under
      // this id throws ClassCastException rather than the missing-view error.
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

      // The root cast assumes the layout's root is a LinearLayout.
      return new FragmentTvMainBinding((LinearLayout) rootView, ibAllChannel, ivMine, rlTitle,
          rvMovieList, searchIcon, swipeToLoadLayout);
    }
    // Turns the numeric id into a resource name, for example package:id/rv_movie_list, so the
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
