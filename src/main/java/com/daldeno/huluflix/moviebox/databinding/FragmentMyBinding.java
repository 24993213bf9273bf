/*
 * Abstract binding for the fragment_my layout, exposing fourteen child views as final public
 * fields. There is one ImageView, eleven RelativeLayouts, a RecyclerView and a TextView. A
 * concrete subclass locates each view in the inflated hierarchy and passes them to the protected
 * constructor, which assigns every field once, in parameter order. The static inflate overloads
 * create the hierarchy from the layout id, and the bind overloads attach to an existing one. The
 * overloads without a component argument fall back to DataBindingUtil's default component.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldeno.huluflix.moviebox.R;

/**
 * Data binding for R.layout.fragment_my; instances come from inflate or bind, which pick
 * FragmentMyBindingImpl.
 */
public abstract class FragmentMyBinding extends ViewDataBinding {

  /**
   * Like the other fields, this is marked non-null and set only in the constructor, so it never
   * changes for the life of the binding.
   */
  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RelativeLayout rlAbout;

  /**
   * Set from the subclass argument in the matching position; the field names follow view ids in
   * the layout.
   */
  @NonNull
  public final RelativeLayout rlCleanCache;

  @NonNull
  public final RelativeLayout rlCollection;

  @NonNull
  public final RelativeLayout rlDownload;

  @NonNull
  public final RelativeLayout rlFeedback;

  @NonNull
  public final RelativeLayout rlRecent;

  @NonNull
  public final RelativeLayout rlRemindMe;

  @NonNull
  public final RelativeLayout rlRemoveAds;

  @NonNull
  public final RelativeLayout rlSettings;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final RelativeLayout rlUpdate;

  /**
   * The only RecyclerView field; this binding does not set its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvRecentList;

  /**
   * The only TextView field; it is declared as a plain view reference with no binding expression
   * behind it.
   */
  @NonNull
  public final TextView tvRedPoint;

  /**
   * Fourteen positional view parameters follow the base arguments, and eleven of them share the
   * type RelativeLayout. Swapping two of those in the subclass's call would still compile but
   * would leave fields pointing at the wrong views.
   */
  protected FragmentMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSearch,
      RelativeLayout rlAbout,
      RelativeLayout rlCleanCache,
      RelativeLayout rlCollection,
      RelativeLayout rlDownload,
      RelativeLayout rlFeedback,
      RelativeLayout rlRecent,
      RelativeLayout rlRemindMe,
      RelativeLayout rlRemoveAds,
      RelativeLayout rlSettings,
      RelativeLayout rlShare,
      RelativeLayout rlUpdate,
      RecyclerView rvRecentList,
      TextView tvRedPoint) {
    // _localFieldCount sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSearch = ivSearch;
    this.rlAbout = rlAbout;
    this.rlCleanCache = rlCleanCache;
    this.rlCollection = rlCollection;
    this.rlDownload = rlDownload;
    this.rlFeedback = rlFeedback;
    this.rlRecent = rlRecent;
    this.rlRemindMe = rlRemindMe;
    this.rlRemoveAds = rlRemoveAds;
    this.rlSettings = rlSettings;
    this.rlShare = rlShare;
    this.rlUpdate = rlUpdate;
    this.rvRecentList = rvRecentList;
    this.tvRedPoint = tvRedPoint;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and the choice of binding class both happen inside inflateInternal, keyed on
    // R.layout.fragment_my.
    return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToRoot false, so the new view is not attached to any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root view gets no layout parameters from a container.
    return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, null, false, component);
  }

  public static FragmentMyBinding bind(@NonNull View view) {
    // Binds to a view that is already inflated instead of creating a new one; the view must be the
    // root of fragment_my.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind returning the binding class registered for this layout id.
    return (FragmentMyBinding)bind(component, view, R.layout.fragment_my);
  }
}
