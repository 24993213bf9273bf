/*
 * View binding for the item_video_container layout, giving typed access to its root
 * ConstraintLayout, a player container frame and a VideoPrepareView. inflate inflates detached,
 * adds the root to the parent only when asked, and passes it to bind. bind requires both views and
 * throws a NullPointerException naming the first one it cannot find.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.player.component.VideoPrepareView;

/**
 * A view Binding object can inflate XML layout resources and thus easily binds resolved view references.
 */
public final class ItemVideoContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final VideoPrepareView prepareView;

  private ItemVideoContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout playerContainer, @NonNull VideoPrepareView prepareView) {
    this.rootView = rootView;
    this.playerContainer = playerContainer;
    this.prepareView = prepareView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater returns the layout root itself rather than the
    // parent, and attaching is done just below.
    View root = inflater.inflate(R.layout.item_video_container, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoContainerBinding bind(@NonNull View rootView) {
    // id holds the first view that is missing, for the error message.
    int id;
    // The player container is checked first, so if both views are missing the message names
    // player_container.
    missingId: {
      id = R.id.player_container;
      FrameLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.prepare_view;
      VideoPrepareView prepareView = ViewBindings.findChildViewById(rootView, id);
      if (prepareView == null) {
        break missingId;
      }

      // This is reached only when both lookups succeed, and rootView must be a ConstraintLayout
      // for the cast.
      return new ItemVideoContainerBinding((ConstraintLayout) rootView, playerContainer,
          prepareView);
    }
    // The resource name, such as "com.daldeno.huluflix.moviebox:id/prepare_view", is clearer in a
    // crash report than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
