/*
 * Gives typed, non-null references to six child views of the fragment_comics_channel layout, along
 * with its LinearLayout root. Each inflate overload builds the view tree and passes its root to
 * bind. bind looks up every child by id and throws a NullPointerException naming the first id it
 * cannot find. bind can also be called directly on a view that is already inflated. All fields are
 * final and are set once in the private constructor, so a binding never switches to other views.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daldeno.huluflix.moviebox.R;

public final class FragmentComicsChannelBinding implements ViewBinding {
  /**
   * The root of the layout. bind casts the view it receives to LinearLayout, so passing a view of
   * any other type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivMine;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvComicsChannel;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final SmartRefreshLayout swipeToLoadLayout;

  private FragmentComicsChannelBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLock,
      @NonNull ImageView ivMine, @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerView rvComicsChannel, @NonNull ImageView searchIcon,
      @NonNull SmartRefreshLayout swipeToLoadLayout) {
    this.rootView = rootView;
    this.ivLock = ivLock;
    this.ivMine = ivMine;
    this.rlTitle = rlTitle;
    this.rvComicsChannel = rvComicsChannel;
    this.searchIcon = searchIcon;
    this.swipeToLoadLayout = swipeToLoadLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComicsChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComicsChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root. Passing attachToRoot
    // false makes inflate return the layout's own root instead of parent, and bind needs that
    // root.
    View root = inflater.inflate(R.layout.fragment_comics_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComicsChannelBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that was not found.
      // For example, if iv_lock is present and iv_mine is absent, id is left at R.id.iv_mine.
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

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_comics_channel;
      RecyclerView rvComicsChannel = ViewBindings.findChildViewById(rootView, id);
      if (rvComicsChannel == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.swipeToLoadLayout;
      SmartRefreshLayout swipeToLoadLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeToLoadLayout == null) {
        break missingId;
      }

      return new FragmentComicsChannelBinding((LinearLayout) rootView, ivLock, ivMine, rlTitle,
          rvComicsChannel, searchIcon, swipeToLoadLayout);
    }
    // getResourceName returns the full name in package:type/entry form, so the message names the
    // missing child, for example ending in id/iv_mine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
