/*
 * View binding for the item_video_info layout, giving typed access to twelve views inside its root
 * LinearLayout, among them a play count button, ad cover views, several images and texts, and a
 * ListVideoStandard player. inflate inflates detached, attaches the root to the parent only when
 * asked, and always passes the root to bind. bind finds each view by id in alphabetical order of
 * the id names, keeping the current id in a local. The first failed lookup stops the search and is
 * reported by resource name in a NullPointerException. The binding is built only after all twelve
 * lookups succeed.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * A view Binding object can inflate XML layout resources and thus easily binds resolved view references.
 */
public final class ItemVideoInfoBinding implements ViewBinding {
  /**
   * getRoot returns this view, which is the view that inflate inflates and bind receives.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btPlayCount;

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
  public final GodImageView ivVideoCove;

  @NonNull
  public final RelativeLayout rlAdCover;

  @NonNull
  public final GodTextView tvHomepageItemChild;

  @NonNull
  public final TextView tvPlayCount;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final ListVideoStandard videoplayer;

  /**
   * The constructor is private, so instances come only from bind, after every view has been found.
   */
  private ItemVideoInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btPlayCount,
      @NonNull GodImageView ivAdBg, @NonNull GodImageView ivHomepageItemChild,
      @NonNull ImageView ivLockItem, @NonNull GodImageView ivMoreOne, @NonNull ImageView ivPlay,
      @NonNull GodImageView ivVideoCove, @NonNull RelativeLayout rlAdCover,
      @NonNull GodTextView tvHomepageItemChild, @NonNull TextView tvPlayCount,
      @NonNull TextView tvScore, @NonNull ListVideoStandard videoplayer) {
    this.rootView = rootView;
    this.btPlayCount = btPlayCount;
    this.ivAdBg = ivAdBg;
    this.ivHomepageItemChild = ivHomepageItemChild;
    this.ivLockItem = ivLockItem;
    this.ivMoreOne = ivMoreOne;
    this.ivPlay = ivPlay;
    this.ivVideoCove = ivVideoCove;
    this.rlAdCover = rlAdCover;
    this.tvHomepageItemChild = tvHomepageItemChild;
    this.tvPlayCount = tvPlayCount;
    this.tvScore = tvScore;
    this.videoplayer = videoplayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The root stays detached, and its layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.item_video_info, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent makes addView throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoInfoBinding bind(@NonNull View rootView) {
    // id holds the first view that is missing, for the error message.
    int id;
    // Each lookup sets id first, so a break leaves id holding the view that was not found.
    missingId: {
      id = R.id.bt_play_count;
      // The lookup returns null when no view inside rootView has this id.
      Button btPlayCount = ViewBindings.findChildViewById(rootView, id);
      if (btPlayCount == null) {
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

      id = R.id.iv_video_cove;
      GodImageView ivVideoCove = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_play_count;
      TextView tvPlayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayCount == null) {
        break missingId;
      }

      // The order matters only for the message: with both tv_score and videoplayer missing, the
      // search stops here and names tv_score.
      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.videoplayer;
      ListVideoStandard videoplayer = ViewBindings.findChildViewById(rootView, id);
      if (videoplayer == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast, and the cast is reached only once all
      // twelve views were found.
      return new ItemVideoInfoBinding((LinearLayout) rootView, btPlayCount, ivAdBg,
          ivHomepageItemChild, ivLockItem, ivMoreOne, ivPlay, ivVideoCove, rlAdCover,
          tvHomepageItemChild, tvPlayCount, tvScore, videoplayer);
    }
    // id still holds the id of the lookup that failed. Its resource name, for example
    // "com.daldeno.huluflix.moviebox:id/videoplayer", goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
