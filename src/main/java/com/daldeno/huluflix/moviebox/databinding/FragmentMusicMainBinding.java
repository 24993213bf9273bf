/*
 * Binds the music main layout, whose root is a RelativeLayout, to seven typed child views: three
 * ImageViews, a FrameLayout, a RelativeLayout and two GodTextViews. The no-parent inflate forwards
 * to the three-argument one, which inflates detached, attaches on request and calls bind. bind
 * checks the children in a fixed order and stops at the first missing one, throwing a
 * NullPointerException that names it. A binding therefore exists only when all seven views are
 * present.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.view.god.GodTextView;

public final class FragmentMusicMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ibAllChannel;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final FrameLayout llFrameLayout;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final GodTextView tvAudio;

  @NonNull
  public final GodTextView tvMv;

  /**
   * The arguments are stored as given. Nothing here checks them, because bind already has.
   */
  private FragmentMusicMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ibAllChannel,
      @NonNull ImageView ivLock, @NonNull FrameLayout llFrameLayout,
      @NonNull RelativeLayout rlTitle, @NonNull ImageView searchIcon, @NonNull GodTextView tvAudio,
      @NonNull GodTextView tvMv) {
    this.rootView = rootView;
    this.ibAllChannel = ibAllChannel;
    this.ivLock = ivLock;
    this.llFrameLayout = llFrameLayout;
    this.rlTitle = rlTitle;
    this.searchIcon = searchIcon;
    this.tvAudio = tvAudio;
    this.tvMv = tvMv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached. attachToParent only decides whether addView runs
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_music_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicMainBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // The lookup order, ib_all_channel through tv_mv, decides which ID is reported when several
    // are missing, because only the first failure is named.
    missingId: {
      id = R.id.ib_all_channel;
      ImageView ibAllChannel = ViewBindings.findChildViewById(rootView, id);
      if (ibAllChannel == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.ll_frameLayout;
      // The FrameLayout type comes from this declaration, so the view under ll_frameLayout must be
      // a FrameLayout or the assignment fails with ClassCastException.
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

      id = R.id.tv_audio;
      GodTextView tvAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvAudio == null) {
        break missingId;
      }

      id = R.id.tv_mv;
      GodTextView tvMv = ViewBindings.findChildViewById(rootView, id);
      if (tvMv == null) {
        break missingId;
      }

      // The arguments are positional and three of them are ImageViews, so keep their order the
      // same as the constructor's parameter order, or two fields would silently swap.
      return new FragmentMusicMainBinding((RelativeLayout) rootView, ibAllChannel, ivLock,
          llFrameLayout, rlTitle, searchIcon, tvAudio, tvMv);
    }
    // Suppose the first four views resolve but search_icon does not: id holds R.id.search_icon,
    // and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
