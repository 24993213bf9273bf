/*
 * Fills the history grid with series entries from the Tv view model, which matches both plain and
 * anime series, on the series history layout and its rv_movie_list view.
 */
package com.daldeno.huluflix.moviebox.modules.history.view;

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.modules.history.viewmodel.HistoryMovieViewModel;

/**
 * The series tab of the history screen.
 */
public class HistoryTvFragment extends HistoryListFragment {

    public static HistoryTvFragment newInstance(String param1, String param2) {
        return withArgs(new HistoryTvFragment(), param1, param2);
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_history_tv;
    }

    @Override
    protected int listId() {
        return R.id.rv_movie_list;
    }

    @Override
    protected Class<? extends HistoryMovieViewModel> viewModelClass() {
        return HistoryMovieViewModel.Tv.class;
    }
}
