/*
 * Declares the data-binding class for the dialog_share_remove_ad layout. Its public final fields
 * expose ten views of that layout, and static inflate and bind methods create an instance or
 * attach one to existing views. Each overload that takes no component argument fetches
 * DataBindingUtil's default component and delegates to the overload that takes one. That overload
 * calls ViewDataBinding.inflateInternal or ViewDataBinding.bind with the fixed layout id. The
 * generated Impl subclass finds the views and passes them to this class's constructor in its
 * parameter order.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldeno.huluflix.moviebox.R;

/**
 * Abstract so that the generated Impl subclass can supply the view lookup, while callers hold this
 * type and reach the views through its fields.
 */
public abstract class DialogShareRemoveAdBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ConstraintLayout ivTitle;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvLearnMore;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvShareTip;

  protected DialogShareRemoveAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, ConstraintLayout ivTitle, View line1, View line2, View line3,
      RelativeLayout rlMain, TextView tvCancel, TextView tvLearnMore, TextView tvShare,
      TextView tvShareTip) {
    // The local field count goes unchanged to ViewDataBinding; the Impl subclass passes 0 because
    // the layout has no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivTitle = ivTitle;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.rlMain = rlMain;
    this.tvCancel = tvCancel;
    this.tvLearnMore = tvLearnMore;
    this.tvShare = tvShare;
    this.tvShareTip = tvShareTip;
  }

  @NonNull
  public static DialogShareRemoveAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout parameters for the new view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_share_remove_ad, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogShareRemoveAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the data-binding runtime which layout to inflate and which binding class
    // to build for it.
    return ViewDataBinding.<DialogShareRemoveAdBinding>inflateInternal(inflater, R.layout.dialog_share_remove_ad, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShareRemoveAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_share_remove_ad, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogShareRemoveAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false yields a detached view with no parent layout parameters
    // applied.
    return ViewDataBinding.<DialogShareRemoveAdBinding>inflateInternal(inflater, R.layout.dialog_share_remove_ad, null, false, component);
  }

  public static DialogShareRemoveAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogShareRemoveAdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from dialog_share_remove_ad, the layout id
    // passed alongside it.
    return (DialogShareRemoveAdBinding)bind(component, view, R.layout.dialog_share_remove_ad);
  }
}
