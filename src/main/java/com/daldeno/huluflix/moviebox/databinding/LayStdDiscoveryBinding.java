/*
 * Holds typed references to the child views of the lay_std_discovery layout, so callers can use
 * them without looking each one up. Callers get an instance only through the static factories:
 * `inflate` builds the view tree from the layout resource and hands its root to `bind`, or `bind`
 * wraps a tree that already exists. `bind` finds every required child by ID and checks it is
 * present before calling the private constructor. So every public field of a returned instance
 * refers to a view in the same tree as `getRoot()`. If any child is absent, no instance is created
 * and `bind` throws instead.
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

public final class LayStdDiscoveryBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by `getRoot()`. `bind` casts the view it receives to
   * RelativeLayout, so a root of any other type cannot be bound.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field holds the child that `bind` found under the ID whose snake_case name matches
   * the field's camelCase name. For example, `bottomSeekProgress` comes from
   * `R.id.bottom_seek_progress` and `ivLockItem` from `R.id.iv_lock_item`.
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
  public final ImageView btLock;

  @NonNull
  public final ImageView btShare;

  @NonNull
  public final TextView clarity;

  @NonNull
  public final TextView current;

  /**
   * The declared type is `SubtitleView` from the ExoPlayer UI library. `bind` assigns the view
   * found under `R.id.exo_subtitles` to a variable of this type, so that view must be one.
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
  public final ImageView ivMovieFavorite;

  @NonNull
  public final ImageView ivPlayPauseVideo;

  @NonNull
  public final ImageView ivSkipVideo;

  @NonNull
  public final ImageView ivVideoDownload;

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
   * Typed as `GodTextView` rather than TextView, so the view under `R.id.title` must be that class
   * for the assignment in `bind` to hold.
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
   * The constructor is private, so `bind` is its only caller. It performs no null checks of its
   * own and relies on `bind` having rejected every missing child before it runs.
   */
  private LayStdDiscoveryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView backTiny, @NonNull RelativeLayout bannerAdContainer,
      @NonNull ImageView batteryLevel, @NonNull LinearLayout batteryTimeLayout,
      @NonNull ProgressBar bottomProgress, @NonNull SeekBar bottomSeekProgress,
      @NonNull ImageView btLock, @NonNull ImageView btShare, @NonNull TextView clarity,
      @NonNull TextView current, @NonNull SubtitleView exoSubtitles, @NonNull ImageView fullscreen,
      @NonNull ImageView ivBackVideo, @NonNull ImageView ivBannerClose, @NonNull ImageView ivLockItem,
      @NonNull ImageView ivMovieFavorite, @NonNull ImageView ivPlayPauseVideo,
      @NonNull ImageView ivSkipVideo, @NonNull ImageView ivVideoDownload,
      @NonNull LinearLayout layoutBottom, @NonNull RelativeLayout layoutTop,
      @NonNull LinearLayout llRight, @NonNull ProgressBar loading, @NonNull TextView replayText,
      @NonNull TextView retryBtn, @NonNull LinearLayout retryLayout,
      @NonNull RelativeLayout rlThumbBackground, @NonNull ImageView start,
      @NonNull LinearLayout startLayout, @NonNull ImageView subtitles,
      @NonNull FrameLayout surfaceContainer, @NonNull ImageView thumb, @NonNull GodTextView title,
      @NonNull TextView total, @NonNull TextView tvPlayCount, @NonNull TextView tvScore,
      @NonNull TextView tvSpeed, @NonNull TextView tvUpdateTime, @NonNull TextView tvVideoTime,
      @NonNull TextView videoCurrentTime) {
    // This only stores references and copies no views, so the binding and the caller share the
    // same live view objects.
    this.rootView = rootView;
    this.back = back;
    this.backTiny = backTiny;
    this.bannerAdContainer = bannerAdContainer;
    this.batteryLevel = batteryLevel;
    this.batteryTimeLayout = batteryTimeLayout;
    this.bottomProgress = bottomProgress;
    this.bottomSeekProgress = bottomSeekProgress;
    this.btLock = btLock;
    this.btShare = btShare;
    this.clarity = clarity;
    this.current = current;
    this.exoSubtitles = exoSubtitles;
    this.fullscreen = fullscreen;
    this.ivBackVideo = ivBackVideo;
    this.ivBannerClose = ivBannerClose;
    this.ivLockItem = ivLockItem;
    this.ivMovieFavorite = ivMovieFavorite;
    this.ivPlayPauseVideo = ivPlayPauseVideo;
    this.ivSkipVideo = ivSkipVideo;
    this.ivVideoDownload = ivVideoDownload;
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
   * Returns the same RelativeLayout that `bind` received. Callers typically pass it to
   * `setContentView` or add it to a container, which makes the bound children visible.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This overload inflates with no parent and never attaches. The root therefore gets no layout
   * params from a container until the caller adds it somewhere.
   */
  @NonNull
  public static LayStdDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When `attachToParent` is true, `parent` must be non-null, because it is dereferenced to add
   * the root. When `attachToParent` is false, `parent` may be null or not. If it is non-null, it
   * is used only during inflation.
   */
  @NonNull
  public static LayStdDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates with attach set to false, even when the caller asked to attach. With a
    // non-null parent, LayoutInflater still builds the root's layout params from that parent. The
    // child is added by hand in the next step, so the root is the view returned here rather than
    // the parent.
    View root = inflater.inflate(R.layout.lay_std_discovery, parent, false);
    // The root is attached only after inflation, which keeps the value passed to `bind` as the
    // layout's own root. If the inflater had attached it, it would have returned the parent
    // instead, and the RelativeLayout cast in `bind` would be applied to the wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any `addView`, so the lookups see the fully inflated tree. A missing
    // child surfaces here as the exception thrown by `bind`.
    return bind(root);
  }

  /**
   * This also works on a tree that was not created by `inflate`, such as one from an include or an
   * existing container. The only requirements are that it is a RelativeLayout and contains all the
   * listed IDs.
   */
  @NonNull
  public static LayStdDiscoveryBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one ends the search.
    int id;
    // The labeled block has exactly two exits. Either every lookup succeeds and the method returns
    // from inside the block, or some `break` skips the return and control falls through to the
    // throw below. No partial binding can escape.
    missingId: {
      // `id` is reassigned before each lookup, so at any `break` it still holds the ID that just
      // failed. The error message after the block depends on that. Lookups run in field-name
      // order, so if both `back` and `thumb` were missing, only `R.id.back` would be reported.
      id = R.id.back;
      // `ViewBindings.findChildViewById` searches the descendants of `rootView` and returns null
      // when no view has the ID. The result is assigned straight to the expected type, so a view
      // of a different class under this ID would fail with a ClassCastException rather than be
      // reported as missing.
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

      // This is the same pattern as the other lookups, but it expects the ExoPlayer `SubtitleView`
      // class under `R.id.exo_subtitles`.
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

      id = R.id.iv_movie_favorite;
      ImageView ivMovieFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivMovieFavorite == null) {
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

      id = R.id.iv_video_download;
      ImageView ivVideoDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoDownload == null) {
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

      // `surfaceContainer` must be a FrameLayout. Like every other check in this block, a null
      // here aborts the whole bind even if all later IDs are present.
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

      // The `title` lookup expects the `GodTextView` type, unlike the plain TextView lookups
      // around it. Changing the layout to use an ordinary TextView for this ID would break the
      // assignment.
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

      id = R.id.video_current_time;
      TextView videoCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (videoCurrentTime == null) {
        break missingId;
      }

      // This is reached only when every lookup returned non-null, which is what lets the
      // constructor's `@NonNull` parameters hold. The RelativeLayout cast happens after all the
      // child checks, so a wrongly typed root is detected only when every child is present.
      return new LayStdDiscoveryBinding((RelativeLayout) rootView, back, backTiny,
          bannerAdContainer, batteryLevel, batteryTimeLayout, bottomProgress, bottomSeekProgress,
          btLock, btShare, clarity, current, exoSubtitles, fullscreen, ivBackVideo, ivBannerClose,
          ivLockItem, ivMovieFavorite, ivPlayPauseVideo, ivSkipVideo, ivVideoDownload,
          layoutBottom, layoutTop, llRight, loading, replayText, retryBtn, retryLayout,
          rlThumbBackground, start, startLayout, subtitles, surfaceContainer, thumb, title, total,
          tvPlayCount, tvScore, tvSpeed, tvUpdateTime, tvVideoTime, videoCurrentTime);
    }
    // The numeric `id` is turned back into its resource name, such as the package, type and entry
    // name, so the message names the missing view readably rather than by a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than returning null. Callers of
    // either `inflate` overload or `bind` therefore never receive a binding with empty fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
