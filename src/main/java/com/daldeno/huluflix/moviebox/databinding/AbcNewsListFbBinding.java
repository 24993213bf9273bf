/*
 * Binds the abc_news_list_fb layout: the same back image, title, list and refresh views as the
 * news list binding, plus a close image, a FrameLayout and a RelativeLayout container, eight
 * fields in all. Either inflate overload produces the root and defers to bind, which resolves the
 * eight IDs one by one and throws on the first absent, so an instance never has a null field.
 * getRoot exposes the RelativeLayout root.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.view.god.GodTextView;

public final class AbcNewsListFbBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Declared as a FrameLayout, unlike the RelativeLayout fields; the view with this ID must be a
   * FrameLayout or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout rlFbNativeAd;

  @NonNull
  public final RelativeLayout rlNativeAdContainer;

  @NonNull
  public final RecyclerView rvNewsList;

  @NonNull
  public final SmartRefreshLayout swipeToLoadLayout;

  @NonNull
  public final GodTextView tvTitle;

  /**
   * Only bind calls this, after all eight lookups succeed.
   */
  private AbcNewsListFbBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivClose, @NonNull RelativeLayout relativeLayout,
      @NonNull FrameLayout rlFbNativeAd, @NonNull RelativeLayout rlNativeAdContainer,
      @NonNull RecyclerView rvNewsList, @NonNull SmartRefreshLayout swipeToLoadLayout,
      @NonNull GodTextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.relativeLayout = relativeLayout;
    this.rlFbNativeAd = rlFbNativeAd;
    this.rlNativeAdContainer = rlNativeAdContainer;
    this.rvNewsList = rvNewsList;
    this.swipeToLoadLayout = swipeToLoadLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbcNewsListFbBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attachment; the caller then
    // adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbcNewsListFbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root that bind expects, not the
    // parent.
    View root = inflater.inflate(R.layout.abc_news_list_fb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbcNewsListFbBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // IDs are tried in declaration order; if iv_close and rl_fb_native_ad are both missing, id is
    // R.id.iv_close at the break and that is the name reported.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.rl_fb_native_ad;
      FrameLayout rlFbNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (rlFbNativeAd == null) {
        break missingId;
      }

      id = R.id.rl_native_ad_container;
      RelativeLayout rlNativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlNativeAdContainer == null) {
        break missingId;
      }

      id = R.id.rv_news_list;
      RecyclerView rvNewsList = ViewBindings.findChildViewById(rootView, id);
      if (rvNewsList == null) {
        break missingId;
      }

      id = R.id.swipeToLoadLayout;
      SmartRefreshLayout swipeToLoadLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeToLoadLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GodTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AbcNewsListFbBinding((RelativeLayout) rootView, ivBack, ivClose, relativeLayout,
          rlFbNativeAd, rlNativeAdContainer, rvNewsList, swipeToLoadLayout, tvTitle);
    }
    // The resource name makes the exception text readable, naming the view rather than printing
    // its integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
