/*
 * Wraps the inflated video_detail_introduction_center layout, whose root is a LinearLayout, and
 * holds typed references to its nine required children: four image icons, four text labels and one
 * nested LinearLayout. Both inflate overloads build the view tree detached and then hand it to
 * bind, so every instance comes out of bind's lookups. bind searches the root for each ID in a
 * fixed order. The private constructor only ever receives views that were all found, which is why
 * every public field can be marked non-null.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldeno.huluflix.moviebox.R;

/**
 * Instances do not change once built; callers reach the child views through the public final
 * fields and the root through getRoot.
 */
public final class VideoDetailIntroductionCenterBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot, whose return type narrows ViewBinding's
   * View to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDownloadIcon;

  @NonNull
  public final ImageView ivFavoriteIcon;

  @NonNull
  public final ImageView ivGetVip;

  @NonNull
  public final ImageView ivShareIcon;

  @NonNull
  public final LinearLayout llLimitViews;

  @NonNull
  public final TextView tvDownloadNumber;

  @NonNull
  public final TextView tvFavoriteNumber;

  @NonNull
  public final TextView tvGetVip;

  @NonNull
  public final TextView tvShareNumber;

  /**
   * Private: the only caller is bind, and only after every lookup has succeeded.
   */
  private VideoDetailIntroductionCenterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDownloadIcon, @NonNull ImageView ivFavoriteIcon,
      @NonNull ImageView ivGetVip, @NonNull ImageView ivShareIcon,
      @NonNull LinearLayout llLimitViews, @NonNull TextView tvDownloadNumber,
      @NonNull TextView tvFavoriteNumber, @NonNull TextView tvGetVip,
      @NonNull TextView tvShareNumber) {
    this.rootView = rootView;
    this.ivDownloadIcon = ivDownloadIcon;
    this.ivFavoriteIcon = ivFavoriteIcon;
    this.ivGetVip = ivGetVip;
    this.ivShareIcon = ivShareIcon;
    this.llLimitViews = llLimitViews;
    this.tvDownloadNumber = tvDownloadNumber;
    this.tvFavoriteNumber = tvFavoriteNumber;
    this.tvGetVip = tvGetVip;
    this.tvShareNumber = tvShareNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoDetailIntroductionCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no container to generate layout parameters for, so the
    // root's layout_* attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoDetailIntroductionCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view afterwards, so that root stays the
    // layout's own root rather than the parent that LayoutInflater returns when it attaches
    // itself; the parent is still passed so layout parameters are generated for it.
    View root = inflater.inflate(R.layout.video_detail_introduction_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoDetailIntroductionCenterBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Labelled block: any break skips the constructor call and lands at the throw below, with id
    // still holding the ID that was not found.
    missingId: {
      id = R.id.iv_download_icon;
      ImageView ivDownloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadIcon == null) {
        break missingId;
      }

      id = R.id.iv_favorite_icon;
      ImageView ivFavoriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFavoriteIcon == null) {
        break missingId;
      }

      id = R.id.iv_get_vip;
      ImageView ivGetVip = ViewBindings.findChildViewById(rootView, id);
      if (ivGetVip == null) {
        break missingId;
      }

      id = R.id.iv_share_icon;
      ImageView ivShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivShareIcon == null) {
        break missingId;
      }

      id = R.id.ll_limit_views;
      LinearLayout llLimitViews = ViewBindings.findChildViewById(rootView, id);
      if (llLimitViews == null) {
        break missingId;
      }

      id = R.id.tv_download_number;
      TextView tvDownloadNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadNumber == null) {
        break missingId;
      }

      id = R.id.tv_favorite_number;
      TextView tvFavoriteNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFavoriteNumber == null) {
        break missingId;
      }

      id = R.id.tv_get_vip;
      TextView tvGetVip = ViewBindings.findChildViewById(rootView, id);
      if (tvGetVip == null) {
        break missingId;
      }

      id = R.id.tv_share_number;
      TextView tvShareNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvShareNumber == null) {
        break missingId;
      }

      // The cast requires the root handed to bind to be a LinearLayout; any other view type throws
      // ClassCastException here, after all children were found.
      return new VideoDetailIntroductionCenterBinding((LinearLayout) rootView, ivDownloadIcon,
          ivFavoriteIcon, ivGetVip, ivShareIcon, llLimitViews, tvDownloadNumber, tvFavoriteNumber,
          tvGetVip, tvShareNumber);
    }
    // getResourceName turns the numeric ID into package:type/entry form, so an absent tv_get_vip
    // gives a message ending in ":id/tv_get_vip".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
