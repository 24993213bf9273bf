package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldeno.huluflix.moviebox.R;

/**
 * A view Binding class for the layout <code>spinner_item.xml</code>
 */
public final class SpinnerItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView32;

  /**
   * Private and reached only from bind, which passes the same TextView for both arguments.
   * rootView and textView32 are therefore one object.
   */
  private SpinnerItemBinding(@NonNull TextView rootView, @NonNull TextView textView32) {
    this.rootView = rootView;
    this.textView32 = textView32;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout <code>spinner_item.xml</code>, does not attach to parent.
   * @param inflater inflater provided by the user.
   * @return the inflated layout <code>spinner_item.xml</code>
   */
  @NonNull
  public static SpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout <code>spinner_item.xml</code>.
   * @param inflater inflater provided by the user.
   * @param parent if attachToParent is true, the parent view is the parent that the result
   * will get attached to.
   * @param attachToParent flag indicating whether the inflated layout gets attached.
   * @return the inflated layout <code>spinner_item.xml</code>
   */
  @NonNull
  public static SpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. With a null parent, attachToParent must be false, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the layout <code>spinner_item.xml</code>.
   * @param rootView view hierarchy provided by the user.
   * @return the bounded layout <code>spinner_item.xml</code>
   */
  @NonNull
  public static SpinnerItemBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null argument is rejected here, with the parameter
    // name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no id lookup here because the root itself is the bound view. A root that is not a
    // TextView fails with ClassCastException.
    TextView textView32 = (TextView) rootView;

    return new SpinnerItemBinding((TextView) rootView, textView32);
  }
}
