/*
 * Binds the fragment_movie_search_result layout: a RelativeLayout root plus ten children,
 * including two RecyclerViews and a SmartRefreshLayout. inflate produces the tree and hands it to
 * bind, which resolves each id in turn and builds the object only after all ten lookups succeed. A
 * single missing view aborts with a NullPointerException carrying that view's resource name, so
 * callers never receive a binding with absent fields.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daldeno.huluflix.moviebox.R;

public final class FragmentMovieSearchResultBinding implements ViewBinding {
  /**
   * Private root returned by getRoot(); bind requires it to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final EditText etSearchWord;

  @NonNull
  public final ImageView ivSearchClean;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Typed as RelativeLayout here, whereas the rlSearch field in FragmentMovieSearchMainBinding is
   * a LinearLayout; each binding takes its types from its own layout, so the two are not
   * interchangeable.
   */
  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RecyclerView rvMovieList;

  @NonNull
  public final RecyclerView rvSuggestList;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final SmartRefreshLayout swipeToLoadLayout;

  @NonNull
  public final TextView tvSearch;

  /**
   * Private constructor used only by bind; it copies the references without further checks.
   */
  private FragmentMovieSearchResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnBack, @NonNull EditText etSearchWord,
      @NonNull ImageView ivSearchClean, @NonNull LinearLayout llTitle,
      @NonNull RelativeLayout rlSearch, @NonNull RecyclerView rvMovieList,
      @NonNull RecyclerView rvSuggestList, @NonNull ImageView searchIcon,
      @NonNull SmartRefreshLayout swipeToLoadLayout, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.etSearchWord = etSearchWord;
    this.ivSearchClean = ivSearchClean;
    this.llTitle = llTitle;
    this.rlSearch = rlSearch;
    this.rvMovieList = rvMovieList;
    this.rvSuggestList = rvSuggestList;
    this.searchIcon = searchIcon;
    this.swipeToLoadLayout = swipeToLoadLayout;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMovieSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMovieSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return this layout's root rather than parent, while parent still
    // supplies LayoutParams; the manual addView below handles attaching.
    View root = inflater.inflate(R.layout.fragment_movie_search_result, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMovieSearchResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Checked in the order written: if rv_movie_list is found but rv_suggest_list is not, the
    // break leaves id at R.id.rv_suggest_list, so the error names that view and no later lookups
    // run.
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

      id = R.id.iv_search_clean;
      ImageView ivSearchClean = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchClean == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rv_movie_list;
      RecyclerView rvMovieList = ViewBindings.findChildViewById(rootView, id);
      if (rvMovieList == null) {
        break missingId;
      }

      id = R.id.rv_suggest_list;
      RecyclerView rvSuggestList = ViewBindings.findChildViewById(rootView, id);
      if (rvSuggestList == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.swipeToLoadLayout;
      // A view with this id that is not a SmartRefreshLayout fails the implicit cast with
      // ClassCastException.
      SmartRefreshLayout swipeToLoadLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeToLoadLayout == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only after all ten views were found; the cast to RelativeLayout throws
      // ClassCastException for any other root class.
      return new FragmentMovieSearchResultBinding((RelativeLayout) rootView, btnBack, etSearchWord,
          ivSearchClean, llTitle, rlSearch, rvMovieList, rvSuggestList, searchIcon,
          swipeToLoadLayout, tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
