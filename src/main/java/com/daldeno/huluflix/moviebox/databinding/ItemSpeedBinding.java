/*
 * Entry points that inflate or attach R.layout.item_speed and return its binding, typed as this
 * abstract class. The short forms supply DataBindingUtil's default component and delegate to the
 * deprecated overloads. Those overloads go through ViewDataBinding's inflateInternal or bind with
 * the item_speed layout id.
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
 * Data binding for R.layout.item_speed; instances come from inflate or bind, which pick
 * ItemSpeedBindingImpl.
 */
public abstract class ItemSpeedBinding extends ViewDataBinding {

  /**
   * Subclasses pass how many observable local fields they track; ItemSpeedBindingImpl passes zero.
   */
  protected ItemSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSpeedBinding>inflateInternal(inflater, R.layout.item_speed, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the view comes back detached, and its root layout params are
    // not resolved against a parent.
    return ViewDataBinding.<ItemSpeedBinding>inflateInternal(inflater, R.layout.item_speed, null, false, component);
  }

  public static ItemSpeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSpeedBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds against the item_speed layout id and casts the result to this type.
    return (ItemSpeedBinding)bind(component, view, R.layout.item_speed);
  }
}
