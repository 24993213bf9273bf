/*
 * Gives access to ItemFlowLayoutBinding by inflating R.layout.item_flow_layout or by binding a
 * view made from it. The overloads without a component add DataBindingUtil's default component and
 * call their deprecated counterparts. Those counterparts hand the work to
 * ViewDataBinding.inflateInternal or to ViewDataBinding.bind.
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
 * Data binding for R.layout.item_flow_layout; instances come from inflate or bind, which pick
 * ItemFlowLayoutBindingImpl.
 */
public abstract class ItemFlowLayoutBinding extends ViewDataBinding {

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass watches, and
   * the Impl gives 0.
   */
  protected ItemFlowLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemFlowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFlowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFlowLayoutBinding>inflateInternal(inflater, R.layout.item_flow_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFlowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and attachToRoot false mean the inflated root gets no layout parameters from a
    // container here.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFlowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFlowLayoutBinding>inflateInternal(inflater, R.layout.item_flow_layout, null, false, component);
  }

  public static ItemFlowLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFlowLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result for this layout id, so the view has to be the root of item_flow_layout.
    return (ItemFlowLayoutBinding)bind(component, view, R.layout.item_flow_layout);
  }
}
