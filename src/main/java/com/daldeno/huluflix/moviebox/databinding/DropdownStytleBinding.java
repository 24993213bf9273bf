/*
 * Provides a view binding for the dropdown_stytle layout, whose root is a single TextView. inflate
 * creates the view and hands it to bind, which exposes that same TextView both as the root and as
 * textView3333.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldeno.huluflix.moviebox.R;

public final class DropdownStytleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView3333;

  private DropdownStytleBinding(@NonNull TextView rootView, @NonNull TextView textView3333) {
    this.rootView = rootView;
    this.textView3333 = textView3333;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownStytleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropdownStytleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent supply layout parameters,
    // and the view is added explicitly only when attachToParent is true.
    View root = inflater.inflate(R.layout.dropdown_stytle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownStytleBinding bind(@NonNull View rootView) {
    // Rejects a null view with a NullPointerException named after the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view, so this field and rootView refer to the same object.
    TextView textView3333 = (TextView) rootView;

    return new DropdownStytleBinding((TextView) rootView, textView3333);
  }
}
