/*
 * Drives NewsListFragment inside a bare AppCompatActivity against the backend's channels and
 * checks the feed end to end. One test loads the first page with ad rows mixed in, pages at the
 * bottom, refreshes with nothing new and opens a clip in VideoPlayActivity. Another signs in a new
 * account and spends its download quota. The last seeds the per-channel cache and checks that it
 * is shown, emptied and saved again on pause. show() and dailyClips() are shared setup, and rows()
 * flattens the adapter's data for comparison.
 */
package com.daldeno.huluflix.moviebox.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.Screens;
import com.daldeno.huluflix.moviebox.activity.Accounts;
import com.daldeno.huluflix.moviebox.activity.VideoPlayActivity;
import com.daldeno.huluflix.moviebox.adapter.NewsListAdapter;
import com.daldeno.huluflix.moviebox.bean.ChannelInfo;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;
import com.daldeno.huluflix.moviebox.utils.DbUtils;
import com.daldeno.huluflix.moviebox.utils.MMKVUtils;
import com.google.gson.reflect.TypeToken;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/** A channel's feed (the "Daily clips" channel streams 14 clips, an ad row after every 5). */
@RunWith(RobolectricTestRunner.class)
public class NewsListFragmentTest {

    /**
     * Robolectric's application, used for permission grants, component shadows and string lookups.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * id and tagId are both 7300; the cache key "NEWS_LIST_CACHE7300" used in the last test
     * carries the same number.
     */
    private static ChannelInfo dailyClips() {
        ChannelInfo channel = new ChannelInfo();
        channel.id = 7300;
        channel.tagId = 7300;
        channel.title = "Daily clips";
        channel.subShowType = 101;
        channel.playType = 1;
        return channel;
    }

    private static ActivityController<AppCompatActivity> show(NewsListFragment fragment) {
        // setup() takes the activity through create, start and resume, and commitNow adds the
        // fragment synchronously, so its views can be looked up as soon as this returns.
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    /** The rows as the list shows them: each clip's title, "ad" for an ad row. */
    private static List<String> rows(RecyclerView list) {
        NewsListAdapter adapter = (NewsListAdapter) list.getAdapter();
        List<String> out = new ArrayList<>();
        for (NewsInfo info : adapter.getData()) {
            // Item type 888 is treated as an ad row; any other item contributes its title.
            out.add(info.getItemType() == 888 ? "ad" : info.title);
        }
        return out;
    }

    @Test
    public void theFeedLoadsAPageWithAdRowsThenTheNextAtTheEndAndTellsWhenNothingIsNew() {
        ActivityController<AppCompatActivity> host = show(NewsListFragment.newInstance(dailyClips()));
        RecyclerView list = host.get().findViewById(R.id.rv_news_list);
        // Fourteen items: twelve clips with an ad row after every fifth clip, at positions 5 and
        // 11.
        Screens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 14, "the first page");
        assertEquals(List.of("Morning Fog", "Street Drums", "Kite Hill", "Night Market", "Rain Window", "ad",
                "Harvest Field", "Tram Ride", "Snow Owl", "Bridge Lights", "Sand Castle", "ad", "Paper Boat", "Old Clock"), rows(list));

        // Robolectric does not lay the list out by itself; measuring and laying out at 1080x800
        // creates the rows that scrolling needs.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 800);
        // Scrolls down 400 px at a time until the list can go no further, capped at 100 steps so a
        // list that keeps growing can't loop forever; reaching the end asks for the next page.
        for (int i = 0; i < 100 && list.canScrollVertically(1); i++) {
            list.scrollBy(0, 400);
        }
        // The next page adds two clips and no ad row, taking the count from 14 to 16.
        Screens.waitFor(() -> list.getAdapter().getItemCount() == 16, "the next page");
        assertEquals(List.of("River Ferry", "Last Train"), rows(list).subList(14, 16));

        ((SmartRefreshLayout) host.get().findViewById(R.id.swipeToLoadLayout)).autoRefresh();
        // A refresh that returns nothing new shows this toast and leaves the 16 rows in place.
        String nothingNew = app.getString(R.string.nomorevideos);
        Screens.waitFor(() -> nothingNew.equals(ShadowToast.getTextOfLatestToast()), "the empty refresh");
        assertEquals(16, list.getAdapter().getItemCount());

        // After scrolling back, a fresh layout pass binds a holder for position 0 so it can be
        // clicked.
        list.scrollToPosition(0);
        list.layout(0, 0, 1080, 800);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The click starts VideoPlayActivity and passes the clicked clip as the serializable
        // NEWS_INFO extra.
        Intent play = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("Morning Fog", ((NewsInfo) play.getSerializableExtra("NEWS_INFO")).title);
    }

    @Test
    public void downloadsAskForStorageAccessOnceAndStopWhenTheDaysQuotaIsUsed() {
        // the downloader's own service can't be bound here: its files are not fetched
        shadowOf(app).declareComponentUnbindable(new ComponentName(app, FileDownloadService.SeparateProcessService.class));
        // A new phone number on each run gives a fresh account, which starts with two downloads
        // left.
        Accounts.signedOut();
        String phone = Accounts.newPhone();
        Accounts.register(phone, "secret12", "");
        Accounts.signIn(phone, "secret12");
        assertEquals(2, DbUtils.getUserInfo4Db().getSurplusDownloads());
        ChannelInfo clips = dailyClips();
        // A different channel, 7000 with subShowType 104, whose feed holds three items with a
        // download button.
        clips.id = 7000;
        clips.tagId = 7000;
        clips.subShowType = 104;
        ActivityController<AppCompatActivity> host = show(NewsListFragment.newInstance(clips));
        RecyclerView list = host.get().findViewById(R.id.rv_news_list);
        Screens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3, "the clips");
        // A 4000 px tall layout binds all three rows at once.
        list.layout(0, 0, 1080, 4000);
        View download = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_download);

        // The first download asks for storage access; the grant is made on the shadow application
        // and the result is delivered to the activity by hand, because Robolectric only records
        // the request.
        download.performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(host.get()).getLastRequestedPermission();
        assertEquals(List.of(Manifest.permission.WRITE_EXTERNAL_STORAGE), List.of(asked.requestedPermissions));
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        host.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        // The granted download uses one unit of the quota: 2 becomes 1.
        Screens.waitFor(() -> DbUtils.getUserInfo4Db().getSurplusDownloads() == 1, "the first download");

        // The second click raises no new permission request and uses the last unit.
        download.performClick();
        Screens.waitFor(() -> DbUtils.getUserInfo4Db().getSurplusDownloads() == 0, "the second download");
        // The latest postDownload call carries the clip id "v1" as its first argument, and the
        // call count is kept to show that no later call is made.
        int downloads = Backend.get().calls("postDownload").size();
        assertEquals("v1", Backend.get().calls("postDownload").get(downloads - 1).args.get(0));

        // With no downloads left, the click shows DownloadTipsDialogFragment instead; idling the
        // main looper lets its transaction run before the fragments are inspected.
        download.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.get().getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof DownloadTipsDialogFragment));
        assertEquals(downloads, Backend.get().calls("postDownload").size());
    }

    @Test
    public void leavingKeepsTheLastSevenClipsWhichTheNextVisitShowsOnce() {
        List<NewsInfo> cached = new ArrayList<>();
        for (String title : new String[]{"One", "Two", "Three", "Four", "Five", "Six", "Seven"}) {
            NewsInfo info = new NewsInfo();
            info.id = title;
            info.title = title;
            cached.add(info);
        }
        // Seven clips are stored as JSON under the channel's key before the fragment is created,
        // so the first render comes from the cache.
        MMKVUtils.save("NEWS_LIST_CACHE7300", new com.google.gson.Gson().toJson(cached));
        ChannelInfo channel = dailyClips();
        // An interval of 3 puts an ad row after every third clip: nine rows for seven clips.
        channel.showAdInterval = 3;

        ActivityController<AppCompatActivity> host = show(NewsListFragment.newInstance(channel));
        RecyclerView list = host.get().findViewById(R.id.rv_news_list);
        Screens.waitFor(() -> list.getAdapter() != null, "the cached clips");
        assertEquals(List.of("One", "Two", "Three", "ad", "Four", "Five", "Six", "ad", "Seven"), rows(list));

        // the cache is read once: it is emptied for the next visit ...
        Screens.waitFor(() -> "[]".equals(MMKVUtils.getString("NEWS_LIST_CACHE7300", "")), "the cache to be emptied");
        // ... and refilled with the newest seven when the screen is left
        host.pause();
        // Defaulting to "[]" keeps a missing key from counting as saved; the earlier wait defaults
        // to "" so a missing key does not count as emptied either.
        Screens.waitFor(() -> !"[]".equals(MMKVUtils.getString("NEWS_LIST_CACHE7300", "[]")), "the cache to be saved");
        List<NewsInfo> kept = MMKVUtils.get("NEWS_LIST_CACHE7300", new TypeToken<List<NewsInfo>>() {
        }.getType());
        // Seven clips were shown, so all seven come back, in display order and with no ad rows
        // among them.
        assertEquals(7, kept.size());
        assertEquals("One", kept.get(0).title);
        assertEquals("Seven", kept.get(6).title);
        // The header shows the channel title passed in through newInstance.
        TextView title = host.get().findViewById(R.id.tv_title);
        assertEquals("Daily clips", title.getText().toString());
    }
}
