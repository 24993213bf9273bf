/*
 * Binds the def_lock_tips layout, whose root is a LinearLayout, to two LinearLayout rows and three
 * TextViews. Either inflate overload inflates the layout and hands the root to bind. bind resolves
 * the five children in declaration order and constructs the holder only when all are present;
 * otherwise it throws an exception naming the first missing ID.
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

public final class DefLockTipsBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is what callers add to a window or container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLockTipsCancel;

  @NonNull
  public final LinearLayout llUnlockChannel;

  @NonNull
  public final TextView tvLockTipsCancel;

  @NonNull
  public final TextView tvLockTipsLave;

  @NonNull
  public final TextView tvUnlockChannel;

  /**
   * Only reachable from bind, so every field refers to a view that was found under the same root.
   */
  private DefLockTipsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llLockTipsCancel,
      @NonNull LinearLayout llUnlockChannel, @NonNull TextView tvLockTipsCancel,
      @NonNull TextView tvLockTipsLave, @NonNull TextView tvUnlockChannel) {
    this.rootView = rootView;
    this.llLockTipsCancel = llLockTipsCancel;
    this.llUnlockChannel = llUnlockChannel;
    this.tvLockTipsCancel = tvLockTipsCancel;
    this.tvLockTipsLave = tvLockTipsLave;
    this.tvUnlockChannel = tvUnlockChannel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefLockTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: the layout parameters are not computed for any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefLockTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is still passed with false so the inflater can size layout parameters for it; adding
    // the view is done separately, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.def_lock_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefLockTipsBinding bind(@NonNull View rootView) {
    // The ID of the view being looked up is kept so a missing one can be reported.
    int id;
    // A null from any lookup jumps past the return, leaving id at the failing ID. For example,
    // with tv_lock_tips_lave absent, the first three lookups succeed and the message names
    // tv_lock_tips_lave.
    missingId: {
      id = R.id.ll_lock_tips_cancel;
      LinearLayout llLockTipsCancel = ViewBindings.findChildViewById(rootView, id);
      if (llLockTipsCancel == null) {
        break missingId;
      }

      id = R.id.ll_unlock_channel;
      LinearLayout llUnlockChannel = ViewBindings.findChildViewById(rootView, id);
      if (llUnlockChannel == null) {
        break missingId;
      }

      id = R.id.tv_lock_tips_cancel;
      TextView tvLockTipsCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvLockTipsCancel == null) {
        break missingId;
      }

      id = R.id.tv_lock_tips_lave;
      TextView tvLockTipsLave = ViewBindings.findChildViewById(rootView, id);
      if (tvLockTipsLave == null) {
        break missingId;
      }

      id = R.id.tv_unlock_channel;
      TextView tvUnlockChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockChannel == null) {
        break missingId;
      }

      // Casting requires the inflated root to be a LinearLayout, matching the getRoot return type.
      return new DefLockTipsBinding((LinearLayout) rootView, llLockTipsCancel, llUnlockChannel,
          tvLockTipsCancel, tvLockTipsLave, tvUnlockChannel);
    }
    // Converts the stored ID into its resource name so the thrown message says which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
