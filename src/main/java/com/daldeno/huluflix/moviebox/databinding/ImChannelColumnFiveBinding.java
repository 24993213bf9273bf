/*
 * Binds the im_channel_column_five layout: a LinearLayout root with a GodImageView, a
 * CircleImageView and a GodTextView reachable as fields. Both inflate methods end in bind, which
 * finds the three ids in order and builds the object only if all of them exist. The first absent
 * id is named in the thrown exception. The fields are final, so each instance stays tied to the
 * tree it was bound to.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.view.god.GodImageView;
import com.daldeno.huluflix.moviebox.view.god.GodTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ImChannelColumnFiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GodImageView ivAvCrown;

  @NonNull
  public final CircleImageView ivItemChannelColumn;

  @NonNull
  public final GodTextView tvAvChannel;

  /**
   * Private. bind is the only caller and passes views it has already null-checked.
   */
  private ImChannelColumnFiveBinding(@NonNull LinearLayout rootView,
      @NonNull GodImageView ivAvCrown, @NonNull CircleImageView ivItemChannelColumn,
      @NonNull GodTextView tvAvChannel) {
    this.rootView = rootView;
    this.ivAvCrown = ivAvCrown;
    this.ivItemChannelColumn = ivItemChannelColumn;
    this.tvAvChannel = tvAvChannel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImChannelColumnFiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImChannelColumnFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params here. The add below runs only when attachToParent is true,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.im_channel_column_five, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImChannelColumnFiveBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_av_crown;
      GodImageView ivAvCrown = ViewBindings.findChildViewById(rootView, id);
      if (ivAvCrown == null) {
        break missingId;
      }

      id = R.id.iv_item_channel_column;
      CircleImageView ivItemChannelColumn = ViewBindings.findChildViewById(rootView, id);
      if (ivItemChannelColumn == null) {
        break missingId;
      }

      id = R.id.tv_av_channel;
      GodTextView tvAvChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvAvChannel == null) {
        break missingId;
      }

      // The root cast happens after all three lookups, so a wrong root type shows up as
      // ClassCastException rather than as a missing-view error.
      return new ImChannelColumnFiveBinding((LinearLayout) rootView, ivAvCrown, ivItemChannelColumn,
          tvAvChannel);
    }
    // For example, if iv_av_crown and iv_item_channel_column exist but tv_av_channel does not, id
    // still holds tv_av_channel and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
