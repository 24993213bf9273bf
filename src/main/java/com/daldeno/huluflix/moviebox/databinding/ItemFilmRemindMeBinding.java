/*
 * Wraps R.layout.item_film_remind_me in a ViewBinding that holds only its LinearLayout root. Both
 * inflate overloads end in bind, which checks the view for null and casts it. The three-argument
 * inflate inflates without attaching and then adds the view to the parent itself when asked.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldeno.huluflix.moviebox.R;

/**
 * Binding for R.layout.item_film_remind_me, which exposes only its LinearLayout root.
 */
public final class ItemFilmRemindMeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemFilmRemindMeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilmRemindMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilmRemindMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply layout parameters, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_film_remind_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilmRemindMeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException at this cast.
    return new ItemFilmRemindMeBinding((LinearLayout) rootView);
  }
}
