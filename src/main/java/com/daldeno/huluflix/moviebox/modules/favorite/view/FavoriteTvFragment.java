/*
 * Supplies the series tab of the favourites screen: both plain and anime series types, and its own
 * layout's movie list and refresh view for the shared grid that FavoriteListFragment sets up.
 */
package com.daldeno.huluflix.moviebox.modules.favorite.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daldeno.huluflix.moviebox.databinding.FragmentFavoriteTvBinding;

import java.util.Arrays;
import java.util.List;

/**
 * The series tab of the favourites screen.
 */
public class FavoriteTvFragment extends FavoriteListFragment {

    @Override
    protected List<String> newsTypes() {
        return Arrays.asList("TV", "ANIMESTV");
    }

    @Override
    protected View onCreateBinding(LayoutInflater inflater, ViewGroup container) {
        FragmentFavoriteTvBinding binding = FragmentFavoriteTvBinding.inflate(inflater, container, false);
        return setViews(binding.getRoot(), binding.rvMovieList, binding.swipeToLoadLayout);
    }
}
