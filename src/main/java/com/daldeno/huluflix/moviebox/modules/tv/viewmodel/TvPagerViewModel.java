/*
 * Runs the film section's top-of-screen logic for TV and adds one LiveData for the TV tabs, which
 * the inherited getTopChannelList fills on request.
 */
package com.daldeno.huluflix.moviebox.modules.tv.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.daldeno.huluflix.moviebox.bean.ChannelInfo;
import com.daldeno.huluflix.moviebox.modules.movie.viewmodel.MovieTvViewModel;

import java.util.List;

/**
 * State of the TV section's top: its tabs, the rotating hot search words, the filter sheet's
 * conditions and choices, and the tab last shown; the film section's top over type TV, its last
 * tab kept apart.
 */
public class TvPagerViewModel extends MovieTvViewModel {

    /**
     * Passed to the superclass as the key for the last tab, so TV's choice is stored apart.
     */
    private static final String LAST_TV_TYPE = "LAST_TV_TYPE";

    private final MutableLiveData<List<ChannelInfo>> _tvTopChannelList = new MutableLiveData<>();
    /**
     * Read-only view for observers.
     */
    public LiveData<List<ChannelInfo>> mTvTopChannelList = _tvTopChannelList;

    public TvPagerViewModel() {
        super("TV", LAST_TV_TYPE, 8600);
    }

    /** The TV section's tabs; an empty list when the server has none. */
    public void getTvTopChannelList() {
        getTopChannelList(_tvTopChannelList);
    }
}
