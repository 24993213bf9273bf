/*
 * Gives typed access to the fragment_movie_search_suggest layout: a LinearLayout root and eight
 * children, two of them TagFlowLayouts. inflate creates the tree and calls bind, which looks up
 * every child by id before invoking the private constructor. As a result, every public field is
 * non-null once a binding is returned. The first id that cannot be found ends binding with a
 * NullPointerException naming it.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldeno.huluflix.moviebox.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class FragmentMovieSearchSuggestBinding implements ViewBinding {
  /**
   * Root view, private behind getRoot(); bind casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final EditText etSearchWord;

  @NonNull
  public final LinearLayout rlSearch;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TagFlowLayout tfHotWord;

  @NonNull
  public final TagFlowLayout tfSearchHistory;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSearchHistoryClear;

  /**
   * Reachable only from bind, which passes references already checked for null.
   */
  private FragmentMovieSearchSuggestBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack, @NonNull EditText etSearchWord,
      @NonNull LinearLayout rlSearch, @NonNull ImageView searchIcon,
      @NonNull TagFlowLayout tfHotWord, @NonNull TagFlowLayout tfSearchHistory,
      @NonNull TextView tvSearch, @NonNull TextView tvSearchHistoryClear) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.etSearchWord = etSearchWord;
    this.rlSearch = rlSearch;
    this.searchIcon = searchIcon;
    this.tfHotWord = tfHotWord;
    this.tfSearchHistory = tfSearchHistory;
    this.tvSearch = tvSearch;
    this.tvSearchHistoryClear = tvSearchHistoryClear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMovieSearchSuggestBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the tree is neither parented nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMovieSearchSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the returned view is this layout's root, not parent; parent only provides
    // LayoutParams, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.fragment_movie_search_suggest, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMovieSearchSuggestBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Only the first missing view is reported: if tf_hot_word is absent, id stays R.id.tf_hot_word
    // and tf_search_history is never looked up.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.et_search_word;
      EditText etSearchWord = ViewBindings.findChildViewById(rootView, id);
      if (etSearchWord == null) {
        break missingId;
      }

      id = R.id.rl_search;
      LinearLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.tf_hot_word;
      // The generic lookup is cast to TagFlowLayout on assignment, so a view of another class
      // under this id throws ClassCastException.
      TagFlowLayout tfHotWord = ViewBindings.findChildViewById(rootView, id);
      if (tfHotWord == null) {
        break missingId;
      }

      id = R.id.tf_search_history;
      TagFlowLayout tfSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (tfSearchHistory == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_search_history_clear;
      TextView tvSearchHistoryClear = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHistoryClear == null) {
        break missingId;
      }

      return new FragmentMovieSearchSuggestBinding((LinearLayout) rootView, btnBack, etSearchWord,
          rlSearch, searchIcon, tfHotWord, tfSearchHistory, tvSearch, tvSearchHistoryClear);
    }
    // Converts the id kept at the break into its package:type/name string for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
