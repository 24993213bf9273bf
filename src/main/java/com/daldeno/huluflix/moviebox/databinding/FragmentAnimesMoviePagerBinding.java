/*
 * Abstract binding for the fragment_animes_movie_pager layout, exposing nine child views as final
 * public fields. There are six ImageViews, a TabLayout, a TextView and a ViewPager. A concrete
 * subclass finds each view in the inflated hierarchy and passes it to the protected constructor,
 * which assigns every field once. The static inflate overloads create the hierarchy from the
 * layout id, and the bind overloads attach to an existing one. The overloads without a component
 * argument use DataBindingUtil's default component.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldeno.huluflix.moviebox.R;

/**
 * Data binding for R.layout.fragment_animes_movie_pager; instances come from inflate or bind, which pick
 * FragmentAnimesMoviePagerBindingImpl.
 */
public abstract class FragmentAnimesMoviePagerBinding extends ViewDataBinding {

  /**
   * Comes from binding slot 1, the view with id ib_all_channel, although it is declared as
   * ImageView.
   */
  @NonNull
  public final ImageView ibAllChannel;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final ImageView ivMine;

  /**
   * Mapped from the search_icon id.
   */
  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * The only TextView field, mapped from tv_search_word.
   */
  @NonNull
  public final TextView tvSearchWord;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameter order must match the subclass's casts, slots 1 through 9 in order; swapping two
   * ImageView parameters would still compile but bind the wrong views.
   */
  protected FragmentAnimesMoviePagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ibAllChannel,
      ImageView ivDownload,
      ImageView ivFavorite,
      ImageView ivHistory,
      ImageView ivMine,
      ImageView searchIcon,
      TabLayout tabLayout,
      TextView tvSearchWord,
      ViewPager viewPager) {
    // _localFieldCount sizes the base class's observed-field table; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ibAllChannel = ibAllChannel;
    this.ivDownload = ivDownload;
    this.ivFavorite = ivFavorite;
    this.ivHistory = ivHistory;
    this.ivMine = ivMine;
    this.searchIcon = searchIcon;
    this.tabLayout = tabLayout;
    this.tvSearchWord = tvSearchWord;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentAnimesMoviePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnimesMoviePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and the choice of binding class both happen inside inflateInternal, keyed on this
    // layout id.
    return ViewDataBinding.<FragmentAnimesMoviePagerBinding>inflateInternal(inflater, R.layout.fragment_animes_movie_pager, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAnimesMoviePagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToRoot false, so the new view is not attached to any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnimesMoviePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent means the root view gets no layout parameters from a container.
    return ViewDataBinding.<FragmentAnimesMoviePagerBinding>inflateInternal(inflater, R.layout.fragment_animes_movie_pager, null, false, component);
  }

  public static FragmentAnimesMoviePagerBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated; the view must be this layout's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAnimesMoviePagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind returning the binding class registered for this layout id.
    return (FragmentAnimesMoviePagerBinding)bind(component, view, R.layout.fragment_animes_movie_pager);
  }
}
