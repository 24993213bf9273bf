/*
 * Holds typed references to the views of the im_task_layout_register_phone layout so callers can
 * reach them without repeated lookups. Both inflate overloads inflate the layout and pass its root
 * to bind. bind looks up each required child by id and builds the holder only when every one is
 * found. Otherwise it throws a NullPointerException naming the first missing id. The root is cast
 * to LinearLayout, so the layout's top element must be one.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldeno.huluflix.moviebox.R;

public final class ImTaskLayoutRegisterPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTimeLine;

  @NonNull
  public final TextView tvSubRegisterPhone;

  @NonNull
  public final TextView tvTitle;

  private ImTaskLayoutRegisterPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flTimeLine, @NonNull TextView tvSubRegisterPhone,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flTimeLine = flTimeLine;
    this.tvSubRegisterPhone = tvSubRegisterPhone;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImTaskLayoutRegisterPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImTaskLayoutRegisterPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the flag below, so bind always receives the inflated root itself;
    // inflating with attach true would return the parent instead. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.im_task_layout_register_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImTaskLayoutRegisterPhoneBinding bind(@NonNull View rootView) {
    // Remember each id so a missing view can be named in the error.
    int id;
    // Lookups run in a fixed order, and the first null breaks out of the labeled block with id
    // still set to that view. For example, a missing tv_title leaves id = R.id.tv_title for the
    // message, after fl_time_line and tv_sub_register_phone were already found.
    missingId: {
      id = R.id.fl_time_line;
      FrameLayout flTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (flTimeLine == null) {
        break missingId;
      }

      id = R.id.tv_sub_register_phone;
      TextView tvSubRegisterPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvSubRegisterPhone == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ImTaskLayoutRegisterPhoneBinding((LinearLayout) rootView, flTimeLine,
          tvSubRegisterPhone, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
