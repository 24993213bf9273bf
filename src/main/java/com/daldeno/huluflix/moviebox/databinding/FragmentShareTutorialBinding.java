/*
 * Abstract data binding for the share tutorial layout, exposing its web view, progress bar, back
 * button, bottom bar and two text views as final fields set once by the constructor. The static
 * inflate and bind factories pass this layout's resource id to ViewDataBinding, which builds the
 * concrete binding. The overloads that take no component supply DataBindingUtil's default
 * component.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldeno.huluflix.moviebox.R;

public abstract class FragmentShareTutorialBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvCopyShareUrl;

  @NonNull
  public final TextView tvShareUrlToFriends;

  @NonNull
  public final WebView wvShareGuide;

  /**
   * _localFieldCount is the number of observable fields the concrete subclass tracks, passed
   * straight to ViewDataBinding; the six views arrive already looked up from the inflated layout.
   */
  protected FragmentShareTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, LinearLayout llBottom, ProgressBar progressBar, TextView tvCopyShareUrl,
      TextView tvShareUrlToFriends, WebView wvShareGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.llBottom = llBottom;
    this.progressBar = progressBar;
    this.tvCopyShareUrl = tvCopyShareUrl;
    this.tvShareUrlToFriends = tvShareUrlToFriends;
    this.wvShareGuide = wvShareGuide;
  }

  @NonNull
  public static FragmentShareTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the overload that takes a component, passing the default component currently
    // set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_share_tutorial, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentShareTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root, so root must then be non-null;
    // the binding returned is still the one for this layout.
    return ViewDataBinding.<FragmentShareTutorialBinding>inflateInternal(inflater, R.layout.fragment_share_tutorial, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShareTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload below, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_share_tutorial, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentShareTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the root view is left unattached and the caller must add it
    // to a hierarchy.
    return ViewDataBinding.<FragmentShareTutorialBinding>inflateInternal(inflater, R.layout.fragment_share_tutorial, null, false, component);
  }

  public static FragmentShareTutorialBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentShareTutorialBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by this layout's resource id, so the view passed in should be the root
    // of fragment_share_tutorial for the cast to hold.
    return (FragmentShareTutorialBinding)bind(component, view, R.layout.fragment_share_tutorial);
  }
}
