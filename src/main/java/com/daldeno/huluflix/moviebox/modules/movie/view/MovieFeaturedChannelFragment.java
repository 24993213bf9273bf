/*
 * Shows the sub-channels of one featured channel in a three-column grid and pages more of them in
 * through a load-more layout. onCreate reads the parent channel from the arguments. initView wires
 * the views and asks the view model for the first page, and a lazily built observer copies each
 * result list into the adapter. The isMore flag tells that observer whether to replace the rows or
 * append to them; onLoadMore sets it and initView clears it before the first request. Tapping a
 * cell opens that channel's collections list and posts a click report.
 */
package com.daldeno.huluflix.moviebox.modules.movie.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.bean.ChannelInfo;
import com.daldeno.huluflix.moviebox.fragment.BaseFragment;
import com.daldeno.huluflix.moviebox.modules.movie.adapter.FeaturedChannelAdapter;
import com.daldeno.huluflix.moviebox.modules.movie.viewmodel.MovieFeaturedChannelViewModel;
import com.daldeno.huluflix.moviebox.utils.DataReportUtils;
import com.daldeno.huluflix.moviebox.utils.DialogUtil;

import java.util.ArrayList;
import java.util.List;

public class MovieFeaturedChannelFragment extends BaseFragment implements OnLoadMoreListener {
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private MovieFeaturedChannelViewModel mViewModel;

    private RecyclerView mRecyclerView;
    private FeaturedChannelAdapter mAdapter;
    private RefreshLayout mRefreshLayout;
    /**
     * False while the first page loads and true from the first onLoadMore onward; the observer
     * reads it to choose between replacing and appending rows.
     */
    private boolean isMore = false;

    /**
     * Parent channel taken from the PARAM_FEATURED_CHANNEL argument. When it is absent, initView
     * and onLoadMore both skip their work, so the grid stays empty and nothing is requested.
     */
    private ChannelInfo mChannelInfo;

    private Observer<List<ChannelInfo>> mObserver;
    /**
     * Time in milliseconds of the last accepted grid tap; taps within one second of it are
     * ignored.
     */
    private long lastClick;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MovieFeaturedChannelFragment.
     */
    public static MovieFeaturedChannelFragment newInstance(String param1, String param2) {
        MovieFeaturedChannelFragment fragment = new MovieFeaturedChannelFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            // MovieFeaturedFragment puts the channel under this key when a featured "more" entry
            // that holds sub-channels is tapped.
            mChannelInfo = (ChannelInfo) getArguments().getSerializable("PARAM_FEATURED_CHANNEL");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Scoped to this fragment, so the view model and its LiveData outlive a recreated view
        // while the fragment itself lives.
        mViewModel = new ViewModelProvider(this).get(MovieFeaturedChannelViewModel.class);

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_movie_featured_channel, container, false);

        initView(view);

        return view;
    }

    private void initView(View view) {
        if (mChannelInfo != null) {
            ((TextView) view.findViewById(R.id.tv_title)).setText(mChannelInfo.title);
            ((ImageView) view.findViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requireActivity().onBackPressed();
                }
            });
            mRefreshLayout = (RefreshLayout) view.findViewById(R.id.swipeToLoadLayout);
            mRefreshLayout.setOnLoadMoreListener(this);
            // Only pulling up to load more is used; pull-to-refresh is switched off.
            mRefreshLayout.setEnableRefresh(false);

            mRecyclerView = view.findViewById(R.id.rv_movie_channel_list);
            GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 3);
            mRecyclerView.setLayoutManager(layoutManager);
            mAdapter = new FeaturedChannelAdapter(new ArrayList<>());
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // A tap counts only if more than 1000 ms have passed since the last counted
                    // one. For example, a tap at 1800 after one counted at 1000 is ignored, and
                    // lastClick stays at 1000.
                    if (System.currentTimeMillis() - lastClick > 1000) {
                        lastClick = System.currentTimeMillis();
                        ChannelInfo channelInfo = (ChannelInfo) adapter.getItem(position);
                        NavController navController = NavHostFragment.findNavController(MovieFeaturedChannelFragment.this);
                        Bundle b = new Bundle();
                        b.putSerializable("PARAM_COLLECTIONS_MOVIE_CHANNEL", channelInfo);
                        // The collections screen reads the tapped channel from
                        // PARAM_COLLECTIONS_MOVIE_CHANNEL.
                        navController.navigate(R.id.action_nav_movie_featured_channel_list_to_nav_movie_collections_list, b);

                        Integer integer = channelInfo.tagId;
                        // Reports the click under CHANNEL_CLICK and FILM, with the tapped
                        // channel's tagId.
                        DataReportUtils.postReport("CHANNEL_CLICK", "FILM", null, integer, 0L, null);
                    }
                }
            });

            // The loading dialog opened here and in onLoadMore is closed by the observer on each
            // result, whether it is empty or not.
            DialogUtil.createLoadingDialog(requireActivity());
            isMore = false;
            // Observing with the view lifecycle owner detaches the observer when the view is
            // destroyed, which matches mObserver being cleared in onDestroyView.
            mViewModel.mChannelInfoList.observe(getViewLifecycleOwner(), getObserver());
            // The false flag asks for the first page; onLoadMore passes true for the following
            // ones.
            mViewModel.getChannelList(mChannelInfo.tagId, false);
        }
    }

    /**
     * Builds the observer once per view and returns that same instance on later calls.
     */
    private Observer<List<ChannelInfo>> getObserver() {
        if (mObserver == null) {
            mObserver = new Observer<List<ChannelInfo>>() {
                @Override
                public void onChanged(List<ChannelInfo> channelInfoList) {
                    if (channelInfoList != null && channelInfoList.size() > 0) {
                        if (!isMore) {
                            // First page: the list is cleared and refilled, so the grid shows only
                            // the latest result.
                            mAdapter.getData().clear();
                            mAdapter.addData(channelInfoList);
                        } else {
                            mAdapter.addData(channelInfoList);
                            mRefreshLayout.finishLoadMore();
                        }
                    } else {
                        // A null or empty result means no more channels arrived, so both the
                        // adapter's and the layout's load-more states are ended.
                        mAdapter.loadMoreComplete();
                        mRefreshLayout.finishLoadMore();
                    }
                    DialogUtil.closeLoadingDialog(requireActivity());
                }
            };
        }
        return mObserver;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Set before the request so that the observer appends the coming page instead of replacing
        // the grid.
        isMore = true;
        if (mChannelInfo != null) {
            DialogUtil.createLoadingDialog(requireActivity());
            mViewModel.getChannelList(mChannelInfo.tagId, true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the view references and the observer lets the next onCreateView and getObserver
        // build fresh ones bound to the new view.
        mRefreshLayout = null;
        mRecyclerView = null;
        mAdapter = null;
        mObserver = null;
    }
}
