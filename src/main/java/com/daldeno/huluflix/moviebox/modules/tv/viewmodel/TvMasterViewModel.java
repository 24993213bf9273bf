/*
 * Reuses the film list's state and loading for type TV, only adding the type to the series list's
 * request parameters.
 */
package com.daldeno.huluflix.moviebox.modules.tv.viewmodel;

import com.daldeno.huluflix.moviebox.modules.movie.viewmodel.MovieMainViewModel;

import java.util.Map;

/**
 * State of the top series list: the filter conditions, the pages of series, the channel the list
 * belongs to, the chosen filters and the position last opened; the film list's, over type TV.
 */
public class TvMasterViewModel extends MovieMainViewModel {

    public TvMasterViewModel() {
        super("TV");
    }

    /** The series' pages are asked for with their type. */
    @Override
    protected void putListParams(Map<String, String> params) {
        // Overwrites any type already in the map.
        params.put("type", "TV");
    }
}
