/*
 * Subclasses name a layout, a list id inside it and a view model class, and the layout must also
 * hold a swipeToLoadLayout view. onCreateView wires the grid, observes the view model's pages and
 * asks for the first one. Each load-more at the bottom asks for the next page, and each delivered
 * page is appended. The view model outlives the view, so onDestroyView resets its paging to match
 * the new empty adapter built the next time.
 */
package com.daldeno.huluflix.moviebox.modules.history.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;
import com.daldeno.huluflix.moviebox.fragment.BaseFragment;
import com.daldeno.huluflix.moviebox.modules.history.viewmodel.HistoryMovieViewModel;
import com.daldeno.huluflix.moviebox.modules.movie.adapter.FilmListAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;

/**
 * A history tab other than films: the same three-column grid as HistoryMovieFragment, filled page
 * by page from the tab's history, on the tab's own layout. A tap opens the title's detail page.
 */
abstract class HistoryListFragment extends BaseFragment {

    private HistoryMovieViewModel mViewModel;
    private FilmListAdapter mAdapter;
    private RefreshLayout mRefreshLayout;

    protected abstract int layoutId();

    protected abstract int listId();

    protected abstract Class<? extends HistoryMovieViewModel> viewModelClass();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view model is scoped to this fragment, so each tab class keeps its own paging state.
        mViewModel = new ViewModelProvider(this).get(viewModelClass());
        View root = inflater.inflate(layoutId(), container, false);
        mRefreshLayout = root.findViewById(R.id.swipeToLoadLayout);
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> mViewModel.getFavoriteVideoList());
        RecyclerView list = root.findViewById(listId());
        list.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        mAdapter = new FilmListAdapter("movie_native", new ArrayList<>());
        list.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (System.currentTimeMillis() - lastClick > 1000L) {
                lastClick = System.currentTimeMillis();
                NewsInfo item = (NewsInfo) adapter.getItem(position);
                NavHostFragment.findNavController(this)
                        .navigate(HistoryPagerFragmentDirections.actionNavHistoryPagerToNavFilmDetail(item));
            }
        });
        mViewModel.favoriteVideoList.observe(getViewLifecycleOwner(), newsInfos -> {
            // A non-empty page is appended and loading stays open, while an empty or null page
            // ends it. With 30 matches and pages of 12, the pages hold 12, 12 and 6, and only a
            // fourth pull, which gets an empty page, shows no more data.
            if (newsInfos != null && newsInfos.size() > 0) {
                for (NewsInfo newsInfo : newsInfos) {
                    newsInfo.setItemType(103);
                }
                mAdapter.addData(newsInfos);
                mRefreshLayout.finishLoadMore();
            } else {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
                // The empty layout is used only when not even the first page had entries.
                if (mAdapter.getData().size() == 0) {
                    mAdapter.setEmptyView(View.inflate(requireContext(), R.layout.empty_activity_two, null));
                }
            }
        });
        // Only the first page is requested here; later pages come from load-more.
        mViewModel.getFavoriteVideoList();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this reset the rebuilt adapter would start empty while paging carried on from
        // where the old view left off.
        mViewModel.clean();
        mAdapter = null;
        mRefreshLayout = null;
    }

    /**
     * Shared body of the tabs' newInstance factories; the type parameter lets each factory return
     * its own subclass.
     */
    static <T extends HistoryListFragment> T withArgs(T fragment, String param1, String param2) {
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }
}
