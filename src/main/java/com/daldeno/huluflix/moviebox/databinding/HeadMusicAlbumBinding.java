/*
 * Wraps an inflated head_music_album layout and exposes its nine required child views as final
 * fields, so callers never search for them again. Callers either use one of the two inflate
 * methods, which both end in bind, or pass an existing root straight to bind. bind looks up every
 * child by id in a fixed order and builds the object only when all of them are found. Otherwise it
 * throws, naming the first missing id. The fields never change after construction, so one instance
 * stays tied to one view tree.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldeno.huluflix.moviebox.R;

public final class HeadMusicAlbumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvAlbumPoster;

  @NonNull
  public final AppCompatImageView headMusicAlbumBg;

  @NonNull
  public final ImageButton ivAlbumLike;

  @NonNull
  public final AppCompatImageView ivAlbumPoster;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final TextView tvAlbumContent;

  @NonNull
  public final TextView tvAlbumTitle;

  @NonNull
  public final TextView tvMusicAlbumPlayAll;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private HeadMusicAlbumBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvAlbumPoster,
      @NonNull AppCompatImageView headMusicAlbumBg, @NonNull ImageButton ivAlbumLike,
      @NonNull AppCompatImageView ivAlbumPoster, @NonNull ImageView ivBack,
      @NonNull LinearLayout llHead, @NonNull TextView tvAlbumContent,
      @NonNull TextView tvAlbumTitle, @NonNull TextView tvMusicAlbumPlayAll) {
    this.rootView = rootView;
    this.cvAlbumPoster = cvAlbumPoster;
    this.headMusicAlbumBg = headMusicAlbumBg;
    this.ivAlbumLike = ivAlbumLike;
    this.ivAlbumPoster = ivAlbumPoster;
    this.ivBack = ivBack;
    this.llHead = llHead;
    this.tvAlbumContent = tvAlbumContent;
    this.tvAlbumTitle = tvAlbumTitle;
    this.tvMusicAlbumPlayAll = tvMusicAlbumPlayAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and comes back
   * detached.
   */
  @NonNull
  public static HeadMusicAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadMusicAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params from
    // parent without adding the view yet. Attaching is done separately below.
    View root = inflater.inflate(R.layout.head_music_album, parent, false);
    // When attachToParent is true, parent must be non-null, because parent.addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view that was already inflated elsewhere. Lookups search the children below
   * rootView, so rootView's own id never counts as a match.
   */
  @NonNull
  public static HeadMusicAlbumBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cv_album_poster;
      CardView cvAlbumPoster = ViewBindings.findChildViewById(rootView, id);
      if (cvAlbumPoster == null) {
        break missingId;
      }

      id = R.id.head_music_album_bg;
      AppCompatImageView headMusicAlbumBg = ViewBindings.findChildViewById(rootView, id);
      if (headMusicAlbumBg == null) {
        break missingId;
      }

      id = R.id.iv_album_like;
      ImageButton ivAlbumLike = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumLike == null) {
        break missingId;
      }

      id = R.id.iv_album_poster;
      AppCompatImageView ivAlbumPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumPoster == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_head;
      LinearLayout llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.tv_album_content;
      TextView tvAlbumContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumContent == null) {
        break missingId;
      }

      id = R.id.tv_album_title;
      TextView tvAlbumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumTitle == null) {
        break missingId;
      }

      id = R.id.tv_music_album_play_all;
      TextView tvMusicAlbumPlayAll = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicAlbumPlayAll == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The RelativeLayout cast comes last, so a
      // wrong root type shows up as ClassCastException, not as the missing-view error.
      return new HeadMusicAlbumBinding((RelativeLayout) rootView, cvAlbumPoster, headMusicAlbumBg,
          ivAlbumLike, ivAlbumPoster, ivBack, llHead, tvAlbumContent, tvAlbumTitle,
          tvMusicAlbumPlayAll);
    }
    // id still holds the value set just before the failed lookup. For example, when iv_back is
    // absent, the four earlier lookups pass, the fifth breaks out, and the message carries
    // iv_back's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
