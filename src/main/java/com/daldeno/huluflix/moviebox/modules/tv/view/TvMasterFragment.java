/*
 * Shows a paged, filterable grid of films for one channel tag, with the filter conditions as a
 * scrolling list header. When the view is created it binds a fragment-scoped ViewModel, restores
 * the saved condition map, observes the condition and film LiveData, and requests the conditions
 * and the first page, using defaultTagId when mChannelInfo is null. Filter clicks, a bottom-sheet
 * event and load-more all end in getFilmList, after setting the isMore and isLoadMore flags. The
 * single shared film observer reads those flags to decide whether to rebuild the layout and
 * replace the data or append a page. onPause stores the condition map and last opened position so
 * that a recreated view can restore them.
 */
package com.daldeno.huluflix.moviebox.modules.tv.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.bean.ChannelInfo;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;
import com.daldeno.huluflix.moviebox.event.ShowBottomSheetEvent;
import com.daldeno.huluflix.moviebox.fragment.BaseFragment;
import com.daldeno.huluflix.moviebox.modules.main.view.MainPageFragmentDirections;
import com.daldeno.huluflix.moviebox.modules.movie.adapter.ConditionListAdapter;
import com.daldeno.huluflix.moviebox.modules.movie.adapter.FilmListAdapter;
import com.daldeno.huluflix.moviebox.modules.movie.model.FilmCondition;
import com.daldeno.huluflix.moviebox.modules.tv.viewmodel.TvMasterViewModel;
import com.daldeno.huluflix.moviebox.utils.DataReportUtils;
import com.daldeno.huluflix.moviebox.utils.DialogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Acts as its own RefreshLayout load-more listener; pull-to-refresh is turned off in initView, so
 * only load-more gestures page the list.
 */
public class TvMasterFragment extends BaseFragment implements OnLoadMoreListener {
    
    /**
     * Obtained with ViewModelProvider(this), so it lives as long as the fragment rather than its
     * view and carries the condition map and position across view recreation.
     */
    TvMasterViewModel mViewModel;
    
    private RecyclerView mFilmListRecyclerView;
    private RecyclerView mConditionRecyclerView;
    private RefreshLayout mRefreshLayout;
    
    private ConditionListAdapter mConditionListAdapter;
    private FilmListAdapter mFilmListAdapter;
    
    /**
     * Selected filter values keyed by the condition group id (outPos) from ConditionListAdapter;
     * choosing an empty value removes the key. initView replaces it with the ViewModel's copy when
     * that is non-null.
     */
    Map<String, String> mConditionMap = new HashMap<>();
    
    /**
     * True only while a load-more page is pending; when false the observer clears the data, picks
     * the layout manager again and scrolls back to the saved position.
     */
    boolean isMore = false;
    /**
     * Chooses between appending a page with finishLoadMore and replacing the list with
     * finishRefresh when results arrive.
     */
    boolean isLoadMore = true;
    
    /**
     * Column count for the current subShowType; rows of type 888 and 2000 take this many spans so
     * they fill a whole row.
     */
    private int spanSize = 1;
    
    /**
     * Adapter position of the last item opened; saved in onPause and later read back through
     * getPos to restore scrolling.
     */
    private int mPosition;
    
    /**
     * Cached so both branches of initView, and every recreated view, attach the same observer
     * instance.
     */
    private Observer<List<NewsInfo>> mNewsObserver;
    
    /**
     * Tag used for requests whenever mChannelInfo is null, and always by refreshFilmList.
     */
    private int defaultTagId = 2998;
    
    public static TvMasterFragment newInstance(String param1, String param2) {
        TvMasterFragment fragment = new TvMasterFragment();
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
    
    private String mParam1;
    private String mParam2;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    
    /**
     * Only assigned in the film observer, from the ViewModel, once a non-empty result arrives; a
     * later initView with it set takes the channel branch.
     */
    ChannelInfo mChannelInfo;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        
        mViewModel = new ViewModelProvider(this).get(TvMasterViewModel.class);
        View rootView = inflater.inflate(R.layout.fragment_tv_master, container, false);
        initView(rootView);
        return rootView;
    }
    
    @Override
    public void onPause() {
        super.onPause();
        // Saved here because onDestroyView drops the adapters; the next initView reads the map
        // back, and the observer scrolls to the position.
        mViewModel.setConditionMap(mConditionMap);
        mViewModel.setPos(mPosition);
    }
    
    private void initView(View rootView) {
        mRefreshLayout = (RefreshLayout) rootView.findViewById(R.id.swipeToLoadLayout);
        
        mRefreshLayout.setOnLoadMoreListener(this);
        // Only load-more is enabled, so finishRefresh in the observer just ends the state after a
        // replacing load.
        mRefreshLayout.setEnableRefresh(false);
        
        // The condition list is built in code and added as the film adapter's header, so it
        // scrolls away together with the films.
        mConditionRecyclerView = new RecyclerView(requireContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
        mConditionRecyclerView.setLayoutManager(linearLayoutManager);
        
        mFilmListRecyclerView = rootView.findViewById(R.id.rv_movie_list);
        
        mFilmListAdapter = new FilmListAdapter("movie_native", new ArrayList<NewsInfo>());
        // Clearing first leaves exactly one header, the condition list.
        mFilmListAdapter.removeAllHeaderView();
        mFilmListAdapter.addHeaderView(mConditionRecyclerView);
        // For example, with subShowType 103 spanSize becomes 3: a type 2000 row spans all three
        // columns while each film takes one.
        mFilmListAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
                if (mFilmListAdapter != null && 888 == mFilmListAdapter.getItem(i).getItemType()) {
                    return spanSize;
                } else if (mFilmListAdapter != null && 2000 == mFilmListAdapter.getItem(i).getItemType()) {
                    return spanSize;
                } else {
                    return 1;
                }
            }
        });
        
        mFilmListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Debounce: a click within 1000 ms of the last accepted one is ignored, and
                // lastClick is updated before the type 888 check, so a click on a spacer also
                // starts the window.
                if (System.currentTimeMillis() - lastClick > 1 * 1000L) {
                    lastClick = System.currentTimeMillis();
                    NewsInfo newsInfo = (NewsInfo) adapter.getItem(position);
                    if (newsInfo.getItemType() == 888) {
                        return;
                    }
                    // Recorded so onPause can save it and the list can return here after coming
                    // back from the detail screen.
                    mPosition = position;
                    NavController navController = NavHostFragment.findNavController(TvMasterFragment.this);
                    // The item is passed to the detail destination with its showType overwritten
                    // to 100.
                    newsInfo.showType = 100;
                    navController.navigate(MainPageFragmentDirections.actionNavMainPageToNavFilmDetail(newsInfo));
                }
            }
        });
        //1.有tag,2.无tag
        mConditionMap = mViewModel.getConditionMap();
        // The map is written to by filter clicks below, so a missing saved map becomes an empty
        // one.
        if (mConditionMap == null) {
            mConditionMap = new HashMap<>();
        }
        
        if (mChannelInfo != null) {
            // One ConditionListAdapter is reused across emissions; later emissions give it the
            // current map and replace its data instead of building a new adapter.
            mViewModel.mFilmCondition.observe(getViewLifecycleOwner(), keyKeyValues -> {
                if (keyKeyValues != null && keyKeyValues.size() > 0) {
                    if (mConditionListAdapter == null) {
                        mConditionListAdapter = new ConditionListAdapter(keyKeyValues, mConditionMap);
                    } else {
                        mConditionListAdapter.setConditionMap(mConditionMap);
                        mConditionListAdapter.getData().clear();
                        mConditionListAdapter.addData(keyKeyValues);
                    }
                    
                    // The listener is set again on every emission; each chosen value in the
                    // clicked group updates the map, persists it, resets both flags so the result
                    // replaces the list, and fires a request.
                    mConditionListAdapter.setOutCLickListener(new ConditionListAdapter.OnOutItemClickListener() {
                        @Override
                        public void onItemClick(String outPos, List<FilmCondition.KeyValue> keyValueList) {
                            for (FilmCondition.KeyValue keyValue : keyValueList) {
                                if (keyValue.isChoose) {
                                    if (TextUtils.isEmpty(keyValue.value)) {
                                        mConditionMap.remove(outPos);
                                    } else {
                                        mConditionMap.put(outPos, keyValue.value);
                                    }
                                    mViewModel.saveConditionMap(mConditionMap);
                                    isLoadMore = false;
                                    isMore = false;
                                    // A loading dialog is shown only in this branch; the film
                                    // observer closes it after any result.
                                    DialogUtil.createLoadingDialog(requireActivity());
                                    mViewModel.getFilmList(mChannelInfo.tagId, mConditionMap, false, true);
                                    DataReportUtils.postReport("FLITER", "FILM", null, 0, 0, GsonUtils.toJson(mConditionMap));
                                }
                            }
                        }
                    });
                    
                    mConditionRecyclerView.setAdapter(mConditionListAdapter);
                }
            });
            // Both requests go out with the restored map, so a recreated view shows the same
            // filtered list; isMore false makes the first result set up the layout.
            mViewModel.getFilmCondition(mChannelInfo.tagId);
            isMore = false;
            mViewModel.mFilmList.observe(getViewLifecycleOwner(), getObserver());
            mViewModel.getFilmList(mChannelInfo.tagId, mConditionMap, false, false);
        } else {
            // Same flow as the channel branch, without the loading dialog, with the tag falling
            // back to defaultTagId when mChannelInfo is still null.
            mViewModel.mFilmCondition.observe(getViewLifecycleOwner(), new Observer<List<FilmCondition.KeyKeyValue>>() {
                @Override
                public void onChanged(List<FilmCondition.KeyKeyValue> keyKeyValues) {
                    if (keyKeyValues != null && keyKeyValues.size() > 0) {
                        if (mConditionListAdapter == null) {
                            mConditionListAdapter = new ConditionListAdapter(keyKeyValues, mConditionMap);
                        } else {
                            mConditionListAdapter.setConditionMap(mConditionMap);
                            mConditionListAdapter.getData().clear();
                            mConditionListAdapter.addData(keyKeyValues);
                        }
                        
                        mConditionListAdapter.setOutCLickListener(new ConditionListAdapter.OnOutItemClickListener() {
                            @Override
                            public void onItemClick(String outPos, List<FilmCondition.KeyValue> keyValueList) {
                                for (FilmCondition.KeyValue keyValue : keyValueList) {
                                    if (keyValue.isChoose) {
                                        if (TextUtils.isEmpty(keyValue.value)) {
                                            mConditionMap.remove(outPos);
                                        } else {
                                            mConditionMap.put(outPos, keyValue.value);
                                        }
                                        mViewModel.saveConditionMap(mConditionMap);
                                        isMore = false;
                                        isLoadMore = false;
                                        mViewModel.getFilmList(mChannelInfo == null ? defaultTagId : mChannelInfo.tagId, mConditionMap, false, true);
                                        DataReportUtils.postReport("FLITER", "FILM", null, 0, 0, GsonUtils.toJson(mConditionMap));
                                    }
                                }
                            }
                        });
                        
                        mConditionRecyclerView.setAdapter(mConditionListAdapter);
                    }
                }
            });
            mViewModel.getFilmCondition(defaultTagId);
            isMore = false;
            mViewModel.mFilmList.observe(getViewLifecycleOwner(), getObserver());
            mViewModel.getFilmList(defaultTagId, mConditionMap, false, false);
        }
    }
    
    /**
     * Handles every film result: it reports a success event, rebuilds the item list with inserted
     * rows, and then either replaces or appends based on isMore and isLoadMore.
     */
    private Observer<List<NewsInfo>> getObserver() {
        if (mNewsObserver == null) {
            mNewsObserver = new Observer<List<NewsInfo>>() {
                @Override
                public void onChanged(List<NewsInfo> newsInfoList) {
                    if (newsInfoList != null && newsInfoList.size() > 0) {
                        // Re-read on each non-empty result, so subShowType and showAdInterval
                        // follow the ViewModel's current channel.
                        mChannelInfo = mViewModel.getChannelInfo();
                        // Existing adapter data means the report is FEED_SUCCESS; an empty adapter
                        // means FIRST_LOAD_SUCCESS.
                        if (mFilmListAdapter != null && mFilmListAdapter.getData().size() > 0) {
                            if (mChannelInfo != null) {
                                DataReportUtils.postReport("FEED_SUCCESS", "FILM", null, mChannelInfo.tagId, 0, null);
                            } else {
                                DataReportUtils.postReport("FEED_SUCCESS", "FILM", null, defaultTagId, 0, null);
                            }
                        } else {
                            if (mChannelInfo != null) {
                                DataReportUtils.postReport("FIRST_LOAD_SUCCESS", "FILM", null, mChannelInfo.tagId, 0, null);
                            } else {
                                DataReportUtils.postReport("FIRST_LOAD_SUCCESS", "FILM", null, defaultTagId, 0, null);
                            }
                        }
                        
                        // Incoming type 888 items are dropped, since the observer inserts its own
                        // spacer rows below.
                        List<NewsInfo> result = new ArrayList<>();
                        for (NewsInfo info : newsInfoList) {
                            if (info.getItemType() != 888) {
                                info.setItemType(mChannelInfo.subShowType);
                                info.showType = mChannelInfo.subShowType;
                                result.add(info);
                            }
                        }
                        
                        if (result.size() > 0) {
                            List<NewsInfo> list = new ArrayList<>();
                            // The loop runs to result.size() inclusive so a row pair can follow
                            // the last film. With showAdInterval 3 and 6 films: f0 f1 f2, then a
                            // 2000 and an 888 row at i=3, then f3 f4 f5, then another pair at i=6.
                            // With 7 films, i=7 adds no pair.
                            for (int i = 0; i <= result.size(); i++) {
                                if (i > 0 && mChannelInfo != null && mChannelInfo.showAdInterval > 0 && i % mChannelInfo.showAdInterval == 0) {
                                    NewsInfo adInfo = new NewsInfo();
                                    adInfo.setItemType(2000);
                                    list.add(adInfo);
                                    NewsInfo spaceItem = new NewsInfo();
                                    spaceItem.setItemType(888);
                                    list.add(spaceItem);
                                }
                                if (i < result.size()) {
                                    NewsInfo info = result.get(i);
                                    info.setItemType(mChannelInfo.subShowType);
                                    info.showType = mChannelInfo.subShowType;
                                    list.add(info);
                                }
                            }
                            
                            // Only a fresh or filtered load clears the data and switches the
                            // layout manager; load-more pages keep the current layout.
                            if (!isMore) {
                                mFilmListAdapter.getData().clear();
                                // subShowType 103 and unknown values use 3 columns, 101 and 102
                                // use 2, 104 and 105 use 1, and 100 uses a horizontal linear list,
                                // for which spanSize is 1.
                                switch (mChannelInfo.subShowType) {
                                    case 103:
                                        mFilmListRecyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));
                                        spanSize = 3;
                                        break;
                                    case 101:
                                    case 102:
                                        mFilmListRecyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 2));
                                        spanSize = 2;
                                        break;
                                    case 104:
                                    case 105:
                                        mFilmListRecyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 1));
                                        spanSize = 1;
                                        break;
                                    case 100:
                                        mFilmListRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
                                        spanSize = 1;
                                        break;
                                    default:
                                        spanSize = 3;
                                        mFilmListRecyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));
                                        break;
                                }
                                
                                // Set again after swapping layout managers so the RecyclerView
                                // binds the adapter with the new layout.
                                mFilmListRecyclerView.setAdapter(mFilmListAdapter);
                            }
                            
                            if (isLoadMore) {
                                mFilmListAdapter.addData(list);
                                mRefreshLayout.finishLoadMore();
                            } else {
                                if (mFilmListAdapter != null && mFilmListAdapter.getData() != null) {
                                    mFilmListAdapter.getData().clear();
                                }
                                // The data was just cleared, so inserting at 0 replaces the whole
                                // list before scrolling to the top.
                                mFilmListAdapter.addData(0, list);
                                mFilmListRecyclerView.scrollToPosition(0);
                                mRefreshLayout.finishRefresh();
                            }
                            
                            if (!isMore) {
                                // Clamped to the last index; for example, a saved position of 40
                                // with 25 items scrolls to 24.
                                mFilmListRecyclerView.scrollToPosition(Math.min(mViewModel.getPos(), mFilmListAdapter.getData().size() - 1));
                            }
                        } else {
                            // Every item was filtered out: a fresh load shows an empty list, while
                            // a load-more just ends its spinner.
                            if (mFilmListAdapter != null) {
                                if (!isMore) {
                                    mFilmListAdapter.getData().clear();
                                    mFilmListAdapter.notifyDataSetChanged();
                                }
                                mFilmListAdapter.loadMoreComplete();
                                
                                if (isLoadMore) {
                                    mRefreshLayout.finishLoadMore();
                                } else {
                                    mRefreshLayout.finishRefresh();
                                }
                            }
                        }
                    } else {
                        if (mFilmListAdapter != null) {
                            if (!isMore) {
                                mFilmListAdapter.getData().clear();
                                mFilmListAdapter.notifyDataSetChanged();
                            }
                            mFilmListAdapter.loadMoreComplete();
                            
                            if (isLoadMore) {
                                mRefreshLayout.finishLoadMore();
                            } else {
                                mRefreshLayout.finishRefresh();
                            }
                        }
                    }
                    
                    // Runs after every result, empty or not, so the dialog from a filter click is
                    // always closed.
                    DialogUtil.closeLoadingDialog(requireActivity());
                }
            };
        }
        
        return mNewsObserver;
    }
    
    /**
     * Delivered on the main thread; only type 1 events are handled. The event's map replaces the
     * current one, is shared with the condition adapter and saved, and the list is reloaded for
     * defaultTagId as a replacing load.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    private void refreshFilmList(ShowBottomSheetEvent event) {
        if (1 == event.type) {
            mConditionMap = event.mConditionMap;
            isLoadMore = false;
            isMore = false;
            mConditionListAdapter.setConditionMap(event.mConditionMap);
            mViewModel.saveConditionMap(event.mConditionMap);
            mViewModel.getFilmList(defaultTagId, event.mConditionMap, false, true);
        }
    }
    
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isLoadMore = true;
        isMore = true;
        mViewModel.getFilmList(mChannelInfo == null ? defaultTagId : mChannelInfo.tagId, mConditionMap, true, false);
    }
    
    @Override
    public void onDestroyView() {
        // View references are dropped here while the ViewModel and mNewsObserver live on; the
        // LiveData observers were bound to getViewLifecycleOwner, so they detach with the view.
        super.onDestroyView();
        mConditionListAdapter = null;
        mFilmListAdapter = null;
        mFilmListRecyclerView = null;
        mRefreshLayout = null;
        mConditionRecyclerView = null;
    }
}
