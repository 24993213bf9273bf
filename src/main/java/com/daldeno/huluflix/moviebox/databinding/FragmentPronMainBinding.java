/*
 * Binds the fragment_pron_main layout: a RelativeLayout root with two image views, a frame
 * container, a top row, a title row and five GodTextView labels. Callers obtain it with inflate,
 * which inflates the layout and passes the root to bind, or with bind on a view inflated elsewhere
 * from the same layout. bind finds all ten children by id and only then calls the private
 * constructor, so any returned instance has every field set, and a missing child stops creation
 * with an exception.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.view.god.GodTextView;

public final class FragmentPronMainBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMine;

  @NonNull
  public final FrameLayout llFrameLayout;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final GodTextView tvAsian;

  @NonNull
  public final GodTextView tvChannels;

  @NonNull
  public final GodTextView tvComics;

  @NonNull
  public final GodTextView tvFeature;

  @NonNull
  public final GodTextView tvGlobal;

  private FragmentPronMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMine,
      @NonNull FrameLayout llFrameLayout, @NonNull LinearLayout llTop,
      @NonNull RelativeLayout rlTitle, @NonNull ImageView searchIcon, @NonNull GodTextView tvAsian,
      @NonNull GodTextView tvChannels, @NonNull GodTextView tvComics, @NonNull GodTextView tvFeature,
      @NonNull GodTextView tvGlobal) {
    this.rootView = rootView;
    this.ivMine = ivMine;
    this.llFrameLayout = llFrameLayout;
    this.llTop = llTop;
    this.rlTitle = rlTitle;
    this.searchIcon = searchIcon;
    this.tvAsian = tvAsian;
    this.tvChannels = tvChannels;
    this.tvComics = tvComics;
    this.tvFeature = tvFeature;
    this.tvGlobal = tvGlobal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPronMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root is detached and carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPronMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with attachToRoot true it would return parent
    // and bind would search the wrong view; parent still provides layout params.
    View root = inflater.inflate(R.layout.fragment_pron_main, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPronMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      // Each id is written before its lookup; a break leaves id on the absent view, and field
      // order decides which one is reported when several are missing.
      id = R.id.iv_mine;
      ImageView ivMine = ViewBindings.findChildViewById(rootView, id);
      if (ivMine == null) {
        break missingId;
      }

      id = R.id.ll_frameLayout;
      FrameLayout llFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (llFrameLayout == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.tv_asian;
      GodTextView tvAsian = ViewBindings.findChildViewById(rootView, id);
      if (tvAsian == null) {
        break missingId;
      }

      id = R.id.tv_channels;
      GodTextView tvChannels = ViewBindings.findChildViewById(rootView, id);
      if (tvChannels == null) {
        break missingId;
      }

      id = R.id.tv_comics;
      GodTextView tvComics = ViewBindings.findChildViewById(rootView, id);
      if (tvComics == null) {
        break missingId;
      }

      id = R.id.tv_feature;
      GodTextView tvFeature = ViewBindings.findChildViewById(rootView, id);
      if (tvFeature == null) {
        break missingId;
      }

      id = R.id.tv_global;
      GodTextView tvGlobal = ViewBindings.findChildViewById(rootView, id);
      if (tvGlobal == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new FragmentPronMainBinding((RelativeLayout) rootView, ivMine, llFrameLayout, llTop,
          rlTitle, searchIcon, tvAsian, tvChannels, tvComics, tvFeature, tvGlobal);
    }
    // Converts the int id back to a name such as com.daldeno.huluflix.moviebox:id/search_icon for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
