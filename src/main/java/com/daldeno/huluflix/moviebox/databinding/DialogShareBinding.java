/*
 * Binds the dialog_share layout under its RelativeLayout root to six child views: a CardView, an
 * ImageView, a ConstraintLayout, an inner RelativeLayout and two TextViews. inflate creates the
 * view tree and hands its root to bind. bind checks for each ID in order and constructs the holder
 * only when all six are present, and otherwise throws with the name of the first missing ID.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldeno.huluflix.moviebox.R;

public final class DialogShareBinding implements ViewBinding {
  /**
   * The outer root; it is a separate view from rlMain even though both are RelativeLayouts.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvShareBtn;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as a ConstraintLayout, so it is a container rather than an ImageView; code using it must
   * treat it as a layout.
   */
  @NonNull
  public final ConstraintLayout ivTitle;

  /**
   * A child RelativeLayout found by its own ID, distinct from the root returned by getRoot.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvGoShare;

  @NonNull
  public final TextView tvShareTip;

  /**
   * Private, so bind is the only creator and every argument has passed its null check.
   */
  private DialogShareBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvShareBtn,
      @NonNull ImageView ivClose, @NonNull ConstraintLayout ivTitle,
      @NonNull RelativeLayout rlMain, @NonNull TextView tvGoShare, @NonNull TextView tvShareTip) {
    this.rootView = rootView;
    this.cvShareBtn = cvShareBtn;
    this.ivClose = ivClose;
    this.ivTitle = ivTitle;
    this.rlMain = rlMain;
    this.tvGoShare = tvGoShare;
    this.tvShareTip = tvShareTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with false lets the inflater build matching layout parameters; the addView
    // below attaches the root, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // The ID of the view being looked up is kept so a missing one can be reported.
    int id;
    // A null from any lookup breaks out here and skips the return, with id left on the failing ID.
    // If the layout lacks iv_title, the first two lookups pass and iv_title is the ID reported.
    missingId: {
      id = R.id.cv_share_btn;
      CardView cvShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (cvShareBtn == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ConstraintLayout ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.rl_main;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.tv_go_share;
      TextView tvGoShare = ViewBindings.findChildViewById(rootView, id);
      if (tvGoShare == null) {
        break missingId;
      }

      id = R.id.tv_share_tip;
      TextView tvShareTip = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTip == null) {
        break missingId;
      }

      // The cast expects the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new DialogShareBinding((RelativeLayout) rootView, cvShareBtn, ivClose, ivTitle, rlMain,
          tvGoShare, tvShareTip);
    }
    // The resource name, not the raw integer, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
