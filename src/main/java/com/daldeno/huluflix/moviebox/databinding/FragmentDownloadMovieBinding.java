/*
 * Gives typed, non-null references to eight child views of the fragment_download_movie layout,
 * along with its RelativeLayout root. These children are a Guideline, a ConstraintLayout, a
 * RecyclerView, a SmartRefreshLayout, three TextViews and a FullScreenVideoPlayerView. Either
 * inflate overload inflates the layout and passes the root to bind. bind looks up each child by id
 * in order and throws a NullPointerException naming the first one that is absent. bind can also
 * wrap a view that was inflated some other way, as long as its root is a RelativeLayout.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.view.video.FullScreenVideoPlayerView;

public final class FragmentDownloadMovieBinding implements ViewBinding {
  /**
   * The layout root, obtained in bind by casting to RelativeLayout. A root of any other type
   * throws ClassCastException there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final ConstraintLayout rlSelectDelete;

  @NonNull
  public final RecyclerView rvNewsList;

  @NonNull
  public final SmartRefreshLayout swipeToLoadLayout;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvLocalPath;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final FullScreenVideoPlayerView videoPlayer;

  /**
   * Only bind calls this constructor, and only after every one of the eight children has been
   * found.
   */
  private FragmentDownloadMovieBinding(@NonNull RelativeLayout rootView,
      @NonNull Guideline guideline9, @NonNull ConstraintLayout rlSelectDelete,
      @NonNull RecyclerView rvNewsList, @NonNull SmartRefreshLayout swipeToLoadLayout,
      @NonNull TextView tvDelete, @NonNull TextView tvLocalPath, @NonNull TextView tvSelectAll,
      @NonNull FullScreenVideoPlayerView videoPlayer) {
    this.rootView = rootView;
    this.guideline9 = guideline9;
    this.rlSelectDelete = rlSelectDelete;
    this.rvNewsList = rvNewsList;
    this.swipeToLoadLayout = swipeToLoadLayout;
    this.tvDelete = tvDelete;
    this.tvLocalPath = tvLocalPath;
    this.tvSelectAll = tvSelectAll;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadMovieBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params, while attachToRoot false makes the call return the layout
    // root that bind expects rather than the container.
    View root = inflater.inflate(R.layout.fragment_download_movie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadMovieBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // The lookups are checked in order and id is set first. If guideline9, rl_select_delete and
      // rv_news_list are found but swipeToLoadLayout is not, id is left at R.id.swipeToLoadLayout.
      id = R.id.guideline9;
      Guideline guideline9 = ViewBindings.findChildViewById(rootView, id);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.rl_select_delete;
      ConstraintLayout rlSelectDelete = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectDelete == null) {
        break missingId;
      }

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

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_local_path;
      TextView tvLocalPath = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalPath == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.video_player;
      FullScreenVideoPlayerView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The arguments are passed by position, and three of them are TextViews in a row. Reordering
      // tvDelete, tvLocalPath and tvSelectAll would still compile but would store the wrong views
      // in those fields.
      return new FragmentDownloadMovieBinding((RelativeLayout) rootView, guideline9, rlSelectDelete,
          rvNewsList, swipeToLoadLayout, tvDelete, tvLocalPath, tvSelectAll, videoPlayer);
    }
    // Converts the failing id into its full resource name, so the message identifies the missing
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
