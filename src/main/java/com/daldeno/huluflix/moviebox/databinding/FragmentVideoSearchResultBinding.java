/*
 * Declares the typed view fields for the search-results layout and the static ways to obtain a
 * binding for it. The inflate overloads build the view tree from fragment_video_search_result
 * through ViewDataBinding.inflateInternal. The bind overloads wrap a view that already holds that
 * layout. The overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daldeno.huluflix.moviebox.R;

/**
 * Abstract so that FragmentVideoSearchResultBindingImpl supplies the rebinding logic and the view
 * instances.
 */
public abstract class FragmentVideoSearchResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final EditText etSearchWord;

  @NonNull
  public final LinearLayout rlSearch;

  @NonNull
  public final RecyclerView rvMovieList;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final SmartRefreshLayout swipeToLoadLayout;

  @NonNull
  public final TextView tvSearch;

  /**
   * Each view is assigned once into a final field, so the references stay fixed for the life of
   * the binding; _localFieldCount goes to the base class.
   */
  protected FragmentVideoSearchResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnBack, EditText etSearchWord, LinearLayout rlSearch,
      RecyclerView rvMovieList, ImageView searchIcon, SmartRefreshLayout swipeToLoadLayout,
      TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.etSearchWord = etSearchWord;
    this.rlSearch = rlSearch;
    this.rvMovieList = rvMovieList;
    this.searchIcon = searchIcon;
    this.swipeToLoadLayout = swipeToLoadLayout;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static FragmentVideoSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers need no component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which layout to inflate and which binding to create for
    // it.
    return ViewDataBinding.<FragmentVideoSearchResultBinding>inflateInternal(inflater, R.layout.fragment_video_search_result, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a container itself.
    return ViewDataBinding.<FragmentVideoSearchResultBinding>inflateInternal(inflater, R.layout.fragment_video_search_result, null, false, component);
  }

  public static FragmentVideoSearchResultBinding bind(@NonNull View view) {
    // Uses the default component, like the parameterless inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoSearchResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build for this view; the result is then
    // cast to this type.
    return (FragmentVideoSearchResultBinding)bind(component, view, R.layout.fragment_video_search_result);
  }
}
