/*
 * Binds a layout whose root is a LinearLayout to typed references for its fifteen child views,
 * among them a ListVideoStandard player, several image and text views and a RelativeLayout ad
 * cover. Either inflate overload inflates the layout and hands the new root to bind. bind looks up
 * each child by id and builds the binding through the private constructor only once every one is
 * found. Callers then reach the views through the public final fields and the root through
 * getRoot.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.view.god.GodImageView;
import com.daldeno.huluflix.moviebox.view.god.GodTextView;
import com.daldeno.huluflix.moviebox.view.video.ListVideoStandard;

/**
 * Binding class for the video play layout.
 */
public final class AbcVideoPlayBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btPlayCount;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final GodImageView ivAdBg;

  @NonNull
  public final GodImageView ivHomepageItemChild;

  @NonNull
  public final ImageView ivLockItem;

  @NonNull
  public final GodImageView ivMoreOne;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPlayVideoKefu;

  @NonNull
  public final ImageView ivVideoCove;

  @NonNull
  public final RelativeLayout rlAdCover;

  @NonNull
  public final GodTextView tvHomepageItemChild;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final GodTextView tvTopTitle;

  @NonNull
  public final FrameLayout videoInfoContent;

  @NonNull
  public final ListVideoStandard videoplayer;

  /**
   * Private so instances come only from bind, which passes a non-null view found under rootView
   * for every argument.
   */
  private AbcVideoPlayBinding(@NonNull LinearLayout rootView, @NonNull Button btPlayCount,
      @NonNull ImageView btnBack, @NonNull GodImageView ivAdBg,
      @NonNull GodImageView ivHomepageItemChild, @NonNull ImageView ivLockItem,
      @NonNull GodImageView ivMoreOne, @NonNull ImageView ivPlay,
      @NonNull ImageView ivPlayVideoKefu, @NonNull ImageView ivVideoCove,
      @NonNull RelativeLayout rlAdCover, @NonNull GodTextView tvHomepageItemChild,
      @NonNull TextView tvScore, @NonNull GodTextView tvTopTitle,
      @NonNull FrameLayout videoInfoContent, @NonNull ListVideoStandard videoplayer) {
    this.rootView = rootView;
    this.btPlayCount = btPlayCount;
    this.btnBack = btnBack;
    this.ivAdBg = ivAdBg;
    this.ivHomepageItemChild = ivHomepageItemChild;
    this.ivLockItem = ivLockItem;
    this.ivMoreOne = ivMoreOne;
    this.ivPlay = ivPlay;
    this.ivPlayVideoKefu = ivPlayVideoKefu;
    this.ivVideoCove = ivVideoCove;
    this.rlAdCover = rlAdCover;
    this.tvHomepageItemChild = tvHomepageItemChild;
    this.tvScore = tvScore;
    this.tvTopTitle = tvTopTitle;
    this.videoInfoContent = videoInfoContent;
    this.videoplayer = videoplayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbcVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout gets no container-derived layout params and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbcVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params come from it, but attachment is done
    // separately. Inflating with attach set to true would return the parent instead of the
    // layout's own root, which bind needs. When attachToParent is true, parent must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.abc_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbcVideoPlayBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its id.
    int id;
    // The labeled block gives one failure exit. Each lookup stores its id first, so after a break
    // id still names the view that was missing. Lookups run in this fixed order, so if several
    // views are absent only the first one listed here is reported.
    missingId: {
      id = R.id.bt_play_count;
      Button btPlayCount = ViewBindings.findChildViewById(rootView, id);
      if (btPlayCount == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.iv_ad_bg;
      GodImageView ivAdBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAdBg == null) {
        break missingId;
      }

      id = R.id.iv_homepage_item_child;
      GodImageView ivHomepageItemChild = ViewBindings.findChildViewById(rootView, id);
      if (ivHomepageItemChild == null) {
        break missingId;
      }

      id = R.id.iv_lock_item;
      ImageView ivLockItem = ViewBindings.findChildViewById(rootView, id);
      if (ivLockItem == null) {
        break missingId;
      }

      id = R.id.iv_more_one;
      GodImageView ivMoreOne = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreOne == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_play_video_kefu;
      ImageView ivPlayVideoKefu = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayVideoKefu == null) {
        break missingId;
      }

      id = R.id.iv_video_cove;
      ImageView ivVideoCove = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCove == null) {
        break missingId;
      }

      id = R.id.rl_ad_cover;
      RelativeLayout rlAdCover = ViewBindings.findChildViewById(rootView, id);
      if (rlAdCover == null) {
        break missingId;
      }

      id = R.id.tv_homepage_item_child;
      GodTextView tvHomepageItemChild = ViewBindings.findChildViewById(rootView, id);
      if (tvHomepageItemChild == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      GodTextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.video_info_content;
      FrameLayout videoInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (videoInfoContent == null) {
        break missingId;
      }

      id = R.id.videoplayer;
      ListVideoStandard videoplayer = ViewBindings.findChildViewById(rootView, id);
      if (videoplayer == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast requires the layout root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new AbcVideoPlayBinding((LinearLayout) rootView, btPlayCount, btnBack, ivAdBg,
          ivHomepageItemChild, ivLockItem, ivMoreOne, ivPlay, ivPlayVideoKefu, ivVideoCove,
          rlAdCover, tvHomepageItemChild, tvScore, tvTopTitle, videoInfoContent, videoplayer);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for a readable
    // message. For example, a missing iv_play is reported with a name ending in id/iv_play.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
