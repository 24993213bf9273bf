/*
 * Binds the fragment_favorite_movie layout, whose RelativeLayout root must hold a RecyclerView
 * with id rv_movie_list and a SmartRefreshLayout with id swipeToLoadLayout. inflate inflates
 * detached, adds the root to the parent only on request, and passes it to bind. bind either
 * returns a binding with both fields non-null or throws a NullPointerException naming the first
 * missing id.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daldeno.huluflix.moviebox.R;

public final class FragmentFavoriteMovieBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvMovieList;

  @NonNull
  public final SmartRefreshLayout swipeToLoadLayout;

  /**
   * Private, so only bind builds instances, and only after both lookups succeed.
   */
  private FragmentFavoriteMovieBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvMovieList, @NonNull SmartRefreshLayout swipeToLoadLayout) {
    this.rootView = rootView;
    this.rvMovieList = rvMovieList;
    this.swipeToLoadLayout = swipeToLoadLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteMovieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the returned view the layout root; the parent only shapes its layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_favorite_movie, parent, false);
    // Requires a non-null parent when true; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteMovieBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Lookup order decides which id is reported when both views are absent: rv_movie_list comes
    // first.
    missingId: {
      id = R.id.rv_movie_list;
      RecyclerView rvMovieList = ViewBindings.findChildViewById(rootView, id);
      if (rvMovieList == null) {
        break missingId;
      }

      id = R.id.swipeToLoadLayout;
      SmartRefreshLayout swipeToLoadLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeToLoadLayout == null) {
        break missingId;
      }

      return new FragmentFavoriteMovieBinding((RelativeLayout) rootView, rvMovieList,
          swipeToLoadLayout);
    }
    // For example, with rv_movie_list present and swipeToLoadLayout absent, the message ends with
    // ":id/swipeToLoadLayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
