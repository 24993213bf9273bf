/*
 * Provides a view binding for empty_activity_one, a RelativeLayout that holds an image and a text
 * view. Both inflate overloads end in bind. bind finds each required child by id and wraps them
 * together with the root. It throws a NullPointerException that names the first child it cannot
 * find. searchEmptyView is not looked up; it is the root RelativeLayout itself.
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

public final class EmptyActivityOneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView searchEmptyImage;

  @NonNull
  public final RelativeLayout searchEmptyView;

  @NonNull
  public final TextView searchLabelTop2;

  private EmptyActivityOneBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView searchEmptyImage, @NonNull RelativeLayout searchEmptyView,
      @NonNull TextView searchLabelTop2) {
    this.rootView = rootView;
    this.searchEmptyImage = searchEmptyImage;
    this.searchEmptyView = searchEmptyView;
    this.searchLabelTop2 = searchLabelTop2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyActivityOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyActivityOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters during inflation, and the view is added to it
    // separately only when attachToParent is true.
    View root = inflater.inflate(R.layout.empty_activity_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyActivityOneBinding bind(@NonNull View rootView) {
    // On the first missing required view, report its resource name.
    int id;
    // id is set before each lookup, so on break it still holds the id of the missing view; for
    // example, if search_label_top2 is absent, the message names that resource.
    missingId: {
      id = R.id.search_empty_image;
      ImageView searchEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (searchEmptyImage == null) {
        break missingId;
      }

      // The root itself serves as searchEmptyView, so this view is never reported missing.
      RelativeLayout searchEmptyView = (RelativeLayout) rootView;

      id = R.id.search_label_top2;
      TextView searchLabelTop2 = ViewBindings.findChildViewById(rootView, id);
      if (searchLabelTop2 == null) {
        break missingId;
      }

      // This is reached only after both child lookups return non-null views.
      return new EmptyActivityOneBinding((RelativeLayout) rootView, searchEmptyImage,
          searchEmptyView, searchLabelTop2);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
