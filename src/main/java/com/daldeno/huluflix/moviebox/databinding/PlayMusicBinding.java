/*
 * Holds typed references to the views of layout play_music: a FrameLayout root plus an inner
 * frame, a CircleImageView and two ImageViews. Both inflate methods end in bind, which looks up
 * each child in order and either builds the instance or throws a NullPointerException naming the
 * first missing id.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class PlayMusicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flPlayMusic;

  @NonNull
  public final CircleImageView ivIcon;

  @NonNull
  public final ImageView ivNeedle;

  @NonNull
  public final ImageView ivPlay;

  private PlayMusicBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flPlayMusic,
      @NonNull CircleImageView ivIcon, @NonNull ImageView ivNeedle, @NonNull ImageView ivPlay) {
    this.rootView = rootView;
    this.flPlayMusic = flPlayMusic;
    this.ivIcon = ivIcon;
    this.ivNeedle = ivNeedle;
    this.ivPlay = ivPlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and false keeps the returned view the layout
    // root; attaching is done by hand below, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.play_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayMusicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing: fl_play_music is
      // checked first, iv_play last.
      id = R.id.fl_play_music;
      FrameLayout flPlayMusic = ViewBindings.findChildViewById(rootView, id);
      if (flPlayMusic == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      CircleImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_needle;
      ImageView ivNeedle = ViewBindings.findChildViewById(rootView, id);
      if (ivNeedle == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a FrameLayout throws
      // ClassCastException instead of the missing-view error.
      return new PlayMusicBinding((FrameLayout) rootView, flPlayMusic, ivIcon, ivNeedle, ivPlay);
    }
    // Only a break reaches here, so id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
