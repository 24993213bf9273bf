/*
 * Binds the abc_fb_login layout, a RelativeLayout root with a back image, a RelativeLayout, a
 * title TextView and a FrameLayout content container. inflate creates the views and bind fetches
 * the four children by ID, storing them for direct field access; any absent child ends bind with a
 * NullPointerException naming it.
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

import com.daldeno.huluflix.moviebox.R;

public final class AbcFbLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Plain FrameLayout holder; this class only stores the reference and puts nothing in it.
   */
  @NonNull
  public final FrameLayout webActivityContent;

  private AbcFbLoginBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView tvTitle,
      @NonNull FrameLayout webActivityContent) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.relativeLayout = relativeLayout;
    this.tvTitle = tvTitle;
    this.webActivityContent = webActivityContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbcFbLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbcFbLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument supplies layout parameters only; passing false keeps the returned View
    // equal to the layout root that bind casts.
    View root = inflater.inflate(R.layout.abc_fb_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbcFbLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each lookup so that, on a break, it names the first missing view,
    // e.g. web_activity_content when the other three exist.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.web_activity_content;
      FrameLayout webActivityContent = ViewBindings.findChildViewById(rootView, id);
      if (webActivityContent == null) {
        break missingId;
      }

      // The root cast needs a RelativeLayout top element; a different root type throws
      // ClassCastException here.
      return new AbcFbLoginBinding((RelativeLayout) rootView, ivBack, relativeLayout, tvTitle,
          webActivityContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
