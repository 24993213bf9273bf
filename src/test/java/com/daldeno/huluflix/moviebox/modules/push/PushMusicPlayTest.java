/*
 * Launches the push activity with a music push and checks what the music service does with it. The
 * push's extras are the song id, a tag id and the MUSIC type. setUp keeps the ServiceController
 * returned by startMusicService, so playing() can reach the running MusicService's private player
 * through reflection and inspect it with Robolectric's ShadowMediaPlayer. The first test checks
 * the shown title, the exact data source and one history entry. The second test presses the
 * play-mode button three times, reading each toast and the mode the service reports, and then taps
 * the favourite button.
 */
package com.daldeno.huluflix.moviebox.modules.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import com.daldeno.huluflix.moviebox.MediaScreens;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.Screens;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;
import com.daldeno.huluflix.moviebox.common.music.MusicService;
import com.daldeno.huluflix.moviebox.modules.fcm.view.FcmPushActivity;
import com.daldeno.huluflix.moviebox.modules.music.server.BackstageMusicService;
import com.daldeno.huluflix.moviebox.utils.DbUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class PushMusicPlayTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds the started service so playing() can read its player field.
     */
    private ServiceController<MusicService> service;

    @Before
    public void setUp() {
        service = MediaScreens.startMusicService(app);
    }

    @After
    public void tearDown() {
        MediaScreens.closeDatabase();
    }

    @Test
    public void aPushedSongIsLookedUpAndPlayedByTheMusicService() throws Exception {
        // All extras are strings, the tag id included.
        Intent push = new Intent(app, FcmPushActivity.class)
                .putExtra("id", "m2")
                .putExtra("tagId", "9001")
                .putExtra("newsType", "MUSIC");
        FcmPushActivity activity = Robolectric.buildActivity(FcmPushActivity.class, push).setup().get();

        // Playback is asynchronous, so the check waits for the BackstageMusicService singleton to
        // report that it is playing.
        Screens.waitFor(() -> BackstageMusicService.getInstance().isPlaying(), "the song to play");
        assertEquals("Open Window", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        // The expected source is the backend's base URL plus "/media/m2.mp3", wrapped as a
        // Robolectric DataSource. The player must have been given exactly that address.
        assertEquals(org.robolectric.shadows.util.DataSource.toDataSource(Backend.get().url() + "/media/m2.mp3"), playing().getDataSource());
        NewsInfo song = new NewsInfo();
        song.id = "m2";
        assertEquals(1, DbUtils.findHistoryByNews(song).size());
    }

    @Test
    public void thePlayModeButtonCyclesTheModesAndTheHeartKeepsTheSong() {
        Intent push = new Intent(app, FcmPushActivity.class)
                .putExtra("id", "m1")
                .putExtra("tagId", "9001")
                .putExtra("newsType", "MUSIC");
        FcmPushActivity activity = Robolectric.buildActivity(FcmPushActivity.class, push).setup().get();
        Screens.waitFor(() -> BackstageMusicService.getInstance().isPlaying(), "the song to play");

        View mode = activity.findViewById(R.id.play_mode);
        // Each press moves to the next mode and shows its name: "Single cycle", then "Shuffle
        // Playback", then "List loop". The service reports 4313 after the first press and 4212
        // after the third.
        mode.performClick();
        assertEquals("Single cycle", ShadowToast.getTextOfLatestToast());
        assertEquals(4313, BackstageMusicService.getInstance().getPlayMode());
        mode.performClick();
        assertEquals("Shuffle Playback", ShadowToast.getTextOfLatestToast());
        mode.performClick();
        assertEquals("List loop", ShadowToast.getTextOfLatestToast());
        assertEquals(4212, BackstageMusicService.getInstance().getPlayMode());

        // The heart button's effect is checked in the database through DbUtils rather than in the
        // view.
        activity.findViewById(R.id.bt_favorite).performClick();
        NewsInfo song = new NewsInfo();
        song.id = "m1";
        assertTrue(DbUtils.isInFavoriteNews(song));
    }

    /**
     * Reads MusicService's private mPlayer field through reflection and wraps the player in its
     * shadow. Renaming that field makes getDeclaredField throw NoSuchFieldException.
     */
    private ShadowMediaPlayer playing() throws Exception {
        Field player = MusicService.class.getDeclaredField("mPlayer");
        player.setAccessible(true);
        return shadowOf((MediaPlayer) player.get(service.get()));
    }
}
