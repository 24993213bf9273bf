/*
 * Supplies the films tab of the favourites screen: plain and anime film types, and its own
 * layout's list and refresh view for the shared grid, with taps opening the film detail page
 * through the default open.
 */
package com.daldeno.huluflix.moviebox.modules.favorite.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daldeno.huluflix.moviebox.databinding.FragmentFilmFavoriteBinding;

import java.util.Arrays;
import java.util.List;

/**
 * The films tab of the favourites screen.
 */
public class FilmFavoriteFragment extends FavoriteListFragment {

    @Override
    protected List<String> newsTypes() {
        return Arrays.asList("FILM", "ANIMESMOVIE");
    }

    @Override
    protected View onCreateBinding(LayoutInflater inflater, ViewGroup container) {
        FragmentFilmFavoriteBinding binding = FragmentFilmFavoriteBinding.inflate(inflater, container, false);
        return setViews(binding.getRoot(), binding.rvMovieList, binding.swipeToLoadLayout);
    }
}
