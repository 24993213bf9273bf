/*
 * Binds the abc_channel_column layout, whose FrameLayout root must contain one required
 * FrameLayout child, fl_channel_column_content; inflate creates the tree and passes it to bind,
 * which looks the child up and either wraps both views or throws.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldeno.huluflix.moviebox.R;

public final class AbcChannelColumnBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flChannelColumnContent;

  private AbcChannelColumnBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flChannelColumnContent) {
    this.rootView = rootView;
    this.flChannelColumnContent = flChannelColumnContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbcChannelColumnBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbcChannelColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.abc_channel_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbcChannelColumnBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.fl_channel_column_content;
      FrameLayout flChannelColumnContent = ViewBindings.findChildViewById(rootView, id);
      if (flChannelColumnContent == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout.
      return new AbcChannelColumnBinding((FrameLayout) rootView, flChannelColumnContent);
    }
    // Reached only when the lookup failed; getResourceName turns the numeric ID into its
    // package:type/name form so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
