/*
 * Binds the abc_numeral_input layout to four typed fields: an EditText, a LinearLayout, a TextView
 * and an XNumberKeyboardView from the app's lock package. The inflate overloads create the root
 * and call bind, which requires every one of those IDs under the root and otherwise throws a
 * NullPointerException with the first missing ID's name. getRoot returns that root as a
 * RelativeLayout.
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

public final class AbcNumeralInputBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etNumeralInputContent;

  @NonNull
  public final LinearLayout llNumberInputIndicator;

  @NonNull
  public final TextView tvNumeralInputTip;

  /**
   * Typed as the app's XNumberKeyboardView, so the view found under view_keyboard must be that
   * class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final XNumberKeyboardView viewKeyboard;

  private AbcNumeralInputBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etNumeralInputContent, @NonNull LinearLayout llNumberInputIndicator,
      @NonNull TextView tvNumeralInputTip, @NonNull XNumberKeyboardView viewKeyboard) {
    this.rootView = rootView;
    this.etNumeralInputContent = etNumeralInputContent;
    this.llNumberInputIndicator = llNumberInputIndicator;
    this.tvNumeralInputTip = tvNumeralInputTip;
    this.viewKeyboard = viewKeyboard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbcNumeralInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbcNumeralInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root for bind; attaching, if
    // requested, is done next by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.abc_numeral_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbcNumeralInputBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // With et_numeral_input_content present but ll_number_input_indicator absent, the block exits
    // after the second lookup and the message names ll_number_input_indicator.
    missingId: {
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

      id = R.id.tv_numeral_input_tip;
      TextView tvNumeralInputTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNumeralInputTip == null) {
        break missingId;
      }

      id = R.id.view_keyboard;
      XNumberKeyboardView viewKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (viewKeyboard == null) {
        break missingId;
      }

      // Reached only with all four views found; the cast throws ClassCastException if the root is
      // not a RelativeLayout.
      return new AbcNumeralInputBinding((RelativeLayout) rootView, etNumeralInputContent,
          llNumberInputIndicator, tvNumeralInputTip, viewKeyboard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
