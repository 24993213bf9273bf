/*
 * Shows the movie watch history as a three-column grid loaded page by page through
 * HistoryMovieViewModel. The view model's favoriteVideoList LiveData delivers each batch. The
 * observer appends a non-empty batch. An empty or null batch ends paging and shows an empty view
 * if nothing was loaded before. getFavoriteVideoList is called once when the view is built and
 * again on each load-more pull, and onDestroyView calls the view model's clean. Tapping an item
 * opens film detail through the history pager's navigation action.
 */
package com.daldeno.huluflix.moviebox.modules.history.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;
import com.daldeno.huluflix.moviebox.fragment.BaseFragment;
import com.daldeno.huluflix.moviebox.modules.history.viewmodel.HistoryMovieViewModel;
import com.daldeno.huluflix.moviebox.modules.movie.adapter.FilmListAdapter;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class HistoryMovieFragment extends BaseFragment implements OnLoadMoreListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private RefreshLayout mRefreshLayout;
    private HistoryMovieViewModel mViewModel;
    private FilmListAdapter mAdapter;
    private RecyclerView mRecyclerView;

    public HistoryMovieFragment() {

    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment HistoryMovieFragment.
     */
    public static HistoryMovieFragment newInstance(String param1, String param2) {
        HistoryMovieFragment fragment = new HistoryMovieFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Scoped to the fragment, so the view model outlives a recreated view while the fragment
        // lives.
        mViewModel = new ViewModelProvider(this).get(HistoryMovieViewModel.class);
        View root = inflater.inflate(R.layout.fragment_favorite_movie, container, false);
        initView(root);
        return root;
    }

    private void initView(View root) {

        // Pull-to-refresh is off; the layout only pages through load-more.
        mRefreshLayout = (RefreshLayout) root.findViewById(R.id.swipeToLoadLayout);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setEnableRefresh(false);

        mRecyclerView = root.findViewById(R.id.rv_movie_list);
        mRecyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        mAdapter = new FilmListAdapter("movie_native", new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(1);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps within 1000 ms of the last accepted one are ignored; for example, taps at 0
                // ms and 600 ms navigate once, while a third tap at 1200 ms navigates again.
                if (System.currentTimeMillis() - lastClick > 1000L) {
                    lastClick = System.currentTimeMillis();
                    NewsInfo item = (NewsInfo) adapter.getItem(position);
                    // findNavController walks up the parent fragments to the enclosing
                    // NavHostFragment, so this child fragment can use the pager's action.
                    NavController navController = NavHostFragment.findNavController(HistoryMovieFragment.this);
                    HistoryPagerFragmentDirections.ActionNavHistoryPagerToNavFilmDetail action =
                            HistoryPagerFragmentDirections.actionNavHistoryPagerToNavFilmDetail(item);
                    navController.navigate(action);
                }
            }
        });

        // Tied to the view lifecycle, so the observer is removed when the view is destroyed and
        // never touches the adapter after it is cleared.
        mViewModel.favoriteVideoList.observe(getViewLifecycleOwner(), new Observer<List<NewsInfo>>() {
            @Override
            public void onChanged(List<NewsInfo> newsInfos) {

                Timber.i("history video list: %s", newsInfos);
                if (newsInfos != null && newsInfos.size() > 0) {
                    for (NewsInfo newsInfo : newsInfos) {
                        // Each item is given type 103 before being added, so every history entry
                        // shares one item type in the adapter.
                        newsInfo.setItemType(103);
                    }
                    mRefreshLayout.finishLoadMore();
                    // addData appends after existing rows, so successive pages accumulate.
                    mAdapter.addData(newsInfos);
                    mAdapter.loadMoreComplete();

                } else {
                    mAdapter.loadMoreComplete();
                    // Marks no more data, which stops further load-more pulls.
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                    // The empty view appears only when no earlier batch filled the list; an empty
                    // second page keeps the first page's rows.
                    if (mAdapter.getData().size() == 0) {
                        emptyView();
                    }
                }
            }
        });

        // The first batch is requested after the observer is attached.
        mViewModel.getFavoriteVideoList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Each pull requests another batch, whose result arrives through the observer in initView.
        mViewModel.getFavoriteVideoList();
    }

    private void emptyView() {
        View emptyView = View.inflate(requireContext(), R.layout.empty_activity_two, null);
        mAdapter.notifyDataSetChanged();
        mAdapter.setEmptyView(emptyView);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(mViewModel != null) {
            // Called on every view destroy, although the view model itself outlives the view.
            mViewModel.clean();
        }
        mAdapter = null;
        mRecyclerView = null;
        mRefreshLayout = null;
    }
}
