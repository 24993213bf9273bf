/*
 * Gives typed access to the single poster view of the item_music_channel layout, whose root is a
 * ConstraintLayout. inflate builds the layout and hands its root to bind; bind can also be called
 * directly on an existing root. bind finds the poster child by id and builds an instance only if
 * it exists, so the poster field is never null on a returned binding.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.view.god.GodImageView;

public final class ItemMusicChannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GodImageView ivMusicChannelPoster;

  private ItemMusicChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull GodImageView ivMusicChannelPoster) {
    this.rootView = rootView;
    this.ivMusicChannelPoster = ivMusicChannelPoster;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so the parent is used only for layout params; attaching happens
    // explicitly below when asked.
    View root = inflater.inflate(R.layout.item_music_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicChannelBinding bind(@NonNull View rootView) {
    int id;
    // A one-step labelled block: a missing poster breaks out to the error code, and finding it
    // returns at once.
    missingId: {
      id = R.id.iv_music_channel_poster;
      GodImageView ivMusicChannelPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicChannelPoster == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ItemMusicChannelBinding((ConstraintLayout) rootView, ivMusicChannelPoster);
    }
    // The id still holds the poster's id here, because it is the only lookup that can fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
