/*
 * Holds the anime series filter layout's list and refresh container as final fields assigned once
 * by the constructor. Static inflate and bind methods yield a concrete binding for
 * R.layout.fragment_anime_series_filter. Overloads without a component add
 * DataBindingUtil.getDefaultComponent() and delegate. Inflation ends in inflateInternal and
 * binding in ViewDataBinding.bind, with the result cast to this type.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldeno.huluflix.moviebox.R;

/**
 * Data binding for R.layout.fragment_anime_series_filter; instances come from inflate or bind, which pick
 * FragmentAnimeSeriesFilterBindingImpl.
 */
public abstract class FragmentAnimeSeriesFilterBinding extends ViewDataBinding {

  /**
   * Comes from the subclass's lookup of rv_anime_series_filter and is never reassigned.
   */
  @NonNull
  public final RecyclerView rvAnimeSeriesFilter;

  @NonNull
  public final SmartRefreshLayout swipeToLoadLayout;

  /**
   * The subclass passes the found views in, so this constructor does no lookup of its own.
   */
  protected FragmentAnimeSeriesFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvAnimeSeriesFilter,
      SmartRefreshLayout swipeToLoadLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvAnimeSeriesFilter = rvAnimeSeriesFilter;
    this.swipeToLoadLayout = swipeToLoadLayout;
  }

  @NonNull
  public static FragmentAnimeSeriesFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnimeSeriesFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root gives the inflated view its layout params, and the view is added to root
    // only when attachToRoot is true.
    return ViewDataBinding.<FragmentAnimeSeriesFilterBinding>inflateInternal(inflater, R.layout.fragment_anime_series_filter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAnimeSeriesFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnimeSeriesFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAnimeSeriesFilterBinding>inflateInternal(inflater, R.layout.fragment_anime_series_filter, null, false, component);
  }

  public static FragmentAnimeSeriesFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAnimeSeriesFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses the binding class built for the view, which is then cast to this type.
    return (FragmentAnimeSeriesFilterBinding)bind(component, view, R.layout.fragment_anime_series_filter);
  }
}
