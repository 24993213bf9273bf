/*
 * Binds the im_flow layout, whose FrameLayout root holds a Button, an ImageView, a RelativeLayout
 * and a FlowVideoStandard player view. inflate creates the tree and passes its root to bind. bind
 * requires all four ids before building the binding, after which getRoot returns the FrameLayout.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.view.video.FlowVideoStandard;

public final class ImFlowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btPlayCount;

  @NonNull
  public final ImageView ivFlowAd;

  @NonNull
  public final RelativeLayout rlFlowAd;

  /**
   * Typed as FlowVideoStandard, so the view declared under R.id.videoplayer must be that class or
   * a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FlowVideoStandard videoplayer;

  private ImFlowBinding(@NonNull FrameLayout rootView, @NonNull Button btPlayCount,
      @NonNull ImageView ivFlowAd, @NonNull RelativeLayout rlFlowAd,
      @NonNull FlowVideoStandard videoplayer) {
    this.rootView = rootView;
    this.btPlayCount = btPlayCount;
    this.ivFlowAd = ivFlowAd;
    this.rlFlowAd = rlFlowAd;
    this.videoplayer = videoplayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the FrameLayout root gets no LayoutParams from inflation, so its layout
    // size attributes wait until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImFlowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies LayoutParams here, while the explicit addView below does any attaching.
    View root = inflater.inflate(R.layout.im_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImFlowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Lookups follow the order bt_play_count, iv_flow_ad, rl_flow_ad, videoplayer, so a layout
    // missing both rl_flow_ad and videoplayer reports rl_flow_ad.
    missingId: {
      id = R.id.bt_play_count;
      Button btPlayCount = ViewBindings.findChildViewById(rootView, id);
      if (btPlayCount == null) {
        break missingId;
      }

      id = R.id.iv_flow_ad;
      ImageView ivFlowAd = ViewBindings.findChildViewById(rootView, id);
      if (ivFlowAd == null) {
        break missingId;
      }

      id = R.id.rl_flow_ad;
      RelativeLayout rlFlowAd = ViewBindings.findChildViewById(rootView, id);
      if (rlFlowAd == null) {
        break missingId;
      }

      id = R.id.videoplayer;
      FlowVideoStandard videoplayer = ViewBindings.findChildViewById(rootView, id);
      if (videoplayer == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed, matching the return type of
      // getRoot.
      return new ImFlowBinding((FrameLayout) rootView, btPlayCount, ivFlowAd, rlFlowAd, videoplayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
