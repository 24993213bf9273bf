/*
 * Binds the devices_items layout, whose root is a RelativeLayout, to one ImageView and two
 * TextViews. inflate builds the view tree and passes its root to bind. bind finds the three
 * children by ID and returns a holder of final references, or throws an exception naming the first
 * ID that was not found.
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

public final class DevicesItemsBinding implements ViewBinding {
  /**
   * Kept as a RelativeLayout because that is the type getRoot promises and bind casts to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView listviewItemImage;

  @NonNull
  public final TextView listviewItemLineOne;

  @NonNull
  public final TextView listviewItemLineTwo;

  /**
   * Only bind calls this, after confirming each of the three views exists.
   */
  private DevicesItemsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView listviewItemImage, @NonNull TextView listviewItemLineOne,
      @NonNull TextView listviewItemLineTwo) {
    this.rootView = rootView;
    this.listviewItemImage = listviewItemImage;
    this.listviewItemLineOne = listviewItemLineOne;
    this.listviewItemLineTwo = listviewItemLineTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevicesItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false; nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevicesItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only; addView below attaches the root when asked,
    // and it needs a non-null parent.
    View root = inflater.inflate(R.layout.devices_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevicesItemsBinding bind(@NonNull View rootView) {
    // The ID of the view being looked up is kept so a missing one can be reported.
    int id;
    // Any null lookup leaves this block early with id naming that view, bypassing the return. With
    // only listview_item_line_two missing, the image and first line are found and the message
    // names listview_item_line_two.
    missingId: {
      id = R.id.listview_item_image;
      ImageView listviewItemImage = ViewBindings.findChildViewById(rootView, id);
      if (listviewItemImage == null) {
        break missingId;
      }

      id = R.id.listview_item_line_one;
      TextView listviewItemLineOne = ViewBindings.findChildViewById(rootView, id);
      if (listviewItemLineOne == null) {
        break missingId;
      }

      id = R.id.listview_item_line_two;
      TextView listviewItemLineTwo = ViewBindings.findChildViewById(rootView, id);
      if (listviewItemLineTwo == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout root is a RelativeLayout.
      return new DevicesItemsBinding((RelativeLayout) rootView, listviewItemImage,
          listviewItemLineOne, listviewItemLineTwo);
    }
    // Resolves the stored ID to a readable resource name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
