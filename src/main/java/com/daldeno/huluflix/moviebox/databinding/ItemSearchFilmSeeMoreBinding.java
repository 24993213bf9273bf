/*
 * Gives access to ItemSearchFilmSeeMoreBinding for R.layout.item_search_film_see_more. Each
 * non-deprecated inflate or bind method fetches DataBindingUtil's default component and hands off
 * to the deprecated variant that takes a component. Inflation is done by
 * ViewDataBinding.inflateInternal. Binding a view that already exists is done by
 * ViewDataBinding.bind with this layout id.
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
 * Data binding for R.layout.item_search_film_see_more; instances come from inflate or bind, which pick
 * ItemSearchFilmSeeMoreBindingImpl.
 */
public abstract class ItemSearchFilmSeeMoreBinding extends ViewDataBinding {

  /**
   * Forwards the number of observed-field slots, which the Impl fixes at 0.
   */
  protected ItemSearchFilmSeeMoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemSearchFilmSeeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchFilmSeeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchFilmSeeMoreBinding>inflateInternal(inflater, R.layout.item_search_film_see_more, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchFilmSeeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach flag, so the root gets no container-specific layout
    // parameters here.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchFilmSeeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSearchFilmSeeMoreBinding>inflateInternal(inflater, R.layout.item_search_film_see_more, null, false, component);
  }

  public static ItemSearchFilmSeeMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchFilmSeeMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from item_search_film_see_more.
    return (ItemSearchFilmSeeMoreBinding)bind(component, view, R.layout.item_search_film_see_more);
  }
}
