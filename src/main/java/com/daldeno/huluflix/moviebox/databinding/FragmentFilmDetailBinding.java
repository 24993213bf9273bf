/*
 * Declares the data-binding fields for the fragment_film_detail layout: a native ad box, tool-bar
 * icons and a player container. They also cover four server rows with their labels, episode, cast
 * and recommendation lists, an episode spinner, and the film's title, score, release and content
 * text. Besides view references it carries one bindable variable, a NewsInfo, read through
 * getNewsInfo and written through the abstract setNewsInfo. Each inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout ID, and the simpler
 * overloads fill in DataBindingUtil.getDefaultComponent(). Being abstract, the class is only ever
 * returned as a concrete subclass instance.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.ad.NativeAdBox;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;
import com.daldeno.huluflix.moviebox.view.ExpandableTextView;

public abstract class FragmentFilmDetailBinding extends ViewDataBinding {
  @NonNull
  public final NativeAdBox adBox;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCamTip;

  @NonNull
  public final ImageView ivCast;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayoutCompat llTool;

  @NonNull
  public final LinearLayout llToolBar;

  @NonNull
  public final NestedScrollView nestedScrollView2;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final RelativeLayout rlCamRemindBg;

  /**
   * The four server rows are separate fields, not a list, so code that picks a server by index
   * must map the index to a field itself.
   */
  @NonNull
  public final RelativeLayout rlServer01;

  @NonNull
  public final RelativeLayout rlServer02;

  @NonNull
  public final RelativeLayout rlServer03;

  @NonNull
  public final RelativeLayout rlServer04;

  @NonNull
  public final RecyclerView rvCasts;

  @NonNull
  public final RecyclerView rvFilmDetailEpisodes;

  @NonNull
  public final RecyclerView rvFilmDetailRecommend;

  @NonNull
  public final FrameLayout spinnerBg;

  @NonNull
  public final AppCompatSpinner spinnerEpisodes;

  @NonNull
  public final TextView tvCastsTitle;

  @NonNull
  public final TextView tvEpisodesTitle;

  @NonNull
  public final ExpandableTextView tvFilmContent;

  @NonNull
  public final TextView tvFilmReleaseIn;

  @NonNull
  public final TextView tvFilmScore;

  @NonNull
  public final TextView tvFilmTitle;

  @NonNull
  public final TextView tvServer01;

  @NonNull
  public final TextView tvServer02;

  @NonNull
  public final TextView tvServer03;

  @NonNull
  public final TextView tvServer04;

  @NonNull
  public final TextView tvServerTitle;

  @Bindable
  protected NewsInfo mNewsInfo;

  /**
   * Thirty-two view arguments follow the three base-class arguments and are stored one to one; a
   * subclass must pass them in exactly this order, because many share a type and a swap would
   * still compile.
   */
  protected FragmentFilmDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NativeAdBox adBox, ImageView ivBack, ImageView ivCamTip, ImageView ivCast,
      ImageView ivDownload, ImageView ivFavorite, ImageView ivShare, LinearLayoutCompat llTool,
      LinearLayout llToolBar, NestedScrollView nestedScrollView2, FrameLayout playerContainer,
      RelativeLayout rlCamRemindBg, RelativeLayout rlServer01, RelativeLayout rlServer02,
      RelativeLayout rlServer03, RelativeLayout rlServer04, RecyclerView rvCasts,
      RecyclerView rvFilmDetailEpisodes, RecyclerView rvFilmDetailRecommend, FrameLayout spinnerBg,
      AppCompatSpinner spinnerEpisodes, TextView tvCastsTitle, TextView tvEpisodesTitle,
      ExpandableTextView tvFilmContent, TextView tvFilmReleaseIn, TextView tvFilmScore,
      TextView tvFilmTitle, TextView tvServer01, TextView tvServer02, TextView tvServer03,
      TextView tvServer04, TextView tvServerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adBox = adBox;
    this.ivBack = ivBack;
    this.ivCamTip = ivCamTip;
    this.ivCast = ivCast;
    this.ivDownload = ivDownload;
    this.ivFavorite = ivFavorite;
    this.ivShare = ivShare;
    this.llTool = llTool;
    this.llToolBar = llToolBar;
    this.nestedScrollView2 = nestedScrollView2;
    this.playerContainer = playerContainer;
    this.rlCamRemindBg = rlCamRemindBg;
    this.rlServer01 = rlServer01;
    this.rlServer02 = rlServer02;
    this.rlServer03 = rlServer03;
    this.rlServer04 = rlServer04;
    this.rvCasts = rvCasts;
    this.rvFilmDetailEpisodes = rvFilmDetailEpisodes;
    this.rvFilmDetailRecommend = rvFilmDetailRecommend;
    this.spinnerBg = spinnerBg;
    this.spinnerEpisodes = spinnerEpisodes;
    this.tvCastsTitle = tvCastsTitle;
    this.tvEpisodesTitle = tvEpisodesTitle;
    this.tvFilmContent = tvFilmContent;
    this.tvFilmReleaseIn = tvFilmReleaseIn;
    this.tvFilmScore = tvFilmScore;
    this.tvFilmTitle = tvFilmTitle;
    this.tvServer01 = tvServer01;
    this.tvServer02 = tvServer02;
    this.tvServer03 = tvServer03;
    this.tvServer04 = tvServer04;
    this.tvServerTitle = tvServerTitle;
  }

  /**
   * Abstract, so storing the value and any view refresh are left to the concrete subclass;
   * getNewsInfo only reads mNewsInfo, so it reflects a call here only if the subclass assigns that
   * field.
   */
  public abstract void setNewsInfo(@Nullable NewsInfo newsInfo);

  @Nullable
  public NewsInfo getNewsInfo() {
    return mNewsInfo;
  }

  @NonNull
  public static FragmentFilmDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Non-deprecated entry point; the component is filled from DataBindingUtil so callers never
    // handle the Object-typed form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentFilmDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates inflation and binding to ViewDataBinding.inflateInternal with this layout's ID;
    // when attachToRoot is true the inflated tree is added to root.
    return ViewDataBinding.<FragmentFilmDetailBinding>inflateInternal(inflater, R.layout.fragment_film_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFilmDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentFilmDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and detached, so layout params on the XML root are not resolved
    // against any parent.
    return ViewDataBinding.<FragmentFilmDetailBinding>inflateInternal(inflater, R.layout.fragment_film_detail, null, false, component);
  }

  public static FragmentFilmDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentFilmDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_film_detail layout; the base bind result is cast to this
    // type.
    return (FragmentFilmDetailBinding)bind(component, view, R.layout.fragment_film_detail);
  }
}
