/*
 * Gives typed access to the views of the fragment_numeral_input layout: a RelativeLayout root
 * holding an input field, two indicator rows, three tip texts and a keyboard view. Instances come
 * only from bind, because the constructor is private; inflate builds the view tree from the layout
 * and then passes its root to bind. bind looks up every child by id and throws before building
 * anything if one is absent, so all seven public fields of a returned instance are non-null.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.lock.XNumberKeyboardView;

public final class FragmentNumeralInputBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etNumeralInputContent;

  @NonNull
  public final LinearLayout llNumberInputIndicator;

  @NonNull
  public final LinearLayout llNumberInputVerificationIndicator;

  @NonNull
  public final TextView tvNumeralInputTip;

  @NonNull
  public final TextView tvNumeralInputVerificationTip;

  @NonNull
  public final TextView tvPasswordSameTip;

  @NonNull
  public final XNumberKeyboardView viewKeyboard;

  private FragmentNumeralInputBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etNumeralInputContent, @NonNull LinearLayout llNumberInputIndicator,
      @NonNull LinearLayout llNumberInputVerificationIndicator,
      @NonNull TextView tvNumeralInputTip, @NonNull TextView tvNumeralInputVerificationTip,
      @NonNull TextView tvPasswordSameTip, @NonNull XNumberKeyboardView viewKeyboard) {
    this.rootView = rootView;
    this.etNumeralInputContent = etNumeralInputContent;
    this.llNumberInputIndicator = llNumberInputIndicator;
    this.llNumberInputVerificationIndicator = llNumberInputVerificationIndicator;
    this.tvNumeralInputTip = tvNumeralInputTip;
    this.tvNumeralInputVerificationTip = tvNumeralInputVerificationTip;
    this.tvPasswordSameTip = tvPasswordSameTip;
    this.viewKeyboard = viewKeyboard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNumeralInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNumeralInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the inflater returns the layout's own root rather than
    // parent; parent is still used for layout params, and attaching is done by hand below so bind
    // always receives the inflated root.
    View root = inflater.inflate(R.layout.fragment_numeral_input, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, otherwise this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNumeralInputBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it holds the missing view's id; since
      // lookups run in field order, only the first absent view is reported.
      id = R.id.et_numeral_input_content;
      EditText etNumeralInputContent = ViewBindings.findChildViewById(rootView, id);
      if (etNumeralInputContent == null) {
        break missingId;
      }

      id = R.id.ll_number_input_indicator;
      LinearLayout llNumberInputIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llNumberInputIndicator == null) {
        break missingId;
      }

      id = R.id.ll_number_input_verification_indicator;
      LinearLayout llNumberInputVerificationIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llNumberInputVerificationIndicator == null) {
        break missingId;
      }

      id = R.id.tv_numeral_input_tip;
      TextView tvNumeralInputTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNumeralInputTip == null) {
        break missingId;
      }

      id = R.id.tv_numeral_input_verification_tip;
      TextView tvNumeralInputVerificationTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNumeralInputVerificationTip == null) {
        break missingId;
      }

      id = R.id.tv_password_same_tip;
      TextView tvPasswordSameTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordSameTip == null) {
        break missingId;
      }

      id = R.id.view_keyboard;
      XNumberKeyboardView viewKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (viewKeyboard == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type makes bind throw
      // ClassCastException.
      return new FragmentNumeralInputBinding((RelativeLayout) rootView, etNumeralInputContent,
          llNumberInputIndicator, llNumberInputVerificationIndicator, tvNumeralInputTip,
          tvNumeralInputVerificationTip, tvPasswordSameTip, viewKeyboard);
    }
    // getResourceName gives the full name, so a missing keyboard view reports
    // com.daldeno.huluflix.moviebox:id/view_keyboard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
