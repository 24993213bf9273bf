/*
 * Provides the ways to get an ItemFilmPortraitBinding. The convenience inflate and bind overloads
 * fill in DataBindingUtil.getDefaultComponent() and forward to deprecated overloads that take a
 * component. From there, inflation goes through ViewDataBinding.inflateInternal with
 * R.layout.item_film_portrait. Binding an existing view goes through ViewDataBinding.bind with the
 * same layout id.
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
 * Data binding for R.layout.item_film_portrait; instances come from inflate or bind, which pick
 * ItemFilmPortraitBindingImpl.
 */
public abstract class ItemFilmPortraitBinding extends ViewDataBinding {

  /**
   * _localFieldCount sizes the set of observables the subclass listens to, and
   * ItemFilmPortraitBindingImpl supplies 0.
   */
  protected ItemFilmPortraitBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemFilmPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilmPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFilmPortraitBinding>inflateInternal(inflater, R.layout.item_film_portrait, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFilmPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root's layout_ attributes stay unresolved
    // until some container adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilmPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFilmPortraitBinding>inflateInternal(inflater, R.layout.item_film_portrait, null, false, component);
  }

  public static ItemFilmPortraitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilmPortraitBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from item_film_portrait.
    return (ItemFilmPortraitBinding)bind(component, view, R.layout.item_film_portrait);
  }
}
