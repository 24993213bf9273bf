/*
 * Binds the item_collections_list_head layout, a header with a back image, a channel poster, and
 * title and description text. bind looks up those four children under the ConstraintLayout root in
 * a fixed order and throws on the first one missing. inflate only feeds a freshly inflated root
 * into bind.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldeno.huluflix.moviebox.R;

public final class ItemCollectionsListHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatImageView ivChannelPoster;

  @NonNull
  public final TextView tvChannelDesc;

  @NonNull
  public final TextView tvChannelTitle;

  private ItemCollectionsListHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull AppCompatImageView ivChannelPoster,
      @NonNull TextView tvChannelDesc, @NonNull TextView tvChannelTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivChannelPoster = ivChannelPoster;
    this.tvChannelDesc = tvChannelDesc;
    this.tvChannelTitle = tvChannelTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectionsListHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's own layout_ attributes from XML are not turned into
    // LayoutParams until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionsListHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_collections_list_head, parent, false);
    // addView runs after inflation instead of using the inflater's attach flag, because that flag
    // would make inflate return parent rather than this header.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionsListHeadBinding bind(@NonNull View rootView) {
    int id;
    // On any break, control leaves the block with id set to the failing ID; only a full pass
    // through all four lookups reaches the return.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_channel_poster;
      AppCompatImageView ivChannelPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivChannelPoster == null) {
        break missingId;
      }

      id = R.id.tv_channel_desc;
      TextView tvChannelDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelDesc == null) {
        break missingId;
      }

      id = R.id.tv_channel_title;
      TextView tvChannelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException here after
      // the lookups pass.
      return new ItemCollectionsListHeadBinding((ConstraintLayout) rootView, ivBack,
          ivChannelPoster, tvChannelDesc, tvChannelTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
