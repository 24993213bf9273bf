/*
 * Abstract data binding for the item_subtitle_title layout. It exposes the layout's checked icon
 * and subtitle title views and holds a bindable TrackInfo, and its static factories either inflate
 * that layout or attach to a view already inflated from it. Every inflate and bind overload ends
 * in ViewDataBinding.inflateInternal or bind with R.layout.item_subtitle_title, and the library
 * builds the concrete binding from there. Writes to the track go through the abstract
 * setTrackInfo, which lets the concrete class schedule the text update.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldeno.huluflix.moviebox.R;

import xyz.doikki.videoplayer.exo.TrackInfo;

public abstract class ItemSubtitleTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCheckedIcon;

  @NonNull
  public final TextView tvSubtitleTitle;

  /**
   * Only setTrackInfo in a subclass writes this field, and getTrackInfo reads it back without
   * scheduling any view update.
   */
  @Bindable
  protected TrackInfo mTrackInfo;

  protected ItemSubtitleTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCheckedIcon, TextView tvSubtitleTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheckedIcon = ivCheckedIcon;
    this.tvSubtitleTitle = tvSubtitleTitle;
  }

  public abstract void setTrackInfo(@Nullable TrackInfo trackInfo);

  @Nullable
  public TrackInfo getTrackInfo() {
    return mTrackInfo;
  }

  @NonNull
  public static ItemSubtitleTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubtitleTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSubtitleTitleBinding>inflateInternal(inflater, R.layout.item_subtitle_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSubtitleTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubtitleTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the root's layout parameters are not resolved against any
    // container.
    return ViewDataBinding.<ItemSubtitleTitleBinding>inflateInternal(inflater, R.layout.item_subtitle_title, null, false, component);
  }

  public static ItemSubtitleTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSubtitleTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from item_subtitle_title for this cast to succeed.
    return (ItemSubtitleTitleBinding)bind(component, view, R.layout.item_subtitle_title);
  }
}
