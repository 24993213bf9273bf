/*
 * Binds the views of the abc_my_code_shared layout to typed, final fields so callers can reach
 * them without their own lookups. Either inflate overload builds the view tree and hands its root
 * to bind, which looks up sixteen child IDs in a fixed order and throws a NullPointerException
 * naming the first one absent. Only bind calls the private constructor, so a returned binding
 * always holds every view, and getRoot returns the RelativeLayout that bind cast the root to.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldeno.huluflix.moviebox.R;

public final class AbcMyCodeSharedBinding implements ViewBinding {
  /**
   * Outermost view of the bound tree; its RelativeLayout type matches the cast in bind, so a
   * layout whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout cardView;

  @NonNull
  public final RelativeLayout center;

  @NonNull
  public final ImageView codeBack;

  @NonNull
  public final TextView copyDownT;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivVipTutorial;

  @NonNull
  public final LinearLayout llBottomBt;

  @NonNull
  public final TextView promotionTitleT;

  @NonNull
  public final TextView putT;

  @NonNull
  public final ImageView qrI;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView screencapB;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvOfficalWeb;

  @NonNull
  public final TextView tvScanCodeTitle;

  /**
   * Private so an instance can only come from bind, which passes a view for every parameter only
   * after all lookups have succeeded.
   */
  private AbcMyCodeSharedBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout cardView,
      @NonNull RelativeLayout center, @NonNull ImageView codeBack, @NonNull TextView copyDownT,
      @NonNull ImageView ivBg, @NonNull ImageView ivVipTutorial, @NonNull LinearLayout llBottomBt,
      @NonNull TextView promotionTitleT, @NonNull TextView putT, @NonNull ImageView qrI,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView screencapB,
      @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView tvOfficalWeb,
      @NonNull TextView tvScanCodeTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.center = center;
    this.codeBack = codeBack;
    this.copyDownT = copyDownT;
    this.ivBg = ivBg;
    this.ivVipTutorial = ivVipTutorial;
    this.llBottomBt = llBottomBt;
    this.promotionTitleT = promotionTitleT;
    this.putT = putT;
    this.qrI = qrI;
    this.relativeLayout = relativeLayout;
    this.screencapB = screencapB;
    this.textView = textView;
    this.textView2 = textView2;
    this.tvOfficalWeb = tvOfficalWeb;
    this.tvScanCodeTitle = tvScanCodeTitle;
  }

  /**
   * Returns the root passed to the constructor, the same instance on every call, which inflate may
   * already have added to a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent and
   * the caller must add getRoot to a container itself.
   */
  @NonNull
  public static AbcMyCodeSharedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbcMyCodeSharedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the new root rather than the
    // parent, which bind needs; the parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.abc_my_code_shared, parent, false);
    // Attaching is done by hand after inflation, which is why a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbcMyCodeSharedBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // Lookups run in field order, so the reported ID is the earliest one absent: if both cardView
    // and center are missing, id still holds R.id.cardView at the break and only cardView is
    // named.
    missingId: {
      id = R.id.cardView;
      // findChildViewById searches the descendants of rootView but skips rootView itself, so a
      // match here is never the root.
      LinearLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.center;
      RelativeLayout center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.code_back;
      ImageView codeBack = ViewBindings.findChildViewById(rootView, id);
      if (codeBack == null) {
        break missingId;
      }

      id = R.id.copy_down_t;
      TextView copyDownT = ViewBindings.findChildViewById(rootView, id);
      if (copyDownT == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_vip_tutorial;
      ImageView ivVipTutorial = ViewBindings.findChildViewById(rootView, id);
      if (ivVipTutorial == null) {
        break missingId;
      }

      id = R.id.ll_bottom_bt;
      LinearLayout llBottomBt = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBt == null) {
        break missingId;
      }

      id = R.id.promotion_title_t;
      TextView promotionTitleT = ViewBindings.findChildViewById(rootView, id);
      if (promotionTitleT == null) {
        break missingId;
      }

      id = R.id.put_t;
      TextView putT = ViewBindings.findChildViewById(rootView, id);
      if (putT == null) {
        break missingId;
      }

      id = R.id.qr_i;
      ImageView qrI = ViewBindings.findChildViewById(rootView, id);
      if (qrI == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      // Because the root is skipped, this RelativeLayout is a descendant distinct from rootView
      // even though both share the type.
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.screencap_b;
      TextView screencapB = ViewBindings.findChildViewById(rootView, id);
      if (screencapB == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_offical_web;
      TextView tvOfficalWeb = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficalWeb == null) {
        break missingId;
      }

      id = R.id.tv_scan_code_title;
      TextView tvScanCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScanCodeTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view; the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new AbcMyCodeSharedBinding((RelativeLayout) rootView, cardView, center, codeBack,
          copyDownT, ivBg, ivVipTutorial, llBottomBt, promotionTitleT, putT, qrI, relativeLayout,
          screencapB, textView, textView2, tvOfficalWeb, tvScanCodeTitle);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // view instead of an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no caller ever gets a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
