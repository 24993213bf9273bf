/*
 * Gives typed access to the views of the fragment_main_page layout: a LinearLayoutCompat
 * container, a FrameLayout, a LinearLayout and eight IconTextView items. Callers get an instance
 * from one of the static inflate or bind factories, and every one of them ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id. Callers then
 * read the public final view fields. FragmentMainPageBindingImpl fills those fields through the
 * protected constructor, so this class holds no variables and no binding logic of its own.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.view.IconTextView;

public abstract class FragmentMainPageBinding extends ViewDataBinding {

  public final LinearLayoutCompat container;

  public final LinearLayout llBottomNav;

  public final FrameLayout llFrameLayout;

  public final IconTextView mineFragment;

  public final IconTextView navAdult;

  public final IconTextView navAdultLock;

  public final IconTextView navAnimeMovie;

  public final IconTextView navAnimeTv;

  public final IconTextView navMovie;

  public final IconTextView navMusic;

  public final IconTextView navTv;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the Impl passes 0 because it observes no
   * fields. The views are stored once and never looked up again, so they stay tied to the tree
   * they were mapped from.
   */
  protected FragmentMainPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat container, LinearLayout llBottomNav, FrameLayout llFrameLayout,
      IconTextView mineFragment, IconTextView navAdult, IconTextView navAdultLock,
      IconTextView navAnimeMovie, IconTextView navAnimeTv, IconTextView navMovie,
      IconTextView navMusic, IconTextView navTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.llBottomNav = llBottomNav;
    this.llFrameLayout = llFrameLayout;
    this.mineFragment = mineFragment;
    this.navAdult = navAdult;
    this.navAdultLock = navAdultLock;
    this.navAnimeMovie = navAnimeMovie;
    this.navAnimeTv = navAnimeTv;
    this.navMovie = navMovie;
    this.navMusic = navMusic;
    this.navTv = navTv;
  }

  public static FragmentMainPageBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Looks up the default DataBindingComponent before delegating, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainPageBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // inflateInternal inflates R.layout.fragment_main_page into root, attaching it only when
    // attachToRoot is true, and returns the binding for the new view.
    return ViewDataBinding.<FragmentMainPageBinding>inflateInternal(inflater, R.layout.fragment_main_page, root, attachToRoot, component);
  }

  public static FragmentMainPageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainPageBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent with false leaves the inflated view detached, and the caller must add it to a
    // parent.
    return ViewDataBinding.<FragmentMainPageBinding>inflateInternal(inflater, R.layout.fragment_main_page, null, false, component);
  }

  public static FragmentMainPageBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainPageBinding bind(View view, Object component) {
    // The layout id tells ViewDataBinding.bind which binding to create for view; the result is
    // then cast to this type.
    return (FragmentMainPageBinding)bind(component, view, R.layout.fragment_main_page);
  }
}
