/*
 * Gives typed access to the views of the item_music_channel_list_310 layout under a LinearLayout
 * root: a title row with its text and line image, a RecyclerView for albums, and "more", hide and
 * share texts. It also wraps an included layout as a nested FilmChannelMoreBinding. inflate builds
 * the layout and calls bind; bind finds the eight children in a fixed order and returns an
 * instance only when every one is present. Otherwise it throws a NullPointerException naming the
 * first id that failed.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.view.god.GodTextView;

public final class ItemMusicChannelList310Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FilmChannelMoreBinding channelChangeBatch;

  @NonNull
  public final ImageView ivTitleLine;

  @NonNull
  public final RelativeLayout rlMusicAlbumTitle;

  @NonNull
  public final RecyclerView rvMusicAlbum;

  @NonNull
  public final TextView tvAlbumMore;

  @NonNull
  public final TextView tvHide;

  @NonNull
  public final GodTextView tvMusicAlbumTitle;

  @NonNull
  public final TextView tvShare;

  private ItemMusicChannelList310Binding(@NonNull LinearLayout rootView,
      @NonNull FilmChannelMoreBinding channelChangeBatch, @NonNull ImageView ivTitleLine,
      @NonNull RelativeLayout rlMusicAlbumTitle, @NonNull RecyclerView rvMusicAlbum,
      @NonNull TextView tvAlbumMore, @NonNull TextView tvHide,
      @NonNull GodTextView tvMusicAlbumTitle, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.channelChangeBatch = channelChangeBatch;
    this.ivTitleLine = ivTitleLine;
    this.rlMusicAlbumTitle = rlMusicAlbumTitle;
    this.rvMusicAlbum = rvMusicAlbum;
    this.tvAlbumMore = tvAlbumMore;
    this.tvHide = tvHide;
    this.tvMusicAlbumTitle = tvMusicAlbumTitle;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicChannelList310Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicChannelList310Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so layout params still come from the parent; the explicit addView
    // below handles attachToParent.
    View root = inflater.inflate(R.layout.item_music_channel_list_310, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicChannelList310Binding bind(@NonNull View rootView) {
    // Records the id being looked up, so the error message after a break names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.channel_change_batch;
      // Looked up as a plain View, because the nested binding's bind takes the included layout's
      // root and does its own typed lookups.
      View channelChangeBatch = ViewBindings.findChildViewById(rootView, id);
      if (channelChangeBatch == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups here. If the included layout lacks one
      // of its own required children, that bind throws its own exception, and the later ids are
      // never checked.
      FilmChannelMoreBinding binding_channelChangeBatch = FilmChannelMoreBinding.bind(channelChangeBatch);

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

      id = R.id.rv_music_album;
      RecyclerView rvMusicAlbum = ViewBindings.findChildViewById(rootView, id);
      if (rvMusicAlbum == null) {
        break missingId;
      }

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

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; the nested binding is stored in
      // place of the raw included view.
      return new ItemMusicChannelList310Binding((LinearLayout) rootView,
          binding_channelChangeBatch, ivTitleLine, rlMusicAlbumTitle, rvMusicAlbum, tvAlbumMore,
          tvHide, tvMusicAlbumTitle, tvShare);
    }
    // Reached only through a break, with id set to the first failed lookup. For example, if
    // tv_hide and tv_share were both absent, only tv_hide would be named, because its check comes
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
