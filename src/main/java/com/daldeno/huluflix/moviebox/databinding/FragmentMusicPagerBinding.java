/*
 * Binds the music pager layout, whose root is a RelativeLayout, to twelve typed children: seven
 * ImageViews, two RelativeLayouts, a TabLayout, a TextView and a ViewPager. Callers go through
 * inflate, which inflates detached, optionally attaches to the parent and then calls bind, or they
 * call bind directly on a root they already have. bind resolves the children one by one in a fixed
 * order and builds the binding through the private constructor only when every lookup succeeds.
 * The first child that is absent ends the lookups and throws a NullPointerException naming its ID.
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
 * Holds references only: it keeps no other state and does not touch the views after construction.
 */
public final class FragmentMusicPagerBinding implements ViewBinding {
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
   * Private, so bind's null checks cover every argument before any field is set.
   */
  private FragmentMusicPagerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ibAllChannel, @NonNull ImageView ivDownload,
      @NonNull ImageView ivFavorite, @NonNull ImageView ivHistory, @NonNull ImageView ivLock,
      @NonNull ImageView ivMine, @NonNull RelativeLayout rlTitle,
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
  public static FragmentMusicPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent, so the root gets matching layout params, but false stops it from
    // being attached here. The attach happens in the next step, and only when requested.
    View root = inflater.inflate(R.layout.fragment_music_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the root whether or not it was attached, so both paths run the same checks.
    return bind(root);
  }

  @NonNull
  public static FragmentMusicPagerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // The block is left either by the return at its end or by a break on the first null lookup.
    // After a break, id names the view that failed.
    missingId: {
      id = R.id.ib_all_channel;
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
      // TabLayout and ViewPager are looked up separately and stored as independent fields. Nothing
      // here links the two.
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

      // Thirteen positional arguments, seven of them ImageViews, must follow the constructor's
      // parameter order exactly; a swap would compile and bind the wrong views. The root cast
      // throws if it is not a RelativeLayout.
      return new FragmentMusicPagerBinding((RelativeLayout) rootView, ibAllChannel, ivDownload,
          ivFavorite, ivHistory, ivLock, ivMine, rlTitle, rlToolBar, searchIcon, tabLayout,
          tvSearchWord, viewPager);
    }
    // For example, if the first nine views resolve but tab_layout does not, id is R.id.tab_layout,
    // and getResourceName supplies the name appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
