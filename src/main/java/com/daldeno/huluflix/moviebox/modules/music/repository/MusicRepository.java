/*
 * Static calls that pass Retrofit callbacks straight to DataSource. Music and MV requests are
 * marked with a type string, either as a section name or as a "type" entry in the parameter map.
 * Results come back later through the supplied callback, and nothing is stored or returned here.
 */
package com.daldeno.huluflix.moviebox.modules.music.repository;

import com.daldeno.huluflix.moviebox.bean.ChannelInfo;
import com.daldeno.huluflix.moviebox.bean.HotSearchWordBean;
import com.daldeno.huluflix.moviebox.bean.NewsDetailBigBean;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;
import com.daldeno.huluflix.moviebox.bean.ResultBean;
import com.daldeno.huluflix.moviebox.bean.ResultInfo;
import com.daldeno.huluflix.moviebox.bean.SearchResultBean;
import com.daldeno.huluflix.moviebox.datasource.DataSource;
import com.daldeno.huluflix.moviebox.modules.music.model.MusicChannelList;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Callback;

public class MusicRepository {

    /**
     * Puts the flag in a new map as the text "true" or "false" under the key "more", then requests
     * the MUSIC home-page section.
     */
    public static void getMusicChannelList(Callback<ResultInfo<MusicChannelList>> callback, boolean more) {
        HashMap<String,String> params = new HashMap<>();
        params.put("more",String.valueOf(more));
        DataSource.getHomePage(callback, "MUSIC",params);
    }

    /**
     * Writes type=MUSIC into the caller's map, which must therefore be non-null and modifiable.
     * Any existing "type" entry is overwritten.
     */
    public static void getMusicList(final Callback<NewsDetailBigBean> callback, int currentPageIndex, int pageSize, int channelId,Map<String, String> params) {
        params.put("type","MUSIC");
        DataSource.getNewsList(callback, currentPageIndex, pageSize, channelId, params);
    }

    /**
     * The tag id is sent as a decimal string; for example, 7 becomes "7".
     */
    public static void getFullNewsInfo(Callback<ResultInfo<NewsInfo>> call, String newId, int tagId){
        DataSource.getFullNewsInfo(call,newId, String.valueOf(tagId));
    }

    public static void getAllMusicChannelList(Callback<ResultBean<ChannelInfo>> callback) {
        DataSource.getMusicChannelList(callback);
    }

    public static void getMvChannelList(Callback<ResultBean<ChannelInfo>> callback) {
        DataSource.getChannelList(callback,"MV");
    }

    /**
     * Works like getMusicList but writes type=MV into the caller's map, which again must be
     * non-null and modifiable.
     */
    public static void getMvList(final Callback<NewsDetailBigBean> callback, int currentPageIndex, int pageSize, int channelId,Map<String, String> params) {
        params.put("type","MV");
        DataSource.getNewsList(callback, currentPageIndex, pageSize, channelId, params);
    }

    /**
     * The caller's map is passed through unchanged, and the MUSIC section is given as a separate
     * argument.
     */
    public static void getSearchMusicHotWord(Callback<HotSearchWordBean> callback , Map<String, String> params) {
        DataSource.getSearchHotWord(callback, "MUSIC", params);
    }

    public static void getSearchMusicResultList(Callback<SearchResultBean<NewsInfo>> callback , Map<String, String> params) {
        DataSource.getSearchResultList(callback, "MUSIC", params);
    }
}
