/*
 * Binds the fragment_earn_money_web_view layout, whose RelativeLayout root holds a single
 * CustomWebView with id web_view. inflate optionally adds the detached root to a parent and calls
 * bind. bind returns a binding with webView set or throws a NullPointerException naming web_view.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sky.fission.web.jsbridge.CustomWebView;
import com.daldeno.huluflix.moviebox.R;

public final class FragmentEarnMoneyWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomWebView webView;

  /**
   * Private, so bind creates every instance and only after finding the web view.
   */
  private FragmentEarnMoneyWebViewBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomWebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEarnMoneyWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEarnMoneyWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout root; the optional addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_earn_money_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEarnMoneyWebViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // With a single lookup, the error path can only ever name R.id.web_view, giving a message
    // ending in ":id/web_view".
    missingId: {
      id = R.id.web_view;
      CustomWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentEarnMoneyWebViewBinding((RelativeLayout) rootView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
