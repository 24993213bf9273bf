/*
 * Abstract data binding for the TV actor layout, exposing its actor RecyclerView and
 * SmartRefreshLayout as final fields set once by the constructor. Every static inflate and bind
 * factory ends in ViewDataBinding with this layout's resource id, and that base class produces the
 * concrete binding. The overloads without a component supply DataBindingUtil's default one.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daldeno.huluflix.moviebox.R;

public abstract class FragmentTvActorBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvActorList;

  @NonNull
  public final SmartRefreshLayout swipeToLoadLayout;

  /**
   * _localFieldCount is the number of observable fields the concrete subclass tracks; the two
   * views arrive already found in the inflated layout.
   */
  protected FragmentTvActorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvActorList, SmartRefreshLayout swipeToLoadLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvActorList = rvActorList;
    this.swipeToLoadLayout = swipeToLoadLayout;
  }

  @NonNull
  public static FragmentTvActorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the overload that takes a component, passing DataBindingUtil's current default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_tv_actor, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentTvActorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root, which must then be non-null.
    return ViewDataBinding.<FragmentTvActorBinding>inflateInternal(inflater, R.layout.fragment_tv_actor, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTvActorBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_tv_actor, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentTvActorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller is left to place the returned root view.
    return ViewDataBinding.<FragmentTvActorBinding>inflateInternal(inflater, R.layout.fragment_tv_actor, null, false, component);
  }

  public static FragmentTvActorBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentTvActorBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by fragment_tv_actor, so the view should be that layout's root for the
    // cast to succeed.
    return (FragmentTvActorBinding)bind(component, view, R.layout.fragment_tv_actor);
  }
}
