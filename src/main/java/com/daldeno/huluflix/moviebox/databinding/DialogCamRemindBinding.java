/*
 * Holds references to the views of the dialog_cam_remind layout, whose root is an androidx
 * ConstraintLayout: two ImageViews, a LinearLayout and three TextViews. Each inflate overload
 * inflates the layout and passes the root to bind. bind resolves the six children in a fixed
 * order, then either builds the holder or throws an exception naming the first ID it could not
 * locate.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldeno.huluflix.moviebox.R;

public final class DialogCamRemindBinding implements ViewBinding {
  /**
   * Returned by getRoot with its ConstraintLayout type, so callers can adjust constraints without
   * casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCamClose;

  @NonNull
  public final ImageView ivRemindSwitch;

  @NonNull
  public final LinearLayout llRemindBg;

  @NonNull
  public final TextView tvCamTipContent;

  @NonNull
  public final TextView tvCamTipTitle;

  @NonNull
  public final TextView tvContinue;

  /**
   * Reachable only through bind, so no field is ever set to a view that was not found.
   */
  private DialogCamRemindBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCamClose, @NonNull ImageView ivRemindSwitch,
      @NonNull LinearLayout llRemindBg, @NonNull TextView tvCamTipContent,
      @NonNull TextView tvCamTipTitle, @NonNull TextView tvContinue) {
    this.rootView = rootView;
    this.ivCamClose = ivCamClose;
    this.ivRemindSwitch = ivRemindSwitch;
    this.llRemindBg = llRemindBg;
    this.tvCamTipContent = tvCamTipContent;
    this.tvCamTipTitle = tvCamTipTitle;
    this.tvContinue = tvContinue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCamRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent available to resolve the root's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCamRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout parameters, while attachment is done by the explicit
    // addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_cam_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCamRemindBinding bind(@NonNull View rootView) {
    // The ID of the view being looked up is kept so a missing one can be reported.
    int id;
    // The labelled block gives all six lookups one shared exit to the error path. Because the
    // checks run top to bottom, if both iv_remind_switch and tv_continue are absent, the break
    // happens at iv_remind_switch and only that ID is named.
    missingId: {
      // findChildViewById searches only below rootView and returns null when rootView is not a
      // ViewGroup, so a non-container root would fail on this first lookup.
      id = R.id.iv_cam_close;
      ImageView ivCamClose = ViewBindings.findChildViewById(rootView, id);
      if (ivCamClose == null) {
        break missingId;
      }

      id = R.id.iv_remind_switch;
      ImageView ivRemindSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivRemindSwitch == null) {
        break missingId;
      }

      id = R.id.ll_remind_bg;
      LinearLayout llRemindBg = ViewBindings.findChildViewById(rootView, id);
      if (llRemindBg == null) {
        break missingId;
      }

      id = R.id.tv_cam_tip_content;
      TextView tvCamTipContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCamTipContent == null) {
        break missingId;
      }

      id = R.id.tv_cam_tip_title;
      TextView tvCamTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCamTipTitle == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, the type getRoot returns.
      return new DialogCamRemindBinding((ConstraintLayout) rootView, ivCamClose, ivRemindSwitch,
          llRemindBg, tvCamTipContent, tvCamTipTitle, tvContinue);
    }
    // Turns the numeric ID into its resource name so the error says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
