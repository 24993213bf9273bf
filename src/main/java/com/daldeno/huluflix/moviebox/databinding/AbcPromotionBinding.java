/*
 * Holds typed references to the views of the abc_promotion layout, so callers need no repeated id
 * lookups. Both inflate methods inflate the layout and then call bind, and a caller can also call
 * bind directly on a view it has already inflated. bind looks up twenty-three child views by id in
 * a fixed order. The first one that is absent stops the lookups with a NullPointerException naming
 * that id, and an instance is built only when all of them are found. The root and every child are
 * kept in final fields, so a binding never changes after construction.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldeno.huluflix.moviebox.R;

public final class AbcPromotionBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts the view it is given to ConstraintLayout,
   * so a root of another type fails there with a ClassCastException after every lookup has
   * succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivPromotionLevel;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llPromotionLevelBg;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView promotMoveT1;

  @NonNull
  public final TextView promotMoveT2;

  @NonNull
  public final TextView promotPutT;

  @NonNull
  public final TextView promotTaskT;

  @NonNull
  public final ImageView promotionBack;

  @NonNull
  public final TextView promotionMyT;

  @NonNull
  public final TextView promotionTitleT;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView tvAdRole;

  /**
   * tvLevel0 through tvLevel5 are six separate text views, each found under its own id. No array
   * or index over them exists here, so code that picks one by a level number has to map the number
   * to a field itself.
   */
  @NonNull
  public final TextView tvLevel0;

  @NonNull
  public final TextView tvLevel1;

  @NonNull
  public final TextView tvLevel2;

  @NonNull
  public final TextView tvLevel3;

  @NonNull
  public final TextView tvLevel4;

  @NonNull
  public final TextView tvLevel5;

  @NonNull
  public final TextView tvPromotionInvite;

  @NonNull
  public final TextView tvPromotionLave;

  @NonNull
  public final TextView tvPromotionRole;

  /**
   * Private, so an instance only comes from bind, which has already checked that every argument is
   * non-null; the constructor stores the references without checks of its own.
   */
  private AbcPromotionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull ImageView ivPromotionLevel, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout llPromotionLevelBg, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView promotMoveT1, @NonNull TextView promotMoveT2, @NonNull TextView promotPutT,
      @NonNull TextView promotTaskT, @NonNull ImageView promotionBack,
      @NonNull TextView promotionMyT, @NonNull TextView promotionTitleT,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView tvAdRole,
      @NonNull TextView tvLevel0, @NonNull TextView tvLevel1, @NonNull TextView tvLevel2,
      @NonNull TextView tvLevel3, @NonNull TextView tvLevel4, @NonNull TextView tvLevel5,
      @NonNull TextView tvPromotionInvite, @NonNull TextView tvPromotionLave,
      @NonNull TextView tvPromotionRole) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivPromotionLevel = ivPromotionLevel;
    this.linearLayout = linearLayout;
    this.llPromotionLevelBg = llPromotionLevelBg;
    this.nestedScrollView = nestedScrollView;
    this.promotMoveT1 = promotMoveT1;
    this.promotMoveT2 = promotMoveT2;
    this.promotPutT = promotPutT;
    this.promotTaskT = promotTaskT;
    this.promotionBack = promotionBack;
    this.promotionMyT = promotionMyT;
    this.promotionTitleT = promotionTitleT;
    this.relativeLayout = relativeLayout;
    this.tvAdRole = tvAdRole;
    this.tvLevel0 = tvLevel0;
    this.tvLevel1 = tvLevel1;
    this.tvLevel2 = tvLevel2;
    this.tvLevel3 = tvLevel3;
    this.tvLevel4 = tvLevel4;
    this.tvLevel5 = tvLevel5;
    this.tvPromotionInvite = tvPromotionInvite;
    this.tvPromotionLave = tvPromotionLave;
    this.tvPromotionRole = tvPromotionRole;
  }

  /**
   * Returns the same view that bind received, typed as ConstraintLayout rather than View, ready to
   * be set as content or added to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so layout parameters on the layout's root element
   * are resolved without a parent. The caller must put getRoot into a view hierarchy itself.
   */
  @NonNull
  public static AbcPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only to resolve layout parameters, and inflation never
   * attaches. Attaching happens afterwards with addView, so bind always receives the layout root
   * and never the parent.
   */
  @NonNull
  public static AbcPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.abc_promotion, parent, false);
    // When attachToParent is true the caller must supply a non-null parent, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first missing view, so each call reports only one missing id even when
   * several are absent. For example, if both tv_level_2 and tv_level_4 are missing, the exception
   * names tv_level_2, and fixing it then reveals tv_level_4 on the next run.
   */
  @NonNull
  public static AbcPromotionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_promotion_level;
      ImageView ivPromotionLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivPromotionLevel == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.ll_promotion_level_bg;
      LinearLayout llPromotionLevelBg = ViewBindings.findChildViewById(rootView, id);
      if (llPromotionLevelBg == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.promot_move_t1;
      TextView promotMoveT1 = ViewBindings.findChildViewById(rootView, id);
      if (promotMoveT1 == null) {
        break missingId;
      }

      id = R.id.promot_move_t2;
      TextView promotMoveT2 = ViewBindings.findChildViewById(rootView, id);
      if (promotMoveT2 == null) {
        break missingId;
      }

      id = R.id.promot_put_t;
      TextView promotPutT = ViewBindings.findChildViewById(rootView, id);
      if (promotPutT == null) {
        break missingId;
      }

      id = R.id.promot_task_t;
      TextView promotTaskT = ViewBindings.findChildViewById(rootView, id);
      if (promotTaskT == null) {
        break missingId;
      }

      id = R.id.promotion_back;
      ImageView promotionBack = ViewBindings.findChildViewById(rootView, id);
      if (promotionBack == null) {
        break missingId;
      }

      id = R.id.promotion_my_t;
      TextView promotionMyT = ViewBindings.findChildViewById(rootView, id);
      if (promotionMyT == null) {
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

      id = R.id.tv_ad_role;
      TextView tvAdRole = ViewBindings.findChildViewById(rootView, id);
      if (tvAdRole == null) {
        break missingId;
      }

      id = R.id.tv_level_0;
      TextView tvLevel0 = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel0 == null) {
        break missingId;
      }

      id = R.id.tv_level_1;
      TextView tvLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel1 == null) {
        break missingId;
      }

      id = R.id.tv_level_2;
      TextView tvLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel2 == null) {
        break missingId;
      }

      id = R.id.tv_level_3;
      TextView tvLevel3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel3 == null) {
        break missingId;
      }

      id = R.id.tv_level_4;
      TextView tvLevel4 = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel4 == null) {
        break missingId;
      }

      id = R.id.tv_level_5;
      TextView tvLevel5 = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel5 == null) {
        break missingId;
      }

      id = R.id.tv_promotion_invite;
      TextView tvPromotionInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionInvite == null) {
        break missingId;
      }

      id = R.id.tv_promotion_lave;
      TextView tvPromotionLave = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionLave == null) {
        break missingId;
      }

      id = R.id.tv_promotion_role;
      TextView tvPromotionRole = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionRole == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned non-null. The cast assumes the root of
      // this layout is a ConstraintLayout.
      return new AbcPromotionBinding((ConstraintLayout) rootView, imageView, ivPromotionLevel,
          linearLayout, llPromotionLevelBg, nestedScrollView, promotMoveT1, promotMoveT2,
          promotPutT, promotTaskT, promotionBack, promotionMyT, promotionTitleT, relativeLayout,
          tvAdRole, tvLevel0, tvLevel1, tvLevel2, tvLevel3, tvLevel4, tvLevel5, tvPromotionInvite,
          tvPromotionLave, tvPromotionRole);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and it
    // runs only on the failure path. The local missingId may share the label's name because Java
    // keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of inflate and bind are not forced to handle it. An
    // incomplete layout therefore fails at bind time rather than later, at the first use of a
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
