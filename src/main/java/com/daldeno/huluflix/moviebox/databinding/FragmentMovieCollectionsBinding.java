/*
 * View binding for fragment_movie_collections that finds its RecyclerView and SmartRefreshLayout
 * by id once and keeps them with the FrameLayout root. inflate never attaches during inflation: it
 * adds the view to the parent itself when asked, then goes through bind, so both routes share one
 * lookup and one failure path. bind fails at once with a NullPointerException that names the first
 * missing id, rather than returning a partly filled binding.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daldeno.huluflix.moviebox.R;

/**
 * A view binding for a layout file.
 */
public final class FragmentMovieCollectionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvMovieChannels;

  @NonNull
  public final SmartRefreshLayout swipeToLoadLayout;

  private FragmentMovieCollectionsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvMovieChannels, @NonNull SmartRefreshLayout swipeToLoadLayout) {
    this.rootView = rootView;
    this.rvMovieChannels = rvMovieChannels;
    this.swipeToLoadLayout = swipeToLoadLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMovieCollectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMovieCollectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView afterwards means root is always the layout's own
    // root view. If attachToParent is true with a null parent, addView throws.
    View root = inflater.inflate(R.layout.fragment_movie_collections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMovieCollectionsBinding bind(@NonNull View rootView) {
    // id holds the view that was last looked up, reported if it is missing
    int id;
    // The labeled block sends each failed lookup to the shared error path while id still holds the
    // id that was not found. For example, if rv_movie_channels is absent, the message names it and
    // swipeToLoadLayout is never looked up.
    missingId: {
      id = R.id.rv_movie_channels;
      RecyclerView rvMovieChannels = ViewBindings.findChildViewById(rootView, id);
      if (rvMovieChannels == null) {
        break missingId;
      }

      id = R.id.swipeToLoadLayout;
      SmartRefreshLayout swipeToLoadLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeToLoadLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new FragmentMovieCollectionsBinding((FrameLayout) rootView, rvMovieChannels,
          swipeToLoadLayout);
    }
    // getResourceName turns the int id into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
