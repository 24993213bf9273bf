/*
 * Shows a filterable, paginated film list for one channel, or for defaultTagId when no channel
 * info was passed in. onCreateView gets a fragment-scoped MovieMainViewModel and initView wires
 * everything up. The condition list becomes the header row of the film list, observers are
 * attached to mFilmCondition and mFilmList, and both are then requested. Filter clicks, the
 * bottom-sheet event, load-more and refresh all call getFilmList after setting isLoadMore and
 * isMore, and the one shared observer reads those flags to choose between replacing and appending.
 * onPause stores the filters and last clicked position in the view model so a recreated view can
 * restore them.
 */
package com.daldeno.huluflix.moviebox.modules.movie.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.bean.ChannelInfo;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;
import com.daldeno.huluflix.moviebox.event.ShowBottomSheetEvent;
import com.daldeno.huluflix.moviebox.fragment.BaseFragment;
import com.daldeno.huluflix.moviebox.modules.main.view.MainPageFragmentDirections;
import com.daldeno.huluflix.moviebox.modules.movie.adapter.ConditionListAdapter;
import com.daldeno.huluflix.moviebox.modules.movie.adapter.FilmListAdapter;
import com.daldeno.huluflix.moviebox.modules.movie.model.FilmCondition;
import com.daldeno.huluflix.moviebox.modules.movie.viewmodel.MovieMainViewModel;
import com.daldeno.huluflix.moviebox.utils.DataReportUtils;
import com.daldeno.huluflix.moviebox.utils.DialogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import timber.log.Timber;

public class MovieMainFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    // TODO: Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Argument key for the serialized ChannelInfo read in onCreate; when it is absent, every
     * request in this fragment uses defaultTagId instead of a channel tag.
     */
    public static final String PARAM_MOVIE_CHANNEL_INFO = "PARAM_MOVIE_CHANNEL_INFO";

    // TODO: Rename and change types of parameters
    private String mParam1;
    private String mParam2;

    /**
     * Built once by getObserver and cleared in onDestroyView, so each new view registers a fresh
     * observer against its own view lifecycle owner.
     */
    private Observer<List<NewsInfo>> mNewsObserver;

    /**
     * Scoped to this fragment, so it outlives the view and carries the filter map and the scroll
     * position across view recreation.
     */
    MovieMainViewModel mViewModel;

    /**
     * Created in code rather than inflated, then added as the header of the film list adapter.
     */
    private RecyclerView mConditionRecyclerView;
    private RecyclerView mFilmListRecyclerView;

    private ConditionListAdapter mConditionListAdapter;
    private FilmListAdapter mFilmListAdapter;

    private RefreshLayout mRefreshLayout;
    private TextView mTvTitle;
    private ImageView mIvBack;
    private ImageButton mIbAllChannel;

    /**
     * Filter key to chosen value; a choice with an empty value removes its key. It is shared by
     * reference with the condition adapter, and is replaced by the view model's map in initView
     * and by the event's map in refreshFilmList.
     */
    Map<String, String> mConditionMap = new HashMap<>();
    /**
     * Set from the arguments, then overwritten with mViewModel.getChannelInfo() each time a
     * non-empty film list arrives.
     */
    ChannelInfo mChannelInfo;
    /**
     * False for a first load or a filter change, which makes the observer clear the data, rebuild
     * the layout manager and restore the saved scroll position. True for refresh and load-more,
     * which keep the current layout.
     */
    boolean isMore = false;
    /**
     * True makes the observer append results and finish load-more; false makes it replace the list
     * and finish refresh. It starts true, so the very first result is appended to the empty
     * adapter.
     */
    boolean isLoadMore = true;
    /**
     * Time of the last accepted item click, used for the 1000 ms debounce.
     */
    private long lastClick;
    /**
     * Column count of the current grid, set in the observer's layout switch; ad item types 888 and
     * 2000 span this many columns so they fill a whole row.
     */
    private int spanSize = 1;
    private int defaultTagId = 2999;
    /**
     * Position of the last clicked item, saved in onPause and later used to scroll back to it.
     */
    private int mPosition;

    public MovieMainFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MovieMainFragment.
     */
    public static MovieMainFragment newInstance(String param1, String param2) {
        // Only the two string parameters are put in the bundle, so a fragment built here has no
        // channel info and falls back to defaultTagId.
        MovieMainFragment fragment = new MovieMainFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, all three fields stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            mChannelInfo = (ChannelInfo) getArguments().getSerializable(PARAM_MOVIE_CHANNEL_INFO);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(MovieMainViewModel.class);
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_main_movie, container, false);
        initView(root);
        return root;
    }


    @Override
    public void onPause() {
        super.onPause();
        // Store the current filters and clicked position before the view may be destroyed, for
        // example when navigating to the detail screen.
        mViewModel.setConditionMap(mConditionMap);
        mViewModel.setPos(mPosition);
    }

    private void initView(View root) {
        mRefreshLayout = (RefreshLayout) root.findViewById(R.id.swipeToLoadLayout);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // The pull gesture is turned off, so only load-more can be started by the user.
        mRefreshLayout.setEnableRefresh(false);
        mConditionRecyclerView = new RecyclerView(requireContext());
        LinearLayoutManager conditionManager = new LinearLayoutManager(requireContext());
        mConditionRecyclerView.setLayoutManager(conditionManager);

        mFilmListRecyclerView = root.findViewById(R.id.rv_movie_list);
        mFilmListAdapter = new FilmListAdapter("movie_native", new ArrayList<>());
        // Clear any headers first so the condition list is the adapter's only header.
        mFilmListAdapter.removeAllHeaderView();
        mFilmListAdapter.addHeaderView(mConditionRecyclerView);
        // Ad types 888 and 2000 span the full row and all other items take one column; e.g. with
        // subShowType 103 the grid has 3 columns and spanSize is 3, so an ad occupies an entire
        // row.
        mFilmListAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
                // ad items span the full row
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
                // Clicks within 1000 ms of the last accepted one are ignored; e.g. accepted at
                // 5000, a click at 5600 is dropped, and one at 6100 is accepted.
                if (System.currentTimeMillis() - lastClick > 1000) {
                    lastClick = System.currentTimeMillis();
                    NewsInfo item = (NewsInfo) adapter.getItem(position);
                    // Native ad items do not navigate, though the click still resets the debounce
                    // timer.
                    if (item.getItemType() == 888)
                        return;
                    mPosition = position;
                    NavController navController = NavHostFragment.findNavController(MovieMainFragment.this);
                    // Show type 100 is set on the item before it is passed as the detail
                    // destination argument.
                    item.showType = 100;
                    navController.navigate(MainPageFragmentDirections.actionNavMainPageToNavFilmDetail(item));
                }
            }
        });


        // Restore the filters saved by onPause or by a filter change; fall back to an empty map on
        // the first visit.
        mConditionMap = mViewModel.getConditionMap();
        if (null == mConditionMap) {
            mConditionMap = new HashMap<>();
        }
        // Both branches do the same setup and differ only in the tag they request: the channel's
        // tagId here, defaultTagId in the else branch.
        if (mChannelInfo != null) {
            DialogUtil.createLoadingDialog(requireActivity());
            // Null or empty condition lists are ignored. The first result creates the adapter over
            // the shared mConditionMap, and later results rebind that map and swap the adapter's
            // data in place.
            mViewModel.mFilmCondition.observe(getViewLifecycleOwner(), filmConditionList -> {
                if (null != filmConditionList && filmConditionList.size() > 0) {
                    Timber.i("film condition changed: %s", filmConditionList.size());
                    if (null == mConditionListAdapter) {
                        mConditionListAdapter = new ConditionListAdapter(filmConditionList, mConditionMap);
                    } else {
                        mConditionListAdapter.setConditionMap(mConditionMap);
                        mConditionListAdapter.getData().clear();
                        mConditionListAdapter.addData(filmConditionList);
                    }

                    mConditionListAdapter.setOutCLickListener(new ConditionListAdapter.OnOutItemClickListener() {
                        @Override
                        public void onItemClick(String key, List<FilmCondition.KeyValue> keyValues) {
                            // Each chosen value in the clicked group updates the map, saves it,
                            // marks a fresh non-paged load, shows the loading dialog, requests the
                            // list and reports the filters as JSON. The request and report are
                            // therefore repeated once per chosen entry.
                            for (FilmCondition.KeyValue keyValue : keyValues) {
                                if (keyValue.isChoose) {
                                    if (TextUtils.isEmpty(keyValue.value)) {
                                        mConditionMap.remove(key);
                                    } else {
                                        mConditionMap.put(key, keyValue.value);
                                    }
                                    mViewModel.saveConditionMap(mConditionMap);
                                    isLoadMore = false;
                                    isMore = false;
                                    DialogUtil.createLoadingDialog(requireActivity());
                                    // Filter changes pass true as the last argument, whereas the
                                    // initial load passes false.
                                    mViewModel.getFilmList(mChannelInfo.tagId, mConditionMap, false, true);
                                    DataReportUtils.postReport("FLITER", "FILM", null, 0, 0, GsonUtils.toJson(mConditionMap));
                                }
                            }

                        }
                    });
                    mConditionRecyclerView.setAdapter(mConditionListAdapter);
                }
            });
            // The conditions arrive asynchronously through the mFilmCondition observer registered
            // above.
            mViewModel.getFilmCondition(mChannelInfo.tagId);
            isMore = false;
            // The observer is registered before the first request so that request's result is
            // delivered to it.
            mViewModel.mFilmList.observe(getViewLifecycleOwner(),
                    getObserver());
            mViewModel.getFilmList(mChannelInfo.tagId, mConditionMap, false, false);
        } else {
            DialogUtil.createLoadingDialog(requireActivity());
            mViewModel.mFilmCondition.observe(getViewLifecycleOwner(), new Observer<List<FilmCondition.KeyKeyValue>>() {
                @Override
                public void onChanged(List<FilmCondition.KeyKeyValue> filmConditionList) {
                    if (null != filmConditionList && filmConditionList.size() > 0) {
                        Timber.i("film condition changed: %s", filmConditionList.size());
                        if (null == mConditionListAdapter) {
                            mConditionListAdapter = new ConditionListAdapter(filmConditionList, mConditionMap);
                        } else {
                            mConditionListAdapter.setConditionMap(mConditionMap);
                            mConditionListAdapter.getData().clear();
                            mConditionListAdapter.addData(filmConditionList);
                        }

                        mConditionListAdapter.setOutCLickListener(new ConditionListAdapter.OnOutItemClickListener() {
                            @Override
                            public void onItemClick(String key, List<FilmCondition.KeyValue> keyValues) {
                                for (FilmCondition.KeyValue keyValue : keyValues) {
                                    if (keyValue.isChoose) {
                                        if (TextUtils.isEmpty(keyValue.value)) {
                                            mConditionMap.remove(key);
                                        } else {
                                            mConditionMap.put(key, keyValue.value);
                                        }
                                        mViewModel.saveConditionMap(mConditionMap);
                                        isMore = false;
                                        isLoadMore = false;
                                        DialogUtil.createLoadingDialog(requireActivity());
                                        // Inside this branch mChannelInfo may have been set since
                                        // by the list observer, so the tag is chosen again at
                                        // click time.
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
            mViewModel.mFilmList.observe(getViewLifecycleOwner(),
                    getObserver());

            mViewModel.getFilmList(defaultTagId, mConditionMap, false, false);
        }
    }


    /**
     * Returns one cached observer so both branches of initView share the same result handling. It
     * reports the load, strips incoming native ads and inserts its own ad slots. On a fresh load
     * it chooses the layout, then appends or replaces the data, and finally always closes the
     * loading dialog.
     */
    private Observer<List<NewsInfo>> getObserver() {
        if (mNewsObserver == null) {
            mNewsObserver = new Observer<List<NewsInfo>>() {
                @Override
                public void onChanged(List<NewsInfo> newsInfos) {
                    if (newsInfos != null && newsInfos.size() > 0) {
                        // Later steps read subShowType and showAdInterval from this value, so it
                        // must be refreshed before the list is rebuilt.
                        mChannelInfo = mViewModel.getChannelInfo();

                        // An adapter that already holds items means a follow-up feed, reported as
                        // FEED_SUCCESS; an empty adapter means the first load, reported as
                        // FIRST_LOAD_SUCCESS.
                        if ((mFilmListAdapter != null) && (mFilmListAdapter.getData().size() > 0)) {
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
                        // First pass: drop incoming native ad items (type 888) and give every
                        // other item the channel's subShowType as both item type and show type.
                        List<NewsInfo> newsInfos1 = new ArrayList<>();
                        for (NewsInfo newsInfo : newsInfos) {
                            if (newsInfo.getItemType() != 888) {
                                newsInfo.setItemType(mChannelInfo.subShowType);
                                newsInfo.showType = mChannelInfo.subShowType;
                                newsInfos1.add(newsInfo);
                            }
                        }
                        List<NewsInfo> newsInfos2 = new ArrayList<>();
                        if (newsInfos1.size() > 0) {
                            // Second pass: before each item whose index is a positive multiple of
                            // showAdInterval, add a 2000 item followed by an 888 item. The loop
                            // runs to size inclusive, so a pair also follows the last item when
                            // the size is a multiple. E.g. interval 2 with 5 items gives
                            // 0,1,pair,2,3,pair,4; with 4 items it gives 0,1,pair,2,3,pair. An
                            // interval of 0 or less adds no slots.
                            for (int i = 0; i <= newsInfos1.size(); i++) {
                                // insert ad placeholders every showAdInterval items
                                if (i > 0 && mChannelInfo != null && mChannelInfo.showAdInterval > 0 && i % mChannelInfo.showAdInterval == 0) {
                                    NewsInfo newsInfo = new NewsInfo();
                                    newsInfo.setItemType(2000);
                                    newsInfos2.add(newsInfo);
                                    NewsInfo nativeNews = new NewsInfo();
                                    nativeNews.setItemType(888);
                                    newsInfos2.add(nativeNews);
                                }
                                if (i < newsInfos1.size()) {
                                    NewsInfo newsInfo = newsInfos1.get(i);
                                    newsInfo.setItemType(mChannelInfo.subShowType);
                                    newsInfo.showType = mChannelInfo.subShowType;
                                    newsInfos2.add(newsInfo);
                                }
                            }
                            // On a fresh load, subShowType picks the layout: 100 is a horizontal
                            // list, 101 and 102 a 2-column grid, 103 a 3-column grid, 104 and 105
                            // a single column, and anything else 3 columns. spanSize follows the
                            // column count so ad slots fill a row, and the adapter is set again on
                            // the new manager.
                            if (!isMore) {
                                mFilmListAdapter.getData().clear();
                                switch (mChannelInfo.subShowType) {
                                    case 100:
                                        mFilmListRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
                                        spanSize = 1;
                                        break;
                                    case 101:
                                    case 102:
                                        mFilmListRecyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 2));
                                        spanSize = 2;
                                        break;
                                    case 103:
                                        mFilmListRecyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));
                                        spanSize = 3;
                                        break;
                                    case 104:
                                    case 105:
                                        mFilmListRecyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 1));
                                        spanSize = 1;
                                        break;
                                    default:
                                        spanSize = 3;
                                        mFilmListRecyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));
                                        break;
                                }
                                mFilmListRecyclerView.setAdapter(mFilmListAdapter);
                            }
                            // Load-more appends to the end. Any other request clears the data,
                            // inserts the new list at index 0 and scrolls to the top.
                            if (isLoadMore) {
                                mFilmListAdapter.addData(newsInfos2);
                                mRefreshLayout.finishLoadMore();
                            } else {
                                if (null != mFilmListAdapter && null != mFilmListAdapter.getData()) {
                                    mFilmListAdapter.getData().clear();
                                }
                                mFilmListAdapter.addData(0, newsInfos2);
                                mFilmListRecyclerView.scrollToPosition(0);
                                mRefreshLayout.finishRefresh();
                            }
                            // Runs after the scroll to top, so on a fresh load the saved position
                            // wins, clamped to the last index; e.g. a saved position of 40 with 25
                            // items scrolls to 24.
                            if (!isMore)
                                mFilmListRecyclerView.scrollToPosition(Math.min(mViewModel.getPos(), mFilmListAdapter.getData().size() - 1));
                        } else {
                            // All incoming items were native ads. A fresh load clears the list,
                            // and in either case the active loading indicator is stopped.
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
                    // The loading dialog opened before each request is closed on every emission,
                    // empty ones included.
                    DialogUtil.closeLoadingDialog(requireActivity());
                }
            };
        }
        return mNewsObserver;
    }

    /**
     * This handler runs on the main thread for type 0 events only. It queries the current channel's
     * tag, or defaultTagId when channel info is absent.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    private void refreshFilmList(ShowBottomSheetEvent event) {
        // The field takes the event's map, so the condition adapter, the view model and later
        // paging requests all use that same object. This relies on the condition adapter already
        // having been created by a condition result.
        if (event.type == 0) {
            mConditionMap = event.mConditionMap;
            isLoadMore = false;
            isMore = false;
            DialogUtil.createLoadingDialog(requireActivity());
            mConditionListAdapter.setConditionMap(event.mConditionMap);
            mViewModel.saveConditionMap(event.mConditionMap);
            mViewModel.getFilmList(mChannelInfo == null ? defaultTagId : mChannelInfo.tagId, event.mConditionMap, false, true);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more keeps the current layout (isMore) and appends results (isLoadMore), passing
        // true as the third argument, as refresh does.
        isLoadMore = true;
        isMore = true;
        mViewModel.getFilmList(mChannelInfo == null ? defaultTagId : mChannelInfo.tagId, mConditionMap, true, false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh keeps the current layout but replaces the data and finishes the refresh
        // indicator instead of load-more.
        isLoadMore = false;
        isMore = true;
        mViewModel.getFilmList(mChannelInfo == null ? defaultTagId : mChannelInfo.tagId, mConditionMap, true, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // View-bound references are dropped, while mConditionMap, mChannelInfo and the other
        // fragment fields persist. initView then rebuilds the adapters and the observer for the
        // next view.
        mConditionRecyclerView = null;
        mFilmListRecyclerView = null;
        mNewsObserver = null;
        mRefreshLayout = null;
        mConditionListAdapter = null;
        mFilmListAdapter = null;
    }
}
