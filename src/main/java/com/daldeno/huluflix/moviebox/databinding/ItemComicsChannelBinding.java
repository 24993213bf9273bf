/*
 * Binds the item_comics_channel layout, which exposes one AppCompatImageView under a
 * ConstraintLayout root. inflate builds the tree, and bind finds the single child or throws a
 * NullPointerException naming iv_comics_channel when it is absent.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldeno.huluflix.moviebox.R;

public final class ItemComicsChannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivComicsChannel;

  private ItemComicsChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivComicsChannel) {
    this.rootView = rootView;
    this.ivComicsChannel = ivComicsChannel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComicsChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComicsChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps root as the inflated item,
    // which bind needs; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_comics_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComicsChannelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_comics_channel;
      AppCompatImageView ivComicsChannel = ViewBindings.findChildViewById(rootView, id);
      if (ivComicsChannel == null) {
        break missingId;
      }

      // The root cast is checked only after the child is found; a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new ItemComicsChannelBinding((ConstraintLayout) rootView, ivComicsChannel);
    }
    // Only the iv_comics_channel lookup can break out of the block, so this path always reports
    // that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
