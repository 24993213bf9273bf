/*
 * Gives typed references to the RecyclerView and SmartRefreshLayout inside the
 * fragment_download_music layout, along with its RelativeLayout root. inflate builds the tree and
 * passes its root to bind. bind finds both children by id and throws a NullPointerException naming
 * the first one it cannot find.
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

public final class FragmentDownloadMusicBinding implements ViewBinding {
  /**
   * The root, obtained in bind by casting its argument to RelativeLayout. A root of another type
   * throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvNewsList;

  @NonNull
  public final SmartRefreshLayout swipeToLoadLayout;

  private FragmentDownloadMusicBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentDownloadMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attachToRoot false gives the root its layout params, and the call
    // still returns the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_download_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadMusicBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // id is set before each lookup. If rv_news_list is present but swipeToLoadLayout is missing,
      // id is left at R.id.swipeToLoadLayout when the code breaks.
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

      return new FragmentDownloadMusicBinding((RelativeLayout) rootView, rvNewsList,
          swipeToLoadLayout);
    }
    // getResourceName turns the leftover id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
