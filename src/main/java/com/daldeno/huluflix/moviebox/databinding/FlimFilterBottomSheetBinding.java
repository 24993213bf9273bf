/*
 * Declares the data-binding class for the flim_filter_bottom_sheet layout. Its public final fields
 * expose an image, four TagFlowLayout tag groups and four text views. The static inflate and bind
 * methods without a component argument fetch DataBindingUtil's default component and delegate to
 * overloads that take one. Those overloads call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the fixed layout id. The generated Impl subclass finds the views and
 * passes them to the constructor in its parameter order, so that order must match on both sides.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldeno.huluflix.moviebox.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Abstract so that the generated Impl subclass supplies the view lookup, while callers use this
 * type and its fields.
 */
public abstract class FlimFilterBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final TagFlowLayout tfFilmComposite;

  @NonNull
  public final TagFlowLayout tfFilmCountries;

  @NonNull
  public final TagFlowLayout tfFilmGenres;

  @NonNull
  public final TagFlowLayout tfFilmReleaseIn;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFilterNow;

  @NonNull
  public final TextView tvTypeMovie;

  @NonNull
  public final TextView tvTypeTv;

  protected FlimFilterBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivFilter, TagFlowLayout tfFilmComposite,
      TagFlowLayout tfFilmCountries, TagFlowLayout tfFilmGenres, TagFlowLayout tfFilmReleaseIn,
      TextView tvCancel, TextView tvFilterNow, TextView tvTypeMovie, TextView tvTypeTv) {
    // The local field count goes unchanged to ViewDataBinding; the Impl subclass passes 0 because
    // nothing in the layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFilter = ivFilter;
    this.tfFilmComposite = tfFilmComposite;
    this.tfFilmCountries = tfFilmCountries;
    this.tfFilmGenres = tfFilmGenres;
    this.tfFilmReleaseIn = tfFilmReleaseIn;
    this.tvCancel = tvCancel;
    this.tvFilterNow = tvFilterNow;
    this.tvTypeMovie = tvTypeMovie;
    this.tvTypeTv = tvTypeTv;
  }

  @NonNull
  public static FlimFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.flim_filter_bottom_sheet, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FlimFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects both the layout to inflate and the binding class the runtime builds
    // for it.
    return ViewDataBinding.<FlimFilterBottomSheetBinding>inflateInternal(inflater, R.layout.flim_filter_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FlimFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.flim_filter_bottom_sheet, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FlimFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false produces a detached view with no parent layout parameters.
    return ViewDataBinding.<FlimFilterBottomSheetBinding>inflateInternal(inflater, R.layout.flim_filter_bottom_sheet, null, false, component);
  }

  public static FlimFilterBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FlimFilterBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from flim_filter_bottom_sheet, the layout
    // id passed with it.
    return (FlimFilterBottomSheetBinding)bind(component, view, R.layout.flim_filter_bottom_sheet);
  }
}
