/*
 * Builds the favourites screen as a tabbed pager over the films, series and music favourite tabs,
 * with a back arrow that hands off to the activity's back handling.
 */
package com.daldeno.huluflix.moviebox.modules.favorite.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.adapter.CustomAdapterViewPager;
import com.daldeno.huluflix.moviebox.databinding.FragmentFavoritePagerBinding;
import com.daldeno.huluflix.moviebox.fragment.BaseFragment;

import java.util.Arrays;
import java.util.List;

/**
 * The favourites screen (nav_favorite_pager): a tab each for films, series and music.
 */
public class FavoritePagerFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentFavoritePagerBinding binding = FragmentFavoritePagerBinding.inflate(inflater, container, false);
        binding.ivBack.setOnClickListener(v -> requireActivity().onBackPressed());
        // Pages and titles are paired by position, so reordering one list needs the same change in
        // the other.
        List<Fragment> pages = Arrays.asList(new FilmFavoriteFragment(), new FavoriteTvFragment(), new FavoriteMusicFragment());
        List<String> titles = Arrays.asList(getString(R.string.bottom_movie), getString(R.string.dlfav_tv), getString(R.string.menu_music));
        // The child fragment manager ties the tab fragments to this screen's lifetime.
        binding.viewPager.setAdapter(new CustomAdapterViewPager(getChildFragmentManager(), pages, titles));
        // With the limit equal to the page count, all three tabs stay created while swiping
        // between them.
        binding.viewPager.setOffscreenPageLimit(pages.size());
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        return binding.getRoot();
    }
}
