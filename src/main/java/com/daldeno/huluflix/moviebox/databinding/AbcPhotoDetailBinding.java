/*
 * Binds the abc_photo_detail layout's Button and ViewPager to fields, with a RelativeLayout root.
 * inflate builds the tree and calls bind, which returns a binding only when both IDs are found
 * below the root and otherwise throws naming the missing one.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.daldeno.huluflix.moviebox.R;

public final class AbcPhotoDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btPlayImg;

  /**
   * The androidx ViewPager class, not ViewPager2; a view of another class under this ID fails the
   * assignment in bind.
   */
  @NonNull
  public final ViewPager viewpager;

  private AbcPhotoDetailBinding(@NonNull RelativeLayout rootView, @NonNull Button btPlayImg,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.btPlayImg = btPlayImg;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbcPhotoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbcPhotoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; attaching afterwards needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.abc_photo_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbcPhotoDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // bt_play_img is checked first, so when both views are missing the message names bt_play_img.
    missingId: {
      id = R.id.bt_play_img;
      Button btPlayImg = ViewBindings.findChildViewById(rootView, id);
      if (btPlayImg == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new AbcPhotoDetailBinding((RelativeLayout) rootView, btPlayImg, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
