/*
 * Drives the background music service against the fake backend. Tracks are handed over as NewsInfo
 * items that carry only an id; the service looks up each track and plays it. Media-button
 * broadcasts skip, pause and restart, finished tracks advance unless single loop is set, and an
 * unknown track ends in a pause with nothing playing. setUp must start the service before its
 * singleton is read, and tearDown closes the database after each test.
 */
package com.daldeno.huluflix.moviebox.common.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.daldeno.huluflix.moviebox.MediaScreens;
import com.daldeno.huluflix.moviebox.Screens;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;
import com.daldeno.huluflix.moviebox.modules.music.server.BackstageMusicService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MusicServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private BackstageMusicService music;

    @Before
    public void setUp() {
        MediaScreens.startMusicService(app);
        // The service is started first, so getInstance returns the running instance.
        music = BackstageMusicService.getInstance();
    }

    @After
    public void tearDown() {
        MediaScreens.closeDatabase();
    }

    @Test
    public void mediaButtonsSkipPauseAndRestartTheList() {
        // The server knows m4 as "Neon Rain" and m5 as "Late Train", and play starts at index 0.
        play(track("m4"), track("m5"));
        waitForTrack("Neon Rain");

        press(KeyEvent.KEYCODE_MEDIA_NEXT);
        waitForTrack("Late Train");
        press(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        assertFalse(music.isPlaying());
        // After the pause, the headset key starts the list again from its first track.
        press(KeyEvent.KEYCODE_HEADSETHOOK);
        waitForTrack("Neon Rain");
    }

    @Test
    public void aFinishedTrackIsFollowedByTheNextOneOrByItselfInSingleLoop() {
        play(track("m4"), track("m5"));
        waitForTrack("Neon Rain");
        // Three minutes of looper time lets the first track finish, so the service moves to the
        // next one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        waitForTrack("Late Train");

        // In single loop a finished track restarts itself, so the index stays 1.
        music.setPlayMode(MusicService.MODE_SINGLE_LOOP);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        waitForTrack("Late Train");
        assertEquals(1, music.getMusicIndex());
    }

    @Test
    public void aTrackTheServerDoesNotKnowIsNotPlayed() {
        List<String> events = new ArrayList<>();
        music.addStateChangeListener(new Events(events));
        play(track("gone"));
        Screens.waitFor(() -> events.contains("pause"), "the lookup to end");
        // The full order is checked: the lookup starts, download is refused, and playback pauses,
        // with no play event in between.
        assertEquals(List.of("lookup", "no download", "pause"), events);
        assertFalse(music.isPlaying());
        assertNull(music.getCurrentMusic());
    }

    /**
     * Only the id and a fixed tag id are set; the service fills in the rest from its lookup.
     */
    private static NewsInfo track(String id) {
        NewsInfo info = new NewsInfo();
        info.id = id;
        info.tagId = 9002;
        return info;
    }

    private void play(NewsInfo... tracks) {
        List<NewsInfo> list = new ArrayList<>();
        for (NewsInfo t : tracks) {
            list.add(t);
        }
        // The list is handed over with start index 0.
        music.setNewsInfoList(list, 0);
    }

    private void waitForTrack(String title) {
        // Both must hold, so a title read while paused, or before the track changes, does not
        // pass.
        Screens.waitFor(() -> music.isPlaying() && title.equals(music.getCurrentMusic().title), title);
    }

    /**
     * Only the key-down event is broadcast. The looper is then run so the receiver handles it
     * before the next assertion.
     */
    private void press(int key) {
        Intent down = new Intent(Intent.ACTION_MEDIA_BUTTON)
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, key));
        app.sendBroadcast(down);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Writes down what the service tells its listeners. */
    private static class Events implements MusicService.OnStateChangeListener {
        private final List<String> events;

        Events(List<String> events) {
            this.events = events;
        }

        @Override
        public void onPlayProgressChange(long played, long duration) {
        }

        @Override
        public void onPlay(Music music) {
            events.add("play");
        }

        @Override
        public void onPause() {
            events.add("pause");
        }

        @Override
        public void onPlayNext() {
            events.add("next");
        }

        @Override
        public void onPlayPre() {
            events.add("previous");
        }

        @Override
        public void onGetUrl() {
            events.add("lookup");
        }

        @Override
        public void canDownload(boolean canDownload) {
            events.add(canDownload ? "download" : "no download");
        }

        @Override
        public void onFullNewsInfo(NewsInfo newsInfo) {
            events.add("details");
        }
    }
}
