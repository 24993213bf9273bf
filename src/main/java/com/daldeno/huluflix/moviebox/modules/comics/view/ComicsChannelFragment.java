/*
 * Fetches the COMICS channel list through DataSource and shows each channel's cover in a
 * two-column grid; a tap starts CartoonListActivity with that channel. loadChannels runs once on
 * view creation and again on every pull-down. Its callback writes into the binding and the
 * adapter, both of which onDestroyView nulls, so it checks the binding before touching either. The
 * header icons open search and the mine page.
 */
package com.daldeno.huluflix.moviebox.modules.comics.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.okhttp3.AppGlide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.activity.CartoonListActivity;
import com.daldeno.huluflix.moviebox.activity.SearchActivity;
import com.daldeno.huluflix.moviebox.bean.ChannelInfo;
import com.daldeno.huluflix.moviebox.bean.ResultBean;
import com.daldeno.huluflix.moviebox.databinding.FragmentComicsChannelBinding;
import com.daldeno.huluflix.moviebox.datasource.DataSource;
import com.daldeno.huluflix.moviebox.fragment.BaseFragment;
import com.daldeno.huluflix.moviebox.utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The Comics tab of the video hub: the comic channels as covers in two columns; a cover opens the
 * comic's pictures. Pulling down reloads.
 */
public class ComicsChannelFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private FragmentComicsChannelBinding mBinding;
    private BaseQuickAdapter<ChannelInfo, BaseViewHolder> mAdapter;

    public static ComicsChannelFragment newInstance(String param1, String param2) {
        ComicsChannelFragment fragment = new ComicsChannelFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentComicsChannelBinding.inflate(inflater, container, false);
        mBinding.searchIcon.setOnClickListener(v -> SearchActivity.startMe(requireActivity()));
        mBinding.ivMine.setOnClickListener(v ->
                NavHostFragment.findNavController(this).navigate(R.id.action_nav_main_page_to_nav_mine));
        // Each cell binds only its cover, whose address goes through Utils.decryptString before
        // Glide loads it.
        mAdapter = new BaseQuickAdapter<ChannelInfo, BaseViewHolder>(R.layout.item_comics_channel, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, ChannelInfo item) {
                ImageView cover = helper.getView(R.id.iv_comics_channel);
                AppGlide.load_fitCenter_transition(mContext, Utils.decryptString(item.imgUrl), cover);
            }
        };
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                CartoonListActivity.startMe(requireContext(), (ChannelInfo) adapter.getItem(position)));
        mBinding.rvComicsChannel.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mBinding.rvComicsChannel.setAdapter(mAdapter);
        // Pull-down reruns the same request. Both callbacks stop the spinner, so it also ends
        // after a failure.
        mBinding.swipeToLoadLayout.setOnRefreshListener(refreshLayout -> loadChannels());
        loadChannels();
        return mBinding.getRoot();
    }

    private void loadChannels() {
        DataSource.getChannelList(new Callback<ResultBean<ChannelInfo>>() {
            @Override
            public void onResponse(Call<ResultBean<ChannelInfo>> call, Response<ResultBean<ChannelInfo>> response) {
                // The answer can arrive after onDestroyView has cleared the binding; returning
                // here avoids touching a view that no longer exists.
                if (mBinding == null) {
                    return;
                }
                mBinding.swipeToLoadLayout.finishRefresh();
                // A missing body or model leaves the current covers in place rather than clearing
                // them.
                if (response.body() != null && response.body().model != null) {
                    // setNewData replaces the whole list, so a refresh never appends duplicates.
                    mAdapter.setNewData(response.body().model);
                }
            }

            @Override
            public void onFailure(Call<ResultBean<ChannelInfo>> call, Throwable t) {
                // A failure only stops the spinner; the grid keeps what it already showed.
                if (mBinding != null) {
                    mBinding.swipeToLoadLayout.finishRefresh();
                }
            }
        }, "COMICS");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both are cleared together, and the null binding is what the request callbacks test.
        mBinding = null;
        mAdapter = null;
    }
}
