/*
 * Binds the video_detail_introduction_bottom layout, whose root is a LinearLayout, to an ImageView
 * and a TextView found by id. Both inflate methods route through bind, which checks
 * icon_introduction first and then tv_description. It builds the holder only when both are found,
 * and otherwise throws a NullPointerException naming the first missing one.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldeno.huluflix.moviebox.R;

public final class VideoDetailIntroductionBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconIntroduction;

  @NonNull
  public final TextView tvDescription;

  /**
   * Only bind calls this constructor, after confirming that both children exist, so neither field
   * is ever null.
   */
  private VideoDetailIntroductionBottomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconIntroduction, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.iconIntroduction = iconIntroduction;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoDetailIntroductionBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoDetailIntroductionBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create the root's layout params. Attaching happens in the next
    // step and requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.video_detail_introduction_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoDetailIntroductionBottomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so the break reports the right view. If both views are
      // missing, only icon_introduction is named, because it is checked first.
      id = R.id.icon_introduction;
      ImageView iconIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (iconIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of any other class throws ClassCastException.
      return new VideoDetailIntroductionBottomBinding((LinearLayout) rootView, iconIntroduction,
          tvDescription);
    }
    // Turns the failing id into its package:id/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
