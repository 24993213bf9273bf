/*
 * Entry points for inflating or attaching the item_film_empty layout as a data binding. Each
 * inflate overload ends in ViewDataBinding.inflateInternal with this layout id. Component-less
 * overloads substitute DataBindingUtil.getDefaultComponent(). bind wraps a view that already
 * exists through the same component lookup.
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
 * Data binding for R.layout.item_film_empty; instances come from inflate or bind, which pick
 * ItemFilmEmptyBindingImpl.
 */
public abstract class ItemFilmEmptyBinding extends ViewDataBinding {

  /**
   * _localFieldCount is the number of observable fields the subclass watches;
   * ItemFilmEmptyBindingImpl passes 0.
   */
  protected ItemFilmEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemFilmEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil last had set, possibly null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilmEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFilmEmptyBinding>inflateInternal(inflater, R.layout.item_film_empty, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFilmEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilmEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root comes back detached and without layout params from a
    // container.
    return ViewDataBinding.<ItemFilmEmptyBinding>inflateInternal(inflater, R.layout.item_film_empty, null, false, component);
  }

  public static ItemFilmEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilmEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The ViewDataBinding helper returns the binding registered for this layout id; the cast
    // narrows it.
    return (ItemFilmEmptyBinding)bind(component, view, R.layout.item_film_empty);
  }
}
