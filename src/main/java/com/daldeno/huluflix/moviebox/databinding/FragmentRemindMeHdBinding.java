/*
 * Gives R.layout.fragment_remind_me_hd a typed binding that declares no view fields. Every static
 * factory passes the R.layout.fragment_remind_me_hd id to ViewDataBinding.inflateInternal or to
 * bind. The overloads without a component fill in DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated ones that take it.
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
 * Data binding for R.layout.fragment_remind_me_hd; instances come from inflate or bind, which pick
 * FragmentRemindMeHdBindingImpl.
 */
public abstract class FragmentRemindMeHdBinding extends ViewDataBinding {

  /**
   * FragmentRemindMeHdBindingImpl passes 0 here, as its layout observes nothing.
   */
  protected FragmentRemindMeHdBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentRemindMeHdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was set through DataBindingUtil, and it is null when none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRemindMeHdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<FragmentRemindMeHdBinding>inflateInternal(inflater, R.layout.fragment_remind_me_hd, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRemindMeHdBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form but with no parent, so nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRemindMeHdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's layout_ attributes have no parent to resolve against.
    return ViewDataBinding.<FragmentRemindMeHdBinding>inflateInternal(inflater, R.layout.fragment_remind_me_hd, null, false, component);
  }

  public static FragmentRemindMeHdBinding bind(@NonNull View view) {
    // Fills in the default component and delegates.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRemindMeHdBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_remind_me_hd inflation for the lookup to yield this
    // binding type.
    return (FragmentRemindMeHdBinding)bind(component, view, R.layout.fragment_remind_me_hd);
  }
}
