/*
 * Abstract data-binding base for the favorite film layout, exposing its RecyclerView and its
 * SmartRefreshLayout as fields. The static inflate and bind overloads all resolve the same layout,
 * fragment_film_favorite. The shorter overloads supply DataBindingUtil's default component and
 * delegate to the longer ones, which call ViewDataBinding's inflateInternal or bind.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daldeno.huluflix.moviebox.R;

public abstract class FragmentFilmFavoriteBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvMovieList;

  @NonNull
  public final SmartRefreshLayout swipeToLoadLayout;

  /**
   * Called by the concrete subclass after it has located the views. The two view fields are
   * assigned once here and never reassigned.
   */
  protected FragmentFilmFavoriteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvMovieList, SmartRefreshLayout swipeToLoadLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvMovieList = rvMovieList;
    this.swipeToLoadLayout = swipeToLoadLayout;
  }

  @NonNull
  public static FragmentFilmFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component when the caller does not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilmFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding object that data binding
    // associates with this layout id.
    return ViewDataBinding.<FragmentFilmFavoriteBinding>inflateInternal(inflater, R.layout.fragment_film_favorite, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFilmFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilmFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means layout parameters from a container are not applied;
    // the caller attaches the root itself.
    return ViewDataBinding.<FragmentFilmFavoriteBinding>inflateInternal(inflater, R.layout.fragment_film_favorite, null, false, component);
  }

  public static FragmentFilmFavoriteBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFilmFavoriteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_film_favorite.
    return (FragmentFilmFavoriteBinding)bind(component, view, R.layout.fragment_film_favorite);
  }
}
