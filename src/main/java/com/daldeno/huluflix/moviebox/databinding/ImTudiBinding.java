/*
 * Binds the im_tudi layout, a LinearLayout holding phone_number and register_time text views, into
 * one holder. Both inflate overloads end in bind, which requires both children. It checks
 * phone_number before register_time and throws a NullPointerException naming whichever id is
 * missing first.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldeno.huluflix.moviebox.R;

public final class ImTudiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TextView registerTime;

  private ImTudiBinding(@NonNull LinearLayout rootView, @NonNull TextView phoneNumber,
      @NonNull TextView registerTime) {
    this.rootView = rootView;
    this.phoneNumber = phoneNumber;
    this.registerTime = registerTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImTudiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImTudiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached, so parent only supplies layout params. addView then
    // attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.im_tudi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImTudiBinding bind(@NonNull View rootView) {
    // Remember each id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.phone_number;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.register_time;
      TextView registerTime = ViewBindings.findChildViewById(rootView, id);
      if (registerTime == null) {
        break missingId;
      }

      // The cast assumes the root view is a LinearLayout; bind on any other root type fails with
      // ClassCastException even if both children exist.
      return new ImTudiBinding((LinearLayout) rootView, phoneNumber, registerTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
