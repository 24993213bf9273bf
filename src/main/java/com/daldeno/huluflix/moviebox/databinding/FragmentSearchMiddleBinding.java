/*
 * Holds the fourteen views of R.layout.fragment_search_middle as public final fields: a
 * NativeAdBox, an EditText, three ImageViews, a LinearLayout, a NestedScrollView, a
 * RelativeLayout, three RecyclerViews and three TextViews. The subclass picked by inflate or bind
 * collects these views and passes them to the protected constructor, which stores each once. The
 * static factories send R.layout.fragment_search_middle to ViewDataBinding.inflateInternal or to
 * bind, and fill in DataBindingUtil.getDefaultComponent() when no component is given.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.daldeno.huluflix.moviebox.ad.NativeAdBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldeno.huluflix.moviebox.R;

/**
 * Data binding for R.layout.fragment_search_middle; instances come from inflate or bind, which pick
 * FragmentSearchMiddleBindingImpl.
 */
public abstract class FragmentSearchMiddleBinding extends ViewDataBinding {

  /**
   * Fields are final, so each keeps the view the constructor received for the binding's whole
   * life.
   */
  @NonNull
  public final NativeAdBox adBox;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final EditText etSearchWord;

  @NonNull
  public final ImageView ivSearchClean;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RelativeLayout rlSearch;

  /**
   * One of three RecyclerViews here; they are told apart only by which constructor argument filled
   * them.
   */
  @NonNull
  public final RecyclerView rvSearchMiddle;

  @NonNull
  public final RecyclerView rvSuggestList;

  @NonNull
  public final RecyclerView searchHotRv;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextView tvHotSearch;

  @NonNull
  public final TextView tvKeyWords;

  @NonNull
  public final TextView tvSearch;

  /**
   * Arguments are matched by position: three ImageView, three RecyclerView and three TextView
   * parameters share a type, so swapping two of them in a subclass call would compile yet put the
   * wrong view in a field.
   */
  protected FragmentSearchMiddleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NativeAdBox adBox,
      ImageView btnBack,
      EditText etSearchWord,
      ImageView ivSearchClean,
      LinearLayout llSearch,
      NestedScrollView nsv,
      RelativeLayout rlSearch,
      RecyclerView rvSearchMiddle,
      RecyclerView rvSuggestList,
      RecyclerView searchHotRv,
      ImageView searchIcon,
      TextView tvHotSearch,
      TextView tvKeyWords,
      TextView tvSearch) {
    // Must come first, so ViewDataBinding is set up before any field is written.
    super(_bindingComponent, _root, _localFieldCount);
    // Each argument is stored as given with no null check, so a null view shows up only when a
    // caller uses that field.
    this.adBox = adBox;
    this.btnBack = btnBack;
    this.etSearchWord = etSearchWord;
    this.ivSearchClean = ivSearchClean;
    this.llSearch = llSearch;
    this.nsv = nsv;
    this.rlSearch = rlSearch;
    this.rvSearchMiddle = rvSearchMiddle;
    this.rvSuggestList = rvSuggestList;
    this.searchHotRv = searchHotRv;
    this.searchIcon = searchIcon;
    this.tvHotSearch = tvHotSearch;
    this.tvKeyWords = tvKeyWords;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static FragmentSearchMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, null unless one was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout params and the view comes back unattached.
    return ViewDataBinding.<FragmentSearchMiddleBinding>inflateInternal(inflater, R.layout.fragment_search_middle, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false leave the root's layout_ attributes unresolved against any parent.
    return ViewDataBinding.<FragmentSearchMiddleBinding>inflateInternal(inflater, R.layout.fragment_search_middle, null, false, component);
  }

  public static FragmentSearchMiddleBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchMiddleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be a root inflated from this layout; the result is cast to this type.
    return (FragmentSearchMiddleBinding)bind(component, view, R.layout.fragment_search_middle);
  }
}
