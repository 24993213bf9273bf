/*
 * Declares the typed fields of the anime movie download data-binding layout: a list, a
 * pull-to-refresh container and a full-screen video player. The class is abstract, and its static
 * inflate and bind methods pass the layout id to the data binding library, which creates the
 * instance. The overloads without a component use DataBindingUtil.getDefaultComponent(), while the
 * deprecated ones take a component directly.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.view.video.FullScreenVideoPlayerView;

public abstract class FragmentAnimeMovieDownloadBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvAnimeMovieDownload;

  @NonNull
  public final SmartRefreshLayout swipeToLoadLayout;

  @NonNull
  public final FullScreenVideoPlayerView videoPlayer;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which uses it to track observable fields;
   * the views are stored as given.
   */
  protected FragmentAnimeMovieDownloadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvAnimeMovieDownload,
      SmartRefreshLayout swipeToLoadLayout, FullScreenVideoPlayerView videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvAnimeMovieDownload = rvAnimeMovieDownload;
    this.swipeToLoadLayout = swipeToLoadLayout;
    this.videoPlayer = videoPlayer;
  }

  @NonNull
  public static FragmentAnimeMovieDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAnimeMovieDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate and bind path here uses this same layout id, so all of them yield a binding
    // for fragment_anime_movie_download.
    return ViewDataBinding.<FragmentAnimeMovieDownloadBinding>inflateInternal(inflater, R.layout.fragment_anime_movie_download, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAnimeMovieDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAnimeMovieDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, so the root has no container-supplied layout params.
    return ViewDataBinding.<FragmentAnimeMovieDownloadBinding>inflateInternal(inflater, R.layout.fragment_anime_movie_download, null, false, component);
  }

  public static FragmentAnimeMovieDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAnimeMovieDownloadBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated; the cast assumes that view came from this layout.
    return (FragmentAnimeMovieDownloadBinding)bind(component, view, R.layout.fragment_anime_movie_download);
  }
}
