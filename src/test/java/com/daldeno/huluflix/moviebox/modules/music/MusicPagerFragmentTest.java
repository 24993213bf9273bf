/*
 * Drives the music section of the main page and its two pager pages: the audio feed and the MV
 * list. Each test opens the main page, switches to the music tab and reaches the pages through
 * child(). It uses await to block until the asynchronous loads and navigation settle before each
 * assertion. setUp starts the music service before any screen exists. tearDown closes every screen
 * and then the database, so history written by one test does not carry into the next.
 */
package com.daldeno.huluflix.moviebox.modules.music;

import static com.daldeno.huluflix.moviebox.MediaScreens.await;
import static com.daldeno.huluflix.moviebox.MediaScreens.child;
import static com.daldeno.huluflix.moviebox.MediaScreens.row;
import static com.daldeno.huluflix.moviebox.MediaScreens.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.daldeno.huluflix.moviebox.MediaScreens;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.Screens;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;
import com.daldeno.huluflix.moviebox.modules.main.view.MainPageActivity;
import com.daldeno.huluflix.moviebox.modules.music.view.MVFragment;
import com.daldeno.huluflix.moviebox.modules.music.view.MusicAlbumFragment;
import com.daldeno.huluflix.moviebox.modules.music.view.MusicAudioChannelFragment;
import com.daldeno.huluflix.moviebox.modules.music.view.MusicPagerFragment;
import com.daldeno.huluflix.moviebox.modules.video.view.VideoListFragment;
import com.daldeno.huluflix.moviebox.player.widget.ExoVideoView;
import com.daldeno.huluflix.moviebox.utils.AppConfig;
import com.daldeno.huluflix.moviebox.utils.DbUtils;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The music section of the main page (MusicPagerFragment): the audio feed and the MV lists. */
@RunWith(RobolectricTestRunner.class)
public class MusicPagerFragmentTest {

    @Before
    public void setUp() {
        AppConfig.setAdSwitch(0);
        // The music service is started before the main page is built, so it is already running
        // when a track or video is tapped.
        MediaScreens.startMusicService(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // Screens are closed before the database, so the next test starts with no open activity.
        Screens.closeAll();
        MediaScreens.closeDatabase();
    }

    @Test
    public void theAudioFeedShowsAlbumRowsAndOpensAnAlbum() {
        MainPageActivity activity = Screens.mainPage();
        MusicPagerFragment section = Screens.tab(activity, R.id.nav_music, MusicPagerFragment.class);
        TabLayout tabs = section.requireView().findViewById(R.id.tab_layout);
        // Tab 0 is Audio and tab 1 is MV; the second test relies on index 1 when it moves the
        // pager.
        assertEquals("Audio", tabs.getTabAt(0).getText().toString());
        assertEquals("MV", tabs.getTabAt(1).getText().toString());

        // The feed belongs to a fragment nested in the pager, so it is reached through child()
        // rather than the activity's view tree. The await waits until the adapter reports four
        // rows.
        RecyclerView feed = child(section, MusicAudioChannelFragment.class).requireView().findViewById(R.id.rv_music_playlist);
        await(() -> feed.getAdapter().getItemCount() == 4, "the album rows");
        View albums = row(feed, 0);
        assertEquals("New albums", ((TextView) albums.findViewById(R.id.tv_music_album_title)).getText().toString());
        // Each feed row holds its own horizontal album list, so row 1 of row 0's list is the
        // second album of "New albums".
        View secondAlbum = row(albums.findViewById(R.id.rv_music_album), 1);
        assertEquals("City Nights", ((TextView) secondAlbum.findViewById(R.id.tv_album_title)).getText().toString());
        secondAlbum.performClick();

        // The tap navigates inside nav_host_fragment. The await needs both the album page to be
        // shown and its track list to have rows before the titles can be read.
        await(() -> MediaScreens.shown(activity, R.id.nav_host_fragment) instanceof MusicAlbumFragment
                && MediaScreens.hasRows(activity, R.id.rv_music_list), "the album");
        assertEquals(Arrays.asList("Neon Rain", "Late Train"), titles(activity.findViewById(R.id.rv_music_list)));
    }

    @Test
    public void aMusicVideoPlaysInItsRow() {
        MusicPagerFragment section = Screens.tab(Screens.mainPage(), R.id.nav_music, MusicPagerFragment.class);
        ((ViewPager) section.requireView().findViewById(R.id.view_pager)).setCurrentItem(1);
        // Moving to index 1 first lets the MV fragment and its nested VideoListFragment be
        // created, so both lookups succeed.
        MVFragment mv = child(section, MVFragment.class);
        VideoListFragment videos = child(mv, VideoListFragment.class);
        RecyclerView list = videos.requireView().findViewById(R.id.rv_video_list);
        await(() -> titles(list).size() == 2, "the music videos");
        assertEquals(Arrays.asList("Neon Rain (music video)", "Summer Steps"), titles(list));

        // The tap plays the video inside its row instead of opening a screen. Row 1 is looked up
        // again after the click to reach the player_container that receives the player view.
        row(list, 1).performClick();
        FrameLayout container = row(list, 1).findViewById(R.id.player_container);
        await(() -> container.getChildCount() == 1, "the player in the row");
        assertTrue(container.getChildAt(0) instanceof ExoVideoView);
        // A NewsInfo carrying only the id "mv2" is enough for the history lookup. Exactly one
        // entry is expected once the video has started.
        NewsInfo watched = new NewsInfo();
        watched.id = "mv2";
        assertEquals(1, DbUtils.findHistoryByNews(watched).size());
    }
}
