/*
 * Declares the data-binding handle for fragment_movie_history, exposing a RecyclerView and a
 * SmartRefreshLayout. Every inflate and bind overload ends in ViewDataBinding's inflateInternal or
 * bind, with the layout id fixed. The overloads without a component argument pass
 * DataBindingUtil's default component, which stays null unless it is set through
 * setDefaultComponent. The class is abstract, so any returned object is always of a concrete
 * subclass.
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

public abstract class FragmentMovieHistoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvMovieList;

  @NonNull
  public final SmartRefreshLayout swipeToLoadLayout;

  /**
   * Subclasses pass in the two views they found. _localFieldCount goes to ViewDataBinding, which
   * uses it as the number of observable fields it tracks.
   */
  protected FragmentMovieHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvMovieList, SmartRefreshLayout swipeToLoadLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvMovieList = rvMovieList;
    this.swipeToLoadLayout = swipeToLoadLayout;
  }

  @NonNull
  public static FragmentMovieHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the default component, so this behaves as the deprecated four-argument form with
    // whatever component DataBindingUtil currently holds.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is deprecated in favor of {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   * and {@link #bind(View)}.
   */
  @Deprecated
  @NonNull
  public static FragmentMovieHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id is fixed here, so inflateInternal always inflates fragment_movie_history and
    // attaches to the parent only when attachToParent is true.
    return ViewDataBinding.<FragmentMovieHistoryBinding>inflateInternal(inflater, R.layout.fragment_movie_history, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentMovieHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is deprecated in favor of {@link #inflate(LayoutInflater)}
   * and {@link #bind(View)}.
   */
  @Deprecated
  @NonNull
  public static FragmentMovieHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attach, matching the one-argument inflate.
    return ViewDataBinding.<FragmentMovieHistoryBinding>inflateInternal(inflater, R.layout.fragment_movie_history, null, false, component);
  }

  /**
   * Uses the default component, so it binds the same way as the deprecated two-argument form.
   */
  public static FragmentMovieHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is deprecated in favor of {@link #bind(View)}.
   */
  @Deprecated
  public static FragmentMovieHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is keyed by the fixed layout id, and its ViewDataBinding result is cast to
    // this type.
    return (FragmentMovieHistoryBinding)bind(component, view, R.layout.fragment_movie_history);
  }
}
