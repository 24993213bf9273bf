/*
 * Gives typed access to the three views of the item_music_channel_311 layout: a blur background
 * image, a poster image and a title text, all under a ConstraintLayout root. Callers either call
 * inflate, which builds the layout and passes its root to bind, or call bind on a root they
 * already hold. bind looks up each child by id and reaches the private constructor only when every
 * lookup succeeds, so all view fields are non-null once an instance exists. The fields are final
 * and set once.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.view.god.GodImageView;

public final class ItemMusicChannel311Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAlbumBlur;

  @NonNull
  public final GodImageView ivAlbumPoster;

  @NonNull
  public final TextView tvAlbumTitle;

  private ItemMusicChannel311Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAlbumBlur, @NonNull GodImageView ivAlbumPoster,
      @NonNull TextView tvAlbumTitle) {
    this.rootView = rootView;
    this.ivAlbumBlur = ivAlbumBlur;
    this.ivAlbumPoster = ivAlbumPoster;
    this.tvAlbumTitle = tvAlbumTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicChannel311Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicChannel311Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the parent only supplies layout params; when
    // attachToParent is true the root is added by hand on the next line instead.
    View root = inflater.inflate(R.layout.item_music_channel_311, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicChannel311Binding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break it names the first missing
    // view for the error message.
    int id;
    // Each failed lookup breaks out of this labelled block to the error code below; reaching the
    // return means all three views were found. Lookups run in a fixed order, so if both the poster
    // and the title are missing, only the poster's id is reported.
    missingId: {
      id = R.id.iv_album_blur;
      AppCompatImageView ivAlbumBlur = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumBlur == null) {
        break missingId;
      }

      id = R.id.iv_album_poster;
      GodImageView ivAlbumPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumPoster == null) {
        break missingId;
      }

      id = R.id.tv_album_title;
      TextView tvAlbumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemMusicChannel311Binding((ConstraintLayout) rootView, ivAlbumBlur, ivAlbumPoster,
          tvAlbumTitle);
    }
    // getResourceName turns the numeric id into its full resource name, such as one ending in
    // id/tv_album_title, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
