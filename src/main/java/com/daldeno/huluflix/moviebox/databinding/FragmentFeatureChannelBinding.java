/*
 * Binds the fragment_feature_channel layout, whose LinearLayout root also serves as the
 * drawerLayout field, plus a RecyclerView and a SmartRefreshLayout found beneath it. inflate
 * expands the layout detached, optionally adds it to a parent, and calls bind. bind verifies both
 * children and throws naming the first missing ID.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daldeno.huluflix.moviebox.R;

public final class FragmentFeatureChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind fills it from the root rather than from a child lookup.
   */
  @NonNull
  public final LinearLayout drawerLayout;

  @NonNull
  public final RecyclerView rlHomePage;

  @NonNull
  public final SmartRefreshLayout swipeToLoadLayout;

  private FragmentFeatureChannelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout drawerLayout, @NonNull RecyclerView rlHomePage,
      @NonNull SmartRefreshLayout swipeToLoadLayout) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.rlHomePage = rlHomePage;
    this.swipeToLoadLayout = swipeToLoadLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeatureChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeatureChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the root itself, which bind needs.
    View root = inflater.inflate(R.layout.fragment_feature_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeatureChannelBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by name.
    int id;
    missingId: {
      // No lookup is done for the root, so this step never triggers the missing-view error; a root
      // that is not a LinearLayout throws ClassCastException here instead.
      LinearLayout drawerLayout = (LinearLayout) rootView;

      // If rl_home_page is absent, id keeps this value and the message names it even when
      // swipeToLoadLayout is also absent.
      id = R.id.rl_home_page;
      RecyclerView rlHomePage = ViewBindings.findChildViewById(rootView, id);
      if (rlHomePage == null) {
        break missingId;
      }

      id = R.id.swipeToLoadLayout;
      SmartRefreshLayout swipeToLoadLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeToLoadLayout == null) {
        break missingId;
      }

      return new FragmentFeatureChannelBinding((LinearLayout) rootView, drawerLayout, rlHomePage,
          swipeToLoadLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
