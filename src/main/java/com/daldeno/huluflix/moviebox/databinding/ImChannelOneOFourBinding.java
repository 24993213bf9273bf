/*
 * Binds the im_channel_one_o_four layout, whose LinearLayout root holds two GodTextViews, an
 * ImageView and a TextView. inflate produces the view tree and passes it to bind. bind looks the
 * four children up in a fixed order and calls the private constructor only after all of them are
 * found, so every field of a returned binding is set.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.view.god.GodTextView;

public final class ImChannelOneOFourBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The iv_homepage_item_child id is bound as a GodTextView here, while the other one_o bindings
   * in this package bind it as a GodImageView. This layout must therefore declare a GodTextView,
   * or a subclass, under that id, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final GodTextView ivHomepageItemChild;

  @NonNull
  public final ImageView ivLockItem;

  @NonNull
  public final GodTextView tvHomepageItemChild;

  @NonNull
  public final TextView tvScore;

  private ImChannelOneOFourBinding(@NonNull LinearLayout rootView,
      @NonNull GodTextView ivHomepageItemChild, @NonNull ImageView ivLockItem,
      @NonNull GodTextView tvHomepageItemChild, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.ivHomepageItemChild = ivHomepageItemChild;
    this.ivLockItem = ivLockItem;
    this.tvHomepageItemChild = tvHomepageItemChild;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImChannelOneOFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImChannelOneOFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false lets the parent's params size the root, and
    // addView below attaches it only once.
    View root = inflater.inflate(R.layout.im_channel_one_o_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImChannelOneOFourBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Checks run in declared order, so only the first missing id is reported: if iv_lock_item and
    // tv_score are both absent, id still holds R.id.iv_lock_item when the break runs.
    missingId: {
      id = R.id.iv_homepage_item_child;
      GodTextView ivHomepageItemChild = ViewBindings.findChildViewById(rootView, id);
      if (ivHomepageItemChild == null) {
        break missingId;
      }

      id = R.id.iv_lock_item;
      ImageView ivLockItem = ViewBindings.findChildViewById(rootView, id);
      if (ivLockItem == null) {
        break missingId;
      }

      id = R.id.tv_homepage_item_child;
      GodTextView tvHomepageItemChild = ViewBindings.findChildViewById(rootView, id);
      if (tvHomepageItemChild == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      return new ImChannelOneOFourBinding((LinearLayout) rootView, ivHomepageItemChild, ivLockItem,
          tvHomepageItemChild, tvScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
