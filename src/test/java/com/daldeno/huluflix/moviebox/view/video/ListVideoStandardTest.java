package com.daldeno.huluflix.moviebox.view.video;

import static com.daldeno.huluflix.moviebox.SourcePages.keepParseScripts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.activity.VideoChannelPlayActivity;
import com.daldeno.huluflix.moviebox.activity.VideoPlayActivity;
import com.daldeno.huluflix.moviebox.bean.AdModelBean;
import com.daldeno.huluflix.moviebox.bean.ChannelInfo;
import com.daldeno.huluflix.moviebox.bean.NewsDetailBigBean;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;
import com.daldeno.huluflix.moviebox.bean.WatchResultBean;
import com.daldeno.huluflix.moviebox.datasource.DataSource;
import com.daldeno.huluflix.moviebox.utils.DbUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import backend.Backend;
import cn.jzvd.JZMediaManager;
import cn.jzvd.Jzvd;
import js.WebUrl;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The list/detail player as the video play screen hosts it, playing items of the local backend.
 * The media engine is Android's MediaPlayer; Robolectric's stands in for a device decoder that
 * can play every source for two minutes.
 */
@RunWith(RobolectricTestRunner.class)
public class ListVideoStandardTest {

    private final String base = Backend.get().url();

    @Before
    public void decoder() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(120_000, 200));
    }

    @Test
    public void urlSourcePlaysAndItsProgressIsRestoredOnTheNextPlay() throws Exception {
        NewsDetailBigBean feed = feed(7000);
        NewsInfo clip = entity(feed, "v1");

        ActivityController<VideoPlayActivity> first = open(clip, feed.model.channel);
        int watches = watches("v1");
        ListVideoStandard player = tapPlay(first);
        await(() -> player.currentState == Jzvd.CURRENT_STATE_PLAYING);
        assertEquals(base + "/media/v1.mp4", player.getCurrentUrl());
        // The play is reported as a watch, which the server counts against the day's views.
        await(() -> player.isReportService);
        assertEquals(watches + 1, watches("v1"));

        // Ten seconds in; progress is written at most every 3 s (of wall time).
        idle(10_000);
        Thread.sleep(3_100);
        idle(400);
        long saved = DbUtils.getProgress(clip).getProgress();
        assertTrue("saved " + saved, saved >= 10_000);
        first.pause().stop().destroy();

        ListVideoStandard again = tapPlay(open(clip, feed.model.channel));
        await(() -> again.currentState == Jzvd.CURRENT_STATE_PLAYING);
        assertTrue(JZMediaManager.getCurrentPosition() >= saved);
    }

    @Test
    public void channelPlayScreenStartsAtOnceWithoutAPreRollAd() {
        NewsDetailBigBean feed = feed(7000);
        NewsInfo clip = entity(feed, "v3");
        // The server has no pre-roll cover ad (placement 27) to show.
        DbUtils.saveAd("27", new AdModelBean());
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), VideoChannelPlayActivity.class);
        intent.putExtra("NEWS_INFO", clip);
        intent.putExtra("CHANNEL_INFO", feed.model.channel);
        VideoChannelPlayActivity screen = Robolectric.buildActivity(VideoChannelPlayActivity.class, intent).setup().get();

        int fetched = Backend.get().calls("getSingleNews5").size();
        screen.findViewById(R.id.iv_play).performClick();
        // Without an ad the video play screen waits 3 s; this one asks for the sources at once.
        long end = System.currentTimeMillis() + 10_000;
        while (Backend.get().calls("getSingleNews5").size() == fetched && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(fetched + 1, Backend.get().calls("getSingleNews5").size());
        ListVideoStandard player = screen.findViewById(R.id.videoplayer);
        await(() -> player.currentState == Jzvd.CURRENT_STATE_PLAYING);
        assertEquals(base + "/media/v3.mp4", player.getCurrentUrl());
    }

    @Test
    public void analyzeSourceFallsBackToTheNextSourceWhenParsingFails() {
        keepParseScripts();
        NewsDetailBigBean feed = feed(7200);
        NewsInfo clip = entity(feed, "v4");

        ListVideoStandard player = tapPlay(open(clip, feed.model.channel));
        String page = base + "/web/play/v4";
        await(() -> WebUrl.GetView(page) != null);
        WebView web = (WebView) WebUrl.GetView(page);
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        // What the stored script reports on a page without a video.
        invoke(shadowOf(web).getJavascriptInterface("Android"), "sendMessage", "fail", "no video on the page");

        await(() -> player.currentState == Jzvd.CURRENT_STATE_PLAYING);
        assertEquals(base + "/media/v4.mp4", player.getCurrentUrl());
    }

    @Test
    public void lockedItemWithoutViewsLeftStopsAtItsPreviewLimit() {
        useUpViews();
        NewsDetailBigBean feed = feed(7100);
        NewsInfo clip = entity(feed, "v5");

        int watches = watches("v5");
        ListVideoStandard player = tapPlay(open(clip, feed.model.channel));
        await(() -> player.currentState == Jzvd.CURRENT_STATE_PLAYING);
        idle(25_000);
        assertTrue(JZMediaManager.getCurrentPosition() > 20_000);
        // A preview is not a watch.
        assertEquals(watches, watches("v5"));

        // trySeeTime is 30 s: past it the video is paused and put back to its start.
        idle(10_000);
        assertEquals(0, JZMediaManager.getCurrentPosition());
        idle(5_000);
        assertEquals(0, JZMediaManager.getCurrentPosition());
    }

    @Test
    public void skipsTheIntroAndAsksForAnAdInEachIntervalAndOnALongSeek() {
        NewsDetailBigBean feed = feed(7000);
        NewsInfo clip = entity(feed, "v2");
        int intervalAds = reports("TIME_INTERVAL_AD_LOAD");
        int seekAds = reports("FAST_FORWARD_AD_LOAD");

        ListVideoStandard player = tapPlay(open(clip, feed.model.channel));
        await(() -> player.currentState == Jzvd.CURRENT_STATE_PLAYING);
        // skipTitleTime 10: the intro is skipped.
        idle(1_000);
        assertTrue(JZMediaManager.getCurrentPosition() >= 10_000);
        assertEquals(intervalAds, reports("TIME_INTERVAL_AD_LOAD"));

        // playIntervalTime 40: one ad request in the last seconds of the first 40 s.
        idle(28_000);
        await(() -> reports("TIME_INTERVAL_AD_LOAD") > intervalAds);
        assertEquals(intervalAds + 1, reports("TIME_INTERVAL_AD_LOAD"));
        assertEquals(Jzvd.CURRENT_STATE_PLAYING, player.currentState);

        // A jump of more than 20 s (as with the seek bar) asks for the seek ad; playback goes on.
        JZMediaManager.seekTo(JZMediaManager.getCurrentPosition() + 30_000);
        await(() -> reports("FAST_FORWARD_AD_LOAD") > seekAds);
        assertEquals(Jzvd.CURRENT_STATE_PLAYING, player.currentState);
    }

    // ------------------------------------------------------------------ helpers

    /** The watches of the item the backend received. */
    private static int watches(String newsId) {
        int n = 0;
        for (Backend.Call call : Backend.get().calls("postWatch")) {
            if (newsId.equals(call.args.get(0))) {
                n++;
            }
        }
        return n;
    }

    /** The app's event reports of this type the backend received. */
    private static int reports(String eventType) {
        int n = 0;
        for (Backend.Call call : Backend.get().calls("postReport")) {
            if (eventType.equals(call.params.get("eventType"))) {
                n++;
            }
        }
        return n;
    }

    private static ActivityController<VideoPlayActivity> open(NewsInfo item, ChannelInfo channel) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), VideoPlayActivity.class);
        intent.putExtra("NEWS_INFO", item);
        intent.putExtra("CHANNEL_INFO", channel);
        return Robolectric.buildActivity(VideoPlayActivity.class, intent).setup();
    }

    /** Taps the play sign over the player (no pre-roll ad is stored, so it starts after 3 s). */
    private static ListVideoStandard tapPlay(ActivityController<VideoPlayActivity> screen) {
        screen.get().findViewById(R.id.iv_play).performClick();
        idle(3_100);
        return screen.get().findViewById(R.id.videoplayer);
    }

    private static NewsDetailBigBean feed(int tagId) {
        AtomicReference<NewsDetailBigBean> out = new AtomicReference<>();
        DataSource.getNewsList(new Callback<NewsDetailBigBean>() {
            @Override
            public void onResponse(Call<NewsDetailBigBean> call, Response<NewsDetailBigBean> response) {
                out.set(response.body());
            }

            @Override
            public void onFailure(Call<NewsDetailBigBean> call, Throwable t) {
                throw new AssertionError(t);
            }
        }, tagId, 12, 1);
        await(() -> out.get() != null);
        return out.get();
    }

    private static NewsInfo entity(NewsDetailBigBean feed, String id) {
        for (NewsInfo info : feed.model.entities) {
            if (id.equals(info.id)) {
                return info;
            }
        }
        throw new AssertionError("no " + id);
    }

    /** Watches until the server refuses: the day's views of this device's user are used up. */
    private static void useUpViews() {
        for (int i = 0; i < 20; i++) {
            AtomicReference<WatchResultBean> watch = new AtomicReference<>();
            DataSource.postWatch("v1", "7000", new Callback<WatchResultBean>() {
                @Override
                public void onResponse(Call<WatchResultBean> call, Response<WatchResultBean> response) {
                    watch.set(response.isSuccessful() ? response.body() : new WatchResultBean());
                }

                @Override
                public void onFailure(Call<WatchResultBean> call, Throwable t) {
                    throw new AssertionError(t);
                }
            });
            await(() -> watch.get() != null);
            if (watch.get().status == 400) {
                DbUtils.saveUserInfo(watch.get().data);
                assertEquals(0, DbUtils.getUserInfo4Db().getSurplusViews());
                return;
            }
        }
        throw new AssertionError("views never ran out");
    }

    private static void invoke(Object target, String name, String... args) {
        assertNotNull(target);
        try {
            Method method = target.getClass().getMethod(name, String.class, String.class);
            method.setAccessible(true);
            method.invoke(target, (Object[]) args);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper (50 ms of clock a step) until the condition holds, for 10 s at most. */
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
