/*
 * Turns the fragment_movie_detail_one layout into a typed handle on its views. Both inflate
 * overloads build the view tree from that layout and pass its root to bind. bind looks up thirty
 * descendant views by id, in a fixed order, and hands them with the root to the private
 * constructor. Because the constructor is private, bind is the only way to get an instance: it
 * either returns a handle whose every field holds a non-null view, or it throws. Callers then use
 * the public final fields for the views and getRoot for the top LinearLayout, and no field changes
 * after construction.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.ad.NativeAdBox;
import com.daldeno.huluflix.moviebox.view.god.GodTextView;
import com.daldeno.huluflix.moviebox.view.video.MovieVideoView;

/**
 * Each instance belongs to one inflated tree, and each public field is the view with the matching
 * id inside that tree. Inflating the layout twice therefore gives two handles with different view
 * objects.
 */
public final class FragmentMovieDetailOneBinding implements ViewBinding {
  /**
   * This field is private and is reached through getRoot, which overrides the ViewBinding method
   * with the narrower LinearLayout return type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NativeAdBox adBox;

  @NonNull
  public final ImageView btFavorite;

  @NonNull
  public final ConstraintLayout constraintLayout;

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

  @NonNull
  public final GodTextView tvTopTitle;

  @NonNull
  public final MovieVideoView videoplayer;

  /**
   * Only bind calls this, after every lookup has returned a view, so no argument is null and
   * nothing is checked again. The parameter order must match the call in bind. Many neighbouring
   * parameters share a type, so swapping two ImageView or TextView arguments would still compile
   * but would wire the fields to the wrong views.
   */
  private FragmentMovieDetailOneBinding(@NonNull LinearLayout rootView,
      @NonNull NativeAdBox adBox, @NonNull ImageView btFavorite,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView ivBack,
      @NonNull ImageView ivCast, @NonNull ImageView ivDownload, @NonNull ImageView ivFavorite,
      @NonNull ImageView ivFilmDetailPlay, @NonNull ImageView ivShare,
      @NonNull LinearLayout llEpisodes, @NonNull AppCompatImageView llMovieDetailBg,
      @NonNull LinearLayoutCompat llTool, @NonNull ProgressBar progressBarPlay,
      @NonNull RelativeLayout rlCommonBanner, @NonNull RelativeLayout rlDetail,
      @NonNull RecyclerView rvFilmDetailComments, @NonNull RecyclerView rvFilmDetailEpisodes,
      @NonNull RecyclerView rvFilmDetailRecommend, @NonNull AppCompatSpinner spinnerEpisodes,
      @NonNull SmartRefreshLayout swipeToLoadLayout, @NonNull TextView tvComments,
      @NonNull TextView tvFilmDetailContent, @NonNull TextView tvFilmDetailContentAll,
      @NonNull TextView tvFilmDetailContentTitle, @NonNull TextView tvFilmDetailPlayTimes,
      @NonNull TextView tvFilmDetailReleaseIn, @NonNull TextView tvFilmDetailScore,
      @NonNull TextView tvFilmTitle, @NonNull GodTextView tvTopTitle,
      @NonNull MovieVideoView videoplayer) {
    this.rootView = rootView;
    this.adBox = adBox;
    this.btFavorite = btFavorite;
    this.constraintLayout = constraintLayout;
    this.ivBack = ivBack;
    this.ivCast = ivCast;
    this.ivDownload = ivDownload;
    this.ivFavorite = ivFavorite;
    this.ivFilmDetailPlay = ivFilmDetailPlay;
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
   * Returns the LinearLayout that was handed to bind, the same object on every call rather than a
   * fresh inflation.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attach. The root gets no
   * LayoutParams from a parent while inflating, so its layout attributes take effect only once it
   * is added to a container with suitable params.
   */
  @NonNull
  public static FragmentMovieDetailOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMovieDetailOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root's layout attributes become LayoutParams
    // of the parent's type. Attach is always passed as false here and done by addView below, so
    // the root is added at most once.
    View root = inflater.inflate(R.layout.fragment_movie_detail_one, parent, false);
    // When attachToParent is true the parent must not be null, since addView is called on it
    // directly; with false, a null parent is allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    // All id checks happen in bind and inflate adds none of its own, so both overloads fail the
    // same way on a layout that lacks a view.
    return bind(root);
  }

  @NonNull
  public static FragmentMovieDetailOneBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Lookups stop at the first null. If iv_cast is absent, ad_box, bt_favorite, constraintLayout
    // and iv_back are found, then id is set to R.id.iv_cast and its lookup returns null. The break
    // fires and nothing from iv_download onward is searched, so the message names only iv_cast
    // even when later views are also absent.
    missingId: {
      id = R.id.ad_box;
      // findChildViewById searches the children of rootView and their descendants, returning null
      // when no view has the id. The result is cast to the declared type, so a view of another
      // class under that id throws a ClassCastException rather than breaking out.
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

      // The three RecyclerView lookups only find the views; nothing here sets an adapter or layout
      // manager on them.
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

      // The spinner is only located here; its entries and selection are left to the code that uses
      // the field.
      id = R.id.spinner_episodes;
      AppCompatSpinner spinnerEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (spinnerEpisodes == null) {
        break missingId;
      }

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

      // This is the last lookup, so getting past it means every one of the thirty ids was found.
      id = R.id.videoplayer;
      MovieVideoView videoplayer = ViewBindings.findChildViewById(rootView, id);
      if (videoplayer == null) {
        break missingId;
      }

      // The root itself is cast, not looked up. A layout whose top element is not a LinearLayout
      // therefore passes every id check and then fails here with a ClassCastException.
      return new FragmentMovieDetailOneBinding((LinearLayout) rootView, adBox, btFavorite,
          constraintLayout, ivBack, ivCast, ivDownload, ivFavorite, ivFilmDetailPlay, ivShare,
          llEpisodes, llMovieDetailBg, llTool, progressBarPlay, rlCommonBanner, rlDetail,
          rvFilmDetailComments, rvFilmDetailEpisodes, rvFilmDetailRecommend, spinnerEpisodes,
          swipeToLoadLayout, tvComments, tvFilmDetailContent, tvFilmDetailContentAll,
          tvFilmDetailContentTitle, tvFilmDetailPlayTimes, tvFilmDetailReleaseIn, tvFilmDetailScore,
          tvFilmTitle, tvTopTitle, videoplayer);
    }
    // Reached only through a break. The name has the form package:type/entry, for example
    // "com.daldeno.huluflix.moviebox:id/ad_box" when ad_box is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException carrying the full resource name, so
    // the failure names the exact id the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
