/*
 * Declares typed fields for the fragment_remind_me_coming_soon layout, namely a guideline, a
 * ConstraintLayout row, a RecyclerView, a SmartRefreshLayout and two TextViews, on top of
 * ViewDataBinding. The short inflate and bind overloads supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones taking a component,
 * which call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_remind_me_coming_soon. The class is abstract, so callers get an instance of
 * whatever binding the library creates for that layout.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daldeno.huluflix.moviebox.R;

public abstract class FragmentRemindMeComingSoonBinding extends ViewDataBinding {
  /**
   * A Guideline is a positioning aid inside ConstraintLayout and is not drawn.
   */
  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final ConstraintLayout rlSelectDelete;

  @NonNull
  public final RecyclerView rvMovieList;

  @NonNull
  public final SmartRefreshLayout swipeToLoadLayout;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvSelectAll;

  /**
   * Protected constructor: the component, root and _localFieldCount are passed to ViewDataBinding
   * before the views are stored.
   */
  protected FragmentRemindMeComingSoonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideline9, ConstraintLayout rlSelectDelete,
      RecyclerView rvMovieList, SmartRefreshLayout swipeToLoadLayout, TextView tvDelete,
      TextView tvSelectAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline9 = guideline9;
    this.rlSelectDelete = rlSelectDelete;
    this.rvMovieList = rvMovieList;
    this.swipeToLoadLayout = swipeToLoadLayout;
    this.tvDelete = tvDelete;
    this.tvSelectAll = tvSelectAll;
  }

  public static FragmentRemindMeComingSoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRemindMeComingSoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRemindMeComingSoonBinding>inflateInternal(inflater, R.layout.fragment_remind_me_coming_soon, root, attachToRoot, component);
  }

  public static FragmentRemindMeComingSoonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRemindMeComingSoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false yields a detached view tree.
    return ViewDataBinding.<FragmentRemindMeComingSoonBinding>inflateInternal(inflater, R.layout.fragment_remind_me_coming_soon, null, false, component);
  }

  public static FragmentRemindMeComingSoonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRemindMeComingSoonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of a fragment_remind_me_coming_soon layout, the layout id
    // passed to bind.
    return (FragmentRemindMeComingSoonBinding)bind(component, view, R.layout.fragment_remind_me_coming_soon);
  }
}
