/*
 * Binds the views of the fragment_download_pager layout to typed fields so callers can reach them
 * without their own findViewById calls. Either inflate overload inflates the layout and hands its
 * root to bind. bind looks up thirteen child views by id and fails with a NullPointerException
 * naming the first one that is absent. An instance exists only after every lookup has succeeded,
 * so each public field is non-null and fixed for the binding's lifetime.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.view.god.GodTextView;

public final class FragmentDownloadPagerBinding implements ViewBinding {
  /**
   * The layout's outermost view, exposed through getRoot; it is the view passed to bind, not one
   * found by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivDeleteSwitch;

  @NonNull
  public final RelativeLayout rlStorageBg;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvAvailableContent;

  @NonNull
  public final TextView tvAvailableTitle;

  @NonNull
  public final TextView tvLocalPath;

  @NonNull
  public final GodTextView tvTopTitle;

  @NonNull
  public final TextView tvUpdateCancel;

  @NonNull
  public final TextView tvUsedContent;

  @NonNull
  public final TextView tvUsedTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so bind is the only way to build a binding, and every argument has already been
   * checked against null.
   */
  private FragmentDownloadPagerBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivDeleteSwitch,
      @NonNull RelativeLayout rlStorageBg, @NonNull RelativeLayout rlTitle,
      @NonNull TabLayout tabLayout, @NonNull TextView tvAvailableContent,
      @NonNull TextView tvAvailableTitle, @NonNull TextView tvLocalPath,
      @NonNull GodTextView tvTopTitle, @NonNull TextView tvUpdateCancel,
      @NonNull TextView tvUsedContent, @NonNull TextView tvUsedTitle,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivDeleteSwitch = ivDeleteSwitch;
    this.rlStorageBg = rlStorageBg;
    this.rlTitle = rlTitle;
    this.tabLayout = tabLayout;
    this.tvAvailableContent = tvAvailableContent;
    this.tvAvailableTitle = tvAvailableTitle;
    this.tvLocalPath = tvLocalPath;
    this.tvTopTitle = tvTopTitle;
    this.tvUpdateCancel = tvUpdateCancel;
    this.tvUsedContent = tvUsedContent;
    this.tvUsedTitle = tvUsedTitle;
    this.viewPager = viewPager;
  }

  /**
   * Narrows the ViewBinding return type from View to RelativeLayout, so callers can treat it as
   * the layout root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * unattached until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentDownloadPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand afterwards, because with true the
    // inflater would return parent instead of the inflated root, and bind would then search and
    // cast the wrong view. The parent is still passed so the root's layout parameters are built
    // for it.
    View root = inflater.inflate(R.layout.fragment_download_pager, parent, false);
    // A true flag with a null parent reaches addView on null and throws NullPointerException, so
    // attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches under rootView for each required id in field order and stops at the first absent
   * view. rootView must be a RelativeLayout, or the cast when building the binding throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentDownloadPagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Breaking out of this labelled block skips the constructor call and falls through to the
    // error path, with id still holding the id that failed.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_delete_switch;
      AppCompatImageView ivDeleteSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteSwitch == null) {
        break missingId;
      }

      id = R.id.rl_storage_bg;
      RelativeLayout rlStorageBg = ViewBindings.findChildViewById(rootView, id);
      if (rlStorageBg == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_available_content;
      TextView tvAvailableContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableContent == null) {
        break missingId;
      }

      id = R.id.tv_available_title;
      TextView tvAvailableTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableTitle == null) {
        break missingId;
      }

      id = R.id.tv_local_path;
      TextView tvLocalPath = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalPath == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      GodTextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.tv_update_cancel;
      TextView tvUpdateCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateCancel == null) {
        break missingId;
      }

      id = R.id.tv_used_content;
      TextView tvUsedContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUsedContent == null) {
        break missingId;
      }

      id = R.id.tv_used_title;
      TextView tvUsedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUsedTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view.
      return new FragmentDownloadPagerBinding((RelativeLayout) rootView, ivBack, ivDeleteSwitch,
          rlStorageBg, rlTitle, tabLayout, tvAvailableContent, tvAvailableTitle, tvLocalPath,
          tvTopTitle, tvUpdateCancel, tvUsedContent, tvUsedTitle, viewPager);
    }
    // getResourceName turns the numeric id into the package:type/entry form. For example, if only
    // tv_local_path is missing, the first seven lookups succeed, id stays R.id.tv_local_path, and
    // the message ends with ":id/tv_local_path".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
