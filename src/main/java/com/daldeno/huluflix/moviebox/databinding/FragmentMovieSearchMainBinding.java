/*
 * Holds typed references to the fragment_movie_search_main layout's LinearLayout root and six
 * named children. inflate builds the tree and delegates to bind. bind looks up each child by id
 * and constructs the binding only when all six exist; otherwise it throws a NullPointerException
 * naming the first id not found.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldeno.huluflix.moviebox.R;

public final class FragmentMovieSearchMainBinding implements ViewBinding {
  /**
   * Private root, reached through getRoot(); bind casts the bound view to LinearLayout, so a
   * different root class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final EditText etSearchWord;

  @NonNull
  public final FrameLayout flSearchContainer;

  @NonNull
  public final LinearLayout rlSearch;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextView tvSearch;

  private FragmentMovieSearchMainBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack, @NonNull EditText etSearchWord,
      @NonNull FrameLayout flSearchContainer, @NonNull LinearLayout rlSearch,
      @NonNull ImageView searchIcon, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.etSearchWord = etSearchWord;
    this.flSearchContainer = flSearchContainer;
    this.rlSearch = rlSearch;
    this.searchIcon = searchIcon;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMovieSearchMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached and parentless: the root gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMovieSearchMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false always returns the layout root itself; parent, when given, only shapes its
    // LayoutParams, and addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_movie_search_main, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMovieSearchMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Order decides what is reported: with btn_back present and et_search_word absent, id is
    // R.id.et_search_word when control leaves the block.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.et_search_word;
      // Typed by the assignment: a view with this id that is not an EditText throws
      // ClassCastException here.
      EditText etSearchWord = ViewBindings.findChildViewById(rootView, id);
      if (etSearchWord == null) {
        break missingId;
      }

      id = R.id.fl_search_container;
      FrameLayout flSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (flSearchContainer == null) {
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

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      return new FragmentMovieSearchMainBinding((LinearLayout) rootView, btnBack, etSearchWord,
          flSearchContainer, rlSearch, searchIcon, tvSearch);
    }
    // Only reached through a break, so id is always the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
