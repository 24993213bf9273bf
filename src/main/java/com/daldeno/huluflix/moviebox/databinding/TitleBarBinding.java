/*
 * Binds the title_bar layout, whose root is a RelativeLayout, to five child views: two
 * RelativeLayouts, two ImageViews and a plain View. Both inflate methods inflate without
 * attaching, optionally add the root to the parent, and then call bind. bind resolves each id in a
 * fixed order. It constructs the holder only when all five are found, and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldeno.huluflix.moviebox.R;

public final class TitleBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout downloadBtn;

  @NonNull
  public final ImageView ivBack;

  /**
   * Declared as plain View, so the lookup below accepts a view of any class with this id without a
   * cast failure.
   */
  @NonNull
  public final View redPoint;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final ImageView searchIcon;

  /**
   * Private; every instance comes from bind, so each field holds a view found under the given
   * root.
   */
  private TitleBarBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout downloadBtn,
      @NonNull ImageView ivBack, @NonNull View redPoint, @NonNull RelativeLayout rlSearch,
      @NonNull ImageView searchIcon) {
    this.rootView = rootView;
    this.downloadBtn = downloadBtn;
    this.ivBack = ivBack;
    this.redPoint = redPoint;
    this.rlSearch = rlSearch;
    this.searchIcon = searchIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied through addView rather than through the inflater. A true flag with
    // a null parent therefore fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before each lookup so that a break leaves it pointing at the view that
      // was not found. Reordering these steps changes which id the error reports.
      id = R.id.download_btn;
      RelativeLayout downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.red_point;
      View redPoint = ViewBindings.findChildViewById(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      // The root cast to RelativeLayout happens last. A tree whose root has a different class
      // throws ClassCastException only after all five lookups pass.
      return new TitleBarBinding((RelativeLayout) rootView, downloadBtn, ivBack, redPoint,
          rlSearch, searchIcon);
    }
    // The message carries the id's full package:id/entry resource name. For example, if only
    // search_icon is absent, the message ends with the package name followed by :id/search_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
