/*
 * Offers the ways to get an ItemHorizontalLandscapeBinding for R.layout.item_horizontal_landscape.
 * The non-deprecated inflate and bind methods supply DataBindingUtil.getDefaultComponent() and
 * then delegate to the deprecated forms that take an explicit component. Inflation runs through
 * ViewDataBinding.inflateInternal. bind wraps a view that already exists through
 * ViewDataBinding.bind.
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
 * Data binding for R.layout.item_horizontal_landscape; instances come from inflate or bind, which pick
 * ItemHorizontalLandscapeBindingImpl.
 */
public abstract class ItemHorizontalLandscapeBinding extends ViewDataBinding {

  /**
   * Passes the count of observable slots up to ViewDataBinding, and
   * ItemHorizontalLandscapeBindingImpl sets it to 0.
   */
  protected ItemHorizontalLandscapeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemHorizontalLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHorizontalLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHorizontalLandscapeBinding>inflateInternal(inflater, R.layout.item_horizontal_landscape, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHorizontalLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not applied until a
    // container adds the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHorizontalLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHorizontalLandscapeBinding>inflateInternal(inflater, R.layout.item_horizontal_landscape, null, false, component);
  }

  public static ItemHorizontalLandscapeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHorizontalLandscapeBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this class, so the view must belong to item_horizontal_landscape.
    return (ItemHorizontalLandscapeBinding)bind(component, view, R.layout.item_horizontal_landscape);
  }
}
