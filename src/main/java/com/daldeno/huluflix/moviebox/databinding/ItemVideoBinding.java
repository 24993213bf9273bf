/*
 * View binding for the item_video layout, holding its root RelativeLayout, the poster image, the
 * blurred poster image and the title text. inflate always inflates without attaching, adds the
 * root to the parent itself when asked, then hands the root to bind. bind looks up each required
 * view by id in a fixed order and builds the binding only when all three are found. The first
 * missing view ends the lookup with a NullPointerException that names it.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldeno.huluflix.moviebox.R;

/**
 * A view Binding object can inflate XML layout resources and thus easily binds resolved view references.
 */
public final class ItemVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivMoviePoster;

  @NonNull
  public final AppCompatImageView ivMoviePosterBlur;

  @NonNull
  public final TextView tvMovieTitle;

  private ItemVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivMoviePoster, @NonNull AppCompatImageView ivMoviePosterBlur,
      @NonNull TextView tvMovieTitle) {
    this.rootView = rootView;
    this.ivMoviePoster = ivMoviePoster;
    this.ivMoviePosterBlur = ivMoviePosterBlur;
    this.tvMovieTitle = tvMovieTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout parameters for it, while false keeps the
    // inflater from attaching.
    View root = inflater.inflate(R.layout.item_video, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoBinding bind(@NonNull View rootView) {
    // id holds the first view that is missing, for the error message.
    int id;
    // Any failed lookup breaks out of this block with id still set, and reaching the block's end
    // means all three views were found.
    missingId: {
      id = R.id.iv_movie_poster;
      AppCompatImageView ivMoviePoster = ViewBindings.findChildViewById(rootView, id);
      if (ivMoviePoster == null) {
        break missingId;
      }

      id = R.id.iv_movie_poster_blur;
      AppCompatImageView ivMoviePosterBlur = ViewBindings.findChildViewById(rootView, id);
      if (ivMoviePosterBlur == null) {
        break missingId;
      }

      id = R.id.tv_movie_title;
      TextView tvMovieTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMovieTitle == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemVideoBinding((RelativeLayout) rootView, ivMoviePoster, ivMoviePosterBlur,
          tvMovieTitle);
    }
    // Turns the id into its resource name, for example
    // "com.daldeno.huluflix.moviebox:id/tv_movie_title", so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
