/*
 * Wraps the lay_tag_img layout, whose root is itself an ImageView, so there are no children to
 * look up. inflate builds the view, bind only checks that it is non-null and casts it, and getRoot
 * hands back that same ImageView.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldeno.huluflix.moviebox.R;

@SuppressWarnings("all")
public final class LayTagImgBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private LayTagImgBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTagImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayTagImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_tag_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTagImgBinding bind(@NonNull View rootView) {
    // Explicit check, because no lookup touches rootView before the cast, and a cast of null would
    // succeed without error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayTagImgBinding((ImageView) rootView);
  }
}
