/*
 * Gives typed access to the two views of the item_play_episodes layout under a RelativeLayout
 * root: a bottom image and an episode index text. inflate builds the layout and hands its root to
 * bind; bind looks up both children by id and returns an instance only when both exist. Otherwise
 * it throws a NullPointerException naming the first id not found.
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

public final class ItemPlayEpisodesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final TextView tvEpisodesIndex;

  private ItemPlayEpisodesBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBottom,
      @NonNull TextView tvEpisodesIndex) {
    this.rootView = rootView;
    this.ivBottom = ivBottom;
    this.tvEpisodesIndex = tvEpisodesIndex;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayEpisodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so the parent only supplies layout params; attachment happens
    // below only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_play_episodes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayEpisodesBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the error after a break names the missing view.
    int id;
    // The image is checked before the text, so if both are missing only iv_bottom is reported;
    // passing both checks reaches the return.
    missingId: {
      id = R.id.iv_bottom;
      ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.tv_episodes_index;
      TextView tvEpisodesIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodesIndex == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, or it throws
      // ClassCastException.
      return new ItemPlayEpisodesBinding((RelativeLayout) rootView, ivBottom, tvEpisodesIndex);
    }
    // Reached only through a break; getResourceName turns the id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
