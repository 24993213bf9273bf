/*
 * View binding for the top actor layout, whose root is a LinearLayout holding an actor
 * RecyclerView and a SmartRefreshLayout. Each inflate path inflates without attaching, adds the
 * view to the parent itself when asked, then hands the root to bind. bind looks up each required
 * child in a fixed order and throws as soon as one is absent.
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

@SuppressWarnings("unchecked")
public final class FragmentTopActorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvActorList;

  @NonNull
  public final SmartRefreshLayout swipeToLoadLayout;

  private FragmentTopActorBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvActorList, @NonNull SmartRefreshLayout swipeToLoadLayout) {
    this.rootView = rootView;
    this.rvActorList = rvActorList;
    this.swipeToLoadLayout = swipeToLoadLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopActorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopActorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here returns the layout's own root rather than the parent, while the parent
    // still supplies layout params; when attachToParent is true, parent must be non-null or
    // addView fails.
    View root = inflater.inflate(R.layout.fragment_top_actor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopActorBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error message.
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the error with
    // id naming the view that failed; the cast to LinearLayout assumes the layout root is one.
    missingId: {
      id = R.id.rv_actor_list;
      RecyclerView rvActorList = ViewBindings.findChildViewById(rootView, id);
      if (rvActorList == null) {
        break missingId;
      }

      id = R.id.swipeToLoadLayout;
      SmartRefreshLayout swipeToLoadLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeToLoadLayout == null) {
        break missingId;
      }

      return new FragmentTopActorBinding((LinearLayout) rootView, rvActorList, swipeToLoadLayout);
    }
    // Turns the numeric id into a resource name such as package:id/rv_actor_list, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
