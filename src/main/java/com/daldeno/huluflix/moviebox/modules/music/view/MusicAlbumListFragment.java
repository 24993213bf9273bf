/*
 * Shows a two-column grid of albums for the channel passed under "PARAM_ALBUM_INFO", loading it
 * page by page through MusicAlbumListViewModel. initView builds the grid and requests the first
 * page with isMore false. onLoadMore requests later pages with isMore true. Both requests feed one
 * lazily built observer, which interleaves full-row ad placeholders (item type 888) every
 * showAdInterval items and appends the result to the adapter. Tapping a real item opens the album
 * screen with that item as its argument and posts a click report. If no channel argument is
 * present, nothing beyond inflation is set up.
 */
package com.daldeno.huluflix.moviebox.modules.music.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.daldeno.huluflix.moviebox.bean.NewsDetailBigBean;
import com.daldeno.huluflix.moviebox.fragment.BaseFragment;
import com.daldeno.huluflix.moviebox.modules.music.adapter.MusicAlbumListAdapter;
import com.daldeno.huluflix.moviebox.modules.music.viewmodel.MusicAlbumListViewModel;
import com.daldeno.huluflix.moviebox.utils.DataReportUtils;
import com.daldeno.huluflix.moviebox.utils.DialogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

/**
 * album list fragment
 */
public class MusicAlbumListFragment extends BaseFragment implements OnLoadMoreListener {
    /**
     * Bundle keys used by newInstance for its two string arguments.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    /**
     * Channel whose albums are listed. It starts as the navigation argument and is replaced by the
     * channel in each response, so later requests use the latest response's tagId and
     * showAdInterval.
     */
    private ChannelInfo mChannelInfo;

    private MusicAlbumListViewModel mViewModel;
    /**
     * Created once by getObserver and shared by the first load and every load-more request.
     */
    private Observer<NewsDetailBigBean> mChannelInfoObserver;

    private RecyclerView mRecyclerView;
    private RefreshLayout mRefreshLayout;
    private MusicAlbumListAdapter mMusicAlbumListAdapter;

    /**
     * Paging flag passed to the view model: false for the first page, true once load-more has
     * fired.
     */
    private boolean isMore = false;
    /**
     * Number of grid columns; ad placeholders span all of them.
     */
    private int spanSize = 2;


    public MusicAlbumListFragment() {
        // Required empty public constructor
    }

    /**
     * Puts only the two string keys into the arguments, not "PARAM_ALBUM_INFO", so initView sets
     * nothing up unless that key is added too.
     */
    public static MusicAlbumListFragment newInstance(String param1, String param2) {
        MusicAlbumListFragment fragment = new MusicAlbumListFragment();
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
            // Serializable channel placed in the bundle by the navigating screen; when it is
            // absent, mChannelInfo stays null and initView skips all setup.
            mChannelInfo = (ChannelInfo) getArguments().getSerializable("PARAM_ALBUM_INFO");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Scoped to this fragment and created before initView, because initView issues the first
        // request through it.
        mViewModel = new ViewModelProvider(this).get(MusicAlbumListViewModel.class);
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_music_album_list, container, false);
        this.initView(root);
        return root;
    }

    private void initView(View root) {
        // All setup, including the first request, is guarded by the channel argument; without it
        // the bare layout is returned with no adapter or listeners.
        if (mChannelInfo != null) {
            //set title
            TextView textView = root.findViewById(R.id.tv_title);
            textView.setText(mChannelInfo.title);
            root.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requireActivity().onBackPressed();
                }
            });
            mRefreshLayout = root.findViewById(R.id.swipeToLoadLayout);
            mRefreshLayout.setOnLoadMoreListener(this);
            // Pull-to-refresh is off, so only load-more at the bottom triggers further requests.
            mRefreshLayout.setEnableRefresh(false);
            mRecyclerView = root.findViewById(R.id.rv_music_album_list);
            final GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), spanSize);
            mRecyclerView.setLayoutManager(layoutManager);
            mMusicAlbumListAdapter = new MusicAlbumListAdapter("music_native", new ArrayList<>());
            // Placeholders (type 888) take spanSize columns and everything else takes one, so with
            // spanSize 2 an ad fills a whole row.
            mMusicAlbumListAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
                @Override
                public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                    if (mMusicAlbumListAdapter != null) {
                        ChannelInfo channelInfo = mMusicAlbumListAdapter.getItem(position);
                        // 888 marks an ad placeholder item, which spans the full row
                        if (channelInfo.getItemType() == 888) {
                            return spanSize;
                        }
                    }
                    return 1;
                }
            });
            mRecyclerView.setAdapter(mMusicAlbumListAdapter);
            mMusicAlbumListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Taps within 1000 ms of the last accepted tap are dropped, so a double tap
                    // cannot navigate twice.
                    if (System.currentTimeMillis() - lastClick > 1_000) {
                        lastClick = System.currentTimeMillis();
                        ChannelInfo channelInfo = (ChannelInfo) adapter.getItem(position);
                        // Placeholders carry no channel data, so tapping one does nothing.
                        if (channelInfo.getItemType() == 888) {
                            return;
                        }
                        NavController navController = NavHostFragment.findNavController(MusicAlbumListFragment.this);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("PARAM_ALBUM_INFO",channelInfo);
                        navController.navigate(R.id.action_nav_music_audio_album_list_to_nav_music_audio_album,bundle);
                        // Reports the click with the tapped item's tagId after navigation has been
                        // requested.
                        DataReportUtils.postReport("CHANNEL_CLICK","MUSIC",null, channelInfo.tagId,0L,null);
                    }
                }
            });

            // Every response path in the observer closes this dialog, including the no-data path.
            DialogUtil.createLoadingDialog(requireActivity());
            isMore = false;
            mViewModel.getMusicList(mChannelInfo.tagId,new HashMap<>(),isMore).observe(getViewLifecycleOwner(),getObserver());
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Set before the null check, so the flag stays true even if no request is made.
        isMore = true;
        if (mChannelInfo != null) {
            DialogUtil.createLoadingDialog(requireActivity());
            mViewModel.getMusicList(mChannelInfo.tagId,new HashMap<>(),isMore).observe(getViewLifecycleOwner(),getObserver());
        }
    }

    /**
     * Returning the same instance each time means the first load and the load-more calls share one
     * callback.
     */
    private Observer<NewsDetailBigBean> getObserver() {
        if (mChannelInfoObserver == null) {
            mChannelInfoObserver = new Observer<NewsDetailBigBean>() {
                @Override
                public void onChanged(NewsDetailBigBean newsDetailBigBean) {
                    // A response without model or channel counts as no more data: load-more is
                    // finished and the dialog is closed without touching the grid.
                    if (newsDetailBigBean.model != null && newsDetailBigBean.model.channel != null) {
                        List<ChannelInfo> channelInfoList = newsDetailBigBean.model.channel.children;
                        if (newsDetailBigBean.model != null && newsDetailBigBean.model.channel != null) {
                            // The returned channel's showAdInterval drives placeholder placement
                            // in the loop below.
                            mChannelInfo = newsDetailBigBean.model.channel;
                            Timber.i("album list ad interval: %s",mChannelInfo.showAdInterval);
                        }
                        if (channelInfoList != null && channelInfoList.size() > 0) {
                            // insert an ad placeholder after every showAdInterval items
                            List<ChannelInfo> mChannelInfoAffList = new ArrayList<>();
                            int count = channelInfoList.size();
                            // The loop runs to count inclusive so that a placeholder can trail the
                            // last item. With 6 items and interval 3, the output is items 0–2, an
                            // ad, items 3–5, an ad, for 8 entries in all. An interval of 0 or less
                            // inserts none.
                            for (int i = 0; i <= count; i++) {
                                // i counts only this page's items, so placeholder spacing restarts
                                // on each page instead of continuing across the whole grid.
                                if (i > 0 && mChannelInfo.showAdInterval>0  && i % mChannelInfo.showAdInterval == 0) {
                                    ChannelInfo adAff = new ChannelInfo();
                                    adAff.setItemType(888);
                                    mChannelInfoAffList.add(adAff);
                                }
                                if (i < count) {
                                    ChannelInfo channelInfo = channelInfoList.get(i);
                                    // The item type comes from showType, which lets the adapter
                                    // pick a layout per item.
                                    channelInfo.setItemType(channelInfo.showType);
                                    mChannelInfoAffList.add(channelInfo);
                                }
                            }

                            // Pages are only appended and never cleared, so each response extends
                            // the grid.
                            mMusicAlbumListAdapter.addData(mChannelInfoAffList);
                            mRefreshLayout.finishLoadMore();
                        } else {
                            // An empty page ends load-more without adding rows.
                            mMusicAlbumListAdapter.loadMoreComplete();
                            mRefreshLayout.finishLoadMore();
                        }
                        DialogUtil.closeLoadingDialog(requireActivity());
                    } else {
                        //无数据默认加载完成
                        mMusicAlbumListAdapter.loadMoreComplete();
                        mRefreshLayout.finishLoadMore();
                        DialogUtil.closeLoadingDialog(requireActivity());
                    }
                }
            };
        }
        return mChannelInfoObserver;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
