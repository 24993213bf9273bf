/*
 * Exposes the two ImageViews and two GodTextViews of the im_welfare_group layout through one
 * holder rooted at a LinearLayout. Inflation always goes through bind, so a holder exists only
 * when all four children were found. Lookups run in the order iv_welfare_action, iv_welfare_icon,
 * tv_welfare_content, tv_welfare_title. The first one that returns null stops the search, and the
 * resource name of its id becomes the NullPointerException message.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.view.god.GodTextView;

public final class ImWelfareGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivWelfareAction;

  @NonNull
  public final ImageView ivWelfareIcon;

  @NonNull
  public final GodTextView tvWelfareContent;

  @NonNull
  public final GodTextView tvWelfareTitle;

  private ImWelfareGroupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivWelfareAction, @NonNull ImageView ivWelfareIcon,
      @NonNull GodTextView tvWelfareContent, @NonNull GodTextView tvWelfareTitle) {
    this.rootView = rootView;
    this.ivWelfareAction = ivWelfareAction;
    this.ivWelfareIcon = ivWelfareIcon;
    this.tvWelfareContent = tvWelfareContent;
    this.tvWelfareTitle = tvWelfareTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImWelfareGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImWelfareGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent to inflate but false for attach lets the root take the parent's layout params
    // without being added twice. The separate addView does the attaching and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.im_welfare_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImWelfareGroupBinding bind(@NonNull View rootView) {
    // Remember each id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_welfare_action;
      ImageView ivWelfareAction = ViewBindings.findChildViewById(rootView, id);
      if (ivWelfareAction == null) {
        break missingId;
      }

      id = R.id.iv_welfare_icon;
      ImageView ivWelfareIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWelfareIcon == null) {
        break missingId;
      }

      id = R.id.tv_welfare_content;
      // The found view is typed as GodTextView; if the layout places a different view type under
      // this id, the assignment fails with ClassCastException rather than the missing-view error.
      GodTextView tvWelfareContent = ViewBindings.findChildViewById(rootView, id);
      if (tvWelfareContent == null) {
        break missingId;
      }

      id = R.id.tv_welfare_title;
      GodTextView tvWelfareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWelfareTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast to LinearLayout, which the
      // layout's top element must be.
      return new ImWelfareGroupBinding((LinearLayout) rootView, ivWelfareAction, ivWelfareIcon,
          tvWelfareContent, tvWelfareTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
