/*
 * Typed holder for the fragment_moive_featured layout that exposes its RecyclerView and
 * SmartRefreshLayout as public final fields. Instances come from the static inflate and bind
 * factories. These fill in the default DataBindingComponent when none is given and pass the layout
 * id to ViewDataBinding, which returns a binding of this type.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daldeno.huluflix.moviebox.R;

public abstract class FragmentMoiveFeaturedBinding extends ViewDataBinding {

  public final RecyclerView rvMovieFeaturedChannel;

  public final SmartRefreshLayout swipeToLoadLayout;

  protected FragmentMoiveFeaturedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvMovieFeaturedChannel,
      SmartRefreshLayout swipeToLoadLayout) {
    // The two views are stored as passed and are not checked for null here.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvMovieFeaturedChannel = rvMovieFeaturedChannel;
    this.swipeToLoadLayout = swipeToLoadLayout;
  }

  public static FragmentMoiveFeaturedBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component; the view is attached to root only if attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMoiveFeaturedBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // inflateInternal inflates R.layout.fragment_moive_featured and returns its binding cast to
    // this type.
    return ViewDataBinding.<FragmentMoiveFeaturedBinding>inflateInternal(inflater, R.layout.fragment_moive_featured, root, attachToRoot, component);
  }

  public static FragmentMoiveFeaturedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMoiveFeaturedBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent and no attaching, so the caller must add the root view to a parent.
    return ViewDataBinding.<FragmentMoiveFeaturedBinding>inflateInternal(inflater, R.layout.fragment_moive_featured, null, false, component);
  }

  public static FragmentMoiveFeaturedBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMoiveFeaturedBinding bind(View view, Object component) {
    // The layout id picks the binding for view, and the result is cast to this type.
    return (FragmentMoiveFeaturedBinding)bind(component, view, R.layout.fragment_moive_featured);
  }
}
