/*
 * Loads the video section's channels each time the view is created and builds a swipeable tab
 * strip from them, choosing a column fragment or a video list for each channel. The loaded list is
 * kept in mChannelInfoList so the all-channels button can give a copy to a bottom sheet; until the
 * list arrives the button does nothing. onDestroyView clears the binding and every network
 * callback checks it first, so a reply that lands after the view is gone is dropped.
 */
package com.daldeno.huluflix.moviebox.modules.video.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.daldeno.huluflix.moviebox.adapter.CustomAdapterViewPager;
import com.daldeno.huluflix.moviebox.bean.ChannelInfo;
import com.daldeno.huluflix.moviebox.bean.ResultInfos;
import com.daldeno.huluflix.moviebox.databinding.FragmentAllChannelBinding;
import com.daldeno.huluflix.moviebox.datasource.DataSource;
import com.daldeno.huluflix.moviebox.fragment.BaseFragment;
import com.daldeno.huluflix.moviebox.fragment.BottomSheetChannelColumnFragment;
import com.daldeno.huluflix.moviebox.fragment.ChannelColumnFragment;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The Channels tab of the video hub: one tab per channel of the video section (a channel with
 * children shows them in columns, any other its video list) and a button with every channel in a
 * bottom sheet. With no channels the empty view shows.
 */
public class AllChannelFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /** The channels of the video section. */
    private static final int TYPE_VIDEO = 2;

    private FragmentAllChannelBinding mBinding;
    /**
     * Set only by showTabs after a non-empty reply; it stays null until then, and the tab button
     * checks for that.
     */
    private List<ChannelInfo> mChannelInfoList;

    public static AllChannelFragment newInstance(String param1, String param2) {
        AllChannelFragment fragment = new AllChannelFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentAllChannelBinding.inflate(inflater, container, false);
        mBinding.ibAllTab.setOnClickListener(v -> {
            if (mChannelInfoList != null && mChannelInfoList.size() > 0) {
                // A new ArrayList is passed, so the sheet gets its own list object and not the
                // fragment's field.
                BottomSheetChannelColumnFragment.newInstance(new ArrayList<>(mChannelInfoList), null)
                        .show(getChildFragmentManager(), "all");
            }
        });
        DataSource.getChannelData(TYPE_VIDEO, new Callback<ResultInfos<ChannelInfo>>() {
            @Override
            public void onResponse(Call<ResultInfos<ChannelInfo>> call, Response<ResultInfos<ChannelInfo>> response) {
                // The request can outlive the view; after onDestroyView the binding is null and
                // the reply is ignored.
                if (mBinding == null) {
                    return;
                }
                // A missing body, a null model and an empty list all show the empty view, and
                // showTabs is not called.
                List<ChannelInfo> channels = response.body() == null ? null : response.body().model;
                if (channels == null || channels.isEmpty()) {
                    mBinding.emptyLayout.getRoot().setVisibility(View.VISIBLE);
                    return;
                }
                showTabs(channels);
            }

            @Override
            public void onFailure(Call<ResultInfos<ChannelInfo>> call, Throwable t) {
                if (mBinding != null) {
                    mBinding.emptyLayout.getRoot().setVisibility(View.VISIBLE);
                }
            }
        });
        return mBinding.getRoot();
    }

    private void showTabs(List<ChannelInfo> channels) {
        mChannelInfoList = channels;
        mBinding.emptyLayout.getRoot().setVisibility(View.GONE);
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (ChannelInfo channelInfo : channels) {
            // hasChildren 1 with a non-empty children list passes those children, hasChildren 1
            // with none passes only the parent, and any other value shows the channel's videos.
            // Example: a channel with hasChildren 1 and three children gets one
            // ChannelColumnFragment seeded with those three.
            if (channelInfo.hasChildren == 1 && channelInfo.children != null && channelInfo.children.size() > 0) {
                fragments.add(ChannelColumnFragment.newInstance(new ArrayList<>(channelInfo.children), channelInfo));
            } else if (channelInfo.hasChildren == 1) {
                fragments.add(ChannelColumnFragment.newInstance(channelInfo));
            } else {
                fragments.add(VideoListFragment.newInstance("VIDEO", channelInfo));
            }
            // Fragments and titles are appended in the same loop pass, so title i always labels
            // page i.
            titles.add(channelInfo.title.trim());
        }
        mBinding.viewPager.setAdapter(new CustomAdapterViewPager(getChildFragmentManager(), fragments, titles));
        // Keeps one page on each side of the current one alive.
        mBinding.viewPager.setOffscreenPageLimit(1);
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The callbacks test this null to detect that the view was destroyed.
        mBinding = null;
    }
}
