/*
 * Holds typed references to the views of the abc_registration_two layout, so callers can reach
 * them without their own id lookups. A caller either calls inflate, which builds the layout and
 * hands its root to bind, or calls bind directly on a view tree that already exists. bind looks up
 * all twenty-nine child ids in a fixed order and calls the private constructor only when every one
 * is found, so every public field is non-null once an instance exists. If any id is absent, bind
 * throws a NullPointerException naming the first absent id in that order. Instances hold no other
 * state; callers only read the fields or getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.view.CheckView;

/**
 * Meets the ViewBinding contract by handing back, from getRoot, the same view that bind received.
 */
public final class AbcRegistrationTwoBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts the given root to LinearLayout, so a tree whose root
   * has another type fails with ClassCastException before any instance is built.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as EditText. findChildViewById returns whatever type the assignment asks for, so a view
   * with this id but an unrelated class makes bind fail with ClassCastException rather than with
   * the missing-id exception.
   */
  @NonNull
  public final EditText EnterVerificationNumber;

  @NonNull
  public final TextView GetVerificationNumber;

  @NonNull
  public final RelativeLayout RelativeLayout1;

  @NonNull
  public final RelativeLayout RelativeLayout2;

  @NonNull
  public final ImageView ShowPasswordJoin;

  /**
   * Typed with the app's own CheckView class, so the layout must hold a CheckView, or a subclass
   * of it, under this id for bind to succeed.
   */
  @NonNull
  public final CheckView checkView;

  @NonNull
  public final TextView chooseText0202;

  @NonNull
  public final ImageView imageTrianglePhone;

  @NonNull
  public final LinearLayout linelayoutBack;

  @NonNull
  public final RelativeLayout linelayoutRegistPhoneOne;

  @NonNull
  public final LinearLayout linelayoutRegistPhoneTwo;

  @NonNull
  public final LinearLayout linelayoutRegisterTitleOne;

  @NonNull
  public final LinearLayout phoneRegisterRoot;

  @NonNull
  public final TextView registPhone;

  @NonNull
  public final EditText registerInviteCodeP;

  @NonNull
  public final EditText registerPasswrodP;

  @NonNull
  public final TextView registerPhoneCommitB;

  @NonNull
  public final TextView registerPhoneNext;

  @NonNull
  public final EditText registerPhoneP;

  @NonNull
  public final LinearLayout relativeLayout0201;

  @NonNull
  public final LinearLayout relativeLayout0202;

  @NonNull
  public final RelativeLayout relativeLayout0203;

  @NonNull
  public final RelativeLayout rlRegisterBack;

  @NonNull
  public final TextView textRegistNumberTitle;

  @NonNull
  public final TextView textRegistPhoneLogin;

  @NonNull
  public final TextView tvAgreement;

  /**
   * Plain View fields such as this one accept any view class, so only an absent id, never a type
   * mismatch, can make their lookup fail.
   */
  @NonNull
  public final View viewLine0201;

  @NonNull
  public final View viewLine0202;

  @NonNull
  public final View viewLine0203;

  /**
   * Private, so bind is the only way to build an instance, and bind has already checked every
   * argument for null before calling it.
   */
  private AbcRegistrationTwoBinding(@NonNull LinearLayout rootView,
      @NonNull EditText EnterVerificationNumber, @NonNull TextView GetVerificationNumber,
      @NonNull RelativeLayout RelativeLayout1, @NonNull RelativeLayout RelativeLayout2,
      @NonNull ImageView ShowPasswordJoin, @NonNull CheckView checkView,
      @NonNull TextView chooseText0202, @NonNull ImageView imageTrianglePhone,
      @NonNull LinearLayout linelayoutBack, @NonNull RelativeLayout linelayoutRegistPhoneOne,
      @NonNull LinearLayout linelayoutRegistPhoneTwo,
      @NonNull LinearLayout linelayoutRegisterTitleOne, @NonNull LinearLayout phoneRegisterRoot,
      @NonNull TextView registPhone, @NonNull EditText registerInviteCodeP,
      @NonNull EditText registerPasswrodP, @NonNull TextView registerPhoneCommitB,
      @NonNull TextView registerPhoneNext, @NonNull EditText registerPhoneP,
      @NonNull LinearLayout relativeLayout0201, @NonNull LinearLayout relativeLayout0202,
      @NonNull RelativeLayout relativeLayout0203, @NonNull RelativeLayout rlRegisterBack,
      @NonNull TextView textRegistNumberTitle, @NonNull TextView textRegistPhoneLogin,
      @NonNull TextView tvAgreement, @NonNull View viewLine0201, @NonNull View viewLine0202,
      @NonNull View viewLine0203) {
    this.rootView = rootView;
    this.EnterVerificationNumber = EnterVerificationNumber;
    this.GetVerificationNumber = GetVerificationNumber;
    this.RelativeLayout1 = RelativeLayout1;
    this.RelativeLayout2 = RelativeLayout2;
    this.ShowPasswordJoin = ShowPasswordJoin;
    this.checkView = checkView;
    this.chooseText0202 = chooseText0202;
    this.imageTrianglePhone = imageTrianglePhone;
    this.linelayoutBack = linelayoutBack;
    this.linelayoutRegistPhoneOne = linelayoutRegistPhoneOne;
    this.linelayoutRegistPhoneTwo = linelayoutRegistPhoneTwo;
    this.linelayoutRegisterTitleOne = linelayoutRegisterTitleOne;
    this.phoneRegisterRoot = phoneRegisterRoot;
    this.registPhone = registPhone;
    this.registerInviteCodeP = registerInviteCodeP;
    this.registerPasswrodP = registerPasswrodP;
    this.registerPhoneCommitB = registerPhoneCommitB;
    this.registerPhoneNext = registerPhoneNext;
    this.registerPhoneP = registerPhoneP;
    this.relativeLayout0201 = relativeLayout0201;
    this.relativeLayout0202 = relativeLayout0202;
    this.relativeLayout0203 = relativeLayout0203;
    this.rlRegisterBack = rlRegisterBack;
    this.textRegistNumberTitle = textRegistNumberTitle;
    this.textRegistPhoneLogin = textRegistPhoneLogin;
    this.tvAgreement = tvAgreement;
    this.viewLine0201 = viewLine0201;
    this.viewLine0202 = viewLine0202;
    this.viewLine0203 = viewLine0203;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object on every call: the root given to bind, already cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static AbcRegistrationTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the layout_ attributes on the layout's root have no
    // parent to apply to, and the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbcRegistrationTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attachToParent is true, because inflating
    // with attach set returns the parent rather than the new root, and bind must receive the new
    // root. A non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.abc_registration_two, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly. The view is added before bind runs, so if bind throws, the new view stays in the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbcRegistrationTwoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A labeled block: each failed lookup breaks out with id still holding that lookup's id. The
    // block can only be left by such a break, because its last statement returns.
    missingId: {
      // The lookup order decides which id is reported. For example, if both register_invite_code_p
      // and tv_agreement are absent, the message names register_invite_code_p, because its check
      // runs first.
      id = R.id.Enter_Verification_number;
      EditText EnterVerificationNumber = ViewBindings.findChildViewById(rootView, id);
      if (EnterVerificationNumber == null) {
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

      id = R.id.RelativeLayout2;
      RelativeLayout RelativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (RelativeLayout2 == null) {
        break missingId;
      }

      id = R.id.ShowPassword_Join;
      ImageView ShowPasswordJoin = ViewBindings.findChildViewById(rootView, id);
      if (ShowPasswordJoin == null) {
        break missingId;
      }

      id = R.id.checkView;
      // The lookup only checks that a view with this id exists and that it can be assigned to
      // CheckView.
      CheckView checkView = ViewBindings.findChildViewById(rootView, id);
      if (checkView == null) {
        break missingId;
      }

      id = R.id.chooseText02_02;
      TextView chooseText0202 = ViewBindings.findChildViewById(rootView, id);
      if (chooseText0202 == null) {
        break missingId;
      }

      id = R.id.image_triangle_phone;
      ImageView imageTrianglePhone = ViewBindings.findChildViewById(rootView, id);
      if (imageTrianglePhone == null) {
        break missingId;
      }

      id = R.id.linelayout_back;
      LinearLayout linelayoutBack = ViewBindings.findChildViewById(rootView, id);
      if (linelayoutBack == null) {
        break missingId;
      }

      id = R.id.linelayout_regist_phone_one;
      RelativeLayout linelayoutRegistPhoneOne = ViewBindings.findChildViewById(rootView, id);
      if (linelayoutRegistPhoneOne == null) {
        break missingId;
      }

      id = R.id.linelayout_regist_phone_two;
      LinearLayout linelayoutRegistPhoneTwo = ViewBindings.findChildViewById(rootView, id);
      if (linelayoutRegistPhoneTwo == null) {
        break missingId;
      }

      id = R.id.linelayout_register_title_one;
      LinearLayout linelayoutRegisterTitleOne = ViewBindings.findChildViewById(rootView, id);
      if (linelayoutRegisterTitleOne == null) {
        break missingId;
      }

      id = R.id.phone_register_root;
      LinearLayout phoneRegisterRoot = ViewBindings.findChildViewById(rootView, id);
      if (phoneRegisterRoot == null) {
        break missingId;
      }

      id = R.id.regist_phone;
      TextView registPhone = ViewBindings.findChildViewById(rootView, id);
      if (registPhone == null) {
        break missingId;
      }

      id = R.id.register_invite_code_p;
      EditText registerInviteCodeP = ViewBindings.findChildViewById(rootView, id);
      if (registerInviteCodeP == null) {
        break missingId;
      }

      id = R.id.register_passwrod_p;
      EditText registerPasswrodP = ViewBindings.findChildViewById(rootView, id);
      if (registerPasswrodP == null) {
        break missingId;
      }

      id = R.id.register_phone_commit_b;
      TextView registerPhoneCommitB = ViewBindings.findChildViewById(rootView, id);
      if (registerPhoneCommitB == null) {
        break missingId;
      }

      id = R.id.register_phone_next;
      TextView registerPhoneNext = ViewBindings.findChildViewById(rootView, id);
      if (registerPhoneNext == null) {
        break missingId;
      }

      // The phone, password and invite-code fields are all required here. Removing any of them
      // from the layout makes bind throw instead of leaving the field null.
      id = R.id.register_phone_p;
      EditText registerPhoneP = ViewBindings.findChildViewById(rootView, id);
      if (registerPhoneP == null) {
        break missingId;
      }

      id = R.id.relativeLayout02_01;
      LinearLayout relativeLayout0201 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout0201 == null) {
        break missingId;
      }

      id = R.id.relativeLayout02_02;
      LinearLayout relativeLayout0202 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout0202 == null) {
        break missingId;
      }

      id = R.id.relativeLayout02_03;
      RelativeLayout relativeLayout0203 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout0203 == null) {
        break missingId;
      }

      id = R.id.rl_register_back;
      RelativeLayout rlRegisterBack = ViewBindings.findChildViewById(rootView, id);
      if (rlRegisterBack == null) {
        break missingId;
      }

      id = R.id.text_regist_number_title;
      TextView textRegistNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (textRegistNumberTitle == null) {
        break missingId;
      }

      id = R.id.text_regist_phone_login;
      TextView textRegistPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (textRegistPhoneLogin == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      // All three line views are looked up as plain View, so the layout can use any view class for
      // them.
      id = R.id.view_line02_01;
      View viewLine0201 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine0201 == null) {
        break missingId;
      }

      id = R.id.view_line02_02;
      View viewLine0202 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine0202 == null) {
        break missingId;
      }

      id = R.id.view_line02_03;
      View viewLine0203 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine0203 == null) {
        break missingId;
      }

      // Reached only after all twenty-nine lookups succeed. The cast to LinearLayout throws
      // ClassCastException if the root has another type.
      return new AbcRegistrationTwoBinding((LinearLayout) rootView, EnterVerificationNumber,
          GetVerificationNumber, RelativeLayout1, RelativeLayout2, ShowPasswordJoin, checkView,
          chooseText0202, imageTrianglePhone, linelayoutBack, linelayoutRegistPhoneOne,
          linelayoutRegistPhoneTwo, linelayoutRegisterTitleOne, phoneRegisterRoot, registPhone,
          registerInviteCodeP, registerPasswrodP, registerPhoneCommitB, registerPhoneNext,
          registerPhoneP, relativeLayout0201, relativeLayout0202, relativeLayout0203,
          rlRegisterBack, textRegistNumberTitle, textRegistPhoneLogin, tvAgreement, viewLine0201,
          viewLine0202, viewLine0203);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // reads like com.daldeno.huluflix.moviebox:id/tv_agreement instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Signalled as NullPointerException, so callers that want to handle an absent view must catch
    // that type. No partially filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
