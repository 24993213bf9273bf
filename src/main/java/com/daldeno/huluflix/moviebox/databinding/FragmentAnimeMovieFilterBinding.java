/*
 * Declares typed fields for the anime movie filter data-binding layout: a RelativeLayout, two
 * image views, an image button, and a RecyclerView with a SmartRefreshLayout. The fields are set
 * once, in the protected constructor that FragmentAnimeMovieFilterBindingImpl calls. Callers get
 * instances through the static inflate and bind methods, which pass this layout's id to the data
 * binding library.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daldeno.huluflix.moviebox.R;

public abstract class FragmentAnimeMovieFilterBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton ibAllChannel;

  @NonNull
  public final ImageView ivMine;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvAnimeMovieFilter;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final SmartRefreshLayout swipeToLoadLayout;

  /**
   * The argument order must match the casts in the subclass constructor, which takes each view out
   * of its bindings array by slot index.
   */
  protected FragmentAnimeMovieFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton ibAllChannel, ImageView ivMine, RelativeLayout rlTitle,
      RecyclerView rvAnimeMovieFilter, ImageView searchIcon, SmartRefreshLayout swipeToLoadLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibAllChannel = ibAllChannel;
    this.ivMine = ivMine;
    this.rlTitle = rlTitle;
    this.rvAnimeMovieFilter = rvAnimeMovieFilter;
    this.searchIcon = searchIcon;
    this.swipeToLoadLayout = swipeToLoadLayout;
  }

  @NonNull
  public static FragmentAnimeMovieFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so most callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAnimeMovieFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAnimeMovieFilterBinding>inflateInternal(inflater, R.layout.fragment_anime_movie_filter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAnimeMovieFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAnimeMovieFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses the same layout id as the other paths, inflated with no parent and not attached.
    return ViewDataBinding.<FragmentAnimeMovieFilterBinding>inflateInternal(inflater, R.layout.fragment_anime_movie_filter, null, false, component);
  }

  public static FragmentAnimeMovieFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAnimeMovieFilterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Reuses a view already inflated from this layout; casting the library's result exposes the
    // typed fields.
    return (FragmentAnimeMovieFilterBinding)bind(component, view, R.layout.fragment_anime_movie_filter);
  }
}
