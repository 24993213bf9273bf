/*
 * Wraps layout player_layout_subtitle_view, a FrameLayout root whose single required child is an
 * ExoPlayer SubtitleView, exposed as exoSubtitles. inflate builds the layout and optionally adds
 * it to a parent before passing the root to bind, which either returns the binding or throws a
 * NullPointerException naming exo_subtitles.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.SubtitleView;
import com.daldeno.huluflix.moviebox.R;

public final class PlayerLayoutSubtitleViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SubtitleView exoSubtitles;

  private PlayerLayoutSubtitleViewBinding(@NonNull FrameLayout rootView,
      @NonNull SubtitleView exoSubtitles) {
    this.rootView = rootView;
    this.exoSubtitles = exoSubtitles;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerLayoutSubtitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerLayoutSubtitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root, not the parent; a true attach flag with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.player_layout_subtitle_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerLayoutSubtitleViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.exo_subtitles;
      SubtitleView exoSubtitles = ViewBindings.findChildViewById(rootView, id);
      if (exoSubtitles == null) {
        break missingId;
      }

      // The root is cast, so a root that is not a FrameLayout throws ClassCastException here.
      return new PlayerLayoutSubtitleViewBinding((FrameLayout) rootView, exoSubtitles);
    }
    // Reached only when the SubtitleView lookup returned null, so id is always R.id.exo_subtitles
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
