/*
 * Declares the data-binding holder for the item_coming_soon_film layout. It exposes ten child
 * views and a bindable NewsInfo variable, while view lookup and inflation are delegated to
 * ViewDataBinding. Subclasses must implement setNewsInfo. The static inflate and bind methods only
 * choose a binding component and the layout ID, then cast the library's result to this type. The
 * non-deprecated overloads pass DataBindingUtil.getDefaultComponent(), so callers without a custom
 * component should use those.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;

public abstract class ItemComingSoonFilmBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final AppCompatImageView imgPost;

  @NonNull
  public final AppCompatImageView ivChecked;

  @NonNull
  public final AppCompatImageView ivHaveReady;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final RelativeLayout rlChanger;

  @NonNull
  public final TextView tvComingSoon;

  @NonNull
  public final TextView tvFilmTitle;

  @Bindable
  protected NewsInfo mNewsInfo;

  /**
   * The caller passes in the children already resolved, so this class does no per-ID null check;
   * _localFieldCount goes straight to ViewDataBinding.
   */
  protected ItemComingSoonFilmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline5, Guideline guideline6, Guideline guideline7, AppCompatImageView imgPost,
      AppCompatImageView ivChecked, AppCompatImageView ivHaveReady,
      LinearLayoutCompat llContent, RelativeLayout rlChanger, TextView tvComingSoon,
      TextView tvFilmTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.guideline7 = guideline7;
    this.imgPost = imgPost;
    this.ivChecked = ivChecked;
    this.ivHaveReady = ivHaveReady;
    this.llContent = llContent;
    this.rlChanger = rlChanger;
    this.tvComingSoon = tvComingSoon;
    this.tvFilmTitle = tvFilmTitle;
  }

  public abstract void setNewsInfo(@Nullable NewsInfo newsInfo);

  @Nullable
  public NewsInfo getNewsInfo() {
    return mNewsInfo;
  }

  @NonNull
  public static ItemComingSoonFilmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemComingSoonFilmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout ID and returns a binding of the type given as the
    // explicit type argument; root and attachToRoot pass through unchanged.
    return ViewDataBinding.<ItemComingSoonFilmBinding>inflateInternal(inflater, R.layout.item_coming_soon_film, root, attachToRoot, component);
  }

  @NonNull
  public static ItemComingSoonFilmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemComingSoonFilmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemComingSoonFilmBinding>inflateInternal(inflater, R.layout.item_coming_soon_film, null, false, component);
  }

  @NonNull
  public static ItemComingSoonFilmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemComingSoonFilmBinding bind(@NonNull View view, @Nullable Object component) {
    // The protected ViewDataBinding.bind returns a general ViewDataBinding, so the cast narrows
    // it. R.layout.item_coming_soon_film tells the library which layout's binding to build for
    // view.
    return (ItemComingSoonFilmBinding)bind(component, view, R.layout.item_coming_soon_film);
  }
}
