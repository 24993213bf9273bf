/*
 * Wraps the item_music_channel_list_314 layout, whose LinearLayout root is its only referenced
 * view, so there are no child lookups. inflate builds the layout and calls bind, and bind just
 * checks for null and casts the root.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldeno.huluflix.moviebox.R;

public final class ItemMusicChannelList314Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemMusicChannelList314Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicChannelList314Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicChannelList314Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so the parent supplies only layout params; the addView below
    // attaches when asked.
    View root = inflater.inflate(R.layout.item_music_channel_list_314, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicChannelList314Binding bind(@NonNull View rootView) {
    // With no child lookups to fail, this null check is the only guard, and it throws a
    // NullPointerException whose message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the root to be a LinearLayout, or it throws ClassCastException.
    return new ItemMusicChannelList314Binding((LinearLayout) rootView);
  }
}
