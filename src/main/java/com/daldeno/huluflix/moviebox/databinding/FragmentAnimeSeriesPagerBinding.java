/*
 * Abstract binding for the fragment_anime_series_pager layout, exposing its TabLayout and
 * ViewPager as final public fields. A concrete subclass fills both fields through the protected
 * constructor from the views it finds in the inflated hierarchy. The static inflate overloads
 * create a new hierarchy from the layout id, and the bind overloads attach to an existing one. The
 * overloads without a component argument supply DataBindingUtil's default component and delegate
 * to the deprecated ones that take it explicitly.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.daldeno.huluflix.moviebox.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Data binding for R.layout.fragment_anime_series_pager; instances come from inflate or bind, which pick
 * FragmentAnimeSeriesPagerBindingImpl.
 */
public abstract class FragmentAnimeSeriesPagerBinding extends ViewDataBinding {

  /**
   * Marked non-null because the subclass always passes the view mapped from the tab_layout id.
   */
  @NonNull
  public final TabLayout tabLayout;

  /**
   * Set once from the view mapped from the view_pager id and never reassigned.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Argument order must match the subclass's casts: tabLayout comes from binding slot 1 and
   * viewPager from slot 2.
   */
  protected FragmentAnimeSeriesPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentAnimeSeriesPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnimeSeriesPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAnimeSeriesPagerBinding>inflateInternal(inflater, R.layout.fragment_anime_series_pager, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAnimeSeriesPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToRoot false, so the new view is not attached to any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnimeSeriesPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAnimeSeriesPagerBinding>inflateInternal(inflater, R.layout.fragment_anime_series_pager, null, false, component);
  }

  public static FragmentAnimeSeriesPagerBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of creating a new one; the view must be this
    // layout's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAnimeSeriesPagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind returning the binding class registered for this layout id.
    return (FragmentAnimeSeriesPagerBinding)bind(component, view, R.layout.fragment_anime_series_pager);
  }
}
