/*
 * Supplies the short-video tab of the downloads screen to the shared download list base class: the
 * single VIDEO news type and its layout's list and refresh views, with every other slot of
 * setViews, the player included, passed as null.
 */
package com.daldeno.huluflix.moviebox.modules.download.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daldeno.huluflix.moviebox.databinding.FragmentDownloadVideoBinding;

import java.util.Collections;
import java.util.List;

/**
 * The short-video tab of the downloads screen.
 */
public class DownloadVideoFragment extends DownloadListFragment {

    @Override
    protected List<String> newsTypes() {
        return Collections.singletonList("VIDEO");
    }

    @Override
    protected View onCreateBinding(LayoutInflater inflater, ViewGroup container) {
        FragmentDownloadVideoBinding binding = FragmentDownloadVideoBinding.inflate(inflater, container, false);
        return setViews(binding.getRoot(), binding.rvNewsList, binding.swipeToLoadLayout, null, null, null, null);
    }
}
