/*
 * Exposes the anime movie series layout's list and refresh container as final fields set by the
 * constructor. Static factories produce a concrete binding for
 * R.layout.fragment_anime_movie_series. The inflate overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated forms, which call
 * inflateInternal; bind follows the same pattern through ViewDataBinding.bind. A subclass locates
 * the views and passes them up, so the fields hold whatever it found at construction.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daldeno.huluflix.moviebox.R;

/**
 * Abstract base for the anime movie collections layout: a list inside a SmartRefreshLayout. Instances
 * come from the static inflate and bind methods.
 */
public abstract class FragmentAnimeMovieSeriesBinding extends ViewDataBinding {
  /**
   * Set from the view the subclass found for rv_anime_movie_series and never reassigned.
   */
  @NonNull
  public final RecyclerView rvAnimeMovieSeries;

  @NonNull
  public final SmartRefreshLayout swipeToLoadLayout;

  /**
   * _localFieldCount tells the base class how many observable fields to track, and the subclass
   * passes 0.
   */
  protected FragmentAnimeMovieSeriesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvAnimeMovieSeries,
      SmartRefreshLayout swipeToLoadLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvAnimeMovieSeries = rvAnimeMovieSeries;
    this.swipeToLoadLayout = swipeToLoadLayout;
  }

  @NonNull
  public static FragmentAnimeMovieSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component, so both paths share
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAnimeMovieSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; either way the binding is
    // returned.
    return ViewDataBinding.<FragmentAnimeMovieSeriesBinding>inflateInternal(inflater, R.layout.fragment_anime_movie_series, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAnimeMovieSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains into the two-argument overload rather than the four-argument one, so the view is
    // inflated with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAnimeMovieSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and attach false leave the view detached and without parent layout params.
    return ViewDataBinding.<FragmentAnimeMovieSeriesBinding>inflateInternal(inflater, R.layout.fragment_anime_movie_series, null, false, component);
  }

  public static FragmentAnimeMovieSeriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAnimeMovieSeriesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view tree from fragment_anime_movie_series. The layout id is passed so
    // that the matching binding is chosen.
    return (FragmentAnimeMovieSeriesBinding)bind(component, view, R.layout.fragment_anime_movie_series);
  }
}
