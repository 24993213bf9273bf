/*
 * Opens the swipe feed the way the app does, through startMe from another activity. It checks that
 * the tapped clip v2 comes first and is played and reported, and that only a settled swipe hands
 * playback to the next page.
 */
package com.daldeno.huluflix.moviebox.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.Screens;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;
import com.daldeno.huluflix.moviebox.view.video.FlowVideoStandard;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import backend.Backend;
import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;

@RunWith(RobolectricTestRunner.class)
public class FlowVideoActivityTest {

    /** The feed switches every player of the run to the Exo engine; the other tests expect the default one. */
    @After
    public void tearDown() {
        Jzvd.releaseAllVideos();
        Jzvd.setMediaInterface(new JZMediaSystem());
    }

    @Test
    public void theSwipeFeedStartsWithTheTappedClipThenTheRestOfItsChannel() {
        NewsInfo tapped = new NewsInfo();
        tapped.id = "v2";
        tapped.title = "Clip two";
        tapped.tagId = 7000;
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        FlowVideoActivity.startMe(from, tapped, 0, 1, 7000);
        // startMe only starts an activity, so the test takes that intent from the opener's shadow
        // and builds the feed from it.
        Intent opened = shadowOf(from).getNextStartedActivity();

        FlowVideoActivity feed = Robolectric.buildActivity(FlowVideoActivity.class, opened).setup().get();
        RecyclerView pages = feed.findViewById(R.id.rv_more_flow);
        // Three pages: v2 itself plus the two other clips of channel 7000, once the reply has been
        // appended.
        Screens.waitFor(() -> pages.getAdapter().getItemCount() == 3, "the channel's other clips");
        // Without a layout pass the list has no child views, so there is no page to read a player
        // from.
        pages.layout(0, 0, 1080, 1920);
        FlowVideoStandard first = (FlowVideoStandard) pages.getChildAt(0).findViewById(R.id.videoplayer);
        assertEquals("v2", first.mNewsBean.id);
        Screens.waitFor(() -> Backend.get().calls("postReport").stream()
                .anyMatch(c -> c.args.contains("DETAIL_VIDEO_PLAY") && "v2".equals(c.params.get("newsId"))), "the play report");

        // a swipe that has begun shows the next page's edge: the tapped clip keeps playing
        pages.scrollBy(0, 300);
        // scrollBy moves the pages without the idle state change the listener acts on, so the
        // first page's player is still current.
        assertSame(first, JzvdMgr.getCurrentJzvd());
        // once the feed settles on the next page, that page plays
        pages.smoothScrollToPosition(1);
        // Two seconds on the main looper let the smooth scroll finish and go idle, which is when
        // the listener starts page 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        FlowVideoStandard second = (FlowVideoStandard) pages.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.videoplayer);
        assertSame(second, JzvdMgr.getCurrentJzvd());
    }
}
