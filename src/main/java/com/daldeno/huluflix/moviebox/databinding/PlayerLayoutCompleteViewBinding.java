/*
 * Binds layout player_layout_complete_view, exposing its FrameLayout root, a ConstraintLayout, two
 * Guidelines, five ImageViews and a RecyclerView as public final fields. inflate builds the
 * layout, optionally adds it to a parent, and hands the root to bind; bind can also be called on a
 * root inflated elsewhere. bind checks nine children by id in a fixed order and throws a
 * NullPointerException naming the first absent one. A layout edit that drops or renames any of
 * these ids therefore fails at bind time rather than later, when the field is used.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldeno.huluflix.moviebox.R;

public final class PlayerLayoutCompleteViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clVideoPlayerActor;

  /**
   * Same object as the root: bind fills this with the cast root view, not through an id lookup.
   */
  @NonNull
  public final FrameLayout completeContainer;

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
  public final ImageView ivReplay;

  @NonNull
  public final RecyclerView rvPlayActorList;

  @NonNull
  public final ImageView stopFullscreen;

  private PlayerLayoutCompleteViewBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clVideoPlayerActor, @NonNull FrameLayout completeContainer,
      @NonNull Guideline guideline3, @NonNull Guideline guideline4, @NonNull ImageView ivActor,
      @NonNull ImageView ivActorEnd, @NonNull ImageView ivActorStart, @NonNull ImageView ivReplay,
      @NonNull RecyclerView rvPlayActorList, @NonNull ImageView stopFullscreen) {
    this.rootView = rootView;
    this.clVideoPlayerActor = clVideoPlayerActor;
    this.completeContainer = completeContainer;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.ivActor = ivActor;
    this.ivActorEnd = ivActorEnd;
    this.ivActorStart = ivActorStart;
    this.ivReplay = ivReplay;
    this.rvPlayActorList = rvPlayActorList;
    this.stopFullscreen = stopFullscreen;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerLayoutCompleteViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view unattached, and with no parent the inflater has none from which to build the
    // root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerLayoutCompleteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and makes it return the layout root; the explicit
    // addView below attaches only when attachToParent is true, and throws NullPointerException
    // when parent is null.
    View root = inflater.inflate(R.layout.player_layout_complete_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerLayoutCompleteViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // With both guidelines missing, the message names guideline3, because it is checked first
      // and the block is left at the first null.
      id = R.id.cl_video_player_actor;
      ConstraintLayout clVideoPlayerActor = ViewBindings.findChildViewById(rootView, id);
      if (clVideoPlayerActor == null) {
        break missingId;
      }

      // No id check: the root doubles as completeContainer, and a root that is not a FrameLayout
      // throws ClassCastException here, before the remaining lookups run.
      FrameLayout completeContainer = (FrameLayout) rootView;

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

      id = R.id.iv_replay;
      ImageView ivReplay = ViewBindings.findChildViewById(rootView, id);
      if (ivReplay == null) {
        break missingId;
      }

      id = R.id.rv_play_actor_list;
      RecyclerView rvPlayActorList = ViewBindings.findChildViewById(rootView, id);
      if (rvPlayActorList == null) {
        break missingId;
      }

      id = R.id.stop_fullscreen;
      ImageView stopFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (stopFullscreen == null) {
        break missingId;
      }

      // rootView and completeContainer are passed as the same instance.
      return new PlayerLayoutCompleteViewBinding((FrameLayout) rootView, clVideoPlayerActor,
          completeContainer, guideline3, guideline4, ivActor, ivActorEnd, ivActorStart, ivReplay,
          rvPlayActorList, stopFullscreen);
    }
    // Reachable only through a break, with id left at the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
