/*
 * View binding for the TV hub layout, a RelativeLayout root holding a title bar, a toolbar with
 * several icon buttons and a search hint, a TabLayout and a ViewPager. inflate always inflates
 * without attaching, adds the view to the parent itself if asked, and then calls bind. bind looks
 * up all twelve children in a fixed order and builds the binding only when every one is found.
 * Otherwise it throws, naming the first view that was missing.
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

/**
 * Holds direct references to the layout's children so callers avoid repeated view lookups; each
 * field is final and non-null once bind succeeds.
 */
@SuppressWarnings("unchecked")
public final class FragmentTvHubBinding implements ViewBinding {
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
   * Only bind calls this, after every view has been found, which is what keeps the NonNull fields
   * from ever holding null.
   */
  private FragmentTvHubBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ibAllChannel,
      @NonNull ImageView ivDownload, @NonNull ImageView ivFavorite, @NonNull ImageView ivHistory,
      @NonNull ImageView ivLock, @NonNull ImageView ivMine, @NonNull RelativeLayout rlTitle,
      @NonNull RelativeLayout rlToolBar, @NonNull ImageView searchIcon,
      @NonNull TabLayout tabLayout, @NonNull TextView tvSearchWord, @NonNull ViewPager viewPager) {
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTvHubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTvHubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root; the parent still supplies layout params
    // and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tv_hub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTvHubBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error message.
    int id;
    // Each failed lookup breaks out of this block with id still holding that view's id, so the
    // error reports the first missing view in this order.
    missingId: {
      id = R.id.ib_all_channel;
      // findChildViewById searches the whole subtree below rootView, not only its direct children,
      // and the result is cast to the declared type at this assignment.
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
      // TabLayout and ViewPager below are separate views here; any link between them is made by
      // the caller.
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

      // The cast assumes the layout's root is a RelativeLayout; a different root type would throw
      // ClassCastException here instead of the missing-view error.
      return new FragmentTvHubBinding((RelativeLayout) rootView, ibAllChannel, ivDownload,
          ivFavorite, ivHistory, ivLock, ivMine, rlTitle, rlToolBar, searchIcon, tabLayout,
          tvSearchWord, viewPager);
    }
    // Converts the stored id into a readable name such as package:id/view_pager for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
