/*
 * Holds typed references to the four required children of the view pager layout, whose root is a
 * LinearLayout. The inflate overloads inflate the layout without attaching it and then delegate to
 * bind. bind checks each id in turn and constructs the binding only once all four views are
 * present; otherwise it throws, naming the first id it did not find.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.daldeno.huluflix.moviebox.R;

public final class FraViewPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flNewsTitlePager;

  @NonNull
  public final ImageButton ibAllTab;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private FraViewPagerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flNewsTitlePager, @NonNull ImageButton ibAllTab,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.flNewsTitlePager = flNewsTitlePager;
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
  public static FraViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FraViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView makes inflate return the layout's root
    // rather than the parent, while the parent still shapes its layout params.
    View root = inflater.inflate(R.layout.fra_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FraViewPagerBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id still holds the id that was not found. For example, a missing tab_layout
    // is reported by name even though ib_all_tab was found before it.
    missingId: {
      id = R.id.fl_news_title_pager;
      FrameLayout flNewsTitlePager = ViewBindings.findChildViewById(rootView, id);
      if (flNewsTitlePager == null) {
        break missingId;
      }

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

      // The root must be a LinearLayout or this cast throws a ClassCastException.
      return new FraViewPagerBinding((LinearLayout) rootView, flNewsTitlePager, ibAllTab, tabLayout,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
