/*
 * Wraps the video detail introduction layout, whose root is a NestedScrollView, and holds typed
 * references to nine child views so callers need no per-view lookups. Both inflate overloads
 * inflate the layout without attaching it and then call bind. bind looks up each required child id
 * in a fixed order and builds the instance through the private constructor. Every reference is
 * final and set at bind time, so one instance stays tied to a single inflated view tree.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.ad.NativeAdBox;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class FraVideodetailIntroductionBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns the exact view that was passed to
   * bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NativeAdBox adBox;

  @NonNull
  public final MZBannerView bannerPlay;

  @NonNull
  public final LinearLayout detailIntroductionLl;

  @NonNull
  public final ImageView ivPlayVideoKefu;

  @NonNull
  public final LinearLayout llVideoDetailAd;

  @NonNull
  public final RelativeLayout rlCommonBanner;

  @NonNull
  public final RecyclerView rvDetailMore;

  @NonNull
  public final TagFlowLayout tagsLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind after every reference has been found non-null.
   */
  private FraVideodetailIntroductionBinding(@NonNull NestedScrollView rootView,
      @NonNull NativeAdBox adBox, @NonNull MZBannerView bannerPlay,
      @NonNull LinearLayout detailIntroductionLl, @NonNull ImageView ivPlayVideoKefu,
      @NonNull LinearLayout llVideoDetailAd, @NonNull RelativeLayout rlCommonBanner,
      @NonNull RecyclerView rvDetailMore, @NonNull TagFlowLayout tagsLayout,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adBox = adBox;
    this.bannerPlay = bannerPlay;
    this.detailIntroductionLl = detailIntroductionLl;
    this.ivPlayVideoKefu = ivPlayVideoKefu;
    this.llVideoDetailAd = llVideoDetailAd;
    this.rlCommonBanner = rlCommonBanner;
    this.rvDetailMore = rvDetailMore;
    this.tagsLayout = tagsLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no container-derived layout params until something adds it to a
   * view group.
   */
  @NonNull
  public static FraVideodetailIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FraVideodetailIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterwards makes the returned view the layout's own root.
    // Passing true to the inflater would return the parent instead, while the parent still shapes
    // the layout params during inflation.
    View root = inflater.inflate(R.layout.fra_videodetail_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first missing id, and that id stays in id. For example, if banner_play is
   * absent the message names banner_play, and the seven ids after it are never checked.
   */
  @NonNull
  public static FraVideodetailIntroductionBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps past the return to the single error path below, so all nine lookups share
    // one throw site.
    missingId: {
      id = R.id.ad_box;
      NativeAdBox adBox = ViewBindings.findChildViewById(rootView, id);
      if (adBox == null) {
        break missingId;
      }

      id = R.id.banner_play;
      MZBannerView bannerPlay = ViewBindings.findChildViewById(rootView, id);
      if (bannerPlay == null) {
        break missingId;
      }

      id = R.id.detail_introduction_ll;
      LinearLayout detailIntroductionLl = ViewBindings.findChildViewById(rootView, id);
      if (detailIntroductionLl == null) {
        break missingId;
      }

      id = R.id.iv_play_video_kefu;
      ImageView ivPlayVideoKefu = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayVideoKefu == null) {
        break missingId;
      }

      id = R.id.ll_video_detail_ad;
      LinearLayout llVideoDetailAd = ViewBindings.findChildViewById(rootView, id);
      if (llVideoDetailAd == null) {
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

      id = R.id.tags_layout;
      TagFlowLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the bound view to be a NestedScrollView; any other root type fails here
      // with a ClassCastException even when every child was found.
      return new FraVideodetailIntroductionBinding((NestedScrollView) rootView, adBox, bannerPlay,
          detailIntroductionLl, ivPlayVideoKefu, llVideoDetailAd, rlCommonBanner, rvDetailMore,
          tagsLayout, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
