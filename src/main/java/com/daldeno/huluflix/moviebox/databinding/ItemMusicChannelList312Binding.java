/*
 * Gives typed access to five views of the item_music_channel_list_312 layout under a LinearLayout
 * root: a poster image, a title row holding a title text and a line image, and a "more" text.
 * inflate builds the layout and passes its root to bind; bind can also wrap a root the caller
 * already has. bind checks the children one by one and calls the private constructor only when all
 * are found, so every public field is non-null on a returned instance.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.view.god.GodImageView;
import com.daldeno.huluflix.moviebox.view.god.GodTextView;

public final class ItemMusicChannelList312Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GodImageView ivAlbumPoster;

  @NonNull
  public final ImageView ivTitleLine;

  @NonNull
  public final RelativeLayout rlMusicAlbumTitle;

  @NonNull
  public final TextView tvAlbumMore;

  @NonNull
  public final GodTextView tvMusicAlbumTitle;

  private ItemMusicChannelList312Binding(@NonNull LinearLayout rootView,
      @NonNull GodImageView ivAlbumPoster, @NonNull ImageView ivTitleLine,
      @NonNull RelativeLayout rlMusicAlbumTitle, @NonNull TextView tvAlbumMore,
      @NonNull GodTextView tvMusicAlbumTitle) {
    this.rootView = rootView;
    this.ivAlbumPoster = ivAlbumPoster;
    this.ivTitleLine = ivTitleLine;
    this.rlMusicAlbumTitle = rlMusicAlbumTitle;
    this.tvAlbumMore = tvAlbumMore;
    this.tvMusicAlbumTitle = tvMusicAlbumTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicChannelList312Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicChannelList312Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so it still gets the parent's layout params; attaching is
    // done by addView below only if requested.
    View root = inflater.inflate(R.layout.item_music_channel_list_312, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicChannelList312Binding bind(@NonNull View rootView) {
    // Updated before each lookup, so it always holds the id of the view whose check last ran.
    int id;
    // A failed check breaks to the error code with id pointing at that view; the return is reached
    // only after all five checks pass. Order matters only for which missing id gets reported
    // first.
    missingId: {
      id = R.id.iv_album_poster;
      GodImageView ivAlbumPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumPoster == null) {
        break missingId;
      }

      id = R.id.iv_title_line;
      ImageView ivTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleLine == null) {
        break missingId;
      }

      id = R.id.rl_music_album_title;
      RelativeLayout rlMusicAlbumTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlMusicAlbumTitle == null) {
        break missingId;
      }

      id = R.id.tv_album_more;
      TextView tvAlbumMore = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumMore == null) {
        break missingId;
      }

      id = R.id.tv_music_album_title;
      GodTextView tvMusicAlbumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicAlbumTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout, or it throws ClassCastException.
      return new ItemMusicChannelList312Binding((LinearLayout) rootView, ivAlbumPoster, ivTitleLine,
          rlMusicAlbumTitle, tvAlbumMore, tvMusicAlbumTitle);
    }
    // Turns the failing numeric id into its resource name, so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
