/*
 * Binds the fragment_favorite_music layout, whose RelativeLayout root must hold a RecyclerView
 * with id rv_music_list and a SmartRefreshLayout with id swipeToLoadLayout. Both inflate overloads
 * inflate detached and pass the root to bind, adding it to a parent only when asked. bind returns
 * a binding with both fields set, or throws a NullPointerException that names the first id it
 * could not find.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daldeno.huluflix.moviebox.R;

public final class FragmentFavoriteMusicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvMusicList;

  @NonNull
  public final SmartRefreshLayout swipeToLoadLayout;

  /**
   * Called only from bind, after both views were found, so neither field is ever null.
   */
  private FragmentFavoriteMusicBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvMusicList, @NonNull SmartRefreshLayout swipeToLoadLayout) {
    this.rootView = rootView;
    this.rvMusicList = rvMusicList;
    this.swipeToLoadLayout = swipeToLoadLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's result the layout root instead of parent, which the cast
    // in bind depends on.
    View root = inflater.inflate(R.layout.fragment_favorite_music, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteMusicBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // rv_music_list is searched first; if it is absent, swipeToLoadLayout is never looked up and
    // the error names rv_music_list.
    missingId: {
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

      // Throws ClassCastException if the root passed in is not a RelativeLayout.
      return new FragmentFavoriteMusicBinding((RelativeLayout) rootView, rvMusicList,
          swipeToLoadLayout);
    }
    // For example, a missing swipeToLoadLayout yields a message ending with
    // ":id/swipeToLoadLayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
