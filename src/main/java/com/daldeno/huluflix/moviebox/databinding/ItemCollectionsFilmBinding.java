/*
 * Binds the item_collections_film layout: a ConstraintLayout root with a card, a guideline, a
 * blurred image, a GodImageView poster and seven text views for film details. inflate produces the
 * tree and passes it to bind. bind resolves each of the eleven children in the order listed and
 * either returns a holder with all of them or throws for the first absent ID. The holder's
 * references are final, so callers change the views it exposes, never the references themselves.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.view.god.GodImageView;

public final class ItemCollectionsFilmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvGb;

  /**
   * A Guideline is a View in the tree, so it is found and checked like the visible children;
   * removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final AppCompatImageView ivAlbumBlur;

  @NonNull
  public final GodImageView ivPoster;

  @NonNull
  public final TextView tvActor;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvFilmQuality;

  @NonNull
  public final TextView tvGenre;

  @NonNull
  public final TextView tvReleaseIn;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTitle;

  private ItemCollectionsFilmBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvGb,
      @NonNull Guideline guideline2, @NonNull AppCompatImageView ivAlbumBlur,
      @NonNull GodImageView ivPoster, @NonNull TextView tvActor, @NonNull TextView tvCountry,
      @NonNull TextView tvFilmQuality, @NonNull TextView tvGenre, @NonNull TextView tvReleaseIn,
      @NonNull TextView tvScore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvGb = cvGb;
    this.guideline2 = guideline2;
    this.ivAlbumBlur = ivAlbumBlur;
    this.ivPoster = ivPoster;
    this.tvActor = tvActor;
    this.tvCountry = tvCountry;
    this.tvFilmQuality = tvFilmQuality;
    this.tvGenre = tvGenre;
    this.tvReleaseIn = tvReleaseIn;
    this.tvScore = tvScore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectionsFilmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionsFilmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because LayoutInflater would otherwise return parent
    // and bind would then search the parent instead of this item.
    View root = inflater.inflate(R.layout.item_collections_film, parent, false);
    // parent is @Nullable but must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionsFilmBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup so the throw can report exactly which one failed. For
    // example, if tv_genre is absent, the seven lookups before it succeed, id becomes
    // R.id.tv_genre, and the break skips the last three.
    missingId: {
      id = R.id.cv_gb;
      CardView cvGb = ViewBindings.findChildViewById(rootView, id);
      if (cvGb == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.iv_album_blur;
      AppCompatImageView ivAlbumBlur = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumBlur == null) {
        break missingId;
      }

      id = R.id.iv_poster;
      GodImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivPoster == null) {
        break missingId;
      }

      id = R.id.tv_actor;
      TextView tvActor = ViewBindings.findChildViewById(rootView, id);
      if (tvActor == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_film_quality;
      TextView tvFilmQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvFilmQuality == null) {
        break missingId;
      }

      id = R.id.tv_genre;
      TextView tvGenre = ViewBindings.findChildViewById(rootView, id);
      if (tvGenre == null) {
        break missingId;
      }

      id = R.id.tv_release_in;
      TextView tvReleaseIn = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseIn == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Control reaches this return only when all eleven lookups succeeded, so every @NonNull
      // field in the holder refers to a real view.
      return new ItemCollectionsFilmBinding((ConstraintLayout) rootView, cvGb, guideline2,
          ivAlbumBlur, ivPoster, tvActor, tvCountry, tvFilmQuality, tvGenre, tvReleaseIn, tvScore,
          tvTitle);
    }
    // getResourceName turns the int ID into its package:type/entry name for the message. It throws
    // Resources.NotFoundException if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
