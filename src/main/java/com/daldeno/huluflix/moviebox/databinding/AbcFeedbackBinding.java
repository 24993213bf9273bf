/*
 * Holds typed references to the views of the abc_feedback layout, whose root is a RelativeLayout.
 * Both inflate methods build the view tree and pass its root to bind. bind looks up seven child
 * views by id and throws a NullPointerException naming the first one it can't find. When every
 * lookup succeeds, bind hands the root and all seven views to the private constructor, so each
 * public field of an instance refers to a view that was present.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldeno.huluflix.moviebox.R;

public final class AbcFeedbackBinding implements ViewBinding {
  /**
   * The root is kept private and reached through getRoot, whose covariant return type yields a
   * RelativeLayout without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final EditText etContact;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvSend;

  /**
   * The constructor is private so that instances come only from bind, after every lookup has
   * succeeded; it stores the views without checking them.
   */
  private AbcFeedbackBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull EditText etContact, @NonNull EditText etContent, @NonNull TextView tvCommit,
      @NonNull TextView tvCopy, @NonNull TextView tvQq, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.etContact = etContact;
    this.etContent = etContent;
    this.tvCommit = tvCommit;
    this.tvCopy = tvCopy;
    this.tvQq = tvQq;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbcFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbcFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root instead of parent, while parent still
    // supplies the layout parameters; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.abc_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbcFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The label and the String further down share the name missingId without clashing, since Java
    // keeps labels apart from variables. Any failed lookup jumps past the return and lands on the
    // throw.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.et_contact;
      EditText etContact = ViewBindings.findChildViewById(rootView, id);
      if (etContact == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      TextView tvQq = ViewBindings.findChildViewById(rootView, id);
      if (tvQq == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a RelativeLayout.
      return new AbcFeedbackBinding((RelativeLayout) rootView, btnBack, etContact, etContent,
          tvCommit, tvCopy, tvQq, tvSend);
    }
    // Only the first missing id in lookup order is reported: if et_contact and tv_send were both
    // absent, id would still hold R.id.et_contact here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
