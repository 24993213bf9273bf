/*
 * Gives typed, non-null references to the 55 child views of the layout_video_player layout and to
 * its RelativeLayout root. Either inflate method builds the view tree and hands it to bind. bind
 * looks up every child by ID in a fixed order and passes them all to the private constructor.
 * Callers can also call bind directly on a tree they inflated themselves. All fields are final, so
 * once an instance exists it always points at the same views. If any required view is absent, no
 * binding is made and bind throws instead.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.SubtitleView;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.view.god.GodTextView;

/**
 * A view binding for the layout file <code>layout_video_player.xml</code>.
 */
public final class LayoutVideoPlayerBinding implements ViewBinding {
  /**
   * Root of the inflated layout, handed out through getRoot. It is typed as RelativeLayout because
   * bind casts the view it is given to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is set once from the child whose ID is the field name in snake_case, for
   * example backTiny from R.id.back_tiny. bind returns only when every one of them was found, so
   * none is null.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView backTiny;

  @NonNull
  public final RelativeLayout bannerAdContainer;

  @NonNull
  public final ImageView batteryLevel;

  @NonNull
  public final LinearLayout batteryTimeLayout;

  @NonNull
  public final ProgressBar bottomProgress;

  @NonNull
  public final SeekBar bottomSeekProgress;

  @NonNull
  public final ImageView btFavorite;

  @NonNull
  public final ImageView btLock;

  @NonNull
  public final ImageView btShare;

  @NonNull
  public final ConstraintLayout clVideoPlayerActor;

  @NonNull
  public final TextView clarity;

  @NonNull
  public final TextView current;

  /**
   * Typed as ExoPlayer's SubtitleView, so the layout's view with ID exo_subtitles must be that
   * class or a subclass, or the lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final SubtitleView exoSubtitles;

  @NonNull
  public final ImageView fullscreen;

  /**
   * The guidelines are fields like the visible controls, so they are just as required: removing
   * one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView ivActor;

  @NonNull
  public final ImageView ivActorEnd;

  @NonNull
  public final ImageView ivActorStart;

  @NonNull
  public final ImageView ivBackVideo;

  @NonNull
  public final ImageView ivBannerClose;

  @NonNull
  public final ImageView ivLockItem;

  @NonNull
  public final ImageView ivMovieCast;

  @NonNull
  public final ImageView ivMovieDownload;

  @NonNull
  public final ImageView ivMovieFavorite;

  @NonNull
  public final ImageView ivMovieShare;

  /**
   * Declared as AppCompatImageView rather than plain ImageView, so the matching view in the layout
   * must be that class or extend it.
   */
  @NonNull
  public final AppCompatImageView ivPlayNext;

  @NonNull
  public final ImageView ivPlayPauseVideo;

  @NonNull
  public final ImageView ivSkipVideo;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView replayText;

  @NonNull
  public final TextView retryBtn;

  @NonNull
  public final LinearLayout retryLayout;

  @NonNull
  public final RelativeLayout rlEpisodes;

  @NonNull
  public final RelativeLayout rlThumbBackground;

  @NonNull
  public final RecyclerView rvEpisodes;

  @NonNull
  public final RecyclerView rvPlayActorList;

  @NonNull
  public final ImageView start;

  @NonNull
  public final LinearLayout startLayout;

  @NonNull
  public final ImageView subtitles;

  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final ImageView thumb;

  @NonNull
  public final GodTextView title;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView tvEpisodes;

  @NonNull
  public final TextView tvPlayCount;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvUpdateTime;

  @NonNull
  public final TextView tvVideoTime;

  @NonNull
  public final TextView videoCurrentTime;

  /**
   * Private, so instances come only from bind, either directly or through inflate. It stores each
   * argument in the matching field with no checks. The call in bind must pass arguments in exactly
   * this order. Many arguments share a type such as ImageView or TextView, so swapping two would
   * still compile but point the fields at the wrong views.
   */
  private LayoutVideoPlayerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView backTiny, @NonNull RelativeLayout bannerAdContainer,
      @NonNull ImageView batteryLevel, @NonNull LinearLayout batteryTimeLayout,
      @NonNull ProgressBar bottomProgress, @NonNull SeekBar bottomSeekProgress,
      @NonNull ImageView btFavorite, @NonNull ImageView btLock, @NonNull ImageView btShare,
      @NonNull ConstraintLayout clVideoPlayerActor, @NonNull TextView clarity,
      @NonNull TextView current, @NonNull SubtitleView exoSubtitles, @NonNull ImageView fullscreen,
      @NonNull Guideline guideline3, @NonNull Guideline guideline4, @NonNull ImageView ivActor,
      @NonNull ImageView ivActorEnd, @NonNull ImageView ivActorStart,
      @NonNull ImageView ivBackVideo, @NonNull ImageView ivBannerClose,
      @NonNull ImageView ivLockItem, @NonNull ImageView ivMovieCast,
      @NonNull ImageView ivMovieDownload, @NonNull ImageView ivMovieFavorite,
      @NonNull ImageView ivMovieShare, @NonNull AppCompatImageView ivPlayNext,
      @NonNull ImageView ivPlayPauseVideo, @NonNull ImageView ivSkipVideo,
      @NonNull LinearLayout layoutBottom, @NonNull RelativeLayout layoutTop,
      @NonNull LinearLayout llRight, @NonNull ProgressBar loading, @NonNull TextView replayText,
      @NonNull TextView retryBtn, @NonNull LinearLayout retryLayout,
      @NonNull RelativeLayout rlEpisodes, @NonNull RelativeLayout rlThumbBackground,
      @NonNull RecyclerView rvEpisodes, @NonNull RecyclerView rvPlayActorList,
      @NonNull ImageView start, @NonNull LinearLayout startLayout, @NonNull ImageView subtitles,
      @NonNull FrameLayout surfaceContainer, @NonNull ImageView thumb, @NonNull GodTextView title,
      @NonNull TextView total, @NonNull TextView tvEpisodes, @NonNull TextView tvPlayCount,
      @NonNull TextView tvScore, @NonNull TextView tvSpeed, @NonNull TextView tvUpdateTime,
      @NonNull TextView tvVideoTime, @NonNull TextView videoCurrentTime) {
    this.rootView = rootView;
    this.back = back;
    this.backTiny = backTiny;
    this.bannerAdContainer = bannerAdContainer;
    this.batteryLevel = batteryLevel;
    this.batteryTimeLayout = batteryTimeLayout;
    this.bottomProgress = bottomProgress;
    this.bottomSeekProgress = bottomSeekProgress;
    this.btFavorite = btFavorite;
    this.btLock = btLock;
    this.btShare = btShare;
    this.clVideoPlayerActor = clVideoPlayerActor;
    this.clarity = clarity;
    this.current = current;
    this.exoSubtitles = exoSubtitles;
    this.fullscreen = fullscreen;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.ivActor = ivActor;
    this.ivActorEnd = ivActorEnd;
    this.ivActorStart = ivActorStart;
    this.ivBackVideo = ivBackVideo;
    this.ivBannerClose = ivBannerClose;
    this.ivLockItem = ivLockItem;
    this.ivMovieCast = ivMovieCast;
    this.ivMovieDownload = ivMovieDownload;
    this.ivMovieFavorite = ivMovieFavorite;
    this.ivMovieShare = ivMovieShare;
    this.ivPlayNext = ivPlayNext;
    this.ivPlayPauseVideo = ivPlayPauseVideo;
    this.ivSkipVideo = ivSkipVideo;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.llRight = llRight;
    this.loading = loading;
    this.replayText = replayText;
    this.retryBtn = retryBtn;
    this.retryLayout = retryLayout;
    this.rlEpisodes = rlEpisodes;
    this.rlThumbBackground = rlThumbBackground;
    this.rvEpisodes = rvEpisodes;
    this.rvPlayActorList = rvPlayActorList;
    this.start = start;
    this.startLayout = startLayout;
    this.subtitles = subtitles;
    this.surfaceContainer = surfaceContainer;
    this.thumb = thumb;
    this.title = title;
    this.total = total;
    this.tvEpisodes = tvEpisodes;
    this.tvPlayCount = tvPlayCount;
    this.tvScore = tvScore;
    this.tvSpeed = tvSpeed;
    this.tvUpdateTime = tvUpdateTime;
    this.tvVideoTime = tvVideoTime;
    this.videoCurrentTime = videoCurrentTime;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers can use RelativeLayout
   * methods without casting. It is the same view that was given to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent. The inflater then has no container to build layout params for, so the
   * root's layout_ attributes are not applied until the caller adds it somewhere.
   */
  @NonNull
  public static LayoutVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * called on it.
   */
  @NonNull
  public static LayoutVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching, but still passes parent so the
    // root gets LayoutParams suited to that parent. Attaching is done by hand below so that the
    // inflater returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.layout_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has been added. If a required child is missing, the exception is
    // thrown with the view already inside parent.
    return bind(root);
  }

  /**
   * Works on a view tree inflated elsewhere as well as on one from inflate. It looks up each of
   * the 55 children with ViewBindings.findChildViewById, which searches below rootView but not
   * rootView itself. It stops at the first child not found; otherwise it builds the binding. The
   * result is never null, because failure is an exception.
   */
  @NonNull
  public static LayoutVideoPlayerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // Lookups run in alphabetical order of ID, and only the first missing one is reported. If
      // both iv_actor and tv_score are absent, the message names iv_actor, and tv_score surfaces
      // only once iv_actor is present.
      id = R.id.back;
      // findChildViewById is generic, so its result is cast to ImageView at this assignment. A
      // view with this ID but of an unrelated class throws ClassCastException rather than taking
      // the missing-view path.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_tiny;
      ImageView backTiny = ViewBindings.findChildViewById(rootView, id);
      if (backTiny == null) {
        break missingId;
      }

      id = R.id.banner_ad_container;
      RelativeLayout bannerAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdContainer == null) {
        break missingId;
      }

      id = R.id.battery_level;
      ImageView batteryLevel = ViewBindings.findChildViewById(rootView, id);
      if (batteryLevel == null) {
        break missingId;
      }

      id = R.id.battery_time_layout;
      LinearLayout batteryTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (batteryTimeLayout == null) {
        break missingId;
      }

      id = R.id.bottom_progress;
      ProgressBar bottomProgress = ViewBindings.findChildViewById(rootView, id);
      if (bottomProgress == null) {
        break missingId;
      }

      id = R.id.bottom_seek_progress;
      SeekBar bottomSeekProgress = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeekProgress == null) {
        break missingId;
      }

      id = R.id.bt_favorite;
      ImageView btFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btFavorite == null) {
        break missingId;
      }

      id = R.id.bt_lock;
      ImageView btLock = ViewBindings.findChildViewById(rootView, id);
      if (btLock == null) {
        break missingId;
      }

      id = R.id.bt_share;
      ImageView btShare = ViewBindings.findChildViewById(rootView, id);
      if (btShare == null) {
        break missingId;
      }

      id = R.id.cl_video_player_actor;
      ConstraintLayout clVideoPlayerActor = ViewBindings.findChildViewById(rootView, id);
      if (clVideoPlayerActor == null) {
        break missingId;
      }

      id = R.id.clarity;
      TextView clarity = ViewBindings.findChildViewById(rootView, id);
      if (clarity == null) {
        break missingId;
      }

      id = R.id.current;
      TextView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.exo_subtitles;
      SubtitleView exoSubtitles = ViewBindings.findChildViewById(rootView, id);
      if (exoSubtitles == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.iv_actor;
      ImageView ivActor = ViewBindings.findChildViewById(rootView, id);
      if (ivActor == null) {
        break missingId;
      }

      id = R.id.iv_actor_end;
      ImageView ivActorEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivActorEnd == null) {
        break missingId;
      }

      id = R.id.iv_actor_start;
      ImageView ivActorStart = ViewBindings.findChildViewById(rootView, id);
      if (ivActorStart == null) {
        break missingId;
      }

      id = R.id.iv_back_video;
      ImageView ivBackVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivBackVideo == null) {
        break missingId;
      }

      id = R.id.iv_banner_close;
      ImageView ivBannerClose = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerClose == null) {
        break missingId;
      }

      id = R.id.iv_lock_item;
      ImageView ivLockItem = ViewBindings.findChildViewById(rootView, id);
      if (ivLockItem == null) {
        break missingId;
      }

      id = R.id.iv_movie_cast;
      ImageView ivMovieCast = ViewBindings.findChildViewById(rootView, id);
      if (ivMovieCast == null) {
        break missingId;
      }

      id = R.id.iv_movie_download;
      ImageView ivMovieDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivMovieDownload == null) {
        break missingId;
      }

      id = R.id.iv_movie_favorite;
      ImageView ivMovieFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivMovieFavorite == null) {
        break missingId;
      }

      id = R.id.iv_movie_share;
      ImageView ivMovieShare = ViewBindings.findChildViewById(rootView, id);
      if (ivMovieShare == null) {
        break missingId;
      }

      id = R.id.iv_play_next;
      AppCompatImageView ivPlayNext = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayNext == null) {
        break missingId;
      }

      id = R.id.iv_play_pause_video;
      ImageView ivPlayPauseVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPauseVideo == null) {
        break missingId;
      }

      id = R.id.iv_skip_video;
      ImageView ivSkipVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivSkipVideo == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.replay_text;
      TextView replayText = ViewBindings.findChildViewById(rootView, id);
      if (replayText == null) {
        break missingId;
      }

      id = R.id.retry_btn;
      TextView retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      id = R.id.retry_layout;
      LinearLayout retryLayout = ViewBindings.findChildViewById(rootView, id);
      if (retryLayout == null) {
        break missingId;
      }

      id = R.id.rl_episodes;
      RelativeLayout rlEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (rlEpisodes == null) {
        break missingId;
      }

      id = R.id.rl_thumb_background;
      RelativeLayout rlThumbBackground = ViewBindings.findChildViewById(rootView, id);
      if (rlThumbBackground == null) {
        break missingId;
      }

      // bind only locates the two RecyclerViews. It sets no adapter or layout manager on them.
      id = R.id.rv_episodes;
      RecyclerView rvEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (rvEpisodes == null) {
        break missingId;
      }

      id = R.id.rv_play_actor_list;
      RecyclerView rvPlayActorList = ViewBindings.findChildViewById(rootView, id);
      if (rvPlayActorList == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.start_layout;
      LinearLayout startLayout = ViewBindings.findChildViewById(rootView, id);
      if (startLayout == null) {
        break missingId;
      }

      id = R.id.subtitles;
      ImageView subtitles = ViewBindings.findChildViewById(rootView, id);
      if (subtitles == null) {
        break missingId;
      }

      id = R.id.surface_container;
      FrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.thumb;
      ImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      // The lookup is typed as GodTextView, so a view with ID title of an unrelated class fails
      // with ClassCastException, not with a missing-view error.
      id = R.id.title;
      GodTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.tv_episodes;
      TextView tvEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodes == null) {
        break missingId;
      }

      id = R.id.tv_play_count;
      TextView tvPlayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayCount == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      id = R.id.tv_video_time;
      TextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all 55 children were found.
      id = R.id.video_current_time;
      TextView videoCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (videoCurrentTime == null) {
        break missingId;
      }

      // The cast adds a second requirement: a root that is not a RelativeLayout throws
      // ClassCastException here, even when every child was found. The arguments follow the
      // constructor's parameter order.
      return new LayoutVideoPlayerBinding((RelativeLayout) rootView, back, backTiny,
          bannerAdContainer, batteryLevel, batteryTimeLayout, bottomProgress, bottomSeekProgress,
          btFavorite, btLock, btShare, clVideoPlayerActor, clarity, current, exoSubtitles,
          fullscreen, guideline3, guideline4, ivActor, ivActorEnd, ivActorStart, ivBackVideo,
          ivBannerClose, ivLockItem, ivMovieCast, ivMovieDownload, ivMovieFavorite, ivMovieShare,
          ivPlayNext, ivPlayPauseVideo, ivSkipVideo, layoutBottom, layoutTop, llRight, loading,
          replayText, retryBtn, retryLayout, rlEpisodes, rlThumbBackground, rvEpisodes,
          rvPlayActorList, start, startLayout, subtitles, surfaceContainer, thumb, title, total,
          tvEpisodes, tvPlayCount, tvScore, tvSpeed, tvUpdateTime, tvVideoTime, videoCurrentTime);
    }
    // Reached only through a break. getResourceName turns the int ID into its full name in
    // package:type/entry form, ending for example in id/back_tiny, so the message says which view
    // is missing. This local shares its name with the label, which Java allows because labels live
    // in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull contract of bind and both inflate
    // methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
