/*
 * Binds a layout with a LinearLayout root to its single FrameLayout child, webActivityContent. The
 * inflated root goes to bind, which returns a binding only if that child is found. Otherwise bind
 * throws a NullPointerException carrying the missing resource name.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldeno.huluflix.moviebox.R;

public final class AbcWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout webActivityContent;

  private AbcWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout webActivityContent) {
    this.rootView = rootView;
    this.webActivityContent = webActivityContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbcWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbcWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the returned view is the layout root itself rather than parent.
    // addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.abc_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbcWebViewBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, it is reported by its id.
    int id;
    missingId: {
      id = R.id.web_activity_content;
      FrameLayout webActivityContent = ViewBindings.findChildViewById(rootView, id);
      if (webActivityContent == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new AbcWebViewBinding((LinearLayout) rootView, webActivityContent);
    }
    // Converts the stored id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
