/*
 * Wraps the view tree of layout out_dialog_new in an object whose public final fields hold typed
 * references to its two buttons, three text views and containers, so callers reach them without
 * repeated lookups. Callers either use one of the two inflate methods, both of which end in bind,
 * or pass a root they inflated themselves to bind. bind resolves each required child in a fixed
 * order and builds the instance only when all are found; otherwise it throws, naming the first id
 * it could not find. The root must be a RelativeLayout, because bind casts it.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldeno.huluflix.moviebox.R;

public final class OutDialogNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutHavemsg;

  /**
   * Not looked up by id: bind fills this with the root view itself, so it and getRoot() return the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout llParent;

  @NonNull
  public final TextView txtOnlytitle;

  private OutDialogNewBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull TextView dialogContent, @NonNull TextView dialogTitle,
      @NonNull LinearLayout layoutContent, @NonNull LinearLayout layoutHavemsg,
      @NonNull RelativeLayout llParent, @NonNull TextView txtOnlytitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.dialogContent = dialogContent;
    this.dialogTitle = dialogTitle;
    this.layoutContent = layoutContent;
    this.layoutHavemsg = layoutHavemsg;
    this.llParent = llParent;
    this.txtOnlytitle = txtOnlytitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutDialogNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is left unattached, and the inflater has no parent from which to
    // build its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutDialogNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, which
    // is what bind needs; attaching, when requested, happens by hand below.
    View root = inflater.inflate(R.layout.out_dialog_new, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutDialogNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order, so if both buttons are absent the message names btn_cancel and
      // the later ids are never checked.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      TextView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_havemsg;
      LinearLayout layoutHavemsg = ViewBindings.findChildViewById(rootView, id);
      if (layoutHavemsg == null) {
        break missingId;
      }

      // No lookup here: the root itself serves as llParent, and the cast throws ClassCastException
      // if the root is not a RelativeLayout.
      RelativeLayout llParent = (RelativeLayout) rootView;

      id = R.id.txt_onlytitle;
      TextView txtOnlytitle = ViewBindings.findChildViewById(rootView, id);
      if (txtOnlytitle == null) {
        break missingId;
      }

      return new OutDialogNewBinding((RelativeLayout) rootView, btnCancel, btnOk, dialogContent,
          dialogTitle, layoutContent, layoutHavemsg, llParent, txtOnlytitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
