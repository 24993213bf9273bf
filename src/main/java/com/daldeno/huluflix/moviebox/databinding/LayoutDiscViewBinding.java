/*
 * Binds the layout_disc_view layout. inflate builds a RelativeLayout tree, and bind finds three
 * child views by ID, imageView, ivDiskBackground and ivNeedle, then passes them with the root to
 * the private constructor. A binding exists only if all three are present; otherwise the first
 * missing one, in that order, is reported by resource name in a NullPointerException.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldeno.huluflix.moviebox.R;

@SuppressWarnings("all")
public final class LayoutDiscViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as AppCompatImageView rather than plain ImageView, so the view under R.id.imageView
   * must be that class or a subclass, or the assignment in bind fails.
   */
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ImageView ivDiskBackground;

  @NonNull
  public final ImageView ivNeedle;

  private LayoutDiscViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull ImageView ivDiskBackground,
      @NonNull ImageView ivNeedle) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivDiskBackground = ivDiskBackground;
    this.ivNeedle = ivNeedle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDiscViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDiscViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root is returned, then attaches it by hand.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_disc_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDiscViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivDiskBackground;
      ImageView ivDiskBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivDiskBackground == null) {
        break missingId;
      }

      id = R.id.ivNeedle;
      ImageView ivNeedle = ViewBindings.findChildViewById(rootView, id);
      if (ivNeedle == null) {
        break missingId;
      }

      return new LayoutDiscViewBinding((RelativeLayout) rootView, imageView, ivDiskBackground,
          ivNeedle);
    }
    // Reached only through a break, with id naming whichever of the three lookups came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
