/*
 * Supplies ItemSearchRankBinding for R.layout.item_search_rank. The convenience overloads pass
 * DataBindingUtil's default component to deprecated overloads that take a component. Inflating
 * goes through ViewDataBinding.inflateInternal, and wrapping an existing view goes through
 * ViewDataBinding.bind, both with this layout id.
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
 * Data binding for R.layout.item_search_rank; instances come from inflate or bind, which pick
 * ItemSearchRankBindingImpl.
 */
public abstract class ItemSearchRankBinding extends ViewDataBinding {

  /**
   * _localFieldCount sets how many observable fields the concrete subclass tracks.
   */
  protected ItemSearchRankBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemSearchRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchRankBinding>inflateInternal(inflater, R.layout.item_search_rank, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no container resolves the root's layout_
    // attributes.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSearchRankBinding>inflateInternal(inflater, R.layout.item_search_rank, null, false, component);
  }

  public static ItemSearchRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchRankBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of item_search_rank.
    return (ItemSearchRankBinding)bind(component, view, R.layout.item_search_rank);
  }
}
