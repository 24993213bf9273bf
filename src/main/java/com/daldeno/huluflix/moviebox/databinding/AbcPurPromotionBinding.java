/*
 * Binds the abc_pur_promotion layout to typed view references along the same path: both inflate
 * methods inflate the layout without attaching it, optionally add the root to the parent, then
 * call bind. bind looks up six children by id and fails on the first missing one with a
 * NullPointerException naming it. One child, history_empty_l, is an included layout, so it is
 * wrapped in an EmptyActivityTwoBinding instead of being kept as a bare view.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldeno.huluflix.moviebox.R;

public final class AbcPurPromotionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView childPromotionR;

  /**
   * A binding object for the included layout, produced by EmptyActivityTwoBinding.bind, rather
   * than a plain view.
   */
  @NonNull
  public final EmptyActivityTwoBinding historyEmptyL;

  @NonNull
  public final ImageView ivPromotionBack;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView promotionTitleT;

  @NonNull
  public final RelativeLayout relativeLayout;

  private AbcPurPromotionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView childPromotionR, @NonNull EmptyActivityTwoBinding historyEmptyL,
      @NonNull ImageView ivPromotionBack, @NonNull LinearLayout linearLayout2,
      @NonNull TextView promotionTitleT, @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.childPromotionR = childPromotionR;
    this.historyEmptyL = historyEmptyL;
    this.ivPromotionBack = ivPromotionBack;
    this.linearLayout2 = linearLayout2;
    this.promotionTitleT = promotionTitleT;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbcPurPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbcPurPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so bind always gets the layout root. With attachToParent
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.abc_pur_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbcPurPromotionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.child_promotion_r;
      RecyclerView childPromotionR = ViewBindings.findChildViewById(rootView, id);
      if (childPromotionR == null) {
        break missingId;
      }

      id = R.id.history_empty_l;
      // Looked up as a plain View, because only its presence is checked here; working with its
      // inner views is left to EmptyActivityTwoBinding.bind.
      View historyEmptyL = ViewBindings.findChildViewById(rootView, id);
      if (historyEmptyL == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception raised inside
      // EmptyActivityTwoBinding.bind leaves this method before iv_promotion_back is looked up, and
      // that exception does not carry this method's missing-id message.
      EmptyActivityTwoBinding binding_historyEmptyL = EmptyActivityTwoBinding.bind(historyEmptyL);

      id = R.id.iv_promotion_back;
      ImageView ivPromotionBack = ViewBindings.findChildViewById(rootView, id);
      if (ivPromotionBack == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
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

      // Reached only when all six lookups succeeded. The cast requires the layout's root to be a
      // ConstraintLayout.
      return new AbcPurPromotionBinding((ConstraintLayout) rootView, childPromotionR,
          binding_historyEmptyL, ivPromotionBack, linearLayout2, promotionTitleT, relativeLayout);
    }
    // Resolves the id of the last failed lookup to its resource name; this is reached only by
    // breaking out of the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
