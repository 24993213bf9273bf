/*
 * Checks that DbUtils' history and per-episode progress records bring back a series' last watched
 * episode and its saved position.
 */
package com.daldeno.huluflix.moviebox.utils;

import static org.junit.Assert.assertEquals;

import com.daldeno.huluflix.moviebox.bean.NewsInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DbUtilsTest {

    private static NewsInfo film(String id, String epid) {
        NewsInfo info = new NewsInfo();
        info.id = id;
        info.title = "Film " + id;
        info.newsType = "TV";
        info.epid = epid;
        return info;
    }

    @Test
    public void historyAndProgressResumeTheLastEpisode() {
        DbUtils.addHistoryNews(film("tv1", "e1"));
        DbUtils.addHistoryNews(film("tv1", "e2"));
        DbUtils.saveProgress(film("tv1", null), "e1", 5000);
        DbUtils.saveProgress(film("tv1", null), "e2", 7000);

        // Looked up by film id alone, the first history row carries e2, the episode added last,
        // with its own 7000 ms, while e1 keeps 5000.
        NewsInfo last = DbUtils.findHistoryByNews(film("tv1", null)).get(0);
        assertEquals("e2", last.epid);
        assertEquals(7000, DbUtils.getProgress(last).getProgress());
        assertEquals(5000, DbUtils.getProgress(last, "e1").getProgress());
        // A film with nothing saved still yields a progress record, reading 0.
        assertEquals(0, DbUtils.getProgress(film("tv2", "e1")).getProgress());
    }
}
