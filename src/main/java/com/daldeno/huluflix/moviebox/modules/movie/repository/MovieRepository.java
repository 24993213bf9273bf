/*
 * Static pass-throughs to DataSource for the film screens. Each call returns at once and delivers
 * its answer to the Retrofit Callback it is handed. Nothing here replaces failures: errors reach
 * the caller's onFailure, and bad statuses reach onResponse unchanged. Three methods reach the
 * full-item endpoints, differing only in which id arguments they leave null.
 */
package com.daldeno.huluflix.moviebox.modules.movie.repository;

import com.daldeno.huluflix.moviebox.bean.ActorChannelList;
import com.daldeno.huluflix.moviebox.bean.ChannelInfo;
import com.daldeno.huluflix.moviebox.bean.HotSearchWordBean;
import com.daldeno.huluflix.moviebox.bean.NewsDetailBigBean;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;
import com.daldeno.huluflix.moviebox.bean.ResultBean;
import com.daldeno.huluflix.moviebox.bean.ResultInfo;
import com.daldeno.huluflix.moviebox.bean.ResultInfos;
import com.daldeno.huluflix.moviebox.bean.SearchResultBean;
import com.daldeno.huluflix.moviebox.datasource.DataSource;
import com.daldeno.huluflix.moviebox.modules.movie.model.FilmComment;
import com.daldeno.huluflix.moviebox.modules.movie.model.FilmCondition;
import com.daldeno.huluflix.moviebox.modules.movie.model.RecommendFilmList;

import java.util.List;
import java.util.Map;

import retrofit2.Callback;

/**
 * The film screens' server calls.
 */
public class MovieRepository {

    /** The full item (v1/news4), tagged with where the request comes from (e.g. "push"). */
    public static void getNewsInfo(Callback<ResultInfo<NewsInfo>> callback, String id, String tagId,
                                   String ssId, String source) {
        // The episode id is always null here; only the season id and source are passed on.
        DataSource.getFullNews4(callback, id, tagId, null, ssId, source);
    }

    /** The full item (v1/news5), of a season when one is given. */
    public static void getNewsInfo5(Callback<ResultInfo<NewsInfo>> callback, String id, String tagId, String ssId) {
        // Passes the season id and a null episode id, the reverse of getTvNewsInfo below.
        DataSource.getFullNews5(callback, id, tagId, null, ssId);
    }

    /** The full item (v1/news5) of one episode of a series. */
    public static void getTvNewsInfo(Callback<ResultInfo<NewsInfo>> callback, String id, String tagId, String epId) {
        // The season id is null here, so only the episode picks what comes back.
        DataSource.getFullNews5(callback, id, tagId, epId, null);
    }

    /** Films like the given one; tv 1 asks for series. */
    public static void getRecommendFilm(Callback<ResultInfo<RecommendFilmList>> callback, String newsId, int tagId, int tv) {
        // tagId is already an Int here; FilmDetailRepo.getRecommendFilm turns a string tag into
        // one, using 0 for non-numbers, and picks tv 0 for films and 1 otherwise.
        DataSource.getRecommendFilm(callback, newsId, tagId, tv);
    }

    /** The comments of a film, the next page when more. */
    public static void getComments(Callback<ResultInfos<FilmComment>> callback, String id, boolean more) {
        // Paging rests only on the more flag; the third argument is always 0.
        DataSource.getComments(callback, id, 0, more);
    }

    /**
     * The same actor-channel call FilmDetailRepo.getActorChannelList wraps, here with the raw
     * Callback results.
     */
    public static void getFilmActorList(Callback<ResultInfo<ActorChannelList>> callback, String id, String tagId) {
        DataSource.getFilmActorList(callback, id, tagId);
    }

    /** The feed of a channel (its children and films), with the filters and paging in params. */
    public static void getFilmList(Callback<NewsDetailBigBean> callback, int tagId, int limit, int channelType, Map<String, String> params) {
        DataSource.getNewsList(callback, tagId, limit, channelType, params);
    }

    /** The filter conditions of the film lists (region, filmType, year, sortOrder). */
    public static void getFilmCondition(Callback<ResultInfo<List<FilmCondition.KeyKeyValue>>> callback, int tagId, Map<String, String> params) {
        DataSource.getFilmCondition(callback, tagId, params);
    }

    /** The tabs of a section (FILM, TV…). */
    public static void getTopChannelList(String type, Callback<ResultBean<ChannelInfo>> callback) {
        DataSource.getTopChannelList(type, callback);
    }

    /** The collections of films. */
    public static void getFilmCollectionsChannelList(Callback<ResultBean<ChannelInfo>> callback) {
        DataSource.getFilmCollectionsChannelList(callback);
    }

    /** The words most searched for, of one type. */
    public static void getSearchHotWord(Callback<HotSearchWordBean> callback, String type, Map<String, String> params) {
        DataSource.getSearchHotWord(callback, type, params);
    }

    /** The items of one type that match the search word in params. */
    public static void getSearchResultList(Callback<SearchResultBean<NewsInfo>> callback, String type, Map<String, String> params) {
        DataSource.getSearchResultList(callback, type, params);
    }
}
