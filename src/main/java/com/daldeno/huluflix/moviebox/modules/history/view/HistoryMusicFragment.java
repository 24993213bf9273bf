/*
 * Fills the history grid with music entries, reusing the favourites music layout and its
 * rv_music_list. Unlike the favourites music tab, a tap here opens the detail page rather than the
 * player.
 */
package com.daldeno.huluflix.moviebox.modules.history.view;

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.modules.history.viewmodel.HistoryMovieViewModel;

/**
 * The music tab of the history screen.
 */
public class HistoryMusicFragment extends HistoryListFragment {

    public static HistoryMusicFragment newInstance(String param1, String param2) {
        return withArgs(new HistoryMusicFragment(), param1, param2);
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_favorite_music;
    }

    @Override
    protected int listId() {
        return R.id.rv_music_list;
    }

    @Override
    protected Class<? extends HistoryMovieViewModel> viewModelClass() {
        return HistoryMovieViewModel.Music.class;
    }
}
