/*
 * Fetches the region channels and, if the view still exists, adds a ViewPagerFragment for the
 * first region's children to the column container. When the request fails or the data is missing,
 * nothing is added and the container stays empty. GlobalChannelFragment and AdultMainViewModel
 * send the same request: one reads the second entry, the other both titles, so index 0 here
 * matches the Asian tab title.
 */
package com.daldeno.huluflix.moviebox.modules.video.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.bean.ChannelInfo;
import com.daldeno.huluflix.moviebox.bean.ResultBean;
import com.daldeno.huluflix.moviebox.databinding.AbcChannelColumnBinding;
import com.daldeno.huluflix.moviebox.datasource.DataSource;
import com.daldeno.huluflix.moviebox.fragment.BaseFragment;
import com.daldeno.huluflix.moviebox.fragment.ViewPagerFragment;
import com.daldeno.huluflix.moviebox.modules.video.viewmodel.AdultMainViewModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The Asian tab of the video hub: the child channels of the first region channel, one tab each
 * (ViewPagerFragment).
 */
public class AsianChannelFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public static AsianChannelFragment newInstance(String param1, String param2) {
        AsianChannelFragment fragment = new AsianChannelFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = AbcChannelColumnBinding.inflate(inflater, container, false).getRoot();
        DataSource.getChannels3(new Callback<ResultBean<ChannelInfo>>() {
            @Override
            public void onResponse(Call<ResultBean<ChannelInfo>> call, Response<ResultBean<ChannelInfo>> response) {
                List<ChannelInfo> regions = response.body() == null ? null : response.body().model;
                // Returns early when the list is absent or empty, when the first region has no
                // children, when the view is already destroyed, or when the container already
                // holds a page. The last check means a repeated reply never stacks a second
                // ViewPagerFragment.
                if (regions == null || regions.isEmpty() || regions.get(0).children == null || getView() == null
                        || getChildFragmentManager().findFragmentById(R.id.fl_channel_column_content) != null) {
                    return;
                }
                // commitAllowingStateLoss lets the add go through even when the reply arrives
                // after the state was saved. The children are copied into a new ArrayList for the
                // factory.
                getChildFragmentManager().beginTransaction()
                        .add(R.id.fl_channel_column_content, ViewPagerFragment.newInstance(new ArrayList<>(regions.get(0).children)))
                        .commitAllowingStateLoss();
            }

            // Failures are ignored and the tab stays blank.
            @Override
            public void onFailure(Call<ResultBean<ChannelInfo>> call, Throwable t) {
            }
        }, AdultMainViewModel.TYPE_REGION);
        return view;
    }
}
