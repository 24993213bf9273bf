/*
 * Wraps the views of the lay_std_movie layout in typed fields so callers can reach playback
 * controls, progress bars, the subtitle view, the banner ad container and the info text views
 * without their own lookups. Control runs from inflate, which inflates the layout and optionally
 * attaches it, into bind, which looks up every required child by resource ID in a fixed order. If
 * a child is missing, bind throws with that ID's name. Only when all lookups succeed does the
 * private constructor run and assign each final field once.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.SubtitleView;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.view.god.GodTextView;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private,
 * so every field of an existing instance refers to a view that was found.
 */
public final class LayStdMovieBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is typed RelativeLayout because bind casts the
   * view it is given to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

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
  public final TextView clarity;

  @NonNull
  public final TextView current;

  /**
   * Subtitle rendering view from the ExoPlayer UI library, looked up like any other child and
   * required just as strictly.
   */
  @NonNull
  public final SubtitleView exoSubtitles;

  @NonNull
  public final ImageView fullscreen;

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
  public final RelativeLayout rlThumbBackground;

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

  /**
   * Declared as the project's GodTextView rather than TextView, so the view under R.id.title must
   * be that class or a subclass for the generic lookup's result to be assigned here.
   */
  @NonNull
  public final GodTextView title;

  @NonNull
  public final TextView total;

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
   * Performs no checks of its own and relies on bind having rejected nulls. Many parameters share
   * the types ImageView or TextView, so swapping two arguments of the same type in the call from
   * bind would still compile but would wire fields to the wrong views; the argument order there
   * must match this parameter list.
   */
  private LayStdMovieBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView backTiny, @NonNull RelativeLayout bannerAdContainer,
      @NonNull ImageView batteryLevel, @NonNull LinearLayout batteryTimeLayout,
      @NonNull ProgressBar bottomProgress, @NonNull SeekBar bottomSeekProgress,
      @NonNull ImageView btFavorite, @NonNull ImageView btLock, @NonNull ImageView btShare,
      @NonNull TextView clarity, @NonNull TextView current, @NonNull SubtitleView exoSubtitles,
      @NonNull ImageView fullscreen, @NonNull ImageView ivBackVideo,
      @NonNull ImageView ivBannerClose, @NonNull ImageView ivLockItem,
      @NonNull ImageView ivMovieCast, @NonNull ImageView ivMovieDownload,
      @NonNull ImageView ivMovieFavorite, @NonNull ImageView ivMovieShare,
      @NonNull ImageView ivPlayPauseVideo, @NonNull ImageView ivSkipVideo,
      @NonNull LinearLayout layoutBottom, @NonNull RelativeLayout layoutTop,
      @NonNull LinearLayout llRight, @NonNull ProgressBar loading, @NonNull TextView replayText,
      @NonNull TextView retryBtn, @NonNull LinearLayout retryLayout,
      @NonNull RelativeLayout rlThumbBackground, @NonNull ImageView start,
      @NonNull LinearLayout startLayout, @NonNull ImageView subtitles,
      @NonNull FrameLayout surfaceContainer, @NonNull ImageView thumb, @NonNull GodTextView title,
      @NonNull TextView total, @NonNull TextView tvPlayCount, @NonNull TextView tvScore,
      @NonNull TextView tvSpeed, @NonNull TextView tvUpdateTime, @NonNull TextView tvVideoTime,
      @NonNull TextView videoCurrentTime) {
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
    this.clarity = clarity;
    this.current = current;
    this.exoSubtitles = exoSubtitles;
    this.fullscreen = fullscreen;
    this.ivBackVideo = ivBackVideo;
    this.ivBannerClose = ivBannerClose;
    this.ivLockItem = ivLockItem;
    this.ivMovieCast = ivMovieCast;
    this.ivMovieDownload = ivMovieDownload;
    this.ivMovieFavorite = ivMovieFavorite;
    this.ivMovieShare = ivMovieShare;
    this.ivPlayPauseVideo = ivPlayPauseVideo;
    this.ivSkipVideo = ivSkipVideo;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.llRight = llRight;
    this.loading = loading;
    this.replayText = replayText;
    this.retryBtn = retryBtn;
    this.retryLayout = retryLayout;
    this.rlThumbBackground = rlThumbBackground;
    this.start = start;
    this.startLayout = startLayout;
    this.subtitles = subtitles;
    this.surfaceContainer = surfaceContainer;
    this.thumb = thumb;
    this.title = title;
    this.total = total;
    this.tvPlayCount = tvPlayCount;
    this.tvScore = tvScore;
    this.tvSpeed = tvSpeed;
    this.tvUpdateTime = tvUpdateTime;
    this.tvVideoTime = tvVideoTime;
    this.videoCurrentTime = videoCurrentTime;
  }

  /**
   * Returns the same object that was passed to bind, narrowed from View to RelativeLayout, so
   * callers can add it to a container or set it as content without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayStdMovieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayStdMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment, even when the caller asked to attach. With true,
    // LayoutInflater would return the parent instead of the inflated root, and bind needs the
    // root. Passing the parent here still lets the root get layout params from it.
    View root = inflater.inflate(R.layout.lay_std_movie, parent, false);
    // Attaching requires a non-null parent; with attachToParent true and parent null, the addView
    // call fails with a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view makes bind throw, so a failure here happens after the root has already been
    // added to parent when attachment was requested.
    return bind(root);
  }

  @NonNull
  public static LayStdMovieBinding bind(@NonNull View rootView) {
    // Stops at the first view that is not found; id then holds its resource ID.
    int id;
    // The labeled block has two exits. The return at its end is reached only when every lookup
    // succeeds, and any break skips it and falls through to the exception code below, so no
    // partially built binding can escape.
    missingId: {
      // The lookup order decides which ID the error names when several are absent. For example, if
      // both back and title are missing, the walk breaks at this first check and the message names
      // back, never title.
      id = R.id.back;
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

      // The ProgressBar above and this SeekBar are separate required views with separate IDs; each
      // one is checked on its own.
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

      id = R.id.rl_thumb_background;
      RelativeLayout rlThumbBackground = ViewBindings.findChildViewById(rootView, id);
      if (rlThumbBackground == null) {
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

      // The result of findChildViewById is generic and is assigned to the declared local type
      // without a cast here. A view of a different class under this ID would fail with a
      // ClassCastException at the assignment rather than take the break path.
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

      // This is the last of the required lookups. Adding a new view to the binding means adding a
      // matching check here, a field and a constructor parameter, and passing the local in the
      // constructor call below at its matching position.
      id = R.id.video_current_time;
      TextView videoCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (videoCurrentTime == null) {
        break missingId;
      }

      // Runs only after all checks passed. The cast applies to rootView itself, which was never
      // looked up, so a root of another type raises a ClassCastException here instead of the
      // missing-view exception.
      return new LayStdMovieBinding((RelativeLayout) rootView, back, backTiny, bannerAdContainer,
          batteryLevel, batteryTimeLayout, bottomProgress, bottomSeekProgress, btFavorite, btLock,
          btShare, clarity, current, exoSubtitles, fullscreen, ivBackVideo, ivBannerClose,
          ivLockItem, ivMovieCast, ivMovieDownload, ivMovieFavorite, ivMovieShare, ivPlayPauseVideo,
          ivSkipVideo, layoutBottom, layoutTop, llRight, loading, replayText, retryBtn, retryLayout,
          rlThumbBackground, start, startLayout, subtitles, surfaceContainer, thumb, title, total,
          tvPlayCount, tvScore, tvSpeed, tvUpdateTime, tvVideoTime, videoCurrentTime);
    }
    // Converts the numeric ID that caused the break into its resource name in package:type/entry
    // form, so the message shows a readable ID instead of a raw integer; the conversion relies on
    // the resources of the given view.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing in this class catches the exception, so it reaches the caller of bind or inflate,
    // and no binding object is created for a layout that lacks any required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
