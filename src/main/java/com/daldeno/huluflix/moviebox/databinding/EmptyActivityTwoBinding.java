/*
 * Provides a view binding for empty_activity_two, whose RelativeLayout root holds an image and a
 * text label. Both inflate overloads create the view and pass it to bind. bind looks up the two
 * children by id and builds the binding. If a child is absent, it throws a NullPointerException
 * that names the first missing id.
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

public final class EmptyActivityTwoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView searchEmptyImage;

  @NonNull
  public final TextView searchLabelTop2;

  private EmptyActivityTwoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView searchEmptyImage, @NonNull TextView searchLabelTop2) {
    this.rootView = rootView;
    this.searchEmptyImage = searchEmptyImage;
    this.searchLabelTop2 = searchLabelTop2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyActivityTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyActivityTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters during inflation, and the view is added to it
    // separately only when attachToParent is true.
    View root = inflater.inflate(R.layout.empty_activity_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyActivityTwoBinding bind(@NonNull View rootView) {
    // On the first missing required view, report its resource name.
    int id;
    // Lookups run in field order; the first null exits the block with id set to that view's id and
    // skips the constructor.
    missingId: {
      id = R.id.search_empty_image;
      ImageView searchEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (searchEmptyImage == null) {
        break missingId;
      }

      id = R.id.search_label_top2;
      TextView searchLabelTop2 = ViewBindings.findChildViewById(rootView, id);
      if (searchLabelTop2 == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it must be the RelativeLayout that the layout
      // declares.
      return new EmptyActivityTwoBinding((RelativeLayout) rootView, searchEmptyImage,
          searchLabelTop2);
    }
    // Converts the saved numeric id into its resource name so the exception names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
