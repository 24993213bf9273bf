/*
 * Entry points for inflating or attaching the item_film_112 layout as a data binding. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with this layout id. The overloads
 * without a component argument fill in DataBindingUtil.getDefaultComponent(). bind goes through
 * the same component lookup for a view that already exists.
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
 * Data binding for R.layout.item_film_112; instances come from inflate or bind, which pick
 * ItemFilm112BindingImpl.
 */
public abstract class ItemFilm112Binding extends ViewDataBinding {

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * ItemFilm112BindingImpl passes 0.
   */
  protected ItemFilm112Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemFilm112Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever DataBindingUtil.setDefaultComponent last stored, or
    // null if nothing was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilm112Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFilm112Binding>inflateInternal(inflater, R.layout.item_film_112, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFilm112Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilm112Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the root's layout params are not resolved
    // against a container.
    return ViewDataBinding.<ItemFilm112Binding>inflateInternal(inflater, R.layout.item_film_112, null, false, component);
  }

  public static ItemFilm112Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilm112Binding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the ViewDataBinding helper, which creates the binding registered for this
    // layout id; the cast narrows the result.
    return (ItemFilm112Binding)bind(component, view, R.layout.item_film_112);
  }
}
