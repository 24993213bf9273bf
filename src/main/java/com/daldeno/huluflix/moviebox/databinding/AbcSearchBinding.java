/*
 * Holds typed references to the six child views of the abc_search layout. inflate builds the
 * layout and passes its root to bind. bind looks up each id in a fixed order and builds the
 * binding through the private constructor only when all six are present. Otherwise it throws a
 * NullPointerException naming the first absent id.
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

/**
 * getRoot returns the LinearLayout that bind received, so the layout's root must be a
 * LinearLayout.
 */
public final class AbcSearchBinding implements ViewBinding {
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

  /**
   * Private, so bind is the only way to build an instance, and it passes only views it has already
   * checked for null.
   */
  private AbcSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull EditText etSearchWord, @NonNull FrameLayout flSearchContainer,
      @NonNull LinearLayout rlSearch, @NonNull ImageView searchIcon, @NonNull TextView tvSearch) {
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
  public static AbcSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied, and the caller must place
    // getRoot in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbcSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that the returned view is the new root, not the parent. The
    // new root is then added by hand when asked. If attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.abc_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbcSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each absent view breaks out of this block with id still set to its own id. For example, if
    // only tv_search is absent, the first five lookups pass and tv_search is named in the message.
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

      // The cast throws ClassCastException if the root is not a LinearLayout. Each field's type is
      // likewise checked as it is assigned.
      return new AbcSearchBinding((LinearLayout) rootView, btnBack, etSearchWord, flSearchContainer,
          rlSearch, searchIcon, tvSearch);
    }
    // Converts the numeric id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
