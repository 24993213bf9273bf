/*
 * Binds the abc_redemption_code layout, whose root is a RelativeLayout, to six typed child
 * references: a button, an edit text, an image view, two text views and a nested RelativeLayout.
 * Either inflate method inflates without attaching, adds the root to the parent when asked, and
 * ends in bind. bind checks each id in turn and throws a NullPointerException naming the first one
 * that is absent.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldeno.huluflix.moviebox.R;

public final class AbcRedemptionCodeBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, matching the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnExchange;

  @NonNull
  public final EditText etRedemptionCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView promotionTitleT;

  /**
   * A separate view from rootView, found by id beneath the root, even though the root is itself a
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView tvGetCode;

  private AbcRedemptionCodeBinding(@NonNull RelativeLayout rootView, @NonNull Button btnExchange,
      @NonNull EditText etRedemptionCode, @NonNull ImageView ivBack,
      @NonNull TextView promotionTitleT, @NonNull RelativeLayout relativeLayout,
      @NonNull TextView tvGetCode) {
    this.rootView = rootView;
    this.btnExchange = btnExchange;
    this.etRedemptionCode = etRedemptionCode;
    this.ivBack = ivBack;
    this.promotionTitleT = promotionTitleT;
    this.relativeLayout = relativeLayout;
    this.tvGetCode = tvGetCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbcRedemptionCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbcRedemptionCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so bind receives the layout root. A true attachToParent
    // needs a non-null parent, since addView is called on it without a check.
    View root = inflater.inflate(R.layout.abc_redemption_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbcRedemptionCodeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names it in the exception.
    int id;
    // For example, if et_redemption_code is missing, btn_exchange is found first, then the second
    // lookup breaks out with id still holding et_redemption_code, and that name appears in the
    // exception.
    missingId: {
      id = R.id.btn_exchange;
      Button btnExchange = ViewBindings.findChildViewById(rootView, id);
      if (btnExchange == null) {
        break missingId;
      }

      id = R.id.et_redemption_code;
      EditText etRedemptionCode = ViewBindings.findChildViewById(rootView, id);
      if (etRedemptionCode == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.promotion_title_t;
      TextView promotionTitleT = ViewBindings.findChildViewById(rootView, id);
      if (promotionTitleT == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the layout root to be a
      // RelativeLayout.
      return new AbcRedemptionCodeBinding((RelativeLayout) rootView, btnExchange, etRedemptionCode,
          ivBack, promotionTitleT, relativeLayout, tvGetCode);
    }
    // Name resolution happens only on failure, turning the last id tried into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
