/*
 * Binds the im_get_vip layout, a LinearLayout root with three TextViews for a plan's price, title
 * and unit price. inflate builds the tree and hands it to bind, which finds the three views in
 * order and throws on the first one absent. Only a complete set reaches the private constructor.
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

public final class ImGetVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Final and never null after bind, so it refers to the same view for as long as the binding is
   * held.
   */
  @NonNull
  public final TextView tvVipPlanPrice;

  @NonNull
  public final TextView tvVipPlanTitle;

  @NonNull
  public final TextView tvVipPlayUnitPrice;

  private ImGetVipBinding(@NonNull LinearLayout rootView, @NonNull TextView tvVipPlanPrice,
      @NonNull TextView tvVipPlanTitle, @NonNull TextView tvVipPlayUnitPrice) {
    this.rootView = rootView;
    this.tvVipPlanPrice = tvVipPlanPrice;
    this.tvVipPlanTitle = tvVipPlanTitle;
    this.tvVipPlayUnitPrice = tvVipPlayUnitPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImGetVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImGetVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated against the parent for sizing, but attached only by the addView below
    // when attachToParent is true; parent must then be non-null.
    View root = inflater.inflate(R.layout.im_get_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImGetVipBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // If the layout lacks tv_vip_play_unit_price only, the first two lookups succeed and the break
    // leaves id at R.id.tv_vip_play_unit_price.
    missingId: {
      id = R.id.tv_vip_plan_price;
      TextView tvVipPlanPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPlanPrice == null) {
        break missingId;
      }

      id = R.id.tv_vip_plan_title;
      TextView tvVipPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPlanTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_play_unit_price;
      TextView tvVipPlayUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPlayUnitPrice == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, so a root of another type throws ClassCastException even
      // though all three TextViews were found.
      return new ImGetVipBinding((LinearLayout) rootView, tvVipPlanPrice, tvVipPlanTitle,
          tvVipPlayUnitPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
