/*
 * Runs the picture-in-picture flow of PIPManager under Robolectric. A film is fetched from the
 * backend, the manager's shared player is placed in a plain activity's container and moved into a
 * floating window, and then the window's close button ends it. The main looper is idled after each
 * step because the Retrofit answer and the window changes both arrive as posted main-thread work.
 * The manager comes from getInstance(), so the opening check that no window is open holds only if
 * nothing earlier in the process left one open.
 */
package com.daldeno.huluflix.moviebox.player.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;
import com.daldeno.huluflix.moviebox.bean.ResultInfo;
import com.daldeno.huluflix.moviebox.datasource.DataSource;
import com.daldeno.huluflix.moviebox.player.widget.ExoVideoView;
import com.daldeno.huluflix.moviebox.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;

/**
 * The shared player in a detail screen, moved into the floating window and out again, as the
 * film and video screens do when the user picks picture-in-picture.
 */
@RunWith(RobolectricTestRunner.class)
public class PIPManagerTest {

    @Test
    public void floatWindowTakesThePlayerOverTheScreenAndItsCloseButtonEndsIt() {
        NewsInfo film = film("f1");
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout playerContainer = new FrameLayout(screen);
        screen.setContentView(playerContainer);

        PIPManager pip = PIPManager.getInstance();
        pip.setCurrentNewsInfo(film);
        // The test relies on PIPManager having registered an ExoVideoView under the tag "pip" in
        // the shared VideoViewManager; that view and the manager's current film are what the float
        // window takes over.
        ExoVideoView videoView = (ExoVideoView) VideoViewManager.instance().get("pip");
        videoView.setVideoController(new StandardVideoController(screen));
        videoView.setUrl(Utils.decryptString(film.playList.get(0).url));
        playerContainer.addView(videoView);
        assertFalse(pip.isStartFloatWindow());

        pip.startFloatWindow();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pip.isStartFloatWindow());
        assertSame(film, pip.getCurrentNewsInfo());
        // Starting the window detaches the player from the screen's container and reparents it
        // into the window view, which is attached through WindowManager as an application overlay.
        assertEquals(0, playerContainer.getChildCount());
        View window = (View) videoView.getParent();
        assertNotSame(playerContainer, window);
        assertTrue(window.isAttachedToWindow());
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                ((WindowManager.LayoutParams) window.getLayoutParams()).type);

        // Closing through the window's own button must detach the window, drop the player from it
        // and release playback, which leaves the player idle and without a parent.
        window.findViewById(R.id.btn_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(pip.isStartFloatWindow());
        assertFalse(window.isAttachedToWindow());
        assertNull(videoView.getParent());
        assertEquals(VideoView.STATE_IDLE, videoView.getCurrentPlayState());
    }

    private static NewsInfo film(String id) {
        AtomicReference<NewsInfo> out = new AtomicReference<>();
        DataSource.getFullNews5(new Callback<ResultInfo<NewsInfo>>() {
            @Override
            public void onResponse(Call<ResultInfo<NewsInfo>> call, Response<ResultInfo<NewsInfo>> response) {
                out.set(response.body().model);
            }

            @Override
            public void onFailure(Call<ResultInfo<NewsInfo>> call, Throwable t) {
                throw new AssertionError(t);
            }
        }, id, "", "", "");
        // Polls for at most 10 s of wall time, idling the main looper so Retrofit can deliver its
        // callback there and sleeping 5 ms a turn so the request's own thread can reach the
        // backend.
        long end = System.currentTimeMillis() + 10_000;
        while (out.get() == null) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no answer from the backend");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return out.get();
    }
}
