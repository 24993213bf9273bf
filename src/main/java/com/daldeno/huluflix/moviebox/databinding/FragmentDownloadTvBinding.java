/*
 * Binds the fragment_download_tv layout, whose RelativeLayout root holds a RecyclerView, a
 * SmartRefreshLayout and a FullScreenVideoPlayerView. inflate always inflates detached, optionally
 * adds the root to the parent, then calls bind. bind returns a binding only when all three views
 * exist and otherwise throws a NullPointerException naming the missing id. The first two lookups
 * use the same ids as FragmentDownloadVideoBinding.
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
import com.daldeno.huluflix.moviebox.view.video.FullScreenVideoPlayerView;

public final class FragmentDownloadTvBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvNewsList;

  @NonNull
  public final SmartRefreshLayout swipeToLoadLayout;

  @NonNull
  public final FullScreenVideoPlayerView videoPlayer;

  /**
   * Private, so instances come only from bind, after each view has been found.
   */
  private FragmentDownloadTvBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvNewsList, @NonNull SmartRefreshLayout swipeToLoadLayout,
      @NonNull FullScreenVideoPlayerView videoPlayer) {
    this.rootView = rootView;
    this.rvNewsList = rvNewsList;
    this.swipeToLoadLayout = swipeToLoadLayout;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the layout root rather than parent,
    // which bind needs for its cast; parent still supplies the layout parameters.
    View root = inflater.inflate(R.layout.fragment_download_tv, parent, false);
    // Needs a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadTvBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // If swipeToLoadLayout is absent, id holds R.id.swipeToLoadLayout when the break lands below,
    // video_player is never searched, and the error names that id.
    missingId: {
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

      id = R.id.video_player;
      FullScreenVideoPlayerView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      return new FragmentDownloadTvBinding((RelativeLayout) rootView, rvNewsList,
          swipeToLoadLayout, videoPlayer);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
