/*
 * Gives typed references to each view with a required id in the player_layout_vod_control_view
 * layout, whose root is a FrameLayout. Both inflate methods build the view tree with
 * LayoutInflater and pass its root to bind, so every instance comes from bind. bind looks up 39
 * child views by id in a fixed order. It stops at the first one not found and throws a
 * NullPointerException that names it. Only when all 39 are present does it call the private
 * constructor, which stores them in final fields. The binding keeps no state other than these
 * references.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldeno.huluflix.moviebox.R;

/**
 * An instance is an immutable holder tied to one view tree. Binding the same tree twice gives two
 * holders that point at the same views, not copies of them.
 */
public final class PlayerLayoutVodControlViewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as the FrameLayout that
   * bind cast it to.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public view field is final and set once by the constructor. bind passes a view to the
   * constructor only after a null check, so callers can use these fields without checking them for
   * null.
   */
  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final LinearLayout bottomContainerLandscape;

  @NonNull
  public final LinearLayout bottomContainerPortrait;

  @NonNull
  public final ProgressBar bottomProgress;

  @NonNull
  public final LinearLayout centerForwardAfter;

  @NonNull
  public final ConstraintLayout clVideoPlayerActor;

  @NonNull
  public final TextView currTime;

  @NonNull
  public final TextView currTimeL;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final ImageView fullscreenL;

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
  public final ImageView ivAfter30;

  @NonNull
  public final ImageView ivForward30;

  @NonNull
  public final ImageView ivPip;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPlayL;

  @NonNull
  public final ImageView ivPlayNext;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final ImageView ivSubtitle;

  @NonNull
  public final ImageView ivSubtitleH;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout rlEpisodes;

  @NonNull
  public final RelativeLayout rlSpeed;

  @NonNull
  public final RelativeLayout rlSubtitle;

  @NonNull
  public final RecyclerView rvEpisodes;

  @NonNull
  public final RecyclerView rvPlayActorList;

  @NonNull
  public final RecyclerView rvSpeed;

  @NonNull
  public final RecyclerView rvSubtitles;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final SeekBar seekBarL;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final TextView totalTimeL;

  @NonNull
  public final TextView tvEpisodes;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvSubtitles;

  /**
   * Private, so bind is the only way to get an instance. The parameter order must match the
   * argument list in bind's constructor call, because many parameters share a type: a swapped pair
   * such as two TextViews would still compile but would bind the wrong views.
   */
  private PlayerLayoutVodControlViewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull LinearLayout bottomContainerLandscape,
      @NonNull LinearLayout bottomContainerPortrait, @NonNull ProgressBar bottomProgress,
      @NonNull LinearLayout centerForwardAfter, @NonNull ConstraintLayout clVideoPlayerActor,
      @NonNull TextView currTime, @NonNull TextView currTimeL, @NonNull ImageView fullscreen,
      @NonNull ImageView fullscreenL, @NonNull Guideline guideline3, @NonNull Guideline guideline4,
      @NonNull ImageView ivActor, @NonNull ImageView ivActorEnd, @NonNull ImageView ivActorStart,
      @NonNull ImageView ivAfter30, @NonNull ImageView ivForward30, @NonNull ImageView ivPip,
      @NonNull ImageView ivPlay, @NonNull ImageView ivPlayL, @NonNull ImageView ivPlayNext,
      @NonNull ImageView ivPlayPause, @NonNull ImageView ivSubtitle, @NonNull ImageView ivSubtitleH,
      @NonNull LinearLayout llTitle, @NonNull RelativeLayout rlEpisodes,
      @NonNull RelativeLayout rlSpeed, @NonNull RelativeLayout rlSubtitle,
      @NonNull RecyclerView rvEpisodes, @NonNull RecyclerView rvPlayActorList,
      @NonNull RecyclerView rvSpeed, @NonNull RecyclerView rvSubtitles, @NonNull SeekBar seekBar,
      @NonNull SeekBar seekBarL, @NonNull TextView totalTime, @NonNull TextView totalTimeL,
      @NonNull TextView tvEpisodes, @NonNull TextView tvSpeed, @NonNull TextView tvSubtitles) {
    // Only stores references. No view is configured, measured or given a listener here, so any
    // setup is left to the code that holds the binding.
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.bottomContainerLandscape = bottomContainerLandscape;
    this.bottomContainerPortrait = bottomContainerPortrait;
    this.bottomProgress = bottomProgress;
    this.centerForwardAfter = centerForwardAfter;
    this.clVideoPlayerActor = clVideoPlayerActor;
    this.currTime = currTime;
    this.currTimeL = currTimeL;
    this.fullscreen = fullscreen;
    this.fullscreenL = fullscreenL;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.ivActor = ivActor;
    this.ivActorEnd = ivActorEnd;
    this.ivActorStart = ivActorStart;
    this.ivAfter30 = ivAfter30;
    this.ivForward30 = ivForward30;
    this.ivPip = ivPip;
    this.ivPlay = ivPlay;
    this.ivPlayL = ivPlayL;
    this.ivPlayNext = ivPlayNext;
    this.ivPlayPause = ivPlayPause;
    this.ivSubtitle = ivSubtitle;
    this.ivSubtitleH = ivSubtitleH;
    this.llTitle = llTitle;
    this.rlEpisodes = rlEpisodes;
    this.rlSpeed = rlSpeed;
    this.rlSubtitle = rlSubtitle;
    this.rvEpisodes = rvEpisodes;
    this.rvPlayActorList = rvPlayActorList;
    this.rvSpeed = rvSpeed;
    this.rvSubtitles = rvSubtitles;
    this.seekBar = seekBar;
    this.seekBarL = seekBarL;
    this.totalTime = totalTime;
    this.totalTimeL = totalTimeL;
    this.tvEpisodes = tvEpisodes;
    this.tvSpeed = tvSpeed;
    this.tvSubtitles = tvSubtitles;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same view that bind received, so adding this root to a parent or setting it as
    // content shows every bound view.
    return rootView;
  }

  @NonNull
  public static PlayerLayoutVodControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater does not build layout params for the root from its XML layout
    // attributes. The caller must supply params when adding the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerLayoutVodControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create the root's layout params for that parent type.
    // Passing false keeps it from attaching, so attachment happens only in the explicit addView
    // step below.
    View root = inflater.inflate(R.layout.player_layout_vod_control_view, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, otherwise addView throws
    // a NullPointerException. addView with no index places the root after the parent's existing
    // children.
    if (attachToParent) {
      parent.addView(root);
    }
    // Even a freshly inflated tree goes through the same id checks. A layout file that lost a
    // required id therefore fails here instead of later at a field access.
    return bind(root);
  }

  @NonNull
  public static PlayerLayoutVodControlViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The normal path returns from inside this labelled block. Control reaches the code after the
    // block only through a break, and id then holds the id of the missing view.
    missingId: {
      // id is set before each lookup so that a break carries the id that just failed. The order of
      // these steps decides which id is reported when several views are missing.
      id = R.id.bottom_container;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment. A view that has this id but a different class throws ClassCastException
      // instead of causing a break.
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.bottom_container_landscape;
      LinearLayout bottomContainerLandscape = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainerLandscape == null) {
        break missingId;
      }

      id = R.id.bottom_container_portrait;
      LinearLayout bottomContainerPortrait = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainerPortrait == null) {
        break missingId;
      }

      id = R.id.bottom_progress;
      ProgressBar bottomProgress = ViewBindings.findChildViewById(rootView, id);
      if (bottomProgress == null) {
        break missingId;
      }

      id = R.id.center_forward_after;
      LinearLayout centerForwardAfter = ViewBindings.findChildViewById(rootView, id);
      if (centerForwardAfter == null) {
        break missingId;
      }

      id = R.id.cl_video_player_actor;
      ConstraintLayout clVideoPlayerActor = ViewBindings.findChildViewById(rootView, id);
      if (clVideoPlayerActor == null) {
        break missingId;
      }

      id = R.id.curr_time;
      TextView currTime = ViewBindings.findChildViewById(rootView, id);
      if (currTime == null) {
        break missingId;
      }

      id = R.id.curr_time_l;
      TextView currTimeL = ViewBindings.findChildViewById(rootView, id);
      if (currTimeL == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.fullscreen_l;
      ImageView fullscreenL = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenL == null) {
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

      id = R.id.iv_after_30;
      ImageView ivAfter30 = ViewBindings.findChildViewById(rootView, id);
      if (ivAfter30 == null) {
        break missingId;
      }

      id = R.id.iv_forward_30;
      ImageView ivForward30 = ViewBindings.findChildViewById(rootView, id);
      if (ivForward30 == null) {
        break missingId;
      }

      id = R.id.iv_pip;
      ImageView ivPip = ViewBindings.findChildViewById(rootView, id);
      if (ivPip == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_play_l;
      ImageView ivPlayL = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayL == null) {
        break missingId;
      }

      id = R.id.iv_play_next;
      ImageView ivPlayNext = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayNext == null) {
        break missingId;
      }

      id = R.id.iv_play_pause;
      ImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.iv_subtitle;
      ImageView ivSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (ivSubtitle == null) {
        break missingId;
      }

      id = R.id.iv_subtitle_h;
      ImageView ivSubtitleH = ViewBindings.findChildViewById(rootView, id);
      if (ivSubtitleH == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rl_episodes;
      RelativeLayout rlEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (rlEpisodes == null) {
        break missingId;
      }

      id = R.id.rl_speed;
      RelativeLayout rlSpeed = ViewBindings.findChildViewById(rootView, id);
      if (rlSpeed == null) {
        break missingId;
      }

      id = R.id.rl_subtitle;
      RelativeLayout rlSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (rlSubtitle == null) {
        break missingId;
      }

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

      id = R.id.rv_speed;
      RecyclerView rvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (rvSpeed == null) {
        break missingId;
      }

      id = R.id.rv_subtitles;
      RecyclerView rvSubtitles = ViewBindings.findChildViewById(rootView, id);
      if (rvSubtitles == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seekBar_l;
      SeekBar seekBarL = ViewBindings.findChildViewById(rootView, id);
      if (seekBarL == null) {
        break missingId;
      }

      id = R.id.total_time;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      id = R.id.total_time_l;
      TextView totalTimeL = ViewBindings.findChildViewById(rootView, id);
      if (totalTimeL == null) {
        break missingId;
      }

      id = R.id.tv_episodes;
      TextView tvEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodes == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_subtitles;
      TextView tvSubtitles = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitles == null) {
        break missingId;
      }

      // The cast of the root to FrameLayout runs only after all 39 lookups succeed. A root of
      // another class therefore throws ClassCastException even when every child is present.
      return new PlayerLayoutVodControlViewBinding((FrameLayout) rootView, bottomContainer,
          bottomContainerLandscape, bottomContainerPortrait, bottomProgress, centerForwardAfter,
          clVideoPlayerActor, currTime, currTimeL, fullscreen, fullscreenL, guideline3, guideline4,
          ivActor, ivActorEnd, ivActorStart, ivAfter30, ivForward30, ivPip, ivPlay, ivPlayL,
          ivPlayNext, ivPlayPause, ivSubtitle, ivSubtitleH, llTitle, rlEpisodes, rlSpeed,
          rlSubtitle, rvEpisodes, rvPlayActorList, rvSpeed, rvSubtitles, seekBar, seekBarL,
          totalTime, totalTimeL, tvEpisodes, tvSpeed, tvSubtitles);
    }
    // getResourceName returns the full name in package:id/entry form. For example, if every view
    // before rl_speed is found and rl_speed is not, id is R.id.rl_speed and the message ends with
    // the package name followed by :id/rl_speed.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, which keeps bind's @NonNull
    // return promise. No partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
