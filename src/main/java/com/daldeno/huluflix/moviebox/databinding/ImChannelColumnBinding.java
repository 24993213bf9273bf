/*
 * Binds the im_channel_column layout, a LinearLayout root holding one RecyclerView, so callers
 * reach the list without searching. inflate produces the root and passes it to bind, which checks
 * the single id and throws with its name if the id is absent.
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

import com.daldeno.huluflix.moviebox.R;

public final class ImChannelColumnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvItemChannelColumn;

  /**
   * Reachable only through bind, which guarantees both arguments are non-null.
   */
  private ImChannelColumnBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvItemChannelColumn) {
    this.rootView = rootView;
    this.rvItemChannelColumn = rvItemChannelColumn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImChannelColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImChannelColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here, so parent only supplies layout params. The add happens next when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.im_channel_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImChannelColumnBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rv_item_channel_column;
      RecyclerView rvItemChannelColumn = ViewBindings.findChildViewById(rootView, id);
      if (rvItemChannelColumn == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here even though the list was
      // found.
      return new ImChannelColumnBinding((LinearLayout) rootView, rvItemChannelColumn);
    }
    // There is only one lookup, so when this line runs, id can only be rv_item_channel_column.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
