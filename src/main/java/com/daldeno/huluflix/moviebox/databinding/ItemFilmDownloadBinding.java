/*
 * Entry points for inflating or attaching the item_film_download layout as a data binding. All
 * inflate overloads reach ViewDataBinding.inflateInternal with this layout id. Overloads lacking a
 * component use DataBindingUtil.getDefaultComponent(), and bind wraps an existing view through the
 * same lookup. The constructor only forwards to ViewDataBinding.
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
 * Data binding for R.layout.item_film_download; instances come from inflate or bind, which pick
 * ItemFilmDownloadBindingImpl.
 */
public abstract class ItemFilmDownloadBinding extends ViewDataBinding {

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track; the Impl passes 0.
   */
  protected ItemFilmDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemFilmDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the app-wide default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilmDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFilmDownloadBinding>inflateInternal(inflater, R.layout.item_film_download, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFilmDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilmDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root with no parent-derived layout
    // params.
    return ViewDataBinding.<ItemFilmDownloadBinding>inflateInternal(inflater, R.layout.item_film_download, null, false, component);
  }

  public static ItemFilmDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilmDownloadBinding bind(@NonNull View view, @Nullable Object component) {
    // The ViewDataBinding helper builds the binding registered for this layout id, and the cast
    // narrows the result.
    return (ItemFilmDownloadBinding)bind(component, view, R.layout.item_film_download);
  }
}
