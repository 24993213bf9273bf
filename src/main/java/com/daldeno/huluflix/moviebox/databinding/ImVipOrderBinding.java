/*
 * Wraps the im_vip_order layout, exposing its number, price, status, time and title text views as
 * final fields. Callers either inflate it, which routes through bind, or call bind on an existing
 * root. bind resolves the five children in a fixed order and returns a holder only when all are
 * present. The first absent one aborts with a NullPointerException whose message carries the
 * resource name of that id.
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

public final class ImVipOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvVipOrderNumber;

  @NonNull
  public final TextView tvVipOrderPrice;

  @NonNull
  public final TextView tvVipOrderStatus;

  @NonNull
  public final TextView tvVipOrderTime;

  @NonNull
  public final TextView tvVipOrderTitle;

  /**
   * Private, so an instance can only come from bind, which has already checked that every field is
   * non-null.
   */
  private ImVipOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvVipOrderNumber,
      @NonNull TextView tvVipOrderPrice, @NonNull TextView tvVipOrderStatus,
      @NonNull TextView tvVipOrderTime, @NonNull TextView tvVipOrderTitle) {
    this.rootView = rootView;
    this.tvVipOrderNumber = tvVipOrderNumber;
    this.tvVipOrderPrice = tvVipOrderPrice;
    this.tvVipOrderStatus = tvVipOrderStatus;
    this.tvVipOrderTime = tvVipOrderTime;
    this.tvVipOrderTitle = tvVipOrderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImVipOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImVipOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.im_vip_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImVipOrderBinding bind(@NonNull View rootView) {
    // Remember each id so a missing view can be named in the error.
    int id;
    // Each id is written before its lookup, so after a break id still names the view that failed.
    // For instance, if number, price and status resolve but time does not, the message reports
    // tv_vip_order_time and title is never searched.
    missingId: {
      id = R.id.tv_vip_order_number;
      TextView tvVipOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVipOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_vip_order_price;
      TextView tvVipOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVipOrderPrice == null) {
        break missingId;
      }

      id = R.id.tv_vip_order_status;
      TextView tvVipOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVipOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_vip_order_time;
      TextView tvVipOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVipOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_vip_order_title;
      TextView tvVipOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipOrderTitle == null) {
        break missingId;
      }

      return new ImVipOrderBinding((LinearLayout) rootView, tvVipOrderNumber, tvVipOrderPrice,
          tvVipOrderStatus, tvVipOrderTime, tvVipOrderTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
