/*
 * Abstract data-binding holder for the item_actor_portrait_channel layout, pairing seven view
 * fields with a bindable ChannelInfo variable. setChannelInfo is abstract, so the subclass does
 * the view updates. The static inflate and bind methods go through ViewDataBinding, which builds
 * the concrete binding for the layout id. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones that take a component
 * explicitly.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.bean.ChannelInfo;
import com.daldeno.huluflix.moviebox.view.god.GodImageView;

public abstract class ItemActorPortraitChannelBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivAlbumBlur;

  @NonNull
  public final GodImageView ivChannelPoster;

  @NonNull
  public final LinearLayoutCompat llMovieCount;

  @NonNull
  public final LinearLayoutCompat llTvCount;

  @NonNull
  public final TextView tvChannelTitle;

  @NonNull
  public final TextView tvMovieCount;

  @NonNull
  public final TextView tvTvCount;

  /**
   * Holds the last value passed to setChannelInfo; getChannelInfo just returns it, and it stays
   * null until a value is set.
   */
  @Bindable
  protected ChannelInfo mChannelInfo;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding. The view
   * arguments arrive already resolved from the inflated layout and are only stored.
   */
  protected ItemActorPortraitChannelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivAlbumBlur, GodImageView ivChannelPoster,
      LinearLayoutCompat llMovieCount, LinearLayoutCompat llTvCount, TextView tvChannelTitle,
      TextView tvMovieCount, TextView tvTvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAlbumBlur = ivAlbumBlur;
    this.ivChannelPoster = ivChannelPoster;
    this.llMovieCount = llMovieCount;
    this.llTvCount = llTvCount;
    this.tvChannelTitle = tvChannelTitle;
    this.tvMovieCount = tvMovieCount;
    this.tvTvCount = tvTvCount;
  }

  /**
   * The implementation stores the value and schedules a rebind rather than updating views
   * immediately.
   */
  public abstract void setChannelInfo(@Nullable ChannelInfo channelInfo);

  @Nullable
  public ChannelInfo getChannelInfo() {
    return mChannelInfo;
  }

  @NonNull
  public static ItemActorPortraitChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActorPortraitChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id and returns its binding cast to this type; root
    // and attachToRoot behave as in LayoutInflater.inflate.
    return ViewDataBinding.<ItemActorPortraitChannelBinding>inflateInternal(inflater, R.layout.item_actor_portrait_channel, root, attachToRoot, component);
  }

  @NonNull
  public static ItemActorPortraitChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActorPortraitChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemActorPortraitChannelBinding>inflateInternal(inflater, R.layout.item_actor_portrait_channel, null, false, component);
  }

  public static ItemActorPortraitChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemActorPortraitChannelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an item_actor_portrait_channel layout; the inherited
    // three-argument bind maps it to the matching binding, which is cast here.
    return (ItemActorPortraitChannelBinding)bind(component, view, R.layout.item_actor_portrait_channel);
  }
}
