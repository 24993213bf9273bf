/*
 * Holds direct references to the views of the def_feedback layout, whose root is a LinearLayout:
 * six CheckBox options, two LinearLayout rows and three TextViews. Both inflate overloads end in
 * bind, which looks up every child by resource ID. bind then either builds the holder or throws an
 * exception naming the first ID it could not find. An instance carries no state beyond these final
 * references, and only bind can create one, so any instance has every field filled.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldeno.huluflix.moviebox.R;

public final class DefFeedbackBinding implements ViewBinding {
  /**
   * Kept with its concrete LinearLayout type so getRoot can return it without callers casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llViewingTipsGoOn;

  @NonNull
  public final LinearLayout llViewingTipsLimit;

  /**
   * These are separate CheckBoxes with nothing here grouping them, so any number of the six can be
   * checked at the same time.
   */
  @NonNull
  public final CheckBox rbProblemFive;

  @NonNull
  public final CheckBox rbProblemFour;

  @NonNull
  public final CheckBox rbProblemOne;

  @NonNull
  public final CheckBox rbProblemSix;

  @NonNull
  public final CheckBox rbProblemThree;

  @NonNull
  public final CheckBox rbProblemTwo;

  @NonNull
  public final TextView tvFeedbackCancel;

  @NonNull
  public final TextView tvFeedbackOk;

  @NonNull
  public final TextView tvViewingTipsLimit;

  /**
   * Private so that bind is the only way in; it just stores references and relies on bind having
   * found each one.
   */
  private DefFeedbackBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llViewingTipsGoOn,
      @NonNull LinearLayout llViewingTipsLimit, @NonNull CheckBox rbProblemFive,
      @NonNull CheckBox rbProblemFour, @NonNull CheckBox rbProblemOne,
      @NonNull CheckBox rbProblemSix, @NonNull CheckBox rbProblemThree,
      @NonNull CheckBox rbProblemTwo, @NonNull TextView tvFeedbackCancel,
      @NonNull TextView tvFeedbackOk, @NonNull TextView tvViewingTipsLimit) {
    this.rootView = rootView;
    this.llViewingTipsGoOn = llViewingTipsGoOn;
    this.llViewingTipsLimit = llViewingTipsLimit;
    this.rbProblemFive = rbProblemFive;
    this.rbProblemFour = rbProblemFour;
    this.rbProblemOne = rbProblemOne;
    this.rbProblemSix = rbProblemSix;
    this.rbProblemThree = rbProblemThree;
    this.rbProblemTwo = rbProblemTwo;
    this.tvFeedbackCancel = tvFeedbackCancel;
    this.tvFeedbackOk = tvFeedbackOk;
    this.tvViewingTipsLimit = tvViewingTipsLimit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root's XML layout parameters are not
   * resolved against any container.
   */
  @NonNull
  public static DefFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters suited to parent, while
    // the attach is left to the addView below; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.def_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefFeedbackBinding bind(@NonNull View rootView) {
    // The ID of the view being looked up is kept so a missing one can be reported.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the constructor call, with id
    // still holding the ID that was absent. Lookups run in a fixed order, so only the first gap is
    // reported: if rb_problem_four and tv_feedback_ok are both missing, the break happens at
    // rb_problem_four and only that name appears in the message.
    missingId: {
      // findChildViewById searches the descendants of rootView, not rootView itself. This ID and
      // ll_viewing_tips_limit are also looked up by DefViewingTipsBinding, each inside its own
      // view tree.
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

      id = R.id.rb_problem_five;
      CheckBox rbProblemFive = ViewBindings.findChildViewById(rootView, id);
      if (rbProblemFive == null) {
        break missingId;
      }

      id = R.id.rb_problem_four;
      CheckBox rbProblemFour = ViewBindings.findChildViewById(rootView, id);
      if (rbProblemFour == null) {
        break missingId;
      }

      id = R.id.rb_problem_one;
      CheckBox rbProblemOne = ViewBindings.findChildViewById(rootView, id);
      if (rbProblemOne == null) {
        break missingId;
      }

      id = R.id.rb_problem_six;
      CheckBox rbProblemSix = ViewBindings.findChildViewById(rootView, id);
      if (rbProblemSix == null) {
        break missingId;
      }

      id = R.id.rb_problem_three;
      CheckBox rbProblemThree = ViewBindings.findChildViewById(rootView, id);
      if (rbProblemThree == null) {
        break missingId;
      }

      id = R.id.rb_problem_two;
      CheckBox rbProblemTwo = ViewBindings.findChildViewById(rootView, id);
      if (rbProblemTwo == null) {
        break missingId;
      }

      id = R.id.tv_feedback_cancel;
      TextView tvFeedbackCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackCancel == null) {
        break missingId;
      }

      id = R.id.tv_feedback_ok;
      TextView tvFeedbackOk = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackOk == null) {
        break missingId;
      }

      id = R.id.tv_viewing_tips_limit;
      TextView tvViewingTipsLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvViewingTipsLimit == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with
      // ClassCastException, after all lookups have passed.
      return new DefFeedbackBinding((LinearLayout) rootView, llViewingTipsGoOn, llViewingTipsLimit,
          rbProblemFive, rbProblemFour, rbProblemOne, rbProblemSix, rbProblemThree, rbProblemTwo,
          tvFeedbackCancel, tvFeedbackOk, tvViewingTipsLimit);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry name, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
