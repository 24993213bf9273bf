/*
 * Gives typed references to the RecyclerView and SmartRefreshLayout in the fragment_download_mv
 * layout, along with its RelativeLayout root. inflate inflates the layout and hands the root to
 * bind. bind resolves each child by id and fails with a NullPointerException that names the first
 * missing id.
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

public final class FragmentDownloadMvBinding implements ViewBinding {
  /**
   * Set by casting the view passed to bind to RelativeLayout. Any other root type throws
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvNewsList;

  @NonNull
  public final SmartRefreshLayout swipeToLoadLayout;

  private FragmentDownloadMvBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvNewsList, @NonNull SmartRefreshLayout swipeToLoadLayout) {
    this.rootView = rootView;
    this.rvNewsList = rvNewsList;
    this.swipeToLoadLayout = swipeToLoadLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadMvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadMvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params. attachToRoot false makes inflate
    // return the layout root, not the container.
    View root = inflater.inflate(R.layout.fragment_download_mv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadMvBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Assigning id first means a break leaves it on the child that failed. For example, if
      // rv_news_list is found and swipeToLoadLayout is not, id holds R.id.swipeToLoadLayout.
      id = R.id.rv_news_list;
      RecyclerView rvNewsList = ViewBindings.findChildViewById(rootView, id);
      if (rvNewsList == null) {
        break missingId;
      }

      id = R.id.swipeToLoadLayout;
      SmartRefreshLayout swipeToLoadLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeToLoadLayout == null) {
        break missingId;
      }

      return new FragmentDownloadMvBinding((RelativeLayout) rootView, rvNewsList, swipeToLoadLayout);
    }
    // Looks up the full resource name of the failing id, so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
