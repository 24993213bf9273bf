/*
 * Shows the featured channels from the home page data as a vertical list and reloads them on
 * pull-to-refresh. loadChannels runs once when the view is created and again on each refresh. Each
 * reply stops the refresh spinner and, when it carries a model, replaces the adapter's rows. The
 * binding and adapter are nulled when the view goes, and the callbacks check the binding first, so
 * late replies are dropped.
 */
package com.daldeno.huluflix.moviebox.modules.video.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.daldeno.huluflix.moviebox.adapter.GenreListAdapter;
import com.daldeno.huluflix.moviebox.bean.ChannelInfo;
import com.daldeno.huluflix.moviebox.bean.HomePageData;
import com.daldeno.huluflix.moviebox.bean.ResultInfo;
import com.daldeno.huluflix.moviebox.databinding.FragmentFeatureChannelBinding;
import com.daldeno.huluflix.moviebox.datasource.DataSource;
import com.daldeno.huluflix.moviebox.fragment.BaseFragment;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The Feature tab of the video hub: the featured channels of the home page, each a row with its
 * newest videos; a row's more button opens the channel's video list. Pulling down reloads.
 */
public class FeatureChannelFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private FragmentFeatureChannelBinding mBinding;
    private GenreListAdapter mAdapter;

    public static FeatureChannelFragment newInstance(String param1, String param2) {
        FeatureChannelFragment fragment = new FeatureChannelFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentFeatureChannelBinding.inflate(inflater, container, false);
        mAdapter = new GenreListAdapter(new ArrayList<>());
        // A child click inside a row opens VideoListActivity for that row's channel. The three
        // extras become the video list's navigation arguments there.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Intent intent = new Intent(requireContext(), VideoListActivity.class);
            intent.putExtra("CHANNEL_INFO", (ChannelInfo) adapter.getItem(position));
            intent.putExtra("MEDIA_TYPE", "VIDEO");
            intent.putExtra("IS_SHOW_TITLE", true);
            startActivity(intent);
        });
        mBinding.rlHomePage.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.rlHomePage.setAdapter(mAdapter);
        // Refresh and the first load share loadChannels, so both end the spinner the same way.
        mBinding.swipeToLoadLayout.setOnRefreshListener(refreshLayout -> loadChannels());
        loadChannels();
        return mBinding.getRoot();
    }

    private void loadChannels() {
        DataSource.getHomepageData3(new Callback<ResultInfo<HomePageData>>() {
            @Override
            public void onResponse(Call<ResultInfo<HomePageData>> call, Response<ResultInfo<HomePageData>> response) {
                if (mBinding == null) {
                    return;
                }
                // The spinner stops before the data check, so even a reply with no body ends the
                // refresh.
                mBinding.swipeToLoadLayout.finishRefresh();
                if (response.body() != null && response.body().model != null) {
                    // setNewData replaces the whole list, so a refresh never duplicates rows. A
                    // body without a model leaves the previous rows in place.
                    mAdapter.setNewData(response.body().model.channels);
                }
            }

            @Override
            public void onFailure(Call<ResultInfo<HomePageData>> call, Throwable t) {
                // On failure only the spinner stops; rows from the last successful load stay.
                if (mBinding != null) {
                    mBinding.swipeToLoadLayout.finishRefresh();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBinding = null;
        // The adapter goes with the view; onCreateView builds a fresh one for the next view.
        mAdapter = null;
    }
}
