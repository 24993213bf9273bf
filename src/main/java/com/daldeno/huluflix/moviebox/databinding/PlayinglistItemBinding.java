/*
 * Binds the playinglist_item layout, whose root is a RelativeLayout, to a delete ImageView and two
 * TextViews. Both inflate methods hand the inflated root to bind. bind finds the three children by
 * id, in order, and either builds the holder or throws for the first id it cannot find.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldeno.huluflix.moviebox.R;

public final class PlayinglistItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView playingmusicArtist;

  @NonNull
  public final TextView playingmusicTitle;

  /**
   * Private, so only bind, after its null checks, can create an instance. That is why all three
   * view fields are non-null.
   */
  private PlayinglistItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView delete,
      @NonNull TextView playingmusicArtist, @NonNull TextView playingmusicTitle) {
    this.rootView = rootView;
    this.delete = delete;
    this.playingmusicArtist = playingmusicArtist;
    this.playingmusicTitle = playingmusicTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayinglistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayinglistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent for layout params but never attaches the view itself. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.playinglist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayinglistItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is updated before each lookup. On a break it names the first missing view: if delete is
    // present but playingmusic_artist is not, the error names playingmusic_artist.
    missingId: {
      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.playingmusic_artist;
      TextView playingmusicArtist = ViewBindings.findChildViewById(rootView, id);
      if (playingmusicArtist == null) {
        break missingId;
      }

      id = R.id.playingmusic_title;
      TextView playingmusicTitle = ViewBindings.findChildViewById(rootView, id);
      if (playingmusicTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every child is found. A root of another
      // class throws ClassCastException here.
      return new PlayinglistItemBinding((RelativeLayout) rootView, delete, playingmusicArtist,
          playingmusicTitle);
    }
    // Builds a message with the full package:id/entry resource name of the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
