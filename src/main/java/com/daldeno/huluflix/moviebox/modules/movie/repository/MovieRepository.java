package com.daldeno.huluflix.moviebox.modules.movie.repository;

import com.daldeno.huluflix.moviebox.bean.NewsInfo;
import com.daldeno.huluflix.moviebox.bean.ResultInfo;
import com.daldeno.huluflix.moviebox.datasource.DataSource;

import retrofit2.Callback;

/**
 * The film screens' server calls.
 */
public class MovieRepository {

    /** The full item (v1/news4), tagged with where the request comes from (e.g. "push"). */
    public static void getNewsInfo(Callback<ResultInfo<NewsInfo>> callback, String id, String tagId,
                                   String ssId, String source) {
        DataSource.getFullNews4(callback, id, tagId, null, ssId, source);
    }
}
