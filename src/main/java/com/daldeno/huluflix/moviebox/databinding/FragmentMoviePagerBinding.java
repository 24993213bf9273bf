/*
 * Wraps the fragment_movie_pager layout in an object that holds typed references to its root and
 * twelve child views. Both inflate overloads turn the layout resource into a view tree and pass it
 * to bind. bind finds each child by id and calls the private constructor only after every lookup
 * succeeds, so a binding exists only when every required view was found. If a lookup fails, bind
 * throws a NullPointerException naming the first missing id instead of returning a partial object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.daldeno.huluflix.moviebox.R;

public final class FragmentMoviePagerBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot(); it must be a
   * RelativeLayout because bind casts it to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ibAllChannel;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivMine;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlToolBar;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvSearchWord;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so bind is the only way to create an instance; it stores the references it is given,
   * and bind has already checked each one for null.
   */
  private FragmentMoviePagerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ibAllChannel, @NonNull ImageView ivDownload,
      @NonNull ImageView ivFavorite, @NonNull ImageView ivHistory, @NonNull ImageView ivLock,
      @NonNull ImageView ivMine, @NonNull RelativeLayout rlTitle, @NonNull RelativeLayout rlToolBar,
      @NonNull ImageView searchIcon, @NonNull TabLayout tabLayout,
      @NonNull TextView tvSearchWord, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ibAllChannel = ibAllChannel;
    this.ivDownload = ivDownload;
    this.ivFavorite = ivFavorite;
    this.ivHistory = ivHistory;
    this.ivLock = ivLock;
    this.ivMine = ivMine;
    this.rlTitle = rlTitle;
    this.rlToolBar = rlToolBar;
    this.searchIcon = searchIcon;
    this.tabLayout = tabLayout;
    this.tvSearchWord = tvSearchWord;
    this.viewPager = viewPager;
  }

  /**
   * Returns the RelativeLayout type instead of View, so callers can use layout-specific methods
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoviePagerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without LayoutParams derived from a container, and false keeps
    // the tree detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoviePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the inflater returns the layout's
    // own root instead of the parent while still using parent to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_movie_pager, parent, false);
    // Attaching needs a non-null parent; with a null one, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoviePagerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Lookups run in the order written: if ib_all_channel is found but iv_download is not, id
    // holds R.id.iv_download at the break and that name is reported, even if later views are
    // missing too.
    missingId: {
      id = R.id.ib_all_channel;
      // The generic result is cast on assignment, so a view with this id of another class throws
      // ClassCastException rather than yielding null.
      ImageView ibAllChannel = ViewBindings.findChildViewById(rootView, id);
      if (ibAllChannel == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_favorite;
      ImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.iv_history;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_mine;
      ImageView ivMine = ViewBindings.findChildViewById(rootView, id);
      if (ivMine == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_tool_bar;
      RelativeLayout rlToolBar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolBar == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_search_word;
      TextView tvSearchWord = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchWord == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentMoviePagerBinding((RelativeLayout) rootView, ibAllChannel, ivDownload,
          ivFavorite, ivHistory, ivLock, ivMine, rlTitle, rlToolBar, searchIcon, tabLayout,
          tvSearchWord, viewPager);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
