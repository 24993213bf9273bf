/*
 * Holds typed references to the two children of the abc_unlock layout: a BlurLockView and an
 * ImageView under a FrameLayout root. inflate builds the layout and passes the root to bind. bind
 * looks up both ids and builds the binding only if both are found; otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nightonke.blurlockview.BlurLockView;
import com.daldeno.huluflix.moviebox.R;

public final class AbcUnlockBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed with BlurLockView from the blurlockview library, so the layout must use that class, or a
   * subclass, under this id.
   */
  @NonNull
  public final BlurLockView blurLockView;

  /**
   * Required like the lock view; bind throws if the layout lacks this id.
   */
  @NonNull
  public final ImageView ivLockViewBg;

  private AbcUnlockBinding(@NonNull FrameLayout rootView, @NonNull BlurLockView blurLockView,
      @NonNull ImageView ivLockViewBg) {
    this.rootView = rootView;
    this.blurLockView = blurLockView;
    this.ivLockViewBg = ivLockViewBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbcUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbcUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the new root. A true attachToParent then
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.abc_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbcUnlockBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // blur_lock_view is checked first, so if both views are absent, the message names
    // blur_lock_view.
    missingId: {
      id = R.id.blur_lock_view;
      BlurLockView blurLockView = ViewBindings.findChildViewById(rootView, id);
      if (blurLockView == null) {
        break missingId;
      }

      id = R.id.iv_lock_view_bg;
      ImageView ivLockViewBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLockViewBg == null) {
        break missingId;
      }

      // Casts the root to FrameLayout, which throws ClassCastException if the layout's root is
      // another type.
      return new AbcUnlockBinding((FrameLayout) rootView, blurLockView, ivLockViewBg);
    }
    // Converts the numeric id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
