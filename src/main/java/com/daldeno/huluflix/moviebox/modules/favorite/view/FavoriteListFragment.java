/*
 * Lists one kind of favourite in a grid, with subclasses choosing the news types and the layout.
 * onCreateView hands off to onCreateBinding, which must call setViews. setViews builds mAdapter,
 * which onResume then refills from the DbUtils favourites each time the tab comes back. Taps go
 * through open, which subclasses may override. mAdapter is dropped with the view, so onResume
 * depends on setViews having run for the current view.
 */
package com.daldeno.huluflix.moviebox.modules.favorite.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldeno.huluflix.moviebox.MobileNavigationDirections;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;
import com.daldeno.huluflix.moviebox.fragment.BaseFragment;
import com.daldeno.huluflix.moviebox.modules.movie.adapter.FilmListAdapter;
import com.daldeno.huluflix.moviebox.utils.DbUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A tab of the favourites screen: the favourites of the tab's kinds (DbUtils), the last added
 * first, read again each time the tab is shown, in a three-column poster grid. A tap opens the
 * title's page.
 */
abstract class FavoriteListFragment extends BaseFragment {

    private FilmListAdapter mAdapter;

    /** The news types the tab lists. */
    protected abstract List<String> newsTypes();

    /** Inflates the tab's binding and passes its views to setViews. */
    protected abstract View onCreateBinding(LayoutInflater inflater, ViewGroup container);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateBinding(inflater, container);
    }

    /**
     * Returns the root it was given, so onCreateBinding can return this call directly.
     * Pull-to-refresh is off because the list is rebuilt in onResume instead.
     */
    protected View setViews(View root, RecyclerView list, SmartRefreshLayout refresh) {
        refresh.setEnableRefresh(false);
        list.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        mAdapter = new FilmListAdapter("movie_native", new ArrayList<>());
        list.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // lastClick is inherited from BaseFragment and moves only on an accepted tap. Taps at
            // 0, 800 and 1200 ms open at 0 and 1200, since 800 falls inside the 1000 ms window.
            if (System.currentTimeMillis() - lastClick > 1000L) {
                lastClick = System.currentTimeMillis();
                open(mAdapter.getData(), position);
            }
        });
        return root;
    }

    /** Opens the film or series page. */
    protected void open(List<NewsInfo> items, int position) {
        NavHostFragment.findNavController(this).navigate(MobileNavigationDirections.actionGlobalNavFilmDetail(items.get(position)));
    }

    @Override
    public void onResume() {
        super.onResume();
        List<NewsInfo> items = new ArrayList<>();
        for (NewsInfo info : DbUtils.findAllFavoriteNews()) {
            if (newsTypes().contains(info.newsType)) {
                // This is the same item type the history tabs set, so FilmListAdapter lays both
                // out alike.
                info.setItemType(103);
                items.add(info);
            }
        }
        // The data is replaced rather than appended, so an entry unfavourited elsewhere is gone on
        // return and nothing is listed twice.
        mAdapter.setNewData(items);
        if (items.isEmpty()) {
            mAdapter.setEmptyView(View.inflate(requireContext(), R.layout.empty_activity_two, null));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mAdapter = null;
    }
}
