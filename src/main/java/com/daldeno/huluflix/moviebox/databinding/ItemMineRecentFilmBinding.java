/*
 * Provides ItemMineRecentFilmBinding for R.layout.item_mine_recent_film. The overloads that take
 * no component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that take
 * one. Those call ViewDataBinding.inflateInternal to inflate the layout, or ViewDataBinding.bind
 * to wrap a view already inflated from it.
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
 * Data binding for R.layout.item_mine_recent_film; instances come from inflate or bind, which pick
 * ItemMineRecentFilmBindingImpl.
 */
public abstract class ItemMineRecentFilmBinding extends ViewDataBinding {

  /**
   * _localFieldCount is the number of observed-field slots, and ItemMineRecentFilmBindingImpl
   * supplies 0.
   */
  protected ItemMineRecentFilmBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemMineRecentFilmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMineRecentFilmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMineRecentFilmBinding>inflateInternal(inflater, R.layout.item_mine_recent_film, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMineRecentFilmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with a null parent, so the root's layout_ attributes wait until some
    // container adds the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMineRecentFilmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMineRecentFilmBinding>inflateInternal(inflater, R.layout.item_mine_recent_film, null, false, component);
  }

  public static ItemMineRecentFilmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMineRecentFilmBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding made for item_mine_recent_film, so a view from any other layout does not
    // fit here.
    return (ItemMineRecentFilmBinding)bind(component, view, R.layout.item_mine_recent_film);
  }
}
