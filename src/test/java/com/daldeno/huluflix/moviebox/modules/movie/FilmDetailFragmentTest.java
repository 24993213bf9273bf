/*
 * Runs each film-detail scenario against the backend and reads the results back from the screen,
 * the local database, MMKV and the backend's log of calls. open builds MainPageActivity with the
 * item in its newsInfo extra, and page picks the nav host's primary fragment. player is the first
 * child of player_container, or null until the page adds it. reports counts postReport calls by
 * event type and news id. Tests that check a report take the count before acting and compare
 * against it, so reports already in the log do not count.
 */
package com.daldeno.huluflix.moviebox.modules.movie;

import static com.daldeno.huluflix.moviebox.MediaScreens.await;
import static com.daldeno.huluflix.moviebox.SourcePages.keepParseScripts;
import static com.daldeno.huluflix.moviebox.SourcePages.report;
import static com.daldeno.huluflix.moviebox.MediaScreens.child;
import static com.daldeno.huluflix.moviebox.MediaScreens.row;
import static com.daldeno.huluflix.moviebox.MediaScreens.titles;
import static com.daldeno.huluflix.moviebox.MediaScreens.find;
import static com.daldeno.huluflix.moviebox.modules.movie.MoviePages.idle;
import static com.daldeno.huluflix.moviebox.modules.movie.MoviePages.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.Screens;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;
import com.daldeno.huluflix.moviebox.modules.main.view.MainPageActivity;
import com.daldeno.huluflix.moviebox.modules.movie.view.FeaturedFragment;
import com.daldeno.huluflix.moviebox.modules.movie.view.FilmDetailFragment;
import com.daldeno.huluflix.moviebox.modules.movie.view.MoviePagerFragment;
import com.daldeno.huluflix.moviebox.modules.movie.viewmodel.FilmDetailViewModel;
import com.daldeno.huluflix.moviebox.modules.tv.view.TvHubFragment;
import com.daldeno.huluflix.moviebox.modules.tv.view.TvMasterFragment;
import com.daldeno.huluflix.moviebox.player.component.ExoControlView;
import com.daldeno.huluflix.moviebox.player.widget.ExoVideoView;
import com.daldeno.huluflix.moviebox.utils.AppConfig;
import com.daldeno.huluflix.moviebox.utils.DbUtils;
import com.daldeno.huluflix.moviebox.utils.MMKVUtils;
import com.daldeno.huluflix.moviebox.utils.Utils;
import com.jeffmony.downloader.VideoDownloadManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import backend.Backend;
import js.WebUrl;
import xyz.doikki.videoplayer.controller.BaseVideoController;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * The film detail page as the app opens it: MainPageActivity handed a film (as a push does)
 * navigates its nav host to the page, which fetches the film and plays its source in the shared
 * player. The backend's media are no real video, so where a test needs the player to play or
 * move on, the player's controller is told so, as a decoder would.
 */
@RunWith(RobolectricTestRunner.class)
public class FilmDetailFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Set before any screen of the test is built, so every page starts from the same ad switch
        // value.
        AppConfig.setAdSwitch(0);
    }

    @After
    public void tearDown() {
        // Every screen the test opened is closed, so the next test starts with none.
        Screens.closeAll();
    }

    @Test
    public void showsTheFilmAndPlaysItsSourceAfterThePreRoll() {
        // Counted before the page opens; the assertion below expects exactly one more pre-roll
        // request for f1.
        int preRolls = reports("PLAY_AD_LOAD", "f1");
        FilmDetailFragment page = open(item("f1", "FILM", 8201, "The Quiet Harbour"));
        View root = page.requireView();
        Screens.waitFor(() -> player(root) != null, "the player");

        assertEquals("The Quiet Harbour", ((TextView) root.findViewById(R.id.tv_film_title)).getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.rl_server_01).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.rl_server_02).getVisibility());
        // The played address is stored encrypted on the item, so it is decrypted before it is
        // compared with f1's media URL on the backend.
        assertEquals(media("f1"), Utils.decryptString(page.mNewsInfo.sourcePlayUrl));
        // Any state other than idle means the source was handed to the player.
        assertNotSame(VideoView.STATE_IDLE, player(root).getCurrentPlayState());
        assertEquals(preRolls + 1, reports("PLAY_AD_LOAD", "f1"));
        // A history entry exists for the film once it has played.
        assertFalse(DbUtils.findHistoryByNews(page.mNewsInfo).isEmpty());
        RecyclerView recommend = root.findViewById(R.id.rv_film_detail_recommend);
        Screens.waitFor(() -> recommend.getAdapter().getItemCount() > 0, "the recommendations");
    }

    @Test
    public void aYoungSourcePlaysTheLinkTheSecondSourceGives() {
        FilmDetailFragment page = open(item("f6", "FILM", 8203, "Lighthouse Keeper"));
        View root = page.requireView();
        Screens.waitFor(() -> player(root) != null, "the player");

        assertEquals(media("f6"), Utils.decryptString(page.mNewsInfo.sourcePlayUrl));
        assertNotSame(VideoView.STATE_IDLE, player(root).getCurrentPlayState());
        // f6's address comes through the backend's young call, recorded with the arguments video
        // and f6.
        assertTrue(Backend.get().calls("young").stream().anyMatch(c -> c.args.equals(Arrays.asList("video", "f6"))));
    }

    @Test
    public void favouriteShareAndDownloadFromTheToolBar() {
        FilmDetailFragment page = open(item("f2", "FILM", 8201, "Paper Lanterns"));
        View root = page.requireView();
        Screens.waitFor(() -> player(root) != null, "the player");

        // The favourite icon toggles: the first click stores the film, the second removes it.
        root.findViewById(R.id.iv_favorite).performClick();
        assertTrue(DbUtils.isInFavoriteNews(page.mNewsInfo));
        root.findViewById(R.id.iv_favorite).performClick();
        assertFalse(DbUtils.isInFavoriteNews(page.mNewsInfo));

        root.findViewById(R.id.iv_share).performClick();
        Intent chooser = shadowOf(page.requireActivity()).getNextStartedActivity();
        // The share goes out as a chooser; the text of the intent inside it is the title, a
        // newline and the film's share page.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Paper Lanterns\n" + Backend.get().url() + "/web/share/f2", send.getStringExtra(Intent.EXTRA_TEXT));

        root.findViewById(R.id.iv_download).performClick();
        // The download task is keyed by the film's media URL and appears asynchronously; after
        // that the film is also listed as downloaded.
        await(() -> VideoDownloadManager.getInstance().getTaskItem(media("f2")) != null, "the download");
        assertTrue(DbUtils.isInDownloadNews(page.mNewsInfo));
    }

    @Test
    public void aSeriesFromItsRowNamesTheSeasonItListsAndAnotherSeasonOnlyListsItsEpisodes() {
        MainPageActivity activity = Screens.mainPage();
        TvHubFragment section = Screens.tab(activity, R.id.nav_tv, TvHubFragment.class);
        RecyclerView series = child(section, TvMasterFragment.class).requireView().findViewById(R.id.rv_movie_list);
        await(() -> titles(series).contains("Harbour Street"), "the series");
        // the filter header comes first
        row(series, titles(series).indexOf("Harbour Street") + 1).performClick();
        // Gives the navigation to the detail page time to run before the current page is read.
        idle(100);
        FilmDetailFragment page = (FilmDetailFragment) MoviePages.current(activity);
        View root = page.requireView();
        RecyclerView episodes = root.findViewById(R.id.rv_film_detail_episodes);
        Spinner seasons = root.findViewById(R.id.spinner_episodes);
        // Episodes are numbered through the series: season 2 opens on its first episode, t1e4, and
        // its list has two entries.
        Screens.waitFor(() -> media("t1/t1e4").equals(Utils.decryptString(page.mNewsInfo.sourcePlayUrl)), "season 2's episode 1");
        assertEquals("Season 2", seasons.getSelectedItem().toString());
        assertEquals(2, episodes.getAdapter().getItemCount());

        // Without a layout pass no view holder exists for position 1.
        layout(episodes);
        episodes.findViewHolderForAdapterPosition(1).itemView.performClick();
        Screens.waitFor(() -> media("t1/t1e5").equals(Utils.decryptString(page.mNewsInfo.sourcePlayUrl)), "episode 2");

        // season 1: the list changes, the episode playing does not
        seasons.setSelection(0);
        idle(100);
        Screens.waitFor(() -> episodes.getAdapter().getItemCount() == 3, "season 1's episodes");
        // The extra idle time gives a wrong switch of episode the chance to happen before the
        // check that t1e5 still plays.
        idle(500);
        assertEquals(media("t1/t1e5"), Utils.decryptString(page.mNewsInfo.sourcePlayUrl));
    }

    @Test
    public void aRecommendedFilmOpensOnItsOwnPageAboveThisOne() {
        FilmDetailFragment page = open(item("f1", "FILM", 8201, "The Quiet Harbour"));
        RecyclerView recommend = page.requireView().findViewById(R.id.rv_film_detail_recommend);
        Screens.waitFor(() -> recommend.getAdapter().getItemCount() > 0, "the recommendations");
        // Each recommendation row holds its own list of films, so both the outer and the inner
        // list need a layout pass before a film view can be clicked.
        layout(recommend);
        RecyclerView films = (RecyclerView) recommend.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_channel_items);
        layout(films);
        String title = ((TextView) films.getChildAt(0).findViewById(R.id.tv_film_title)).getText().toString();
        films.getChildAt(0).performClick();
        idle(100);

        // The recommended film becomes the nav host's primary fragment, a new page instance above
        // the first.
        FilmDetailFragment next = (FilmDetailFragment) primary(page);
        assertNotSame(page, next);
        assertEquals(title, next.mNewsInfo.title);
        Screens.waitFor(() -> next.mNewsInfo.sourcePlayUrl != null, "the recommended film's source");
        // Back pops the recommended page, which makes the f1 page primary again.
        next.requireActivity().onBackPressed();
        idle(100);
        assertEquals("f1", ((FilmDetailFragment) primary(page)).mNewsInfo.id);
    }

    @Test
    public void asksForAShareAtShareTimeUntilTheFilmIsUnlocked() {
        FilmDetailFragment page = open(item("f5", "FILM", 8203, "The Kite Makers"));
        View root = page.requireView();
        Screens.waitFor(() -> player(root) != null, "the player");
        ExoControlView controls = find(player(root), ExoControlView.class);

        // setProgress takes the duration, then the position, in milliseconds. A 90-minute film at
        // 19 s shows no prompt and at 21 s it does, so f5's share point lies between the two.
        controls.setProgress(5_400_000, 19_000);
        assertNull(shown(R.id.tv_share_tip));
        controls.setProgress(5_400_000, 21_000);
        Dialog prompt = shown(R.id.tv_share_tip);
        assertNotNull(prompt);
        assertEquals(String.format(app.getString(R.string.share_content), "The Kite Makers"),
                ((TextView) prompt.findViewById(R.id.tv_share_tip)).getText().toString());
        // closed, it comes back on a later tick
        prompt.findViewById(R.id.iv_close).performClick();
        assertNull(shown(R.id.tv_share_tip));
        // Each later tick past the share point shows the prompt again, as a new dialog, until the
        // film is unlocked.
        controls.setProgress(5_400_000, 23_000);
        Dialog again = shown(R.id.tv_share_tip);
        assertNotNull(again);
        assertNotSame(prompt, again);
        again.findViewById(R.id.iv_close).performClick();

        // An unlock is kept in MMKV under UserLockMovie plus the film id; once it is set, no later
        // tick prompts.
        MMKVUtils.save("UserLockMovie" + page.mNewsInfo.id, true);
        controls.setProgress(5_400_000, 30_000);
        assertNull(shown(R.id.tv_share_tip));
    }

    @Test
    public void aShareFromThePromptUnlocksTheFilmOpenedFromItsRow() {
        MainPageActivity activity = Screens.mainPage();
        MoviePagerFragment section = Screens.tab(activity, R.id.nav_movie, MoviePagerFragment.class);
        RecyclerView rows = child(section, FeaturedFragment.class).requireView().findViewById(R.id.rv_movie_featured_channel);
        // Three featured rows, with the Family row third, at index 2.
        await(() -> rows.getAdapter().getItemCount() == 3, "the featured rows");
        RecyclerView family = row(rows, 2).findViewById(R.id.rv_channel_items);
        await(() -> titles(family).contains("The Kite Makers"), "the Family row");
        row(family, titles(family).indexOf("The Kite Makers")).performClick();
        idle(100);
        FilmDetailFragment page = (FilmDetailFragment) MoviePages.current(activity);
        // Progress ticks only mean something once the film has arrived with a positive share time.
        Screens.waitFor(() -> player(page.requireView()) != null && page.mNewsInfo.shareTime > 0, "the film");
        ExoControlView controls = find(player(page.requireView()), ExoControlView.class);

        controls.setProgress(5_400_000, 21_000);
        // the main page's remove-ads offer stays open too: the prompt is the dialog with a share button
        shown(R.id.cv_share_btn).findViewById(R.id.cv_share_btn).performClick();
        // The share button opens a popup that lists share targets; the last one is clicked.
        RecyclerView targets = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.rv_app_list);
        layout(targets);
        targets.getChildAt(targets.getChildCount() - 1).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Answering the chooser with RESULT_OK is what stores the unlock checked below.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, null);

        assertTrue(MMKVUtils.getBoolean("UserLockMovie" + page.mNewsInfo.id, false));
        controls.setProgress(5_400_000, 30_000);
        assertNull(shown(R.id.cv_share_btn));
    }

    @Test
    public void aCamCopyOffersTheHdReminderAndExplainsItOnce() {
        FilmDetailFragment page = open(item("f7", "FILM", 8208, "Winter Garden"));
        View root = page.requireView();
        Screens.waitFor(() -> player(root) != null, "the player");
        // The explanation has not been seen before this test, so the first play shows it.
        assertFalse(AppConfig.isRemindCamTip());

        // A cam copy reacts to the player entering the playing state: the reminder bar shows and
        // the explanation dialog opens.
        find(player(root), BaseVideoController.class).setPlayState(VideoView.STATE_PLAYING);
        assertEquals(View.VISIBLE, root.findViewById(R.id.rl_cam_remind_bg).getVisibility());
        Dialog tip = shown(R.id.tv_continue);
        assertNotNull(tip);
        // Continue stores the reminder for the film, selects the page's switch and records that
        // the explanation was shown.
        tip.findViewById(R.id.tv_continue).performClick();
        assertTrue(DbUtils.isInCamRemindNews(page.mNewsInfo));
        assertTrue(root.findViewById(R.id.iv_cam_tip).isSelected());
        assertTrue(AppConfig.isRemindCamTip());

        // the switch on the page takes the reminder back; the explanation is not shown again
        root.findViewById(R.id.iv_cam_tip).performClick();
        assertFalse(DbUtils.isInCamRemindNews(page.mNewsInfo));
        // The explanation flag stays set after the switch is turned off, so playing again opens no
        // dialog.
        find(player(root), BaseVideoController.class).setPlayState(VideoView.STATE_PLAYING);
        assertNull(shown(R.id.tv_continue));
    }

    @Test
    public void anIntervalAdIsAskedForOncePerIntervalAfterTheFirstMinute() {
        // clip v2: an interval ad in the last 20 s of every 40 s
        FilmDetailFragment page = open(item("v2", "VIDEO", 7000, "Street Chalk Art"));
        View root = page.requireView();
        Screens.waitFor(() -> player(root) != null, "the player");
        ExoControlView controls = find(player(root), ExoControlView.class);
        int asked = reports("TIME_INTERVAL_AD_LOAD", "v2");
        int closed = reports("TIME_INTERVAL_AD_SHOW_FAIL", "v2");

        // Ticks at 59, 81, 101, 110, 121 and 141 s. 59 s lies before the first minute is over, and
        // 81 s and 121 s fall in the first 20 s of their 40 s block. 101 s and 141 s each ask for
        // an ad, while 110 s is in the same block as 101 s and asks nothing, so there are two asks
        // in all.
        controls.setProgress(600_000, 59_000);
        controls.setProgress(600_000, 81_000);
        controls.setProgress(600_000, 101_000);
        controls.setProgress(600_000, 110_000);
        controls.setProgress(600_000, 121_000);
        controls.setProgress(600_000, 141_000);
        // the reports reach the server in any order
        await(() -> reports("TIME_INTERVAL_AD_SHOW_FAIL", "v2") >= closed + 2
                && reports("TIME_INTERVAL_AD_LOAD", "v2") >= asked + 2, "the two ads");
        // The pause and the idle give a third, unwanted ask time to reach the backend before the
        // exact count is checked.
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        idle(100);
        assertEquals(asked + 2, reports("TIME_INTERVAL_AD_LOAD", "v2"));
    }

    @Test
    public void withoutAdsThePageAsksForNoPreRoll() {
        int preRolls = reports("PLAY_AD_LOAD", "f3");
        NewsInfo film = item("f3", "FILM", 8202, "North Road");
        // With the showAd extra set to "false" the page asks for no pre-roll, so its report count
        // for f3 stays where it was.
        Intent intent = new Intent(app, MainPageActivity.class).putExtra("newsInfo", film).putExtra("showAd", "false");
        FilmDetailFragment page = page(Screens.open(Robolectric.buildActivity(MainPageActivity.class, intent)));
        Screens.waitFor(() -> player(page.requireView()) != null, "the player");
        assertEquals(media("f3"), Utils.decryptString(page.mNewsInfo.sourcePlayUrl));
        assertEquals(preRolls, reports("PLAY_AD_LOAD", "f3"));
    }

    @Test
    public void aParsedSourceWithOneAddressKeepsNoFallbackOfTheSourceBefore() throws Exception {
        keepParseScripts();
        // The view model is used directly, without a page, and is given the source page URL itself
        // to parse.
        FilmDetailViewModel model = new FilmDetailViewModel();
        String page = Backend.get().url() + "/web/play/v4";
        model.getPlayerUrlFromSourceUrl(app, page);
        report(page, null, "result", "{\"sources\":[{\"type\":\"video/mp4\",\"file\":\"http://films/a.mp4\"},"
                + "{\"type\":\"video/mp4\",\"file\":\"http://films/b.mp4\"}]}");
        // Kept so that the second report goes to the web view the second parse opens.
        WebView first = (WebView) WebUrl.GetView(page);
        // the page posts the staged address once its pre-roll is over
        Screens.waitFor(() -> { model.setPlayerUrl(true, null); return "http://films/a.mp4".equals(model.getMPlayerUrl().getValue()); }, "a");
        model.getPlayerUrlFromSourceUrl(app, page);
        report(page, first, "result", "{\"sources\":[{\"type\":\"video/mp4\",\"file\":\"http://films/c.mp4\"}]}");
        Screens.waitFor(() -> { model.setPlayerUrl(true, null); return "http://films/c.mp4".equals(model.getMPlayerUrl().getValue()); }, "c");

        // c fails: b, of the source before, is no fallback for it
        assertFalse(model.getOtherPlayerUrl());
    }

    // ------------------------------------------------------------------ helpers

    private FilmDetailFragment open(NewsInfo item) {
        // The item travels in the newsInfo extra, as a push delivers it, and MainPageActivity
        // navigates to the detail page.
        Intent intent = new Intent(app, MainPageActivity.class).putExtra("newsInfo", item);
        return page(Screens.open(Robolectric.buildActivity(MainPageActivity.class, intent)));
    }

    private static NewsInfo item(String id, String type, int tagId, String title) {
        NewsInfo info = new NewsInfo();
        info.id = id;
        info.newsType = type;
        info.tagId = tagId;
        info.title = title;
        return info;
    }

    /**
     * The page on show is the nav host's primary navigation fragment; a missing one fails the test
     * here rather than as a cast error.
     */
    private static FilmDetailFragment page(MainPageActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        Fragment page = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertNotNull(page);
        return (FilmDetailFragment) page;
    }

    /** The dialog on screen that shows the view, if any. */
    private static Dialog shown(int viewId) {
        // A short idle lets a pending show or dismiss take effect. The shadow's list also holds
        // dialogs shown earlier, so only those still showing count.
        idle(10);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(viewId) != null) {
                return dialog;
            }
        }
        return null;
    }

    /**
     * The primary fragment of the given page's manager is the page now on top of that nav host.
     */
    private static Fragment primary(Fragment inHost) {
        return inHost.getParentFragmentManager().getPrimaryNavigationFragment();
    }

    private static String media(String path) {
        return Backend.get().url() + "/media/" + path + ".mp4";
    }

    /**
     * Counts postReport calls whose eventType and newsId both match, across the whole backend log.
     */
    private static int reports(String event, String newsId) {
        int n = 0;
        for (Backend.Call call : Backend.get().calls("postReport")) {
            if (event.equals(call.params.get("eventType")) && newsId.equals(call.params.get("newsId"))) {
                n++;
            }
        }
        return n;
    }

    /**
     * Null until the page has added its player to player_container, which is what the waits on
     * player(root) poll for.
     */
    private static ExoVideoView player(View root) {
        ViewGroup container = root.findViewById(R.id.player_container);
        return container.getChildCount() > 0 ? (ExoVideoView) container.getChildAt(0) : null;
    }

}
