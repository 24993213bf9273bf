/*
 * Binds the fragment_porn_lock layout to nine typed view fields under a RelativeLayout root: a
 * blur lock view, a back button, a lock container, three password option rows, a title row and two
 * tip texts. inflate creates the view tree and forwards its root to bind, and bind is the single
 * place that calls the private constructor. Every child is resolved by id before construction, so
 * a returned binding never holds a null field, and a layout lacking any of them fails at bind time
 * instead of later at first use.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nightonke.blurlockview.BlurLockView;
import com.daldeno.huluflix.moviebox.R;

public final class FragmentPornLockBinding implements ViewBinding {
  /**
   * The root is private; callers reach it through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BlurLockView blurLockView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final FrameLayout flLock;

  @NonNull
  public final RelativeLayout rlPasswordSetChange;

  @NonNull
  public final RelativeLayout rlPasswordSetDelete;

  @NonNull
  public final RelativeLayout rlPasswordSetOpen;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvPasswordSetTip;

  @NonNull
  public final TextView tvPornTip;

  private FragmentPornLockBinding(@NonNull RelativeLayout rootView,
      @NonNull BlurLockView blurLockView, @NonNull ImageView btnBack, @NonNull FrameLayout flLock,
      @NonNull RelativeLayout rlPasswordSetChange, @NonNull RelativeLayout rlPasswordSetDelete,
      @NonNull RelativeLayout rlPasswordSetOpen, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvPasswordSetTip, @NonNull TextView tvPornTip) {
    this.rootView = rootView;
    this.blurLockView = blurLockView;
    this.btnBack = btnBack;
    this.flLock = flLock;
    this.rlPasswordSetChange = rlPasswordSetChange;
    this.rlPasswordSetDelete = rlPasswordSetDelete;
    this.rlPasswordSetOpen = rlPasswordSetOpen;
    this.rlTitle = rlTitle;
    this.tvPasswordSetTip = tvPasswordSetTip;
    this.tvPornTip = tvPornTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPornLockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPornLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value equal to the inflated root instead of
    // parent, which bind needs; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_porn_lock, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent set to true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPornLockBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      // Lookups follow field order and id is reassigned before each one, so when two views are
      // missing the error names the first, blur_lock_view before btn_back.
      id = R.id.blur_lock_view;
      BlurLockView blurLockView = ViewBindings.findChildViewById(rootView, id);
      if (blurLockView == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.fl_lock;
      FrameLayout flLock = ViewBindings.findChildViewById(rootView, id);
      if (flLock == null) {
        break missingId;
      }

      id = R.id.rl_password_set_change;
      RelativeLayout rlPasswordSetChange = ViewBindings.findChildViewById(rootView, id);
      if (rlPasswordSetChange == null) {
        break missingId;
      }

      id = R.id.rl_password_set_delete;
      RelativeLayout rlPasswordSetDelete = ViewBindings.findChildViewById(rootView, id);
      if (rlPasswordSetDelete == null) {
        break missingId;
      }

      id = R.id.rl_password_set_open;
      RelativeLayout rlPasswordSetOpen = ViewBindings.findChildViewById(rootView, id);
      if (rlPasswordSetOpen == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_password_set_tip;
      TextView tvPasswordSetTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordSetTip == null) {
        break missingId;
      }

      id = R.id.tv_porn_tip;
      TextView tvPornTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPornTip == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new FragmentPornLockBinding((RelativeLayout) rootView, blurLockView, btnBack, flLock,
          rlPasswordSetChange, rlPasswordSetDelete, rlPasswordSetOpen, rlTitle, tvPasswordSetTip,
          tvPornTip);
    }
    // The numeric id is turned back into its resource name so the exception message is readable,
    // for example ending in id/tv_porn_tip when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
