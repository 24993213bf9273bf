/*
 * Gives R.layout.fragment_search_channel a binding type with no view fields. The overloads that
 * take no component look up DataBindingUtil.getDefaultComponent() and call the deprecated
 * overloads. Those send R.layout.fragment_search_channel to ViewDataBinding.inflateInternal or to
 * bind, so every path yields the same concrete class.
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
 * Data binding for R.layout.fragment_search_channel; instances come from inflate or bind, which pick
 * FragmentSearchChannelBindingImpl.
 */
public abstract class FragmentSearchChannelBinding extends ViewDataBinding {

  /**
   * The sole constructor only forwards to ViewDataBinding; the Impl passes a local field count of
   * 0.
   */
  protected FragmentSearchChannelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentSearchChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, null if none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only supplies layout params and the view is returned
    // unattached.
    return ViewDataBinding.<FragmentSearchChannelBinding>inflateInternal(inflater, R.layout.fragment_search_channel, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_ attributes are not resolved against one.
    return ViewDataBinding.<FragmentSearchChannelBinding>inflateInternal(inflater, R.layout.fragment_search_channel, null, false, component);
  }

  public static FragmentSearchChannelBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchChannelBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout for the cast to hold.
    return (FragmentSearchChannelBinding)bind(component, view, R.layout.fragment_search_channel);
  }
}
