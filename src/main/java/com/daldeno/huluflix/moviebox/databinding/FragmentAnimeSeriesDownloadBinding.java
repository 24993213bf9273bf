/*
 * Supplies typed factories for the anime series download layout. Inflate overloads without a
 * component add DataBindingUtil.getDefaultComponent(), and all inflation ends in inflateInternal
 * with R.layout.fragment_anime_series_download. The bind overloads route an existing view through
 * ViewDataBinding.bind with the same id and cast the result to this type. The layout exposes no
 * view fields, so the constructor only forwards its arguments.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldeno.huluflix.moviebox.R;

/**
 * Data binding for R.layout.fragment_anime_series_download; instances come from inflate or bind, which pick
 * FragmentAnimeSeriesDownloadBindingImpl.
 */
public abstract class FragmentAnimeSeriesDownloadBinding extends ViewDataBinding {

  protected FragmentAnimeSeriesDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentAnimeSeriesDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnimeSeriesDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAnimeSeriesDownloadBinding>inflateInternal(inflater, R.layout.fragment_anime_series_download, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAnimeSeriesDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnimeSeriesDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns the view unattached and without layout params
    // from a parent.
    return ViewDataBinding.<FragmentAnimeSeriesDownloadBinding>inflateInternal(inflater, R.layout.fragment_anime_series_download, null, false, component);
  }

  public static FragmentAnimeSeriesDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAnimeSeriesDownloadBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the binding built for the view matches this layout, which the cast
    // to this type relies on.
    return (FragmentAnimeSeriesDownloadBinding)bind(component, view, R.layout.fragment_anime_series_download);
  }
}
