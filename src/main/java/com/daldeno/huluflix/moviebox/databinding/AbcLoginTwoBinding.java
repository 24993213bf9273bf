/*
 * Binds the abc_login_two layout, whose root is a RelativeLayout, to twenty typed fields. The
 * inflate overloads build the view tree, attach it to a parent only on request, and pass the root
 * to bind. bind resolves each child id in a fixed order and stops at the first one that is
 * missing, throwing a NullPointerException that carries that id's resource name. Only a complete
 * set of twenty views reaches the private constructor, so an instance never holds a null field.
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

public final class AbcLoginTwoBinding implements ViewBinding {
  /**
   * The root is private and returned unchanged by getRoot, typed as RelativeLayout so callers need
   * no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText EnterAccount;

  @NonNull
  public final TextView EnterLogin;

  @NonNull
  public final EditText EnterPassword;

  @NonNull
  public final TextView GetPassword;

  @NonNull
  public final TextView JoinMember;

  /**
   * This field shares its simple name with the RelativeLayout type. Java tells them apart by
   * context, so the field declarations and casts that follow still name the type.
   */
  @NonNull
  public final RelativeLayout RelativeLayout;

  /**
   * Typed as a plain View, so whatever class of view carries ShowPassword is accepted by bind.
   */
  @NonNull
  public final View ShowPassword;

  @NonNull
  public final TextView chooseText02;

  @NonNull
  public final ImageView imagePasswordBack;

  @NonNull
  public final ImageView imageTrianglePhone;

  @NonNull
  public final ImageView imageUsernameBack;

  @NonNull
  public final LinearLayout lineChooseCountry;

  @NonNull
  public final TextView loginPhone;

  @NonNull
  public final ImageView more01;

  @NonNull
  public final LinearLayout relativeLayout01;

  @NonNull
  public final LinearLayout relativeLayout02;

  @NonNull
  public final RelativeLayout rlLoginBack;

  @NonNull
  public final View viewLine01;

  @NonNull
  public final View viewLine02;

  @NonNull
  public final TextView visitorLogin;

  /**
   * The constructor takes the twenty views in the same order in which bind looks them up. It
   * stores them without checks because bind has already rejected any null.
   */
  private AbcLoginTwoBinding(@NonNull RelativeLayout rootView, @NonNull EditText EnterAccount,
      @NonNull TextView EnterLogin, @NonNull EditText EnterPassword, @NonNull TextView GetPassword,
      @NonNull TextView JoinMember, @NonNull RelativeLayout RelativeLayout,
      @NonNull View ShowPassword, @NonNull TextView chooseText02, @NonNull ImageView imagePasswordBack,
      @NonNull ImageView imageTrianglePhone, @NonNull ImageView imageUsernameBack,
      @NonNull LinearLayout lineChooseCountry, @NonNull TextView loginPhone, @NonNull ImageView more01,
      @NonNull LinearLayout relativeLayout01, @NonNull LinearLayout relativeLayout02,
      @NonNull RelativeLayout rlLoginBack, @NonNull View viewLine01, @NonNull View viewLine02,
      @NonNull TextView visitorLogin) {
    this.rootView = rootView;
    this.EnterAccount = EnterAccount;
    this.EnterLogin = EnterLogin;
    this.EnterPassword = EnterPassword;
    this.GetPassword = GetPassword;
    this.JoinMember = JoinMember;
    this.RelativeLayout = RelativeLayout;
    this.ShowPassword = ShowPassword;
    this.chooseText02 = chooseText02;
    this.imagePasswordBack = imagePasswordBack;
    this.imageTrianglePhone = imageTrianglePhone;
    this.imageUsernameBack = imageUsernameBack;
    this.lineChooseCountry = lineChooseCountry;
    this.loginPhone = loginPhone;
    this.more01 = more01;
    this.relativeLayout01 = relativeLayout01;
    this.relativeLayout02 = relativeLayout02;
    this.rlLoginBack = rlLoginBack;
    this.viewLine01 = viewLine01;
    this.viewLine02 = viewLine02;
    this.visitorLogin = visitorLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbcLoginTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbcLoginTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated RelativeLayout rather than parent;
    // parent only lends layout parameters, and attachment happens through the addView call.
    View root = inflater.inflate(R.layout.abc_login_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbcLoginTwoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return, so control
    // reaches the throw with id set to the view that was missing.
    missingId: {
      id = R.id.EnterAccount;
      // The result comes back as the declared type, so a view of another class under EnterAccount
      // makes this assignment throw ClassCastException instead of reaching the null check.
      EditText EnterAccount = ViewBindings.findChildViewById(rootView, id);
      if (EnterAccount == null) {
        break missingId;
      }

      id = R.id.Enter_Login;
      TextView EnterLogin = ViewBindings.findChildViewById(rootView, id);
      if (EnterLogin == null) {
        break missingId;
      }

      id = R.id.EnterPassword;
      EditText EnterPassword = ViewBindings.findChildViewById(rootView, id);
      if (EnterPassword == null) {
        break missingId;
      }

      id = R.id.GetPassword;
      TextView GetPassword = ViewBindings.findChildViewById(rootView, id);
      if (GetPassword == null) {
        break missingId;
      }

      id = R.id.JoinMember;
      TextView JoinMember = ViewBindings.findChildViewById(rootView, id);
      if (JoinMember == null) {
        break missingId;
      }

      id = R.id.RelativeLayout;
      // From here on, a local variable named RelativeLayout exists alongside the type. The later
      // declaration of rlLoginBack and the cast of rootView still resolve to the type, because
      // those positions accept only type names.
      RelativeLayout RelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (RelativeLayout == null) {
        break missingId;
      }

      id = R.id.ShowPassword;
      View ShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (ShowPassword == null) {
        break missingId;
      }

      id = R.id.chooseText02;
      TextView chooseText02 = ViewBindings.findChildViewById(rootView, id);
      if (chooseText02 == null) {
        break missingId;
      }

      id = R.id.image_password_back;
      ImageView imagePasswordBack = ViewBindings.findChildViewById(rootView, id);
      if (imagePasswordBack == null) {
        break missingId;
      }

      id = R.id.image_triangle_phone;
      ImageView imageTrianglePhone = ViewBindings.findChildViewById(rootView, id);
      if (imageTrianglePhone == null) {
        break missingId;
      }

      id = R.id.image_username_back;
      ImageView imageUsernameBack = ViewBindings.findChildViewById(rootView, id);
      if (imageUsernameBack == null) {
        break missingId;
      }

      id = R.id.line_choose_country;
      LinearLayout lineChooseCountry = ViewBindings.findChildViewById(rootView, id);
      if (lineChooseCountry == null) {
        break missingId;
      }

      id = R.id.login_phone;
      TextView loginPhone = ViewBindings.findChildViewById(rootView, id);
      if (loginPhone == null) {
        break missingId;
      }

      id = R.id.more01;
      ImageView more01 = ViewBindings.findChildViewById(rootView, id);
      if (more01 == null) {
        break missingId;
      }

      id = R.id.relativeLayout01;
      LinearLayout relativeLayout01 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout01 == null) {
        break missingId;
      }

      id = R.id.relativeLayout02;
      LinearLayout relativeLayout02 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout02 == null) {
        break missingId;
      }

      id = R.id.rl_login_back;
      RelativeLayout rlLoginBack = ViewBindings.findChildViewById(rootView, id);
      if (rlLoginBack == null) {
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

      id = R.id.visitor_login;
      TextView visitorLogin = ViewBindings.findChildViewById(rootView, id);
      if (visitorLogin == null) {
        break missingId;
      }

      // This point is reached only after all twenty lookups succeed. The cast throws
      // ClassCastException if the view handed to bind is not a RelativeLayout.
      return new AbcLoginTwoBinding((RelativeLayout) rootView, EnterAccount, EnterLogin,
          EnterPassword, GetPassword, JoinMember, RelativeLayout, ShowPassword, chooseText02,
          imagePasswordBack, imageTrianglePhone, imageUsernameBack, lineChooseCountry, loginPhone,
          more01, relativeLayout01, relativeLayout02, rlLoginBack, viewLine01, viewLine02,
          visitorLogin);
    }
    // Only the first missing view in lookup order is named: with both login_phone and
    // visitor_login absent, id holds R.id.login_phone, and the message ends in id/login_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
