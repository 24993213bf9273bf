/*
 * Binds the abc_getbackpassword layout, rooted in a ConstraintLayout, to sixteen typed fields.
 * inflate builds the view tree, optionally attaches it to a parent, and passes the root to bind.
 * bind fetches each child by id in a fixed order. It then either constructs the binding with all
 * sixteen views or throws a NullPointerException naming the first id it couldn't find. Because the
 * constructor is private and called only from bind, every field of an instance refers to a view
 * that was found.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldeno.huluflix.moviebox.R;

public final class AbcGetbackpasswordBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns the same ConstraintLayout that bind was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText EnterVerificationNumber;

  @NonNull
  public final TextView FinshB;

  @NonNull
  public final TextView GetVerificationNumber;

  @NonNull
  public final RelativeLayout RelativeLayout1;

  /**
   * Typed as a plain View, so any kind of view under ShowPassword satisfies bind, but callers get
   * only View methods without a cast.
   */
  @NonNull
  public final View ShowPassword;

  @NonNull
  public final TextView chooseText0202;

  @NonNull
  public final TextView chooseText0203;

  @NonNull
  public final ImageView complete;

  @NonNull
  public final TextView getPasswordEditT;

  @NonNull
  public final ImageView ivForgetBack;

  @NonNull
  public final EditText registerPasswrodP;

  @NonNull
  public final EditText registerPhoneP;

  /**
   * Held as a LinearLayout. If the view under relativeLayout02_02 were of another class, the
   * assignment in bind would throw ClassCastException rather than reach the null check.
   */
  @NonNull
  public final LinearLayout relativeLayout0202;

  @NonNull
  public final LinearLayout relativeLayout0203;

  @NonNull
  public final View viewLine01;

  @NonNull
  public final View viewLine02;

  /**
   * The constructor takes the views in the same order in which bind looks them up, and it relies
   * on bind to have rejected nulls.
   */
  private AbcGetbackpasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText EnterVerificationNumber, @NonNull TextView FinshB,
      @NonNull TextView GetVerificationNumber, @NonNull RelativeLayout RelativeLayout1,
      @NonNull View ShowPassword, @NonNull TextView chooseText0202, @NonNull TextView chooseText0203,
      @NonNull ImageView complete, @NonNull TextView getPasswordEditT, @NonNull ImageView ivForgetBack,
      @NonNull EditText registerPasswrodP, @NonNull EditText registerPhoneP,
      @NonNull LinearLayout relativeLayout0202, @NonNull LinearLayout relativeLayout0203,
      @NonNull View viewLine01, @NonNull View viewLine02) {
    this.rootView = rootView;
    this.EnterVerificationNumber = EnterVerificationNumber;
    this.FinshB = FinshB;
    this.GetVerificationNumber = GetVerificationNumber;
    this.RelativeLayout1 = RelativeLayout1;
    this.ShowPassword = ShowPassword;
    this.chooseText0202 = chooseText0202;
    this.chooseText0203 = chooseText0203;
    this.complete = complete;
    this.getPasswordEditT = getPasswordEditT;
    this.ivForgetBack = ivForgetBack;
    this.registerPasswrodP = registerPasswrodP;
    this.registerPhoneP = registerPhoneP;
    this.relativeLayout0202 = relativeLayout0202;
    this.relativeLayout0203 = relativeLayout0203;
    this.viewLine01 = viewLine01;
    this.viewLine02 = viewLine02;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbcGetbackpasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbcGetbackpasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself rather than parent, so bind receives the
    // ConstraintLayout; parent, when given, only provides layout parameters until addView runs.
    View root = inflater.inflate(R.layout.abc_getbackpassword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbcGetbackpasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from any failed lookup skips the return and falls through to the throw, with id
    // still holding the id that failed.
    missingId: {
      id = R.id.Enter_Verification_number;
      // findChildViewById returns the view as the declared type, so a view of a different class
      // under this id makes this assignment throw ClassCastException instead of yielding null.
      EditText EnterVerificationNumber = ViewBindings.findChildViewById(rootView, id);
      if (EnterVerificationNumber == null) {
        break missingId;
      }

      id = R.id.Finsh_B;
      TextView FinshB = ViewBindings.findChildViewById(rootView, id);
      if (FinshB == null) {
        break missingId;
      }

      id = R.id.Get_Verification_number;
      TextView GetVerificationNumber = ViewBindings.findChildViewById(rootView, id);
      if (GetVerificationNumber == null) {
        break missingId;
      }

      id = R.id.RelativeLayout1;
      RelativeLayout RelativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (RelativeLayout1 == null) {
        break missingId;
      }

      id = R.id.ShowPassword;
      View ShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (ShowPassword == null) {
        break missingId;
      }

      id = R.id.chooseText02_02;
      TextView chooseText0202 = ViewBindings.findChildViewById(rootView, id);
      if (chooseText0202 == null) {
        break missingId;
      }

      id = R.id.chooseText02_03;
      TextView chooseText0203 = ViewBindings.findChildViewById(rootView, id);
      if (chooseText0203 == null) {
        break missingId;
      }

      id = R.id.complete;
      ImageView complete = ViewBindings.findChildViewById(rootView, id);
      if (complete == null) {
        break missingId;
      }

      id = R.id.get_password_edit_t;
      TextView getPasswordEditT = ViewBindings.findChildViewById(rootView, id);
      if (getPasswordEditT == null) {
        break missingId;
      }

      id = R.id.iv_forget_back;
      ImageView ivForgetBack = ViewBindings.findChildViewById(rootView, id);
      if (ivForgetBack == null) {
        break missingId;
      }

      id = R.id.register_passwrod_p;
      EditText registerPasswrodP = ViewBindings.findChildViewById(rootView, id);
      if (registerPasswrodP == null) {
        break missingId;
      }

      id = R.id.register_phone_p;
      EditText registerPhoneP = ViewBindings.findChildViewById(rootView, id);
      if (registerPhoneP == null) {
        break missingId;
      }

      id = R.id.relativeLayout02_02;
      LinearLayout relativeLayout0202 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout0202 == null) {
        break missingId;
      }

      id = R.id.relativeLayout02_03;
      LinearLayout relativeLayout0203 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout0203 == null) {
        break missingId;
      }

      id = R.id.view_line01;
      View viewLine01 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine01 == null) {
        break missingId;
      }

      id = R.id.view_line02;
      View viewLine02 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine02 == null) {
        break missingId;
      }

      // This point is reached only when all sixteen lookups succeeded, and the root cast requires
      // a ConstraintLayout.
      return new AbcGetbackpasswordBinding((ConstraintLayout) rootView, EnterVerificationNumber,
          FinshB, GetVerificationNumber, RelativeLayout1, ShowPassword, chooseText0202,
          chooseText0203, complete, getPasswordEditT, ivForgetBack, registerPasswrodP,
          registerPhoneP, relativeLayout0202, relativeLayout0203, viewLine01, viewLine02);
    }
    // getResourceName turns the failing id into its full resource name in the form
    // package:id/entry. If register_phone_p is the first absent view, the message therefore ends
    // in id/register_phone_p, even when later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
