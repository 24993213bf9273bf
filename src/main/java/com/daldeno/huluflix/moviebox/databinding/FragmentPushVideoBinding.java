/*
 * Binds the fragment_push_video layout, whose root is a LinearLayout, to eight typed views: an ad
 * box, a back button, a GodImageView, a progress bar, a banner row, a RecyclerView, a title label
 * and a ListVideoStandard player. inflate inflates the layout and hands the root to bind; bind
 * verifies every child exists and then calls the private constructor. Because bind throws on the
 * first missing id, a binding that is returned always has all eight fields set.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.ad.NativeAdBox;
import com.daldeno.huluflix.moviebox.view.god.GodImageView;
import com.daldeno.huluflix.moviebox.view.god.GodTextView;
import com.daldeno.huluflix.moviebox.view.video.ListVideoStandard;

public final class FragmentPushVideoBinding implements ViewBinding {
  /**
   * Unlike the RelativeLayout-rooted bindings, this root is a LinearLayout, and getRoot returns it
   * with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NativeAdBox adBox;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final GodImageView ivMoreOne;

  @NonNull
  public final ProgressBar progressBarPlay;

  @NonNull
  public final RelativeLayout rlCommonBanner;

  @NonNull
  public final RecyclerView rvDetailMore;

  @NonNull
  public final GodTextView tvTopTitle;

  @NonNull
  public final ListVideoStandard videoplayer;

  private FragmentPushVideoBinding(@NonNull LinearLayout rootView, @NonNull NativeAdBox adBox,
      @NonNull ImageView btnBack, @NonNull GodImageView ivMoreOne,
      @NonNull ProgressBar progressBarPlay, @NonNull RelativeLayout rlCommonBanner,
      @NonNull RecyclerView rvDetailMore, @NonNull GodTextView tvTopTitle,
      @NonNull ListVideoStandard videoplayer) {
    this.rootView = rootView;
    this.adBox = adBox;
    this.btnBack = btnBack;
    this.ivMoreOne = ivMoreOne;
    this.progressBarPlay = progressBarPlay;
    this.rlCommonBanner = rlCommonBanner;
    this.rvDetailMore = rvDetailMore;
    this.tvTopTitle = tvTopTitle;
    this.videoplayer = videoplayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPushVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPushVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root rather than parent, so bind looks up
    // children under the right view; attaching, if wanted, happens next.
    View root = inflater.inflate(R.layout.fragment_push_video, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPushVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      // id tracks the view being looked up, so a break leaves it pointing at the missing one; with
      // both ad_box and videoplayer absent, ad_box is reported because it is checked first.
      id = R.id.ad_box;
      NativeAdBox adBox = ViewBindings.findChildViewById(rootView, id);
      if (adBox == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.iv_more_one;
      GodImageView ivMoreOne = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreOne == null) {
        break missingId;
      }

      id = R.id.progress_bar_play;
      ProgressBar progressBarPlay = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPlay == null) {
        break missingId;
      }

      id = R.id.rl_common_banner;
      RelativeLayout rlCommonBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlCommonBanner == null) {
        break missingId;
      }

      id = R.id.rv_detail_more;
      RecyclerView rvDetailMore = ViewBindings.findChildViewById(rootView, id);
      if (rvDetailMore == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      GodTextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.videoplayer;
      ListVideoStandard videoplayer = ViewBindings.findChildViewById(rootView, id);
      if (videoplayer == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if bind is given a view whose type
      // differs from the layout root.
      return new FragmentPushVideoBinding((LinearLayout) rootView, adBox, btnBack, ivMoreOne,
          progressBarPlay, rlCommonBanner, rvDetailMore, tvTopTitle, videoplayer);
    }
    // The resource name, such as com.daldeno.huluflix.moviebox:id/videoplayer, makes the
    // NullPointerException message identify the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
