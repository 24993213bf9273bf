/*
 * Binds the im_channel_column_six layout, keeping its LinearLayout root plus a GodImageView and an
 * ImageView found by id. Both inflate overloads funnel into bind. bind searches for
 * iv_item_channel_column and then iv_lock_item. It returns an instance only if both exist, and
 * otherwise throws with the first missing id's resource name.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.view.god.GodImageView;

public final class ImChannelColumnSixBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GodImageView ivItemChannelColumn;

  @NonNull
  public final ImageView ivLockItem;

  /**
   * Reached only through bind, which has verified that both child views are present.
   */
  private ImChannelColumnSixBinding(@NonNull LinearLayout rootView,
      @NonNull GodImageView ivItemChannelColumn, @NonNull ImageView ivLockItem) {
    this.rootView = rootView;
    this.ivItemChannelColumn = ivItemChannelColumn;
    this.ivLockItem = ivLockItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImChannelColumnSixBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with no parent and attach off, so the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImChannelColumnSixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off during inflation, so parent only supplies layout params until the
    // optional add below. That add fails if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.im_channel_column_six, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImChannelColumnSixBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_item_channel_column;
      GodImageView ivItemChannelColumn = ViewBindings.findChildViewById(rootView, id);
      if (ivItemChannelColumn == null) {
        break missingId;
      }

      id = R.id.iv_lock_item;
      ImageView ivLockItem = ViewBindings.findChildViewById(rootView, id);
      if (ivLockItem == null) {
        break missingId;
      }

      // The root is cast only after both children were found, so a different root type throws
      // ClassCastException instead of the missing-view error.
      return new ImChannelColumnSixBinding((LinearLayout) rootView, ivItemChannelColumn, ivLockItem);
    }
    // id names whichever lookup failed. For example, it names iv_item_channel_column when the
    // first lookup returns null and the second is skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
