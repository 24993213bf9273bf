/*
 * Gives typed, non-null references to thirteen child views of the fragment_download layout, along
 * with its RelativeLayout root. These children are several ImageViews, a FrameLayout, a
 * RelativeLayout, a TextView and five GodTextViews. inflate builds the tree and passes its root to
 * bind. bind resolves each child by id in a fixed order and fails fast on the first one it cannot
 * find. The fields are final and are assigned once in the private constructor. Callers therefore
 * read views through the public fields and never need to check them for null.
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

public final class FragmentDownloadBinding implements ViewBinding {
  /**
   * The root view. bind casts its argument to RelativeLayout, so a root of another type throws
   * ClassCastException.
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
  public final GodTextView tvTv;

  @NonNull
  public final GodTextView tvVideo;

  /**
   * Private, so a binding can only be made by bind, after all thirteen lookups have succeeded.
   */
  private FragmentDownloadBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ibAllChannel, @NonNull ImageView ivBack, @NonNull ImageView ivLock,
      @NonNull ImageView ivMine, @NonNull FrameLayout llFrameLayout,
      @NonNull RelativeLayout rlTitle, @NonNull ImageView searchIcon,
      @NonNull TextView tvLocalPath, @NonNull GodTextView tvMovie, @NonNull GodTextView tvMusic,
      @NonNull GodTextView tvMv, @NonNull GodTextView tvTv, @NonNull GodTextView tvVideo) {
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
    this.tvTv = tvTv;
    this.tvVideo = tvVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false gives the root its layout params and still
    // returns the layout root itself. If true were passed instead, inflate would return parent,
    // and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_download, parent, false);
    if (attachToParent) {
      // The view is attached only after inflation, so bind receives the layout root in both cases.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // id is updated before each lookup, so after a break it names the child that failed. For
      // example, if the first four children are found and ll_frameLayout is missing, id is left at
      // R.id.ll_frameLayout.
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

      id = R.id.tv_tv;
      GodTextView tvTv = ViewBindings.findChildViewById(rootView, id);
      if (tvTv == null) {
        break missingId;
      }

      id = R.id.tv_video;
      GodTextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      // The arguments are matched to the constructor by position. Several adjacent parameters
      // share a type, such as the four ImageViews and the five GodTextViews. If two of them were
      // swapped, the code would still compile but the wrong view would be stored in a field.
      return new FragmentDownloadBinding((RelativeLayout) rootView, ibAllChannel, ivBack, ivLock,
          ivMine, llFrameLayout, rlTitle, searchIcon, tvLocalPath, tvMovie, tvMusic, tvMv, tvTv,
          tvVideo);
    }
    // Resolves the id that was left after the break into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
