/*
 * Provides a view binding for float_custom, a LinearLayout root that holds one AppCompatImageView.
 * The inflate overloads create the view and attach it to a parent only when asked, then call bind.
 * bind looks up iv_treasure_box and returns the binding. If that view is absent, bind throws a
 * NullPointerException whose message carries the id's resource name.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldeno.huluflix.moviebox.R;

public final class FloatCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivTreasureBox;

  private FloatCustomBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivTreasureBox) {
    this.rootView = rootView;
    this.ivTreasureBox = ivTreasureBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching applies the parent's layout parameters, and
    // the explicit addView attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.float_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatCustomBinding bind(@NonNull View rootView) {
    // On a missing required view, report its resource name.
    int id;
    // The labeled block lets a failed lookup skip the constructor and fall through to the
    // exception with id still set.
    missingId: {
      id = R.id.iv_treasure_box;
      AppCompatImageView ivTreasureBox = ViewBindings.findChildViewById(rootView, id);
      if (ivTreasureBox == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it must be the LinearLayout that float_custom
      // declares.
      return new FloatCustomBinding((LinearLayout) rootView, ivTreasureBox);
    }
    // Resolves the numeric id to its resource name, which becomes the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
