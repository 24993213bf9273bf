/*
 * Gives typed access to the four views of the item_music_info layout under a LinearLayout root: a
 * like button, an index text, and title and content texts. inflate creates the layout and passes
 * its root to bind; bind can also be used alone on an existing root. bind looks up each child by
 * id in a fixed order and builds an instance only when all four are found, so none of the public
 * fields is null afterwards.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldeno.huluflix.moviebox.R;

public final class ItemMusicInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ivAlbumLike;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvMusicInfoContent;

  @NonNull
  public final TextView tvMusicInfoTitle;

  private ItemMusicInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ivAlbumLike,
      @NonNull TextView tvIndex, @NonNull TextView tvMusicInfoContent,
      @NonNull TextView tvMusicInfoTitle) {
    this.rootView = rootView;
    this.ivAlbumLike = ivAlbumLike;
    this.tvIndex = tvIndex;
    this.tvMusicInfoContent = tvMusicInfoContent;
    this.tvMusicInfoTitle = tvMusicInfoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so the parent only supplies layout params; the explicit addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.item_music_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicInfoBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it identifies the view that was not found.
    int id;
    // Each null result breaks out to the exception; passing all four checks reaches the return.
    // Only the first missing id in the order like, index, content, title is reported.
    missingId: {
      id = R.id.iv_album_like;
      ImageButton ivAlbumLike = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumLike == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_music_info_content;
      TextView tvMusicInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicInfoContent == null) {
        break missingId;
      }

      id = R.id.tv_music_info_title;
      TextView tvMusicInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicInfoTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or it throws ClassCastException.
      return new ItemMusicInfoBinding((LinearLayout) rootView, ivAlbumLike, tvIndex,
          tvMusicInfoContent, tvMusicInfoTitle);
    }
    // getResourceName turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
