/*
 * Backs a tab pager with two parallel lists that getItem and getPageTitle read at the same index.
 * The fragment list sets the page count, so the title list needs at least as many entries.
 */
package com.daldeno.huluflix.moviebox.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The pages of a tab pager: a fragment and a title each, in the same order.
 */
public class CustomAdapterViewPager extends FragmentPagerAdapter {
    private final List<Fragment> mFragments;
    private final List<String> mTitles;

    public CustomAdapterViewPager(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        // With this behavior only the visible page's fragment reaches the resumed state, and the
        // other pages stay merely started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mFragments = fragments;
        mTitles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
