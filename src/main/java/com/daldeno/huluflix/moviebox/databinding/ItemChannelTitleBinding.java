/*
 * Binds the item_channel_title layout, whose RelativeLayout root carries a title-line image, two
 * text views and a GodTextView for the album title. bind checks the four children in order and
 * throws, naming the first one it cannot find. The root itself is exposed twice, through getRoot()
 * and as rlChannelTitle.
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
import com.daldeno.huluflix.moviebox.view.god.GodTextView;

public final class ItemChannelTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTitleLine;

  /**
   * This is the same object as rootView, because bind assigns the cast root to both; a change
   * through either field affects one view.
   */
  @NonNull
  public final RelativeLayout rlChannelTitle;

  @NonNull
  public final TextView tvAlbumMore;

  @NonNull
  public final TextView tvHide;

  @NonNull
  public final GodTextView tvMusicAlbumTitle;

  private ItemChannelTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTitleLine, @NonNull RelativeLayout rlChannelTitle,
      @NonNull TextView tvAlbumMore, @NonNull TextView tvHide,
      @NonNull GodTextView tvMusicAlbumTitle) {
    this.rootView = rootView;
    this.ivTitleLine = ivTitleLine;
    this.rlChannelTitle = rlChannelTitle;
    this.tvAlbumMore = tvAlbumMore;
    this.tvHide = tvHide;
    this.tvMusicAlbumTitle = tvMusicAlbumTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps the returned view as the inflated
    // root rather than parent, which bind requires.
    View root = inflater.inflate(R.layout.item_channel_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_title_line;
      ImageView ivTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleLine == null) {
        break missingId;
      }

      // There is no lookup or null check here because the root is this view. The cast runs after
      // iv_title_line is found but before the later lookups, so a non-RelativeLayout root throws
      // ClassCastException even when tv_album_more is missing.
      RelativeLayout rlChannelTitle = (RelativeLayout) rootView;

      id = R.id.tv_album_more;
      TextView tvAlbumMore = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumMore == null) {
        break missingId;
      }

      id = R.id.tv_hide;
      TextView tvHide = ViewBindings.findChildViewById(rootView, id);
      if (tvHide == null) {
        break missingId;
      }

      id = R.id.tv_music_album_title;
      GodTextView tvMusicAlbumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicAlbumTitle == null) {
        break missingId;
      }

      return new ItemChannelTitleBinding((RelativeLayout) rootView, ivTitleLine, rlChannelTitle,
          tvAlbumMore, tvHide, tvMusicAlbumTitle);
    }
    // id holds whichever of iv_title_line, tv_album_more, tv_hide or tv_music_album_title was
    // checked last, which is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
