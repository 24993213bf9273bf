/*
 * Fills the history grid with music-video entries paged by the Mv view model, on the favourites
 * music-video layout and its list view with id recycler.
 */
package com.daldeno.huluflix.moviebox.modules.history.view;

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.modules.history.viewmodel.HistoryMovieViewModel;

/**
 * The music-video tab of the history screen.
 */
public class HistoryMvFragment extends HistoryListFragment {

    public static HistoryMvFragment newInstance(String param1, String param2) {
        return withArgs(new HistoryMvFragment(), param1, param2);
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_favorite_mv;
    }

    @Override
    protected int listId() {
        return R.id.recycler;
    }

    @Override
    protected Class<? extends HistoryMovieViewModel> viewModelClass() {
        return HistoryMovieViewModel.Mv.class;
    }
}
