/*
 * Fills the history grid with short-video entries from the Video view model, on the favourites
 * short-video layout and its list view with id recycler.
 */
package com.daldeno.huluflix.moviebox.modules.history.view;

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.modules.history.viewmodel.HistoryMovieViewModel;

/**
 * The short-video tab of the history screen.
 */
public class HistoryVideoFragment extends HistoryListFragment {

    public static HistoryVideoFragment newInstance(String param1, String param2) {
        return withArgs(new HistoryVideoFragment(), param1, param2);
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_favorite_video;
    }

    @Override
    protected int listId() {
        return R.id.recycler;
    }

    @Override
    protected Class<? extends HistoryMovieViewModel> viewModelClass() {
        return HistoryMovieViewModel.Video.class;
    }
}
