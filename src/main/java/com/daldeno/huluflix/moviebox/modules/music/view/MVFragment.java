/*
 * Builds the MV page. The search icon opens the search screen in MV mode and reports the click. An
 * asynchronous request for the MV channel list, once answered, fills a ViewPager with one
 * video-list page per channel and binds the tab strip to it. The view binding links the request
 * callback to the views: it is cleared in onDestroyView and checked in the callback, so a reply
 * that lands after the view is gone is dropped. A failed request leaves the pager empty.
 */
package com.daldeno.huluflix.moviebox.modules.music.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.daldeno.huluflix.moviebox.adapter.CustomAdapterViewPager;
import com.daldeno.huluflix.moviebox.bean.ChannelInfo;
import com.daldeno.huluflix.moviebox.bean.ResultBean;
import com.daldeno.huluflix.moviebox.databinding.FragmentMVBinding;
import com.daldeno.huluflix.moviebox.fragment.BaseFragment;
import com.daldeno.huluflix.moviebox.modules.main.view.MainPageFragmentDirections;
import com.daldeno.huluflix.moviebox.modules.music.repository.MusicRepository;
import com.daldeno.huluflix.moviebox.modules.video.view.VideoListFragment;
import com.daldeno.huluflix.moviebox.utils.DataReportUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The MV page of the music section: one tab per MV channel, each an inline-playing list of its
 * music videos.
 */
public class MVFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private FragmentMVBinding mBinding;

    public static MVFragment newInstance(String param1, String param2) {
        MVFragment fragment = new MVFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentMVBinding.inflate(inflater, container, false);
        mBinding.searchIcon.setOnClickListener(v -> {
            // Clicks within 1000 ms of the last accepted one are ignored, so a double tap cannot
            // push the search screen twice.
            if (System.currentTimeMillis() - lastClick > 1000) {
                lastClick = System.currentTimeMillis();
                NavHostFragment.findNavController(this)
                        .navigate(MainPageFragmentDirections.actionNavMainPageToNavSearch("MV", null));
                DataReportUtils.postReport("SEARCH", "MV", null, 0, 0, null);
            }
        });
        MusicRepository.getMvChannelList(new Callback<ResultBean<ChannelInfo>>() {
            @Override
            public void onResponse(Call<ResultBean<ChannelInfo>> call, Response<ResultBean<ChannelInfo>> response) {
                // A null binding means the view was destroyed before the reply came. A non-success
                // reply, or one with no channel list, shows nothing.
                if (mBinding != null && response.isSuccessful() && response.body() != null && response.body().model != null) {
                    showChannels(response.body().model);
                }
            }

            @Override
            public void onFailure(Call<ResultBean<ChannelInfo>> call, Throwable t) {
            }
        });
        return mBinding.getRoot();
    }

    private void showChannels(List<ChannelInfo> channels) {
        List<Fragment> pages = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (ChannelInfo channel : channels) {
            pages.add(VideoListFragment.newInstance("MV", channel));
            titles.add(channel.title);
        }
        mBinding.viewPager.setAdapter(new CustomAdapterViewPager(getChildFragmentManager(), pages, titles));
        // Keeps every channel's page alive off screen, so switching tabs does not rebuild the
        // lists. The floor of 1 covers an empty channel list: 5 channels give 5, none gives 1.
        mBinding.viewPager.setOffscreenPageLimit(Math.max(1, pages.size()));
        // Runs after the adapter is set, so the tabs take their titles from it.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBinding = null;
    }
}
