/*
 * Tests the PronMainFragment hub of the main page against the backend's channels. setUp replaces
 * the backend's bottomTags so the tab is shown, and tearDown restores the old value. The first
 * test walks the region titles, the channel tabs and their sheet, the East Asia page and a comic's
 * pages, then opens a page over the main page and goes back. It expects the hub to return to
 * Channels with Comics hidden. The second test checks the featured channel rows and the list
 * activity opened from one of them. tabTitles reads the tab names of any page that holds a
 * tab_layout.
 */
package com.daldeno.huluflix.moviebox.modules.video;

import static com.daldeno.huluflix.moviebox.MediaScreens.await;
import static com.daldeno.huluflix.moviebox.MediaScreens.child;
import static com.daldeno.huluflix.moviebox.MediaScreens.row;
import static com.daldeno.huluflix.moviebox.MediaScreens.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.Screens;
import com.daldeno.huluflix.moviebox.activity.CartoonListActivity;
import com.daldeno.huluflix.moviebox.bean.ChannelInfo;
import com.daldeno.huluflix.moviebox.fragment.ViewPagerFragment;
import com.daldeno.huluflix.moviebox.modules.comics.view.ComicsChannelFragment;
import com.daldeno.huluflix.moviebox.modules.main.view.MainPageActivity;
import com.daldeno.huluflix.moviebox.modules.video.view.AllChannelFragment;
import com.daldeno.huluflix.moviebox.modules.video.view.AsianChannelFragment;
import com.daldeno.huluflix.moviebox.modules.video.view.FeatureChannelFragment;
import com.daldeno.huluflix.moviebox.modules.video.view.PronMainFragment;
import com.daldeno.huluflix.moviebox.modules.video.view.VideoListActivity;
import com.daldeno.huluflix.moviebox.utils.AppConfig;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Backend;

/** The video hub of the main page (PronMainFragment): its tabs, against the backend's channels. */
@RunWith(RobolectricTestRunner.class)
public class PronMainFragmentTest {

    /**
     * Holds the bottomTags value that put replaced, so tearDown can put it back.
     */
    private String bottomTags;

    @Before
    public void setUp() {
        AppConfig.setAdSwitch(0);
        // the backend switches the adult tab on, unlocked (enabled 2)
        bottomTags = Backend.get().put("bottomTags", "[{\"tagId\":111,\"title\":\"Private\",\"enabled\":2,\"defaultOpen\":0},"
                + "{\"tagId\":111,\"title\":\"Private\",\"enabled\":0,\"defaultOpen\":0},"
                + "{\"tagId\":112,\"title\":\"Movies\",\"enabled\":2,\"defaultOpen\":1}]");
    }

    @After
    public void tearDown() {
        Screens.closeAll();
        // Restoring the previous value keeps this test's tab setting from reaching other tests.
        Backend.get().put("bottomTags", bottomTags);
    }

    @Test
    public void theTabsShowTheChannelsAndAComicOpensItsPages() {
        MainPageActivity activity = Screens.mainPage();
        PronMainFragment hub = Screens.tab(activity, R.id.nav_adult, PronMainFragment.class);
        View root = hub.requireView();
        TextView asian = root.findViewById(R.id.tv_asian);
        // The region titles come from the backend, so the test waits for the text to change.
        await(() -> "East Asia".equals(asian.getText().toString()), "the region titles");
        assertEquals("Worldwide", ((TextView) root.findViewById(R.id.tv_global)).getText().toString());

        View channels = child(hub, AllChannelFragment.class).requireView();
        await(() -> tabTitles(channels).size() == 2, "the channel tabs");
        assertEquals(Arrays.asList("Categories", "Clips"), tabTitles(channels));
        // every channel in the sheet, one column per show type
        channels.findViewById(R.id.ib_all_tab).performClick();
        // The sheet and its column list appear only after the click, so each step is checked
        // before the column list is expected to hold two entries.
        await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.rv_channel_column) != null
                && ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv_channel_column))
                .getAdapter().getItemCount() == 2, "the sheet");
        // The sheet is dismissed so it does not stay open over the hub for the rest of the test.
        ShadowDialog.getLatestDialog().dismiss();

        // East Asia shows AsianChannelFragment, whose nested ViewPagerFragment has its own
        // tab_layout. Its tabs are read without waiting, and tv_asian becomes selected.
        asian.performClick();
        View asianTabs = child(child(hub, AsianChannelFragment.class), ViewPagerFragment.class).requireView();
        assertEquals(Arrays.asList("Previews", "Mirrors"), tabTitles(asianTabs));
        assertTrue(asian.isSelected());

        root.findViewById(R.id.tv_comics).performClick();
        RecyclerView comics = child(hub, ComicsChannelFragment.class).requireView().findViewById(R.id.rv_comics_channel);
        await(() -> comics.getAdapter().getItemCount() == 2, "the comics");
        row(comics, 0).performClick();
        // Robolectric records the started intent instead of starting the activity, so the test
        // checks its target and CHANNEL_INFO extra and then builds the activity from that intent.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(CartoonListActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Harbor Cat", ((ChannelInfo) opened.getSerializableExtra("CHANNEL_INFO")).title);

        CartoonListActivity comic = Robolectric.buildActivity(CartoonListActivity.class, opened).setup().get();
        assertEquals("Harbor Cat", ((TextView) comic.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView pages = comic.findViewById(R.id.rv_comic_list);
        await(() -> pages.getAdapter().getItemCount() == 3, "the comic's pages");
        // Page labels count from one, so row 2 reads "3".
        assertEquals("3", ((TextView) row(pages, 2).findViewById(R.id.tv_page_number)).getText().toString());

        // a page opened over the main page, then back: the hub starts on Channels again, Comics hidden
        root.findViewById(R.id.iv_mine).performClick();
        // Idling the main looper runs the queued navigation before going back and again after it.
        shadowOf(Looper.getMainLooper()).idle();
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // The hub is fetched again rather than reusing hub, and Channels is awaited because
        // restoring the hub takes effect asynchronously.
        PronMainFragment again = Screens.tab(activity, R.id.nav_adult, PronMainFragment.class);
        await(() -> !child(again, AllChannelFragment.class).isHidden(), "the Channels page");
        assertTrue(child(again, ComicsChannelFragment.class).isHidden());
    }

    @Test
    public void theFeatureTabShowsEachFeaturedChannelsVideosAndOpensItsList() {
        MainPageActivity activity = Screens.mainPage();
        PronMainFragment hub = Screens.tab(activity, R.id.nav_adult, PronMainFragment.class);
        child(hub, AllChannelFragment.class);
        hub.requireView().findViewById(R.id.tv_feature).performClick();
        RecyclerView rows = child(hub, FeatureChannelFragment.class).requireView().findViewById(R.id.rl_home_page);
        // Each of the three featured rows holds its own nested video list.
        await(() -> rows.getAdapter().getItemCount() == 3, "the featured channels");
        View mirrors = row(rows, 0);
        assertEquals("Mirrors", ((TextView) mirrors.findViewById(R.id.tv_genre_title)).getText().toString());
        RecyclerView videos = mirrors.findViewById(R.id.rl_video_list);
        await(() -> titles(videos).equals(Arrays.asList("Copper Mirror")), "the channel's videos");

        // The "more" button opens VideoListActivity with that row's channel in CHANNEL_INFO.
        mirrors.findViewById(R.id.iv_genre_more).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoListActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Mirrors", ((ChannelInfo) opened.getSerializableExtra("CHANNEL_INFO")).title);
    }

    /**
     * Returns the tab names in order from the tab_layout inside page; a layout with no tabs gives
     * an empty list.
     */
    private static List<String> tabTitles(View page) {
        TabLayout tabs = page.findViewById(R.id.tab_layout);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            names.add(tabs.getTabAt(i).getText().toString());
        }
        return names;
    }
}
