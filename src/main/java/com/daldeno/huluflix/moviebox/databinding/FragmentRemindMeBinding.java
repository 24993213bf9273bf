/*
 * Declares typed fields for the six views of the fragment_remind_me layout on top of the data
 * binding library's ViewDataBinding. Every overload that takes no component passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin, so the inflate overloads all end
 * in ViewDataBinding.inflateInternal and the bind overloads in ViewDataBinding.bind, each keyed by
 * R.layout.fragment_remind_me. The class is abstract, and the object returned is whatever binding
 * the library creates for that layout.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.daldeno.huluflix.moviebox.R;

public abstract class FragmentRemindMeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivDeleteSwitch;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdateCancel;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Protected, so instances are subclasses; the root view, binding component and _localFieldCount
   * go to ViewDataBinding, and the six views are stored as given.
   */
  protected FragmentRemindMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBack, AppCompatImageView ivDeleteSwitch, TabLayout tabLayout,
      TextView tvTitle, TextView tvUpdateCancel, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivDeleteSwitch = ivDeleteSwitch;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
    this.tvUpdateCancel = tvUpdateCancel;
    this.viewPager = viewPager;
  }

  public static FragmentRemindMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRemindMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go to the library unchanged, so with attachToRoot true the library
    // attaches the view itself.
    return ViewDataBinding.<FragmentRemindMeBinding>inflateInternal(inflater, R.layout.fragment_remind_me, root, attachToRoot, component);
  }

  public static FragmentRemindMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRemindMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRemindMeBinding>inflateInternal(inflater, R.layout.fragment_remind_me, null, false, component);
  }

  public static FragmentRemindMeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRemindMeBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_remind_me layout; the result of ViewDataBinding.bind is
    // cast to this type.
    return (FragmentRemindMeBinding)bind(component, view, R.layout.fragment_remind_me);
  }
}
