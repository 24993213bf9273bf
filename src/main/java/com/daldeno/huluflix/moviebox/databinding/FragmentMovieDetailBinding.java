/*
 * Gives typed access to every required view of the movie detail fragment layout, so callers can
 * use them without repeated id lookups. The two inflate overloads build the view tree from
 * R.layout.fragment_movie_detail, optionally add it to a parent, and pass its root to bind. bind
 * looks up each child id in a fixed order and stops at the first one that is absent. A complete
 * pass produces an immutable binding holding the root and every child. A missing view instead
 * raises a NullPointerException naming that view's resource.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.ad.NativeAdBox;
import com.daldeno.huluflix.moviebox.view.god.GodTextView;
import com.daldeno.huluflix.moviebox.view.video.MovieVideoView;

/**
 * Every field is final and set once in the private constructor, so the static bind and inflate
 * methods are the only way to get an instance. Renaming, removing or retyping a view in the layout
 * must be matched here, or bind fails at run time.
 */
public final class FragmentMovieDetailBinding implements ViewBinding {
  /**
   * The root is cast to LinearLayout in bind, so the layout's top element must be a LinearLayout;
   * any other root type makes bind throw ClassCastException after all lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's own ad view class, so the layout element with id ad_box must be that class
   * or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final NativeAdBox adBox;

  @NonNull
  public final ImageView btFavorite;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCast;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivFilmDetailPlay;

  @NonNull
  public final ImageView ivFilmDetailPoster;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llEpisodes;

  @NonNull
  public final AppCompatImageView llMovieDetailBg;

  @NonNull
  public final LinearLayoutCompat llTool;

  @NonNull
  public final ProgressBar progressBarPlay;

  @NonNull
  public final RelativeLayout rlCommonBanner;

  @NonNull
  public final RelativeLayout rlDetail;

  @NonNull
  public final RecyclerView rvFilmDetailComments;

  @NonNull
  public final RecyclerView rvFilmDetailEpisodes;

  @NonNull
  public final RecyclerView rvFilmDetailRecommend;

  @NonNull
  public final AppCompatSpinner spinnerEpisodes;

  /**
   * Typed as SmartRefreshLayout from the scwang library, so refresh listeners and state can be set
   * on it directly.
   */
  @NonNull
  public final SmartRefreshLayout swipeToLoadLayout;

  @NonNull
  public final TextView tvComments;

  @NonNull
  public final TextView tvFilmDetailContent;

  @NonNull
  public final TextView tvFilmDetailContentAll;

  @NonNull
  public final TextView tvFilmDetailContentTitle;

  @NonNull
  public final TextView tvFilmDetailPlayTimes;

  @NonNull
  public final TextView tvFilmDetailReleaseIn;

  @NonNull
  public final TextView tvFilmDetailScore;

  @NonNull
  public final TextView tvFilmTitle;

  /**
   * Typed as GodTextView rather than a plain TextView, so that class's own methods are reachable
   * without a cast.
   */
  @NonNull
  public final GodTextView tvTopTitle;

  @NonNull
  public final MovieVideoView videoplayer;

  private FragmentMovieDetailBinding(@NonNull LinearLayout rootView, @NonNull NativeAdBox adBox,
      @NonNull ImageView btFavorite, @NonNull ConstraintLayout constraintLayout,
      @NonNull Guideline guideline1, @NonNull ImageView ivBack, @NonNull ImageView ivCast,
      @NonNull ImageView ivDownload, @NonNull ImageView ivFavorite,
      @NonNull ImageView ivFilmDetailPlay, @NonNull ImageView ivFilmDetailPoster,
      @NonNull ImageView ivShare, @NonNull LinearLayout llEpisodes,
      @NonNull AppCompatImageView llMovieDetailBg, @NonNull LinearLayoutCompat llTool,
      @NonNull ProgressBar progressBarPlay, @NonNull RelativeLayout rlCommonBanner,
      @NonNull RelativeLayout rlDetail, @NonNull RecyclerView rvFilmDetailComments,
      @NonNull RecyclerView rvFilmDetailEpisodes, @NonNull RecyclerView rvFilmDetailRecommend,
      @NonNull AppCompatSpinner spinnerEpisodes, @NonNull SmartRefreshLayout swipeToLoadLayout,
      @NonNull TextView tvComments, @NonNull TextView tvFilmDetailContent,
      @NonNull TextView tvFilmDetailContentAll, @NonNull TextView tvFilmDetailContentTitle,
      @NonNull TextView tvFilmDetailPlayTimes, @NonNull TextView tvFilmDetailReleaseIn,
      @NonNull TextView tvFilmDetailScore, @NonNull TextView tvFilmTitle,
      @NonNull GodTextView tvTopTitle, @NonNull MovieVideoView videoplayer) {
    this.rootView = rootView;
    this.adBox = adBox;
    this.btFavorite = btFavorite;
    this.constraintLayout = constraintLayout;
    this.guideline1 = guideline1;
    this.ivBack = ivBack;
    this.ivCast = ivCast;
    this.ivDownload = ivDownload;
    this.ivFavorite = ivFavorite;
    this.ivFilmDetailPlay = ivFilmDetailPlay;
    this.ivFilmDetailPoster = ivFilmDetailPoster;
    this.ivShare = ivShare;
    this.llEpisodes = llEpisodes;
    this.llMovieDetailBg = llMovieDetailBg;
    this.llTool = llTool;
    this.progressBarPlay = progressBarPlay;
    this.rlCommonBanner = rlCommonBanner;
    this.rlDetail = rlDetail;
    this.rvFilmDetailComments = rvFilmDetailComments;
    this.rvFilmDetailEpisodes = rvFilmDetailEpisodes;
    this.rvFilmDetailRecommend = rvFilmDetailRecommend;
    this.spinnerEpisodes = spinnerEpisodes;
    this.swipeToLoadLayout = swipeToLoadLayout;
    this.tvComments = tvComments;
    this.tvFilmDetailContent = tvFilmDetailContent;
    this.tvFilmDetailContentAll = tvFilmDetailContentAll;
    this.tvFilmDetailContentTitle = tvFilmDetailContentTitle;
    this.tvFilmDetailPlayTimes = tvFilmDetailPlayTimes;
    this.tvFilmDetailReleaseIn = tvFilmDetailReleaseIn;
    this.tvFilmDetailScore = tvFilmDetailScore;
    this.tvFilmTitle = tvFilmTitle;
    this.tvTopTitle = tvTopTitle;
    this.videoplayer = videoplayer;
  }

  /**
   * Returns the top of the inflated tree, the view a fragment hands back as its content view. The
   * child fields all point into this one tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root has no parent's layout
   * params applied and is left detached.
   */
  @NonNull
  public static FragmentMovieDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMovieDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With true, LayoutInflater returns the parent
    // instead of the layout root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_movie_detail, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException, so
    // callers that ask to attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any existing view whose subtree holds all the required ids, for example a fragment
   * view created elsewhere. Each lookup runs against rootView and its descendants, in a fixed
   * order.
   */
  @NonNull
  public static FragmentMovieDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The labeled block is the single exit for failure: a break leaves id holding the lookup that
    // failed, and only a full pass reaches the return. For example, if iv_cast is absent, the six
    // lookups before it succeed, id is R.id.iv_cast at the break, and the remaining views are
    // never searched.
    missingId: {
      id = R.id.ad_box;
      // findChildViewById returns the view as the declared variable type. If the layout element
      // has a different class, the assignment throws ClassCastException instead of taking the null
      // branch.
      NativeAdBox adBox = ViewBindings.findChildViewById(rootView, id);
      if (adBox == null) {
        break missingId;
      }

      id = R.id.bt_favorite;
      ImageView btFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btFavorite == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.guideline1;
      // A Guideline is a ConstraintLayout helper with no drawing of its own, yet it is still
      // required here: without it, bind fails like any other missing view.
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cast;
      ImageView ivCast = ViewBindings.findChildViewById(rootView, id);
      if (ivCast == null) {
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

      id = R.id.iv_film_detail_play;
      ImageView ivFilmDetailPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivFilmDetailPlay == null) {
        break missingId;
      }

      id = R.id.iv_film_detail_poster;
      ImageView ivFilmDetailPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivFilmDetailPoster == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_episodes;
      LinearLayout llEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (llEpisodes == null) {
        break missingId;
      }

      id = R.id.ll_movie_detail_bg;
      AppCompatImageView llMovieDetailBg = ViewBindings.findChildViewById(rootView, id);
      if (llMovieDetailBg == null) {
        break missingId;
      }

      id = R.id.ll_tool;
      LinearLayoutCompat llTool = ViewBindings.findChildViewById(rootView, id);
      if (llTool == null) {
        break missingId;
      }

      id = R.id.progress_bar_play;
      // The progress bar must be present even if callers only toggle its visibility; the absence
      // of any single view aborts the whole binding.
      ProgressBar progressBarPlay = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPlay == null) {
        break missingId;
      }

      id = R.id.rl_common_banner;
      RelativeLayout rlCommonBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlCommonBanner == null) {
        break missingId;
      }

      id = R.id.rl_detail;
      RelativeLayout rlDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlDetail == null) {
        break missingId;
      }

      id = R.id.rv_film_detail_comments;
      RecyclerView rvFilmDetailComments = ViewBindings.findChildViewById(rootView, id);
      if (rvFilmDetailComments == null) {
        break missingId;
      }

      id = R.id.rv_film_detail_episodes;
      RecyclerView rvFilmDetailEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (rvFilmDetailEpisodes == null) {
        break missingId;
      }

      id = R.id.rv_film_detail_recommend;
      RecyclerView rvFilmDetailRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvFilmDetailRecommend == null) {
        break missingId;
      }

      id = R.id.spinner_episodes;
      AppCompatSpinner spinnerEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (spinnerEpisodes == null) {
        break missingId;
      }

      // The id resource name is camel case, unlike the snake case ids around it, so this is the
      // exact name that appears in the error message if the view is absent.
      id = R.id.swipeToLoadLayout;
      SmartRefreshLayout swipeToLoadLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeToLoadLayout == null) {
        break missingId;
      }

      id = R.id.tv_comments;
      TextView tvComments = ViewBindings.findChildViewById(rootView, id);
      if (tvComments == null) {
        break missingId;
      }

      id = R.id.tv_film_detail_content;
      TextView tvFilmDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFilmDetailContent == null) {
        break missingId;
      }

      id = R.id.tv_film_detail_content_all;
      TextView tvFilmDetailContentAll = ViewBindings.findChildViewById(rootView, id);
      if (tvFilmDetailContentAll == null) {
        break missingId;
      }

      id = R.id.tv_film_detail_content_title;
      TextView tvFilmDetailContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFilmDetailContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_film_detail_play_times;
      TextView tvFilmDetailPlayTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvFilmDetailPlayTimes == null) {
        break missingId;
      }

      id = R.id.tv_film_detail_release_in;
      TextView tvFilmDetailReleaseIn = ViewBindings.findChildViewById(rootView, id);
      if (tvFilmDetailReleaseIn == null) {
        break missingId;
      }

      id = R.id.tv_film_detail_score;
      TextView tvFilmDetailScore = ViewBindings.findChildViewById(rootView, id);
      if (tvFilmDetailScore == null) {
        break missingId;
      }

      id = R.id.tv_film_title;
      TextView tvFilmTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFilmTitle == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      GodTextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      // This is the last lookup, and only reaching past it leads to construction. A view added to
      // this class needs its own lookup and break placed before this point, plus matching
      // constructor and field entries.
      id = R.id.videoplayer;
      MovieVideoView videoplayer = ViewBindings.findChildViewById(rootView, id);
      if (videoplayer == null) {
        break missingId;
      }

      // The cast happens only after all lookups succeed, so a root that is not a LinearLayout is
      // reported as ClassCastException rather than as a missing view.
      return new FragmentMovieDetailBinding((LinearLayout) rootView, adBox, btFavorite,
          constraintLayout, guideline1, ivBack, ivCast, ivDownload, ivFavorite, ivFilmDetailPlay,
          ivFilmDetailPoster, ivShare, llEpisodes, llMovieDetailBg, llTool, progressBarPlay,
          rlCommonBanner, rlDetail, rvFilmDetailComments, rvFilmDetailEpisodes,
          rvFilmDetailRecommend, spinnerEpisodes, swipeToLoadLayout, tvComments,
          tvFilmDetailContent, tvFilmDetailContentAll, tvFilmDetailContentTitle,
          tvFilmDetailPlayTimes, tvFilmDetailReleaseIn, tvFilmDetailScore, tvFilmTitle, tvTopTitle,
          videoplayer);
    }
    // getResourceName turns the numeric id left by the failed lookup into its package:type/entry
    // form, so the message names the layout entry rather than an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means no caller ever receives a partly filled
    // binding. The message ends with the resource name, for example the iv_cast entry in the case
    // traced above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
