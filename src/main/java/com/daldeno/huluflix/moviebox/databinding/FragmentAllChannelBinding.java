/*
 * Binds the all-channel layout: a LinearLayout root with an image button, a tab layout and a view
 * pager. It also holds an included empty-state layout, exposed as its own LayoutEmptyBinding
 * rather than a bare view. bind finds each id in order, wraps the included view as soon as it is
 * found, and constructs the binding only when all four lookups succeed.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.daldeno.huluflix.moviebox.R;

public final class FragmentAllChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, so callers reach the empty-state children through this field instead of
   * looking them up.
   */
  @NonNull
  public final LayoutEmptyBinding emptyLayout;

  @NonNull
  public final ImageButton ibAllTab;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private FragmentAllChannelBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutEmptyBinding emptyLayout, @NonNull ImageButton ibAllTab,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.ibAllTab = ibAllTab;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is this layout's root; it is added to parent
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_all_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllChannelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The included layout is checked first, so if it is missing the message names empty_layout
      // and nothing else is looked up.
      id = R.id.empty_layout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // Wrapped right after its lookup and before the remaining three ids are checked, so the
      // nested binding is ready by the constructor call.
      LayoutEmptyBinding binding_emptyLayout = LayoutEmptyBinding.bind(emptyLayout);

      id = R.id.ib_all_tab;
      ImageButton ibAllTab = ViewBindings.findChildViewById(rootView, id);
      if (ibAllTab == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentAllChannelBinding((LinearLayout) rootView, binding_emptyLayout, ibAllTab,
          tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
