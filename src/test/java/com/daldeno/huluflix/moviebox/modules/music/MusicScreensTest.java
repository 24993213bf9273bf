/*
 * Walks the music section's flows from the main page: channels to an album list, an album to its
 * tracks, search to the player, and a track in an album mixed with ad rows. setUp starts the music
 * service and opens the main page on the music tab, and every test shares that starting point.
 * Each step taps a view and then uses Screens.waitFor to block until navigation in
 * nav_host_fragment or the BackstageMusicService singleton reaches the expected state. Playback is
 * checked through that singleton's isPlaying and playing list, and the current track through the
 * player's title view.
 */
package com.daldeno.huluflix.moviebox.modules.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldeno.huluflix.moviebox.MediaScreens;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.Screens;
import com.daldeno.huluflix.moviebox.modules.main.view.MainPageActivity;
import com.daldeno.huluflix.moviebox.modules.music.server.BackstageMusicService;
import com.daldeno.huluflix.moviebox.modules.music.view.MusicAlbumFragment;
import com.daldeno.huluflix.moviebox.modules.music.view.MusicAlbumListFragment;
import com.daldeno.huluflix.moviebox.modules.music.view.MusicAudioChannelFragment;
import com.daldeno.huluflix.moviebox.modules.music.view.MusicPagerFragment;
import com.daldeno.huluflix.moviebox.modules.push.view.PushMusicPlayFragment;
import com.daldeno.huluflix.moviebox.utils.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MusicScreensTest {

    /**
     * The Robolectric application serves as the context that starts the music service.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private MainPageActivity activity;
    private MusicPagerFragment music;

    @Before
    public void setUp() {
        AppConfig.setAdSwitch(0);
        MediaScreens.startMusicService(app);
        // activity and music are rebuilt before every test, so no test inherits another's
        // navigation.
        activity = Screens.mainPage();
        music = Screens.tab(activity, R.id.nav_music, MusicPagerFragment.class);
    }

    @After
    public void tearDown() {
        Screens.closeAll();
        MediaScreens.closeDatabase();
    }

    @Test
    public void aChannelsAlbumIsOpenedAndPlayedWhole() {
        music.requireView().findViewById(R.id.ib_all_channel).performClick();
        // The channel list opens in the host fragment, so the wait is on its rows rather than on
        // the pager.
        Screens.waitFor(() -> MediaScreens.hasRows(activity, R.id.rv_music_channels), "the music channels");
        MediaScreens.row(activity.findViewById(R.id.rv_music_channels), 0).performClick();

        // Opening a channel shows MusicAlbumListFragment. Both the fragment type and loaded rows
        // are awaited, because the view can exist before its data arrives.
        Screens.waitFor(() -> MediaScreens.shown(activity, R.id.nav_host_fragment) instanceof MusicAlbumListFragment
                && MediaScreens.hasRows(activity, R.id.rv_music_album_list), "the albums");
        // Row 1 is the second album, and its title is checked before tapping so a wrong order
        // fails here rather than on the next page.
        View album = MediaScreens.row(activity.findViewById(R.id.rv_music_album_list), 1);
        assertEquals("City Nights", ((TextView) album.findViewById(R.id.tv_album_title)).getText().toString());
        album.performClick();

        Screens.waitFor(() -> MediaScreens.shown(activity, R.id.nav_host_fragment) instanceof MusicAlbumFragment
                && MediaScreens.hasRows(activity, R.id.rv_music_list), "the tracks");
        assertEquals("City Nights", ((TextView) activity.findViewById(R.id.tv_album_title)).getText().toString());
        View track = MediaScreens.row(activity.findViewById(R.id.rv_music_list), 1);
        assertEquals("Late Train", ((TextView) track.findViewById(R.id.tv_music_info_title)).getText().toString());
        // "Play all" queues the whole album. The player is expected to show the first track, "Neon
        // Rain", although only row 1 was inspected, and the playing list is expected to hold two
        // tracks.
        activity.findViewById(R.id.tv_music_album_play_all).performClick();

        Screens.waitFor(() -> MediaScreens.shown(activity, R.id.nav_host_fragment) instanceof PushMusicPlayFragment
                && BackstageMusicService.getInstance().isPlaying(), "the album to play");
        assertEquals("Neon Rain", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals(2, BackstageMusicService.getInstance().getPlayingList().size());
    }

    @Test
    public void aTrackFoundBySearchPlaysInTheMusicPlayer() {
        music.requireView().findViewById(R.id.search_icon).performClick();
        // The search page replaces the host content, so its input is looked up from the activity
        // once it exists.
        Screens.waitFor(() -> activity.findViewById(R.id.et_search_word) != null, "the search page");
        ((EditText) activity.findViewById(R.id.et_search_word)).setText("Neon");
        activity.findViewById(R.id.tv_search).performClick();
        // Hits arrive in rv_movie_list; row 0 is expected to be the "Neon" track, and tapping it
        // opens PushMusicPlayFragment.
        Screens.waitFor(() -> MediaScreens.hasRows(activity, R.id.rv_movie_list), "the hits");
        MediaScreens.row(activity.findViewById(R.id.rv_movie_list), 0).performClick();

        Screens.waitFor(() -> MediaScreens.shown(activity, R.id.nav_host_fragment) instanceof PushMusicPlayFragment
                && BackstageMusicService.getInstance().isPlaying(), "the track to play");
        assertEquals("Neon Rain", ((TextView) activity.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void aTrackPickedAmongAdRowsPlaysAndTheNextOneFollowsIt() {
        RecyclerView feed = MediaScreens.child(music, MusicAudioChannelFragment.class).requireView().findViewById(R.id.rv_music_playlist);
        // Any row is enough here, because the album is taken from row 0's nested list rather than
        // from a fixed row count.
        Screens.waitFor(() -> feed.getAdapter().getItemCount() > 0, "the album rows");
        View morningLight = MediaScreens.row(MediaScreens.row(feed, 0).findViewById(R.id.rv_music_album), 0);
        assertEquals("Morning Light", ((TextView) morningLight.findViewById(R.id.tv_album_title)).getText().toString());
        morningLight.performClick();
        Screens.waitFor(() -> MediaScreens.hasRows(activity, R.id.rv_music_list), "the tracks");
        RecyclerView tracks = activity.findViewById(R.id.rv_music_list);
        // an ad row follows every track of this album
        assertEquals(6, tracks.getAdapter().getItemCount());
        // With an ad row after each track, the six adapter rows hold three tracks at positions 0,
        // 2 and 4. Index 4 is therefore the third track, "Slow River", and its ad row sits at 5.
        View slowRiver = MediaScreens.row(tracks, 4);
        assertEquals("Slow River", ((TextView) slowRiver.findViewById(R.id.tv_music_info_title)).getText().toString());
        slowRiver.performClick();

        Screens.waitFor(() -> BackstageMusicService.getInstance().isPlaying(), "the track to play");
        assertEquals("Slow River", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        // play_next from the last track moves on to "Morning Light". The playing list then holds
        // three entries, not six, so the ad rows are not queued.
        activity.findViewById(R.id.play_next).performClick();
        Screens.waitFor(() -> BackstageMusicService.getInstance().isPlaying()
                && "Morning Light".equals(((TextView) activity.findViewById(R.id.title)).getText().toString()), "the next track");
        assertEquals(3, BackstageMusicService.getInstance().getPlayingList().size());

        // Back from the player returns to the album page, and the bottom control view is expected
        // to be visible there.
        activity.onBackPressed();
        Screens.waitFor(() -> MediaScreens.shown(activity, R.id.nav_host_fragment) instanceof MusicAlbumFragment
                && activity.findViewById(R.id.rl_bottom_control) != null, "the album again");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_bottom_control).getVisibility());
    }
}
