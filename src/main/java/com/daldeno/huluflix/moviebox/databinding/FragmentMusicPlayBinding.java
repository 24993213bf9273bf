/*
 * Binds the music play layout, whose root is a FrameLayout, to two ImageViews and a PlayMusicView.
 * inflate inflates the layout detached, attaches it when asked and passes the root to bind. bind
 * looks up the three children in order, iv_back, iv_bg and then play_music_view, and builds the
 * binding only when all of them are found. Otherwise it throws a NullPointerException naming the
 * first missing ID.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.common.view.PlayMusicView;

public final class FragmentMusicPlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final PlayMusicView playMusicView;

  /**
   * Only bind calls this constructor, after all three lookups have returned views.
   */
  private FragmentMusicPlayBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivBg, @NonNull PlayMusicView playMusicView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.playMusicView = playMusicView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false gives the root its layout params without attaching it.
    // addView follows only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_music_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicPlayBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // A break here skips the remaining lookups and the return, so only the first missing ID gets
    // reported.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.play_music_view;
      // The variable's type fixes the generic result, so the view under play_music_view must be a
      // PlayMusicView or a ClassCastException follows.
      PlayMusicView playMusicView = ViewBindings.findChildViewById(rootView, id);
      if (playMusicView == null) {
        break missingId;
      }

      // The root itself must be a FrameLayout for this cast to succeed.
      return new FragmentMusicPlayBinding((FrameLayout) rootView, ivBack, ivBg, playMusicView);
    }
    // If iv_back is present but iv_bg is not, id is R.id.iv_bg and the message carries its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
