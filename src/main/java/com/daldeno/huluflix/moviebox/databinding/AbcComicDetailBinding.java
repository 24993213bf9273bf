/*
 * Binds the abc_comic_detail layout, whose RelativeLayout root holds a go-to-top button, a back
 * image, a RelativeLayout, a RecyclerView, a SmartRefreshLayout and a GodTextView title. inflate
 * produces the tree and bind checks all six children by ID before the constructor stores them, so
 * every public field of a returned binding refers to a found view. A missing child aborts bind
 * with a NullPointerException carrying that child's resource name.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.view.god.GodTextView;

public final class AbcComicDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btGoTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RecyclerView rvComicDetail;

  /**
   * Typed as SmartRefreshLayout; if the layout declares a different view class under
   * swipeToLoadLayout, bind fails with ClassCastException at the lookup rather than with the
   * missing-ID error.
   */
  @NonNull
  public final SmartRefreshLayout swipeToLoadLayout;

  @NonNull
  public final GodTextView tvTitle;

  private AbcComicDetailBinding(@NonNull RelativeLayout rootView, @NonNull Button btGoTop,
      @NonNull ImageView ivBack, @NonNull RelativeLayout relativeLayout,
      @NonNull RecyclerView rvComicDetail, @NonNull SmartRefreshLayout swipeToLoadLayout,
      @NonNull GodTextView tvTitle) {
    this.rootView = rootView;
    this.btGoTop = btGoTop;
    this.ivBack = ivBack;
    this.relativeLayout = relativeLayout;
    this.rvComicDetail = rvComicDetail;
    this.swipeToLoadLayout = swipeToLoadLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbcComicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbcComicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so bind always receives the layout root and not the
    // parent it might be added to.
    View root = inflater.inflate(R.layout.abc_comic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbcComicDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Six lookups run in field order; the first null jumps past the return with id still set to
    // that view's ID, e.g. a layout lacking rv_comic_detail fails with that name even though
    // bt_go_top, iv_back and relativeLayout were found.
    missingId: {
      id = R.id.bt_go_top;
      Button btGoTop = ViewBindings.findChildViewById(rootView, id);
      if (btGoTop == null) {
        break missingId;
      }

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

      id = R.id.rv_comic_detail;
      RecyclerView rvComicDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvComicDetail == null) {
        break missingId;
      }

      id = R.id.swipeToLoadLayout;
      SmartRefreshLayout swipeToLoadLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeToLoadLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GodTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root cast requires a RelativeLayout top
      // element.
      return new AbcComicDetailBinding((RelativeLayout) rootView, btGoTop, ivBack, relativeLayout,
          rvComicDetail, swipeToLoadLayout, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
