/*
 * Binds the music search result layout, whose root is a LinearLayout, to seven typed children: two
 * ImageViews, an EditText, a LinearLayout, a RecyclerView, a SmartRefreshLayout and a TextView.
 * Both inflate overloads inflate the root detached, attach it only on request and delegate to
 * bind. bind resolves the children in a fixed order and returns a binding through the private
 * constructor only when every view is found. The first absent ID ends the lookups and is named in
 * a NullPointerException.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daldeno.huluflix.moviebox.R;

public final class FragmentMusicSearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final EditText etSearchWord;

  @NonNull
  public final LinearLayout rlSearch;

  @NonNull
  public final RecyclerView rvMusicList;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final SmartRefreshLayout swipeToLoadLayout;

  @NonNull
  public final TextView tvSearch;

  /**
   * Private, so every instance passes through bind's null checks first. The fields are final and
   * never reassigned after this.
   */
  private FragmentMusicSearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack, @NonNull EditText etSearchWord,
      @NonNull LinearLayout rlSearch, @NonNull RecyclerView rvMusicList,
      @NonNull ImageView searchIcon, @NonNull SmartRefreshLayout swipeToLoadLayout,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.etSearchWord = etSearchWord;
    this.rlSearch = rlSearch;
    this.rvMusicList = rvMusicList;
    this.searchIcon = searchIcon;
    this.swipeToLoadLayout = swipeToLoadLayout;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the layout params, and false keeps the root detached, so attaching happens
    // only through addView and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_music_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicSearchResultBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // Lookups run from btn_back to tv_search. When several views are missing, only the first of
    // them in this order is reported.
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
      // The result is typed as LinearLayout by this declaration, so a view of another class under
      // rl_search throws ClassCastException here.
      LinearLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rv_music_list;
      RecyclerView rvMusicList = ViewBindings.findChildViewById(rootView, id);
      if (rvMusicList == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.swipeToLoadLayout;
      // The swipeToLoadLayout ID appears in more than one layout, but the lookup searches only
      // below this root.
      SmartRefreshLayout swipeToLoadLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeToLoadLayout == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Two of the arguments are ImageViews, so this order must match the constructor's or btnBack
      // and searchIcon would swap silently. The root cast requires a LinearLayout.
      return new FragmentMusicSearchResultBinding((LinearLayout) rootView, btnBack, etSearchWord,
          rlSearch, rvMusicList, searchIcon, swipeToLoadLayout, tvSearch);
    }
    // For example, if the first five views resolve but swipeToLoadLayout does not, id is
    // R.id.swipeToLoadLayout and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
