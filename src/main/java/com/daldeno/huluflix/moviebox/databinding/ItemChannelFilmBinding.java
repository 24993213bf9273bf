/*
 * Binds the item_channel_film layout: a LinearLayout root holding a poster, a blurred album image,
 * seven text views and a nested remind-me section. bind resolves the children in a fixed order and
 * stops at the first absent one. The nested section is found as a plain view and then passed to
 * ItemFilmRemindMeBinding.bind, so the holder keeps a nested binding rather than a raw view. All
 * fields are final and set once by the private constructor, so they never change after
 * construction.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.view.god.GodImageView;

public final class ItemChannelFilmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding built from the i_remind_me child, not the child view itself.
   */
  @NonNull
  public final ItemFilmRemindMeBinding iRemindMe;

  @NonNull
  public final AppCompatImageView ivAlbumBlur;

  @NonNull
  public final GodImageView ivFilmPoster;

  @NonNull
  public final TextView tvFilmLong;

  @NonNull
  public final TextView tvFilmPlay;

  @NonNull
  public final TextView tvFilmQuality;

  @NonNull
  public final TextView tvFilmReleaseIn;

  @NonNull
  public final TextView tvFilmScore;

  @NonNull
  public final TextView tvFilmSe;

  @NonNull
  public final TextView tvFilmTitle;

  private ItemChannelFilmBinding(@NonNull LinearLayout rootView,
      @NonNull ItemFilmRemindMeBinding iRemindMe, @NonNull AppCompatImageView ivAlbumBlur,
      @NonNull GodImageView ivFilmPoster, @NonNull TextView tvFilmLong,
      @NonNull TextView tvFilmPlay, @NonNull TextView tvFilmQuality,
      @NonNull TextView tvFilmReleaseIn, @NonNull TextView tvFilmScore, @NonNull TextView tvFilmSe,
      @NonNull TextView tvFilmTitle) {
    this.rootView = rootView;
    this.iRemindMe = iRemindMe;
    this.ivAlbumBlur = ivAlbumBlur;
    this.ivFilmPoster = ivFilmPoster;
    this.tvFilmLong = tvFilmLong;
    this.tvFilmPlay = tvFilmPlay;
    this.tvFilmQuality = tvFilmQuality;
    this.tvFilmReleaseIn = tvFilmReleaseIn;
    this.tvFilmScore = tvFilmScore;
    this.tvFilmSe = tvFilmSe;
    this.tvFilmTitle = tvFilmTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelFilmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelFilmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_channel_film, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelFilmBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one shared error path: break skips the return
    // and falls to the throw below, with id left at the ID that failed. Lookups run in declaration
    // order, so when several views are absent only the first is reported.
    missingId: {
      id = R.id.i_remind_me;
      View iRemindMe = ViewBindings.findChildViewById(rootView, id);
      if (iRemindMe == null) {
        break missingId;
      }
      // Wrapping happens right after the null check and before the remaining lookups, so a later
      // missing view still ends in the throw and this nested binding is dropped.
      ItemFilmRemindMeBinding binding_iRemindMe = ItemFilmRemindMeBinding.bind(iRemindMe);

      id = R.id.iv_album_blur;
      AppCompatImageView ivAlbumBlur = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumBlur == null) {
        break missingId;
      }

      id = R.id.iv_film_poster;
      // findChildViewById infers GodImageView from the assignment, so a child of another type with
      // this ID fails here with ClassCastException rather than with a missing-view error.
      GodImageView ivFilmPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivFilmPoster == null) {
        break missingId;
      }

      id = R.id.tv_film_long;
      TextView tvFilmLong = ViewBindings.findChildViewById(rootView, id);
      if (tvFilmLong == null) {
        break missingId;
      }

      id = R.id.tv_film_play;
      TextView tvFilmPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvFilmPlay == null) {
        break missingId;
      }

      id = R.id.tv_film_quality;
      TextView tvFilmQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvFilmQuality == null) {
        break missingId;
      }

      id = R.id.tv_film_release_in;
      TextView tvFilmReleaseIn = ViewBindings.findChildViewById(rootView, id);
      if (tvFilmReleaseIn == null) {
        break missingId;
      }

      id = R.id.tv_film_score;
      TextView tvFilmScore = ViewBindings.findChildViewById(rootView, id);
      if (tvFilmScore == null) {
        break missingId;
      }

      id = R.id.tv_film_se;
      TextView tvFilmSe = ViewBindings.findChildViewById(rootView, id);
      if (tvFilmSe == null) {
        break missingId;
      }

      id = R.id.tv_film_title;
      TextView tvFilmTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFilmTitle == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout; any other root type throws
      // ClassCastException, but only after all ten child lookups succeed.
      return new ItemChannelFilmBinding((LinearLayout) rootView, binding_iRemindMe, ivAlbumBlur,
          ivFilmPoster, tvFilmLong, tvFilmPlay, tvFilmQuality, tvFilmReleaseIn, tvFilmScore,
          tvFilmSe, tvFilmTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
