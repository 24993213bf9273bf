/*
 * Binds the fragment_favorite_main layout: a RelativeLayout root holding five ImageViews, a title
 * bar, a FrameLayout, a path label and five GodTextView labels, thirteen child views in all. Both
 * inflate overloads inflate detached, optionally add the root to a parent, and pass it to bind.
 * bind looks up the views in field order and returns a binding only if every one exists; otherwise
 * it throws a NullPointerException naming the first absent id. Each public field is final and
 * non-null once construction succeeds.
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
import com.daldeno.huluflix.moviebox.view.god.GodTextView;

public final class FragmentFavoriteMainBinding implements ViewBinding {
  /**
   * Not found by id; this is the view handed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ibAllChannel;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivMine;

  @NonNull
  public final FrameLayout llFrameLayout;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextView tvLocalPath;

  @NonNull
  public final GodTextView tvMovie;

  @NonNull
  public final GodTextView tvMusic;

  @NonNull
  public final GodTextView tvMv;

  @NonNull
  public final GodTextView tvPorn;

  @NonNull
  public final GodTextView tvTv;

  /**
   * Reached only from bind, after all thirteen lookups returned non-null views.
   */
  private FragmentFavoriteMainBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ibAllChannel, @NonNull ImageView ivBack, @NonNull ImageView ivLock,
      @NonNull ImageView ivMine, @NonNull FrameLayout llFrameLayout,
      @NonNull RelativeLayout rlTitle, @NonNull ImageView searchIcon, @NonNull TextView tvLocalPath,
      @NonNull GodTextView tvMovie, @NonNull GodTextView tvMusic, @NonNull GodTextView tvMv,
      @NonNull GodTextView tvPorn, @NonNull GodTextView tvTv) {
    this.rootView = rootView;
    this.ibAllChannel = ibAllChannel;
    this.ivBack = ivBack;
    this.ivLock = ivLock;
    this.ivMine = ivMine;
    this.llFrameLayout = llFrameLayout;
    this.rlTitle = rlTitle;
    this.searchIcon = searchIcon;
    this.tvLocalPath = tvLocalPath;
    this.tvMovie = tvMovie;
    this.tvMusic = tvMusic;
    this.tvMv = tvMv;
    this.tvPorn = tvPorn;
    this.tvTv = tvTv;
  }

  /**
   * Returns the root as RelativeLayout rather than View, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, leaving the root unattached and without parent-derived layout
   * parameters.
   */
  @NonNull
  public static FragmentFavoriteMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the layout's own top view; with true the inflater
    // would return parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_favorite_main, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if rootView is not a RelativeLayout, since the constructor call
   * casts it.
   */
  @NonNull
  public static FragmentFavoriteMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Each found view takes the type of the variable it is assigned to. A view with the right id
    // but a different class fails with ClassCastException at that assignment, not with the
    // missing-view error.
    missingId: {
      id = R.id.ib_all_channel;
      ImageView ibAllChannel = ViewBindings.findChildViewById(rootView, id);
      if (ibAllChannel == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_mine;
      ImageView ivMine = ViewBindings.findChildViewById(rootView, id);
      if (ivMine == null) {
        break missingId;
      }

      id = R.id.ll_frameLayout;
      FrameLayout llFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (llFrameLayout == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.tv_local_path;
      TextView tvLocalPath = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalPath == null) {
        break missingId;
      }

      id = R.id.tv_movie;
      GodTextView tvMovie = ViewBindings.findChildViewById(rootView, id);
      if (tvMovie == null) {
        break missingId;
      }

      id = R.id.tv_music;
      GodTextView tvMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvMusic == null) {
        break missingId;
      }

      id = R.id.tv_mv;
      GodTextView tvMv = ViewBindings.findChildViewById(rootView, id);
      if (tvMv == null) {
        break missingId;
      }

      id = R.id.tv_porn;
      GodTextView tvPorn = ViewBindings.findChildViewById(rootView, id);
      if (tvPorn == null) {
        break missingId;
      }

      id = R.id.tv_tv;
      GodTextView tvTv = ViewBindings.findChildViewById(rootView, id);
      if (tvTv == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters. Several share the type
      // GodTextView or ImageView, so a swap would still compile and bind the wrong views.
      return new FragmentFavoriteMainBinding((RelativeLayout) rootView, ibAllChannel, ivBack,
          ivLock, ivMine, llFrameLayout, rlTitle, searchIcon, tvLocalPath, tvMovie, tvMusic, tvMv,
          tvPorn, tvTv);
    }
    // Example: if only tv_music is absent, the first nine lookups succeed, the break leaves id at
    // R.id.tv_music, and the message ends with ":id/tv_music".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
