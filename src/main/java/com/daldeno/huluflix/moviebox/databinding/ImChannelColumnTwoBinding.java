/*
 * Gives typed access to the two child views of the im_channel_column_two layout, whose root is a
 * LinearLayout. Callers get an instance either from inflate, which builds the view tree and hands
 * its root to bind, or from bind alone when the layout is already inflated. bind is the only
 * caller of the private constructor.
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

public final class ImChannelColumnTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Never null once the binding exists, because bind throws instead of building an instance when
   * this id is absent.
   */
  @NonNull
  public final GodImageView ivItemChannelColumn;

  @NonNull
  public final ImageView ivLockItem;

  private ImChannelColumnTwoBinding(@NonNull LinearLayout rootView,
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
  public static ImChannelColumnTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no LayoutParams for the root, so its layout width
    // and height attributes are not applied until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImChannelColumnTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its LayoutParams fit the root, but attaching is done by hand below;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.im_channel_column_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImChannelColumnTwoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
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

      // The cast requires the layout's root to be a LinearLayout, and any other root type throws
      // ClassCastException here even though both children were found.
      return new ImChannelColumnTwoBinding((LinearLayout) rootView, ivItemChannelColumn,
          ivLockItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
