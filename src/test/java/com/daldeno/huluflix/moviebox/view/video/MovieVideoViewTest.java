/*
 * Plays a backend film in MovieVideoView inside a plain activity and checks the share gate. At the
 * film's shareTime the player asks its host for a share through onOpenShareDialog and pauses; once
 * the film is marked unlocked in MMKV, it plays on without asking again. Setup goes through setUp
 * with the decrypted url, then setData with the film and host, setCallback, setPrepare(true) and
 * the start button. Time moves with idle and await, which step the Robolectric clock.
 */
package com.daldeno.huluflix.moviebox.view.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.daldeno.huluflix.moviebox.bean.NewsInfo;
import com.daldeno.huluflix.moviebox.bean.ResultInfo;
import com.daldeno.huluflix.moviebox.callback.IVideoPlay;
import com.daldeno.huluflix.moviebox.datasource.DataSource;
import com.daldeno.huluflix.moviebox.utils.MMKVUtils;
import com.daldeno.huluflix.moviebox.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import cn.jzvd.JZMediaManager;
import cn.jzvd.Jzvd;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The film player hosted as the film detail screen hosts it (set up with the item, then started
 * through its start button), playing a film of the local backend with Robolectric's MediaPlayer
 * standing in for a device decoder.
 */
@RunWith(RobolectricTestRunner.class)
public class MovieVideoViewTest {

    @Before
    public void device() {
        // 600 s of media, ready 200 ms after prepare, so the film runs well past the 20 s share
        // time and the 20 s of unlocked play that follow.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 200));
        // On Wi-Fi, so the player does not ask before using mobile data.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void asksForAShareAtShareTimeAndNotOnceTheFilmIsUnlocked() {
        NewsInfo film = film("f5");
        // The backend's f5 has a 20 s share time, and the timings below rely on it.
        assertEquals(20, film.shareTime);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MovieVideoView player = new MovieVideoView(host);
        host.setContentView(player);
        List<String> shareRequests = new ArrayList<>();
        player.setUp(Utils.decryptString(film.cloudDownloadUrl), film.title, Jzvd.SCREEN_WINDOW_NORMAL);
        player.setData(film, host, 0, 0, 0);
        // Records each share request by item id, so the test can count how often the player asked.
        player.setCallback(new Host() {
            @Override
            public void onOpenShareDialog(NewsInfo newsInfo) {
                shareRequests.add(newsInfo.id);
            }
        });

        player.setPrepare(true);
        player.startButton.performClick();
        await(() -> player.currentState == Jzvd.CURRENT_STATE_PLAYING);
        // 15 s of play stays below the 20 s share time, so there is no request yet.
        idle(15_000);
        assertTrue(shareRequests.isEmpty());

        // Past 20 s: the share is asked for and the film stops.
        idle(6_000);
        assertEquals(1, shareRequests.size());
        assertEquals("f5", shareRequests.get(0));
        // The player paused itself when it asked, and its position is past 20 000 ms, the share
        // time.
        assertEquals(Jzvd.CURRENT_STATE_PAUSE, player.currentState);
        long stoppedAt = JZMediaManager.getCurrentPosition();
        assertTrue(stoppedAt > 20_000);
        // Five more seconds while paused bring no second request.
        idle(5_000);
        assertEquals(1, shareRequests.size());

        // The host marks the film unlocked when the user comes back from sharing.
        MMKVUtils.save("UserLockMovie" + film.id, true);
        player.startButton.performClick();
        await(() -> player.currentState == Jzvd.CURRENT_STATE_PLAYING);
        // Restarting resumes where the film stopped instead of at 0.
        assertTrue(JZMediaManager.getCurrentPosition() >= stoppedAt);
        // 20 s more takes playback past 40 s, beyond the share time again, and the player neither
        // pauses nor asks, because the unlock flag is set.
        idle(20_000);
        assertEquals(Jzvd.CURRENT_STATE_PLAYING, player.currentState);
        assertEquals(1, shareRequests.size());
    }

    private static NewsInfo film(String id) {
        AtomicReference<NewsInfo> out = new AtomicReference<>();
        DataSource.getFullNews4(new Callback<ResultInfo<NewsInfo>>() {
            @Override
            public void onResponse(Call<ResultInfo<NewsInfo>> call, Response<ResultInfo<NewsInfo>> response) {
                out.set(response.body().model);
            }

            @Override
            public void onFailure(Call<ResultInfo<NewsInfo>> call, Throwable t) {
                throw new AssertionError(t);
            }
        }, id, "", "", "");
        await(() -> out.get() != null);
        return out.get();
    }

    /** The detail screen's side of the player; only the share request matters here. */
    private abstract static class Host implements IVideoPlay {
        @Override
        public void onShareClick(NewsInfo newsInfo) {
        }

        @Override
        public void onCastClick(NewsInfo newsInfo) {
        }

        @Override
        public void onFavoriteClick(NewsInfo newsInfo) {
        }

        @Override
        public void onNewsInfo(NewsInfo newsInfo) {
        }

        @Override
        public void onShowDownloadBtn(boolean show) {
        }
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Steps the clock 50 ms a turn with a 5 ms real sleep between, giving up after 10 s of wall
     * time.
     */
    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            idle(50);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
