/*
 * Gives typed access to the eight views of the item_mv_list layout under a RelativeLayout root: a
 * background image, poster and play images, two LinearLayout containers, title and description
 * texts, and an MvVideoView. inflate builds the layout and hands its root to bind, or bind is
 * called on an existing root. bind looks up each child by id and calls the private constructor
 * only after every lookup succeeds, so callers can use every field without null checks. If any
 * view is absent, it throws a NullPointerException naming the first missing id in lookup order.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.view.video.MvVideoView;

public final class ItemMvListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivItemBg;

  @NonNull
  public final ImageView ivMvPlay;

  @NonNull
  public final ImageView ivMvPoster;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llVideoPlay;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final MvVideoView videoplayer;

  private ItemMvListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivItemBg, @NonNull ImageView ivMvPlay,
      @NonNull ImageView ivMvPoster, @NonNull LinearLayout llItem,
      @NonNull LinearLayout llVideoPlay, @NonNull TextView tvDes, @NonNull TextView tvTitle,
      @NonNull MvVideoView videoplayer) {
    this.rootView = rootView;
    this.ivItemBg = ivItemBg;
    this.ivMvPlay = ivMvPlay;
    this.ivMvPoster = ivMvPoster;
    this.llItem = llItem;
    this.llVideoPlay = llVideoPlay;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
    this.videoplayer = videoplayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMvListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMvListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent's layout params are applied; attachToParent is handled by
    // addView below.
    View root = inflater.inflate(R.layout.item_mv_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMvListBinding bind(@NonNull View rootView) {
    // Holds the id under lookup so the exception after a break reports the right view.
    int id;
    // Each missing view breaks to the error code; the return runs only after all eight checks
    // pass. For example, if ll_item and videoplayer were both absent, ll_item would be reported,
    // since it is checked fifth and videoplayer last.
    missingId: {
      id = R.id.iv_item_bg;
      AppCompatImageView ivItemBg = ViewBindings.findChildViewById(rootView, id);
      if (ivItemBg == null) {
        break missingId;
      }

      id = R.id.iv_mv_play;
      ImageView ivMvPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivMvPlay == null) {
        break missingId;
      }

      id = R.id.iv_mv_poster;
      ImageView ivMvPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivMvPoster == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.ll_video_play;
      LinearLayout llVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (llVideoPlay == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.videoplayer;
      // Found through the same generic lookup as the plain views, so it must be an MvVideoView in
      // the layout for the assignment to succeed.
      MvVideoView videoplayer = ViewBindings.findChildViewById(rootView, id);
      if (videoplayer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, or it throws ClassCastException.
      return new ItemMvListBinding((RelativeLayout) rootView, ivItemBg, ivMvPlay, ivMvPoster, llItem,
          llVideoPlay, tvDes, tvTitle, videoplayer);
    }
    // Converts the failing numeric id to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
