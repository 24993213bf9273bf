/*
 * Builds the featured movie page as a vertical list of channel rows. MovieFeaturedChannelAdapter
 * renders each row by an item type derived from its showType, and ad placeholder rows are inserted
 * at a set interval. initView sets up the list and the adapter's two listeners, then asks the view
 * model for the film list of a fixed channel tag; onLoadMore asks for the next page. The observer
 * turns each result into typed rows, replacing the list for the first page and scrolling back to
 * the saved position, or appending for later pages. Taps lead to collections, sub-channel grids,
 * film detail or an ad target, and a row's change-batch action reloads just that row.
 */
package com.daldeno.huluflix.moviebox.modules.movie.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.bean.AdDataBean;
import com.daldeno.huluflix.moviebox.bean.ChannelInfo;
import com.daldeno.huluflix.moviebox.bean.NewsDetailBean;
import com.daldeno.huluflix.moviebox.bean.NewsDetailBigBean;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;
import com.daldeno.huluflix.moviebox.fragment.BaseFragment;
import com.daldeno.huluflix.moviebox.modules.main.view.MainPageFragmentDirections;
import com.daldeno.huluflix.moviebox.modules.movie.adapter.MovieFeaturedChannelAdapter;
import com.daldeno.huluflix.moviebox.modules.movie.repository.MovieRepository;
import com.daldeno.huluflix.moviebox.modules.movie.viewmodel.MovieFeaturedViewModel;
import com.daldeno.huluflix.moviebox.utils.DialogUtil;
import com.daldeno.huluflix.moviebox.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class MovieFeaturedFragment extends BaseFragment implements OnLoadMoreListener {
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Argument key that MovieFeaturedChannelFragment reads its parent channel from.
     */
    public static final String PARAM_FEATURED_CHANNEL = "PARAM_FEATURED_CHANNEL";
    /**
     * Tag id of the channel whose film list this page loads, used for the first page and for every
     * load more.
     */
    int channelTagId = 8200;
    private String mParam1;
    private String mParam2;
    private RecyclerView mRecyclerView;
    private MovieFeaturedChannelAdapter mAdapter;

    private MovieFeaturedViewModel mViewModel;
    private Observer<List<ChannelInfo>> mChannelObserver;
    private RefreshLayout mRefreshLayout;
    /**
     * Tells the observer whether a result is the first page (replace) or a load-more page
     * (append). onLoadMore sets it to true, and initView sets it back to false.
     */
    private boolean isMore = false;

    /**
     * Page-level channel settings. The observer replaces this object with the view model's cached
     * channel when one exists. Its showAdInterval spaces the ad rows, and its showType is passed
     * on when film detail is opened.
     */
    private ChannelInfo mChannelInfo = new ChannelInfo();
    /**
     * Time of the last accepted item tap, used for the one-second tap debounce.
     */
    private long lastClick;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MovieFeaturedFragment.
     */
    public static MovieFeaturedFragment newInstance(String param1, String param2) {
        MovieFeaturedFragment fragment = new MovieFeaturedFragment();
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
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(MovieFeaturedViewModel.class);
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_moive_featured, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        mRefreshLayout = (RefreshLayout) view.findViewById(R.id.swipeToLoadLayout);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setEnableRefresh(false);

        mRecyclerView = view.findViewById(R.id.rv_movie_featured_channel);
        // Keeps up to 200 off-screen row views cached instead of recycling them, and tells the
        // list that its own size does not depend on the adapter contents.
        mRecyclerView.setItemViewCacheSize(200);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        // Child views go back to the recycled pool when the list is detached from the window.
        layoutManager.setRecycleChildrenOnDetach(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        mAdapter = new MovieFeaturedChannelAdapter("movie_native", new ArrayList<>());
        // Called when a row asks for a new batch: only that row's inner adapter is reloaded from
        // the network, and the rest of the page is left as it is.
        mAdapter.setChangeBatchListener(new MovieFeaturedChannelAdapter.ChangeBatchListener() {
            @Override
            public void onChangeBatch(ChannelInfo channelInfo, boolean isChannel, int layoutType, BaseQuickAdapter adapter) {
                HashMap<String, String> params = new HashMap<>();
                params.put("more", String.valueOf(true));
                DialogUtil.createLoadingDialog(requireActivity());
                // Requests the row's channel by its tagId, with the fixed arguments 12 and 1 and
                // the parameter more=true; the result arrives on this Retrofit callback.
                MovieRepository.getFilmList(new Callback<NewsDetailBigBean>() {
                    @Override
                    public void onResponse(Call<NewsDetailBigBean> call, Response<NewsDetailBigBean> response) {
                        if (response.isSuccessful() && response.body() != null && response.body().model != null) {
                            NewsDetailBean model = response.body().model;
                            // isChannel selects which part of the response fills the row: the
                            // channel's children for channel rows, the entities for film rows.
                            // Each new item gets the row's layoutType so the inner adapter draws
                            // it like the items it replaces. An empty part leaves the old items in
                            // place.
                            if (isChannel) {
                                if (model.channel != null && model.channel.children != null && model.channel.children.size() > 0) {
                                    for (ChannelInfo channel : model.channel.children) {
                                        channel.setItemType(layoutType);
                                    }
                                    adapter.getData().clear();
                                    adapter.addData(model.channel.children);
                                }
                            } else {
                                if (model.entities != null && model.entities.size() > 0) {
                                    for (NewsInfo newsInfo : model.entities) {
                                        newsInfo.setItemType(layoutType);
                                    }
                                    adapter.getData().clear();
                                    adapter.addData(model.entities);
                                }
                            }
                        }
                        // The response can arrive after the fragment has left its activity, when
                        // getActivity returns null, so the dialog is closed only while the
                        // fragment is attached.
                        if (getActivity() != null) {
                            DialogUtil.closeLoadingDialog(getActivity());
                        }
                    }

                    @Override
                    public void onFailure(Call<NewsDetailBigBean> call, Throwable t) {
                        if (getActivity() != null) {
                            DialogUtil.closeLoadingDialog(getActivity());
                        }
                    }
                }, channelInfo.tagId, 12, 1, params);
            }
        });
        // Handles taps on items inside rows. object is the tapped item and isMore marks a row's
        // "more" entry. pos is saved in the view model and later used as the list position to
        // scroll back to.
        mAdapter.setOnOutItemClickListener(new MovieFeaturedChannelAdapter.OnOutItemClickListener() {
            @Override
            public void onItemClick(Object object, boolean isMore, int pos) {
                // Same one-second debounce as elsewhere: only taps more than 1000 ms after the
                // last accepted one are handled.
                if (System.currentTimeMillis() - lastClick > 1000) {
                    lastClick = System.currentTimeMillis();
                    Timber.i("onItemClick pos: %s", pos);
                    if (isMore) {
                        if (object instanceof ChannelInfo) {
                            ChannelInfo channelInfo = (ChannelInfo) object;
                            // A "more" entry whose channel holds films (model) opens the
                            // collections list. One that holds sub-channels (children) opens the
                            // featured-channel grid. A channel with neither does nothing.
                            if (channelInfo.model != null && channelInfo.model.size() > 0) {
                                if (mAdapter.getData().size() > 0) {
                                    if (mChannelInfo == null) {
                                        mChannelInfo = new ChannelInfo();
                                    }
                                    // Saves the current rows and the tapped position before
                                    // leaving, so the observer can scroll back to that position
                                    // when the list is rebuilt.
                                    mChannelInfo.children = mAdapter.getData();
                                    mViewModel.setPos(pos);
                                }

                                NavController navController = NavHostFragment.findNavController(MovieFeaturedFragment.this);
                                Bundle b = new Bundle();
                                b.putSerializable("PARAM_COLLECTIONS_MOVIE_CHANNEL", channelInfo);
                                // The collections screen also reads the content type from
                                // PARAM_COLLECTIONS_MOVIE_TYPE.
                                b.putSerializable("PARAM_COLLECTIONS_MOVIE_TYPE", "FILM");
                                navController.navigate(R.id.action_nav_main_page_to_nav_movie_collections_list, b);
                            } else if (channelInfo.children != null && channelInfo.children.size() > 0) {
                                if (mAdapter.getData().size() > 0) {
                                    if (mChannelInfo == null) {
                                        mChannelInfo = new ChannelInfo();
                                    }
                                    mChannelInfo.children = mAdapter.getData();
                                    mViewModel.setPos(pos);
                                }
                                NavController navController = NavHostFragment.findNavController(MovieFeaturedFragment.this);
                                Bundle b = new Bundle();
                                // This is the key read by MovieFeaturedChannelFragment.onCreate.
                                b.putSerializable("PARAM_FEATURED_CHANNEL", channelInfo);
                                navController.navigate(R.id.action_nav_main_page_to_nav_movie_featured_channel_list, b);
                            }
                        }
                    } else {
                        if (object instanceof NewsInfo) {
                            if (mAdapter.getData().size() > 0) {
                                if (mChannelInfo == null) {
                                    mChannelInfo = new ChannelInfo();
                                }
                                mChannelInfo.children = mAdapter.getData();
                                mViewModel.setPos(pos);
                            }
                            NewsInfo newsInfo = (NewsInfo) object;
                            // Banner-ad items do not open film detail. Their image, ad type and
                            // app URL are copied into an AdDataBean and handed to Utils.adJump.
                            if (newsInfo.newsType.equals("BANNERAD")) {
                                AdDataBean adDataBean = new AdDataBean();
                                adDataBean.imgUrl = newsInfo.thumbnailUrl;
                                adDataBean.adType = newsInfo.adType;
                                adDataBean.appUrl = newsInfo.appUrl;
                                Utils.adJump(requireContext(), adDataBean);
                            } else {
                                NavController navController = NavHostFragment.findNavController(MovieFeaturedFragment.this);
                                if (mChannelInfo != null) {
                                    // Film detail receives the page channel's showType through the
                                    // NewsInfo.
                                    newsInfo.showType = mChannelInfo.showType;
                                }
                                navController.navigate(MainPageFragmentDirections.actionNavMainPageToNavFilmDetail(newsInfo));
                            }
                        } else if (object instanceof ChannelInfo) {
                            if (mAdapter.getData().size() > 0) {
                                if (mChannelInfo == null) {
                                    mChannelInfo = new ChannelInfo();
                                }
                                mChannelInfo.children = mAdapter.getData();
                                mViewModel.setPos(pos);
                            }
                            NavController navController = NavHostFragment.findNavController(MovieFeaturedFragment.this);
                            Bundle b = new Bundle();
                            b.putSerializable("PARAM_COLLECTIONS_MOVIE_CHANNEL", (ChannelInfo) object);
                            b.putSerializable("PARAM_COLLECTIONS_MOVIE_TYPE", "FILM");
                            navController.navigate(R.id.action_nav_main_page_to_nav_movie_collections_list, b);
                        }
                    }
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        isMore = false;
        // The observer is bound to the view lifecycle, and the first load runs with isMore false
        // so that it replaces the rows.
        mViewModel.mChildrenChannelInfoList.observe(getViewLifecycleOwner(), getObserver());
        mViewModel.getFilmList(channelTagId, false);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isMore = true;
        // Requests the next page of the same channel tag; the observer appends it because isMore
        // is now true.
        mViewModel.getFilmList(channelTagId, true);
    }

    private Observer<List<ChannelInfo>> getObserver() {
        if (mChannelObserver == null) {
            mChannelObserver = new Observer<List<ChannelInfo>>() {
                @Override
                public void onChanged(List<ChannelInfo> channelInfoList) {
                    // Takes the view model's cached channel, when there is one, so that its
                    // showAdInterval drives the spacing below.
                    if (mViewModel.channelInfoCache.getValue() != null) {
                        mChannelInfo = mViewModel.channelInfoCache.getValue();
                    }

                    if (channelInfoList != null && channelInfoList.size() > 0) {
                        // Collects the entries not already marked as ad placeholders (item type
                        // 888). If none remain, or the list is null or empty, no rows are changed
                        // and only the refresh or load-more animation is ended.
                        List<ChannelInfo> alreadyExistListChannelInfo = new ArrayList<>();
                        for (ChannelInfo channelInfo : channelInfoList) {
                            if (888 != channelInfo.getItemType()) {
                                alreadyExistListChannelInfo.add(channelInfo);
                            }
                        }

                        List<ChannelInfo> placeholderListChannelInfo = new ArrayList<>();
                        if (alreadyExistListChannelInfo.size() > 0) {
                            // Runs one step past the end so that a placeholder can also follow the
                            // last full interval. With showAdInterval 3 and 6 entries: i 0–2 add
                            // entries 0–2, i 3 adds a placeholder and then entry 3, and i 6 adds
                            // only a trailing placeholder, giving 8 rows. With showAdInterval 0 or
                            // less, no placeholder is added.
                            for (int i = 0; i <= channelInfoList.size(); i++) {
                                if (i > 0 && mChannelInfo.showAdInterval > 0 && i % mChannelInfo.showAdInterval == 0) {//间隔 showAdInterval 展示广告位
                                    ChannelInfo channelInfo = new ChannelInfo();
                                    channelInfo.setItemType(888);
                                    placeholderListChannelInfo.add(channelInfo);
                                }
                                if (i < channelInfoList.size()) {
                                    ChannelInfo channelInfo = channelInfoList.get(i);
                                    // Maps the server showType to the adapter's item type: 101,
                                    // 102, 103, 113 and 315 keep their value, 104 and 105 both
                                    // become 105, and any other value becomes 100.
                                    switch (channelInfo.showType) {
                                        case 101:
                                            channelInfo.setItemType(101);
                                            break;
                                        case 102:
                                            channelInfo.setItemType(102);
                                            break;
                                        case 103:
                                            channelInfo.setItemType(103);
                                            break;
                                        case 105:
                                        case 104:
                                            channelInfo.setItemType(105);
                                            break;
                                        case 113:
                                            channelInfo.setItemType(113);
                                            break;
                                        case 315:
                                            channelInfo.setItemType(315);
                                            break;
                                        default:
                                            channelInfo.setItemType(100);
                                            break;
                                    }
                                    placeholderListChannelInfo.add(channelInfo);
                                }
                            }

                            if (mAdapter == null) {
                                mAdapter = new MovieFeaturedChannelAdapter("movie_native", new ArrayList<>());
                                mRecyclerView.setAdapter(mAdapter);
                            }

                            // isMore false replaces all rows and restores scroll; true appends the
                            // page and ends the load-more animation. isMore is set in onLoadMore
                            // and cleared when the view is built.
                            if (!isMore) {
                                mAdapter.getData().clear();
                                mAdapter.addData(placeholderListChannelInfo);

                                int pos = mViewModel.getPos();
                                // Restores the saved position, clamped to the last row; for
                                // example, a saved 12 with 10 rows scrolls to 9.
                                mRecyclerView.scrollToPosition(Math.min(pos, mAdapter.getData().size() - 1));
                            } else {
                                mAdapter.addData(placeholderListChannelInfo);
                                mRefreshLayout.finishLoadMore();
                            }
                        } else {
                            // Nothing to show: ends whichever animation is running, first page or
                            // load more.
                            if (mRefreshLayout != null) {
                                if (!isMore) {
                                    mRefreshLayout.finishRefresh();
                                } else {
                                    mRefreshLayout.finishLoadMore();
                                }
                            }
                        }
                    } else {
                        if (mRefreshLayout != null) {
                            if (!isMore) {
                                mRefreshLayout.finishRefresh();
                            } else {
                                mRefreshLayout.finishLoadMore();
                            }
                        }
                    }
                    // Called on every result, empty or not, so a loading dialog opened for this
                    // page is closed either way.
                    DialogUtil.closeLoadingDialog(requireActivity());
                }
            };
        }
        return mChannelObserver;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mRecyclerView = null;
        mRefreshLayout = null;
        mChannelObserver = null;
        // The adapter is released through destroy before its reference is dropped, and clearing
        // mChannelObserver makes getObserver build a new observer for the next view.
        if (mAdapter != null) {
            mAdapter.destroy();
        }
        mAdapter = null;
    }
}
