/*
 * Binds the abc_app_lock_set layout to typed fields: inflate builds the view tree and hands it to
 * bind, which finds each required child by ID in a fixed order and passes them with the root to
 * the private constructor. If any child is missing, bind throws a NullPointerException naming that
 * ID instead of returning a partial binding. The root view is cast to RelativeLayout, so the
 * layout's top element must be one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldeno.huluflix.moviebox.R;

public final class AbcAppLockSetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RelativeLayout rlPasswordSetChange;

  @NonNull
  public final RelativeLayout rlPasswordSetDelete;

  @NonNull
  public final RelativeLayout rlPasswordSetOpen;

  @NonNull
  public final TextView tvPasswordSetTip;

  private AbcAppLockSetBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull RelativeLayout rlPasswordSetChange, @NonNull RelativeLayout rlPasswordSetDelete,
      @NonNull RelativeLayout rlPasswordSetOpen, @NonNull TextView tvPasswordSetTip) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.rlPasswordSetChange = rlPasswordSetChange;
    this.rlPasswordSetDelete = rlPasswordSetDelete;
    this.rlPasswordSetOpen = rlPasswordSetOpen;
    this.tvPasswordSetTip = tvPasswordSetTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbcAppLockSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and the root's layout attributes have no
    // container to build parameters for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbcAppLockSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the returned view is the inflated layout itself; the parent,
    // when given, only supplies layout parameters, and attaching is done below by hand.
    View root = inflater.inflate(R.layout.abc_app_lock_set, parent, false);
    if (attachToParent) {
      // Callers passing true must also pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbcAppLockSetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup writes its ID to id before the null check, so a break leaves id holding the
    // first missing view's ID: if btn_back is found but rl_password_set_change is not, the
    // exception names rl_password_set_change.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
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

      id = R.id.tv_password_set_tip;
      TextView tvPasswordSetTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordSetTip == null) {
        break missingId;
      }

      return new AbcAppLockSetBinding((RelativeLayout) rootView, btnBack, rlPasswordSetChange,
          rlPasswordSetDelete, rlPasswordSetOpen, tvPasswordSetTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
