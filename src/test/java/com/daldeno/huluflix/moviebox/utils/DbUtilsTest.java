package com.daldeno.huluflix.moviebox.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.daldeno.huluflix.moviebox.bean.NewsInfo;
import com.daldeno.huluflix.moviebox.bean.UserBean;
import com.daldeno.huluflix.moviebox.datasource.DataSource;
import com.daldeno.huluflix.moviebox.models.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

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
    public void favouritesAndDownloadsAreStoredAndReadBackThroughDataSource() {
        NewsInfo info = film("n1", "e1");
        assertFalse(DataSource.isFavorite(info));
        DbUtils.addFavoriteNews(info);
        assertTrue(DataSource.isFavorite(film("n1", null)));
        DbUtils.removeFavoriteNews(info);
        assertFalse(DataSource.isFavorite(info));

        DbUtils.addDownloadNews(info);
        AtomicReference<NewsInfo> found = new AtomicReference<>();
        DataSource.isInDownloadList(film("n1", null), (inList, stored) -> found.set(inList ? stored : null));
        assertEquals("Film n1", found.get().title);
        DataSource.isInDownloadList(film("n2", null), (inList, stored) -> found.set(inList ? stored : null));
        assertEquals(null, found.get());
    }

    @Test
    public void historyAndProgressResumeTheLastEpisode() {
        DbUtils.addHistoryNews(film("tv1", "e1"));
        DbUtils.addHistoryNews(film("tv1", "e2"));
        DbUtils.saveProgress(film("tv1", null), "e1", 5000);
        DbUtils.saveProgress(film("tv1", null), "e2", 7000);

        NewsInfo last = DbUtils.findHistoryByNews(film("tv1", null)).get(0);
        assertEquals("e2", last.epid);
        assertEquals(7000, DbUtils.getProgress(last).getProgress());
        assertEquals(5000, DbUtils.getProgress(last, "e1").getProgress());
        assertEquals(0, DbUtils.getProgress(film("tv2", "e1")).getProgress());
    }

    @Test
    public void serverRecordUpdatesQuotasAndKeepsTheLogin() {
        UserInfo user = DbUtils.getUserInfo4Db();
        user.setUserName("5550001");
        user.setPassword(Utils.cryptMd5("secret1"));
        user.setUserId("u1");
        user.save();

        UserBean.Model record = new UserBean.Model();
        record.surplusViews = 3;
        record.level = 2;
        record.invitationCode = "AB12";
        DbUtils.saveUserInfo(record);

        UserInfo stored = DbUtils.getUserInfo4Db();
        assertEquals("5550001", stored.getUserName());
        assertEquals("u1", stored.getUserId());
        assertEquals(3, stored.getSurplusViews());
        assertEquals(2, stored.getLevel());
        assertEquals("AB12", stored.getInvitationCode());

        stored.delete();
        assertEquals(null, DbUtils.getUserInfo4Db().getUserName());
    }
}
