/*
 * Checks the main page's bottom tab bar against the test backend. Tabs and their titles come from
 * the backend, a tap swaps the shown tab page, and the tap is remembered. A switched-off tab falls
 * back to the default, the locked adult tab opens with the app password, and the share dialog
 * obeys a per-day limit. Backend answers a test replaces are recorded in served and put back in
 * tear-down, so other tests see the usual data. Setup resets the remembered tab, today's
 * share-dialog count and the adult lock. The helpers find the main page under the navigation host
 * and the one tab page actually on screen.
 */
package com.daldeno.huluflix.moviebox.modules.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.daldeno.huluflix.moviebox.APP;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.Screens;
import com.daldeno.huluflix.moviebox.modules.lock.view.PornLockFragment;
import com.daldeno.huluflix.moviebox.modules.main.view.MainPageActivity;
import com.daldeno.huluflix.moviebox.modules.main.view.MainPageFragment;
import com.daldeno.huluflix.moviebox.modules.main.viewmodel.MainPageViewModel;
import com.daldeno.huluflix.moviebox.modules.movie.view.MoviePagerFragment;
import com.daldeno.huluflix.moviebox.modules.tv.view.TvHubFragment;
import com.daldeno.huluflix.moviebox.modules.video.view.PronMainFragment;
import com.daldeno.huluflix.moviebox.utils.AppConfig;
import com.daldeno.huluflix.moviebox.utils.MMKVUtils;
import com.nightonke.blurlockview.BlurLockView;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class MainPageFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Maps each replaced backend key to the answer it had before this test first replaced it.
     */
    private final Map<String, String> served = new HashMap<>();

    @Before
    public void setUp() {
        AppConfig.setAdSwitch(0);
        MMKVUtils.save("LAST_OPEN_PAGE_TAG", 0);
        // no share dialog shown yet today
        MMKV.defaultMMKV().encode("SHARE_DIALOG_SHOW_CONTENT_TIME", 0L);
        MMKV.defaultMMKV().encode("SHARE_DIALOG_SHOW_CONTENT", 0);
        // The adult lock starts on, and tear-down turns it back on, so an unlock in one test does
        // not carry into another.
        APP.pronLockState = true;
    }

    @After
    public void tearDown() {
        for (Map.Entry<String, String> entry : served.entrySet()) {
            Backend.get().put(entry.getKey(), entry.getValue());
        }
        APP.pronLockState = true;
    }

    private void serve(String key, String json) {
        String previous = Backend.get().put(key, json);
        // putIfAbsent keeps the first original, so replacing the same key twice still restores the
        // backend's own answer.
        served.putIfAbsent(key, previous);
    }

    private static MainPageFragment mainPage(MainPageActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The cast holds only while the main page is the primary destination, so this is called
        // only when no other screen is on top.
        return (MainPageFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The tab page the main page shows: its view sits in ll_frameLayout and is laid out. */
    private static Fragment shown(MainPageFragment page) {
        ViewGroup frame = page.requireView().findViewById(R.id.ll_frameLayout);
        View root = page.requireActivity().getWindow().getDecorView();
        // Several tab pages can be added at once, so the decor view is measured and laid out at
        // 1080 by 1920 first. After that, hidden or detached pages have no size, and the size
        // check below tells them apart from the page on screen.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        for (Fragment child : page.getChildFragmentManager().getFragments()) {
            View view = child.getView();
            // The page must be added, not hidden, a direct child of ll_frameLayout, visible and of
            // nonzero size. Null means no tab page meets all of these.
            if (child.isAdded() && !child.isHidden() && view != null && view.getParent() == frame
                    && view.getVisibility() == View.VISIBLE && view.getWidth() > 0 && view.getHeight() > 0) {
                return child;
            }
        }
        return null;
    }

    private static MainPageFragment openWithTabs(MainPageActivity activity) {
        MainPageFragment page = mainPage(activity);
        View movies = page.requireView().findViewById(R.id.nav_movie);
        // The tab bar is filled from the backend's answer, so the Movies tab stays hidden until
        // that answer arrives.
        Screens.waitFor(() -> movies.getVisibility() == View.VISIBLE, "the bottom tabs");
        return page;
    }

    @Test
    public void theBottomTabsComeFromTheBackendAndATapShowsItsPage() {
        MainPageActivity activity = Robolectric.buildActivity(MainPageActivity.class).setup().get();
        MainPageFragment page = openWithTabs(activity);
        View root = page.requireView();

        TextView movies = root.findViewById(R.id.nav_movie);
        assertEquals("Movies", movies.getText().toString());
        assertEquals("Anime series", ((TextView) root.findViewById(R.id.nav_anime_tv)).getText().toString());
        // the adult tab is switched off (enabled 0)
        assertEquals(View.GONE, root.findViewById(R.id.nav_adult).getVisibility());
        // the movie tab is the one opened by default
        assertTrue(shown(page) instanceof MoviePagerFragment);
        assertTrue(movies.isSelected());

        root.findViewById(R.id.nav_tv).performClick();
        // Runs the posted tab switch before the shown page is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(page) instanceof TvHubFragment);
        assertTrue(root.findViewById(R.id.nav_tv).isSelected());
        assertFalse(movies.isSelected());
        // the next start opens the tab last shown
        assertEquals(113, MMKVUtils.getInt("LAST_OPEN_PAGE_TAG", 0));

        // a page opened over the main page, then back: the tab's page is on screen again
        shown(page).requireView().findViewById(R.id.iv_history).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The history screen is now the primary destination, so the main page is off screen.
        assertFalse(host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof MainPageFragment);
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // The main page is looked up again rather than reusing page, and the series tab's page is
        // the one on screen.
        assertTrue(shown(mainPage(activity)) instanceof TvHubFragment);
    }

    @Test
    public void aRememberedTabThatTheBackendSwitchedOffOpensTheDefaultTab() {
        // the adult tab (111) is switched off
        MMKVUtils.save("LAST_OPEN_PAGE_TAG", 111);
        // Even with tab 111 remembered, the start opens the Movies page.
        MainPageActivity activity = Robolectric.buildActivity(MainPageActivity.class).setup().get();
        assertTrue(shown(openWithTabs(activity)) instanceof MoviePagerFragment);
    }

    @Test
    public void aLockedAdultTabShowsTheLockPageAndTheAppPasswordOpensIt() {
        // Two entries share tag 111, one enabled 1 and one enabled 0, and the test expects the
        // adult tab to be visible. Movies is marked defaultOpen 1.
        serve("bottomTags", "[{\"tagId\":111,\"title\":\"Private\",\"enabled\":1,\"defaultOpen\":0},"
                + "{\"tagId\":111,\"title\":\"Private\",\"enabled\":0,\"defaultOpen\":0},"
                + "{\"tagId\":112,\"title\":\"Movies\",\"enabled\":2,\"defaultOpen\":1}]");
        // The lock page accepts the password kept in the app cache under "APP_PASSWORD", typed
        // digit by digit below.
        APP.mACache.put("APP_PASSWORD", "2468");
        MainPageActivity activity = Robolectric.buildActivity(MainPageActivity.class).setup().get();
        MainPageFragment page = openWithTabs(activity);

        View adult = page.requireView().findViewById(R.id.nav_adult);
        assertEquals(View.VISIBLE, adult.getVisibility());
        adult.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(page) instanceof PornLockFragment);

        BlurLockView lock = shown(page).requireView().findViewById(R.id.blur_lock_view);
        // Each digit is found by label among the lock view's clickable text views and tapped in
        // order.
        for (String digit : new String[]{"2", "4", "6", "8"}) {
            key(lock, digit).performClick();
        }
        // Lets the unlock and the swap to the adult page run before the shown page is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(page) instanceof PronMainFragment);
    }

    private static View key(View view, String label) {
        // Depth-first search in child order that returns the first match. A text view with the
        // label but no click listener is skipped, so only keys are found.
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText()) && view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = key(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The share dialog once the main page has the share settings, or null if none shows. */
    private static Dialog shareDialogOf(MainPageActivity activity) {
        // ViewModelProvider on the activity returns the activity-scoped model, the same one the
        // main page fills.
        MainPageViewModel model = new ViewModelProvider(activity).get(MainPageViewModel.class);
        openWithTabs(activity);
        Screens.waitFor(() -> model.getMShareConfig().getValue() != null, "the share settings");
        // ShadowDialog lists every dialog shown during the test, including ones from earlier
        // activities. Only one still showing and holding tv_share_tip counts.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.tv_share_tip) != null) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void theShareDialogShowsUntilTodaysCountReachesTheBackendsMaximum() {
        // shown once today already; the backend allows two a day
        AppConfig.shareDialogShowIncrease();
        // With one showing already counted and the backend allowing two, the dialog appears on
        // this start.
        Dialog dialog = shareDialogOf(Robolectric.buildActivity(MainPageActivity.class).setup().get());
        assertEquals("Share the app to remove ads",
                ((TextView) dialog.findViewById(R.id.tv_share_tip)).getText().toString());

        // Cancel dismisses the dialog, and the count reaches 2, the backend's maxDialogNum, so the
        // next start shows none.
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(2, AppConfig.getShareDialogShowCount());
        assertNull(shareDialogOf(Robolectric.buildActivity(MainPageActivity.class).setup().get()));
    }

    @Test
    public void aCountReachedOnAnEarlierDayDoesNotHoldTheShareDialogBack() {
        // The count of 2 is stamped 86,400,000 ms (one day) ago, and a count from an earlier day
        // does not block today's dialog.
        MMKV.defaultMMKV().encode("SHARE_DIALOG_SHOW_CONTENT_TIME", System.currentTimeMillis() - 24 * 3600_000L);
        MMKV.defaultMMKV().encode("SHARE_DIALOG_SHOW_CONTENT", 2);
        assertTrue(shareDialogOf(Robolectric.buildActivity(MainPageActivity.class).setup().get()) != null);
    }

    @Test
    public void noShareDialogWhileTheBackendSwitchesItOff() {
        // Same share settings as usual but appSwitch 0, so no dialog shows even though today's
        // count is zero.
        serve("shareConfig", "{\"appSwitch\":0,\"maxDialogNum\":2,\"shareTips\":\"Share the app to remove ads\"}");
        assertNull(shareDialogOf(Robolectric.buildActivity(MainPageActivity.class).setup().get()));
    }
}
