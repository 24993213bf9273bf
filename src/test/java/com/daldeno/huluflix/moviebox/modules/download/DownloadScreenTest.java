/*
 * Runs one finished film download end to end under Robolectric. The film is recorded as a download
 * and fully fetched from the test backend. Then the Movies tab opens the downloads screen, where
 * tapping the row plays the local file in the page's player. Delete mode then removes the row, the
 * database record, the file on disk and the downloader's task. The films helper polls the
 * navigation host until the downloads pager has a films page with a view. Tear-down closes every
 * screen and the database, so the next test starts with no downloads.
 */
package com.daldeno.huluflix.moviebox.modules.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daldeno.huluflix.moviebox.MediaScreens;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.Screens;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;
import com.daldeno.huluflix.moviebox.modules.download.view.DownloadMovieFragment;
import com.daldeno.huluflix.moviebox.modules.download.view.DownloadPagerFragment;
import com.daldeno.huluflix.moviebox.modules.main.view.MainPageActivity;
import com.daldeno.huluflix.moviebox.modules.movie.view.MoviePagerFragment;
import com.daldeno.huluflix.moviebox.utils.AppConfig;
import com.daldeno.huluflix.moviebox.utils.DbUtils;
import com.daldeno.huluflix.moviebox.view.video.VideoPlayerView;
import com.jeffmony.downloader.VideoDownloadManager;
import com.jeffmony.downloader.model.VideoTaskItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;

import backend.Backend;
import cn.jzvd.JZMediaManager;
import cn.jzvd.Jzvd;

@RunWith(RobolectricTestRunner.class)
public class DownloadScreenTest {

    @After
    public void tearDown() {
        Screens.closeAll();
        MediaScreens.closeDatabase();
    }

    @Test
    public void aFinishedDownloadIsListedPlaysAndIsDeleted() {
        AppConfig.setAdSwitch(0);
        // Starts from a freshly opened database, so the list holds only the film added below; the
        // one-row assertion relies on this.
        MediaScreens.closeDatabase();
        // Every source the shadow player opens reports a 600,000 ms duration and no preparation
        // delay, so the player can prepare at once and reach the playing state.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
        // downloaded as the film page downloads
        NewsInfo film = new NewsInfo();
        film.id = "f3";
        film.newsType = "FILM";
        film.title = "North Road";
        film.cloudDownloadUrl = Backend.get().url() + "/media/f3.mp4";
        // The database record and the downloader task are both tied to this film, and each is
        // checked again after deletion.
        DbUtils.addDownloadNews(film);
        VideoDownloadManager.getInstance().startDownload(new VideoTaskItem(film.cloudDownloadUrl));
        // The download runs on the downloader's own threads, so poll the task, looked up by its
        // URL, until it reports completion.
        Screens.waitFor(() -> VideoDownloadManager.getInstance().getTaskItem(film.cloudDownloadUrl).isCompleted(), "the download");
        // The path is kept now because the task item is gone after deletion, and the file's
        // removal is checked through this reference.
        File file = new File(VideoDownloadManager.getInstance().getTaskItem(film.cloudDownloadUrl).getFilePath());

        MainPageActivity activity = Screens.mainPage();
        MoviePagerFragment movies = Screens.tab(activity, R.id.nav_movie, MoviePagerFragment.class);
        movies.requireView().findViewById(R.id.iv_download).performClick();
        // The downloads screen appears only after navigation settles, so poll until the helper
        // finds its films page.
        Screens.waitFor(() -> films(activity) != null, "the downloaded films");
        Fragment page = films(activity);
        RecyclerView list = page.requireView().findViewById(R.id.rv_news_list);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = MediaScreens.row(list, 0);
        assertEquals("North Road", ((TextView) row.findViewById(R.id.tv_download_title)).getText().toString());

        row.performClick();
        VideoPlayerView player = page.requireView().findViewById(R.id.video_player);
        Screens.waitFor(() -> player.currentState == Jzvd.CURRENT_STATE_PLAYING, "the film playing");
        assertEquals(View.VISIBLE, player.getVisibility());
        // The favourite button inside the player is hidden on this screen.
        assertEquals(View.GONE, player.findViewById(R.id.bt_favorite).getVisibility());
        // Playback uses the downloaded file's path, not the cloud URL the download came from.
        assertEquals(file.getPath(), JZMediaManager.getCurrentUrl());

        // The delete switch sits on the parent pager, not on the films page. Deleting takes three
        // taps in order: switch delete mode on, select row 0, then tap tv_delete.
        page.getParentFragment().requireView().findViewById(R.id.iv_delete_switch).performClick();
        MediaScreens.row(list, 0).performClick();
        page.requireView().findViewById(R.id.tv_delete).performClick();
        assertTrue(((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
        assertFalse(DbUtils.isInDownloadNews(film));
        assertFalse(file.exists());
        assertNull(VideoDownloadManager.getInstance().getTaskItem(film.cloudDownloadUrl));
    }

    /** The films tab, once the downloads screen shows it. */
    private static Fragment films(MainPageActivity activity) {
        // While navigation is still running, the shown fragment may be another screen, so null is
        // returned until the pager is up and one of its films pages has a view.
        Fragment shown = MediaScreens.shown(activity, R.id.nav_host_fragment);
        if (!(shown instanceof DownloadPagerFragment)) {
            return null;
        }
        for (Fragment page : shown.getChildFragmentManager().getFragments()) {
            if (page instanceof DownloadMovieFragment && page.getView() != null) {
                return page;
            }
        }
        return null;
    }
}
