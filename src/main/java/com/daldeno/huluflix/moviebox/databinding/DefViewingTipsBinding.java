/*
 * Wraps the def_viewing_tips layout, whose root is a LinearLayout, exposing three LinearLayout
 * rows and four TextViews as final fields. Both inflate overloads funnel into bind. bind searches
 * below the given root for each required ID in turn, then either constructs the holder or throws
 * an exception naming the first ID that was absent. The ll_viewing_tips_go_on,
 * ll_viewing_tips_limit and tv_viewing_tips_limit IDs are shared with DefFeedbackBinding, but each
 * binding searches only its own root, so the two never see each other's views.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldeno.huluflix.moviebox.R;

public final class DefViewingTipsBinding implements ViewBinding {
  /**
   * Concrete LinearLayout root, returned as is by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llViewingTipsGoOn;

  @NonNull
  public final LinearLayout llViewingTipsLimit;

  @NonNull
  public final LinearLayout llViewingTipsQq;

  @NonNull
  public final TextView tvViewingTipsGoOn;

  @NonNull
  public final TextView tvViewingTipsLave;

  @NonNull
  public final TextView tvViewingTipsLimit;

  @NonNull
  public final TextView tvViewingTipsQq;

  /**
   * Private constructor; bind is the sole caller and passes views it has already checked for null.
   */
  private DefViewingTipsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llViewingTipsGoOn, @NonNull LinearLayout llViewingTipsLimit,
      @NonNull LinearLayout llViewingTipsQq, @NonNull TextView tvViewingTipsGoOn,
      @NonNull TextView tvViewingTipsLave, @NonNull TextView tvViewingTipsLimit,
      @NonNull TextView tvViewingTipsQq) {
    this.rootView = rootView;
    this.llViewingTipsGoOn = llViewingTipsGoOn;
    this.llViewingTipsLimit = llViewingTipsLimit;
    this.llViewingTipsQq = llViewingTipsQq;
    this.tvViewingTipsGoOn = tvViewingTipsGoOn;
    this.tvViewingTipsLave = tvViewingTipsLave;
    this.tvViewingTipsLimit = tvViewingTipsLimit;
    this.tvViewingTipsQq = tvViewingTipsQq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefViewingTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the result is a detached root with unresolved layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefViewingTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Gives the inflater the parent for layout parameters but never lets it attach. The explicit
    // addView then does the attaching, and it throws if attachToParent is true while parent is
    // null.
    View root = inflater.inflate(R.layout.def_viewing_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefViewingTipsBinding bind(@NonNull View rootView) {
    // The ID of the view being looked up is kept so a missing one can be reported.
    int id;
    // Seven lookups run in declaration order, and each null breaks out with id set to the ID that
    // failed. If tv_viewing_tips_go_on and tv_viewing_tips_qq were both missing, the fourth lookup
    // would break first and only tv_viewing_tips_go_on would be named.
    missingId: {
      // findChildViewById looks only among descendants, so an ID carried by the root itself would
      // count as missing.
      id = R.id.ll_viewing_tips_go_on;
      LinearLayout llViewingTipsGoOn = ViewBindings.findChildViewById(rootView, id);
      if (llViewingTipsGoOn == null) {
        break missingId;
      }

      id = R.id.ll_viewing_tips_limit;
      LinearLayout llViewingTipsLimit = ViewBindings.findChildViewById(rootView, id);
      if (llViewingTipsLimit == null) {
        break missingId;
      }

      id = R.id.ll_viewing_tips_qq;
      LinearLayout llViewingTipsQq = ViewBindings.findChildViewById(rootView, id);
      if (llViewingTipsQq == null) {
        break missingId;
      }

      id = R.id.tv_viewing_tips_go_on;
      TextView tvViewingTipsGoOn = ViewBindings.findChildViewById(rootView, id);
      if (tvViewingTipsGoOn == null) {
        break missingId;
      }

      id = R.id.tv_viewing_tips_lave;
      TextView tvViewingTipsLave = ViewBindings.findChildViewById(rootView, id);
      if (tvViewingTipsLave == null) {
        break missingId;
      }

      id = R.id.tv_viewing_tips_limit;
      TextView tvViewingTipsLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvViewingTipsLimit == null) {
        break missingId;
      }

      id = R.id.tv_viewing_tips_qq;
      TextView tvViewingTipsQq = ViewBindings.findChildViewById(rootView, id);
      if (tvViewingTipsQq == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast needs the layout root to be a
      // LinearLayout.
      return new DefViewingTipsBinding((LinearLayout) rootView, llViewingTipsGoOn,
          llViewingTipsLimit, llViewingTipsQq, tvViewingTipsGoOn, tvViewingTipsLave,
          tvViewingTipsLimit, tvViewingTipsQq);
    }
    // Converts the failing ID into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
