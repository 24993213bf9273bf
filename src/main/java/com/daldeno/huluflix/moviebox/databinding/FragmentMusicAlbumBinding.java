/*
 * Binds the fragment_music_album layout: a RelativeLayout root and ten children, among them a
 * NativeAdBox, a FloatingActionButton, two RecyclerViews and a SmartRefreshLayout. inflate turns
 * the layout into views and forwards the root to bind. bind resolves each id in a fixed order and
 * constructs the binding only when all ten were found. Any missing view stops binding with a
 * NullPointerException naming its id, so a returned binding never has null fields.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.ad.NativeAdBox;

public final class FragmentMusicAlbumBinding implements ViewBinding {
  /**
   * Private root returned by getRoot(); bind requires a RelativeLayout here.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view under ad_box must be a NativeAdBox, or bind's implicit cast throws
   * ClassCastException.
   */
  @NonNull
  public final NativeAdBox adBox;

  @NonNull
  public final CardView cvDuration;

  @NonNull
  public final FloatingActionButton fabPlay;

  @NonNull
  public final LinearLayout rlBottomControl;

  @NonNull
  public final RelativeLayout rlCommonBanner;

  @NonNull
  public final LinearLayout rlControl;

  @NonNull
  public final RecyclerView rvBottomMusic;

  @NonNull
  public final RecyclerView rvMusicList;

  @NonNull
  public final SmartRefreshLayout swipeToLoadLayout;

  @NonNull
  public final TextView tvDuration;

  /**
   * Private constructor called only from bind, with references already checked for null.
   */
  private FragmentMusicAlbumBinding(@NonNull RelativeLayout rootView, @NonNull NativeAdBox adBox,
      @NonNull CardView cvDuration, @NonNull FloatingActionButton fabPlay,
      @NonNull LinearLayout rlBottomControl, @NonNull RelativeLayout rlCommonBanner,
      @NonNull LinearLayout rlControl, @NonNull RecyclerView rvBottomMusic,
      @NonNull RecyclerView rvMusicList, @NonNull SmartRefreshLayout swipeToLoadLayout,
      @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.adBox = adBox;
    this.cvDuration = cvDuration;
    this.fabPlay = fabPlay;
    this.rlBottomControl = rlBottomControl;
    this.rlCommonBanner = rlCommonBanner;
    this.rlControl = rlControl;
    this.rvBottomMusic = rvBottomMusic;
    this.rvMusicList = rvMusicList;
    this.swipeToLoadLayout = swipeToLoadLayout;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the root gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as this layout's root instead of parent, while parent,
    // if given, still determines the root's LayoutParams; attaching is done below.
    View root = inflater.inflate(R.layout.fragment_music_album, parent, false);
    // attachToParent true needs a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicAlbumBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Lookups stop at the first miss: with ad_box and cv_duration present but fab_play absent, id
    // holds R.id.fab_play when the break runs, and the seven later views are never searched.
    missingId: {
      id = R.id.ad_box;
      NativeAdBox adBox = ViewBindings.findChildViewById(rootView, id);
      if (adBox == null) {
        break missingId;
      }

      id = R.id.cv_duration;
      CardView cvDuration = ViewBindings.findChildViewById(rootView, id);
      if (cvDuration == null) {
        break missingId;
      }

      id = R.id.fab_play;
      // The assignment casts the generic result, so a view with this id of another class throws
      // ClassCastException here.
      FloatingActionButton fabPlay = ViewBindings.findChildViewById(rootView, id);
      if (fabPlay == null) {
        break missingId;
      }

      id = R.id.rl_bottom_control;
      LinearLayout rlBottomControl = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomControl == null) {
        break missingId;
      }

      id = R.id.rl_common_banner;
      RelativeLayout rlCommonBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlCommonBanner == null) {
        break missingId;
      }

      id = R.id.rl_control;
      LinearLayout rlControl = ViewBindings.findChildViewById(rootView, id);
      if (rlControl == null) {
        break missingId;
      }

      id = R.id.rv_bottom_music;
      RecyclerView rvBottomMusic = ViewBindings.findChildViewById(rootView, id);
      if (rvBottomMusic == null) {
        break missingId;
      }

      id = R.id.rv_music_list;
      RecyclerView rvMusicList = ViewBindings.findChildViewById(rootView, id);
      if (rvMusicList == null) {
        break missingId;
      }

      id = R.id.swipeToLoadLayout;
      SmartRefreshLayout swipeToLoadLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeToLoadLayout == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast to RelativeLayout fails with
      // ClassCastException for any other root class.
      return new FragmentMusicAlbumBinding((RelativeLayout) rootView, adBox, cvDuration, fabPlay,
          rlBottomControl, rlCommonBanner, rlControl, rvBottomMusic, rvMusicList, swipeToLoadLayout,
          tvDuration);
    }
    // getResourceName renders the kept id as package:type/name, which the message appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
