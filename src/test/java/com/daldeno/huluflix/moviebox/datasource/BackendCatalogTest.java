package com.daldeno.huluflix.moviebox.datasource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.daldeno.huluflix.moviebox.bean.AdModelBean;
import com.daldeno.huluflix.moviebox.bean.NewsDetailBigBean;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;
import com.daldeno.huluflix.moviebox.bean.ResultInfo;
import com.daldeno.huluflix.moviebox.bean.SearchResultBean;
import com.daldeno.huluflix.moviebox.modules.movie.model.FilmCondition;
import com.daldeno.huluflix.moviebox.utils.DbUtils;
import com.daldeno.huluflix.moviebox.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.Backend;

/** Catalogue calls of DataSource against the in-process backend. */
@RunWith(RobolectricTestRunner.class)
public class BackendCatalogTest {

    private Backend backend;

    @Before
    public void setUp() {
        backend = Net.backend();
    }

    private static NewsDetailBigBean feed(int tagId, Map<String, String> params) {
        return Net.await(cb -> DataSource.getNewsList(cb, tagId, 3, 1, params));
    }

    private static Map<String, String> more(boolean more) {
        Map<String, String> params = new HashMap<>();
        params.put("more", String.valueOf(more));
        return params;
    }

    private static List<String> titles(List<NewsInfo> items) {
        List<String> out = new ArrayList<>();
        for (NewsInfo n : items) out.add(n.title);
        return out;
    }

    @Test
    public void channelFeedPagesOnUntilItsEnd() {
        NewsDetailBigBean first = feed(8100, more(false));
        assertEquals("All films", first.model.channel.title);
        List<String> page1 = titles(first.model.entities);
        List<String> page2 = titles(feed(8100, more(true)).model.entities);
        assertEquals(3, page1.size());
        assertEquals(3, page2.size());
        assertTrue(Collections.disjoint(page1, page2));
        assertEquals(1, feed(8100, more(true)).model.entities.size());
        assertTrue(feed(8100, more(true)).model.entities.isEmpty());
        assertEquals(page1, titles(feed(8100, more(false)).model.entities));
    }

    @Test
    public void filterConditionsNarrowTheFeed() {
        Map<String, String> type = new HashMap<>();
        type.put("type", "FILM");
        ResultInfo<List<FilmCondition.KeyKeyValue>> conditions =
                Net.await(cb -> DataSource.getFilmCondition(cb, 8100, type));
        FilmCondition.KeyKeyValue region = conditions.model.get(0);
        assertEquals("region", region.key);
        assertTrue(region.value.get(0).isChoose);
        assertEquals("UK", region.value.get(1).value);

        Map<String, String> params = more(false);
        params.put("region", "FR");
        params.put("sortOrder", "score");
        assertEquals(Arrays.asList("Lighthouse Keeper", "Paper Lanterns"), titles(feed(8100, params).model.entities));
    }

    @Test
    public void seriesDetailPlaysItsEpisodeAndIsKeptInFavouritesAndHistory() throws Exception {
        NewsInfo info = Net.<ResultInfo<NewsInfo>>await(cb -> DataSource.getFullNews4(cb, "t1", "8610", "t1e2", "")).model;
        assertEquals("Harbour Street", info.title);
        assertEquals("t1e2", info.epid);
        assertEquals(3, info.tvList.size());
        assertEquals("t1e3", info.tvList.get(2).epid);
        assertEquals("Season 2", info.season.get(1).ssName);
        String play = Utils.decryptString(info.playList.get(0).url);
        assertEquals(backend.url() + "/media/t1/t1e2.mp4", play);
        assertEquals(200, ((HttpURLConnection) new URL(play).openConnection()).getResponseCode());
        assertTrue(Utils.decryptString(info.tracks.get(0).url).endsWith("/media/t1.en.vtt"));

        DbUtils.addFavoriteNews(info);
        DbUtils.addHistoryNews(info);
        assertTrue(DataSource.isFavorite(info));
        NewsInfo watched = DbUtils.findHistoryByNews(info).get(0);
        assertEquals("t1e2", watched.epid);
        assertEquals(play, Utils.decryptString(watched.playList.get(0).url));
    }

    @Test
    public void unknownTitleReachesTheFailurePath() {
        String[] failure = {null};
        DataSource.getSingleNews("none", "8100", new BaseDataLoadListener<NewsInfo>() {
            @Override
            public void onLoadSuccess(NewsInfo info) {
                failure[0] = "loaded " + info.title;
            }

            @Override
            public void onLoadFailure(String message) {
                failure[0] = "failed";
            }
        });
        Net.idleUntil(() -> failure[0] != null);
        assertEquals("failed", failure[0]);
    }

    @Test
    public void searchFindsAWordAndNothingForAnUnknownOne() {
        SearchResultBean<NewsInfo> hit = Net.await(cb -> DataSource.getSearchResult(true, "harbour", cb));
        assertEquals(Arrays.asList("The Quiet Harbour", "Harbour Street"), titles(hit.model));
        SearchResultBean<NewsInfo> none = Net.await(cb -> DataSource.getSearchResult(true, "xylophone", cb));
        assertTrue(none.model.isEmpty());
    }

    @Test
    public void adsOfEachPlacementAreKeptForTheScreens() {
        Utils.getAdsInfo();
        Net.idleUntil(() -> DbUtils.getAd("27") != null && DbUtils.getAd("1") != null);
        AdModelBean list = DbUtils.getAd("27");
        assertEquals(2, list.adsList.size());
        assertEquals(backend.url() + "/img/ads/card-27.png", Utils.decryptString(list.adsList.get(0).imgUrl));
        assertEquals(5, DbUtils.getAd("1").showDuration);
        assertFalse(DbUtils.getAd("1").adsList.get(0).isClick);
    }
}
