/*
 * Binds the im_channel_more layout, whose LinearLayout root holds one RecyclerView exposed as
 * rvChannelMoreItem. inflate builds the tree and defers to bind, which checks for the RecyclerView
 * before building the binding.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldeno.huluflix.moviebox.R;

public final class ImChannelMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RecyclerView, so the assignment in bind throws ClassCastException if a view of
   * another type carries this id.
   */
  @NonNull
  public final RecyclerView rvChannelMoreItem;

  private ImChannelMoreBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvChannelMoreItem) {
    this.rootView = rootView;
    this.rvChannelMoreItem = rvChannelMoreItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImChannelMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImChannelMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView only on request keeps the root from being attached
    // twice while still sizing it with the parent's params.
    View root = inflater.inflate(R.layout.im_channel_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImChannelMoreBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.rv_channel_more_item;
      RecyclerView rvChannelMoreItem = ViewBindings.findChildViewById(rootView, id);
      if (rvChannelMoreItem == null) {
        break missingId;
      }

      return new ImChannelMoreBinding((LinearLayout) rootView, rvChannelMoreItem);
    }
    // getResourceName turns the int id into its full name, of the form
    // package:id/rv_channel_more_item, so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
