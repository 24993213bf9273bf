/*
 * Binds the im_channel_one_o_o layout, a LinearLayout root whose GodImageView, ImageView,
 * GodTextView and TextView children are exposed as public final fields. inflate creates the views
 * and hands the root to bind. bind finds each child under the root and builds the binding only
 * after all four are found, so none of its fields is ever null.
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
import com.daldeno.huluflix.moviebox.view.god.GodImageView;
import com.daldeno.huluflix.moviebox.view.god.GodTextView;

public final class ImChannelOneOOBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GodImageView ivHomepageItemChild;

  @NonNull
  public final ImageView ivLockItem;

  @NonNull
  public final GodTextView tvHomepageItemChild;

  /**
   * Like the other fields, it keeps the reference found at bind time and cannot be reassigned.
   */
  @NonNull
  public final TextView tvScore;

  private ImChannelOneOOBinding(@NonNull LinearLayout rootView,
      @NonNull GodImageView ivHomepageItemChild, @NonNull ImageView ivLockItem,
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
  public static ImChannelOneOOBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no LayoutParams from the inflater, so its layout size
    // attributes take effect only once some container supplies params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImChannelOneOOBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.im_channel_one_o_o, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImChannelOneOOBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // findChildViewById searches the root's children and their descendants. The generic result
      // is cast on assignment, so a view of the wrong class under this id throws
      // ClassCastException rather than returning null.
      id = R.id.iv_homepage_item_child;
      GodImageView ivHomepageItemChild = ViewBindings.findChildViewById(rootView, id);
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

      return new ImChannelOneOOBinding((LinearLayout) rootView, ivHomepageItemChild, ivLockItem,
          tvHomepageItemChild, tvScore);
    }
    // This line is reached only through a break, so id names the absent view. getResourceName
    // throws Resources.NotFoundException if that id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
