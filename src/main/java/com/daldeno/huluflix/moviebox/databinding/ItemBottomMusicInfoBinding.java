/*
 * Binds a two-text-view item layout. inflate builds the view tree from
 * R.layout.item_bottom_music_info and hands its root to bind. bind looks up both children by ID
 * and wraps them in one final holder, so the same missing-view check applies whether a caller
 * inflates or binds an existing view.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldeno.huluflix.moviebox.R;

public final class ItemBottomMusicInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMusicInfoContentVp;

  @NonNull
  public final TextView tvMusicInfoTitleVp;

  private ItemBottomMusicInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMusicInfoContentVp, @NonNull TextView tvMusicInfoTitleVp) {
    this.rootView = rootView;
    this.tvMusicInfoContentVp = tvMusicInfoContentVp;
    this.tvMusicInfoTitleVp = tvMusicInfoTitleVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomMusicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomMusicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching because LayoutInflater returns the parent instead of the
    // new view when told to attach, and bind needs the inflated root; parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.item_bottom_music_info, parent, false);
    // A null parent with attachToParent true fails here, so callers that attach must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomMusicInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_music_info_content_vp;
      TextView tvMusicInfoContentVp = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicInfoContentVp == null) {
        break missingId;
      }

      id = R.id.tv_music_info_title_vp;
      TextView tvMusicInfoTitleVp = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicInfoTitleVp == null) {
        break missingId;
      }

      return new ItemBottomMusicInfoBinding((LinearLayout) rootView, tvMusicInfoContentVp,
          tvMusicInfoTitleVp);
    }
    // This line is reached only through a break, so id still holds the ID whose lookup returned
    // null; the message names that resource, for example tv_music_info_title_vp when only the
    // title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
