/*
 * Drives the app's screens in Robolectric tests. waitFor runs main-thread work until a condition
 * holds. open and mainPage set up activities and record them in a static list, which closeAll
 * tears down. tab clicks a bottom tab of the main page and waits until the chosen page is shown
 * there.
 */
package com.daldeno.huluflix.moviebox;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.daldeno.huluflix.moviebox.modules.main.view.MainPageActivity;
import com.daldeno.huluflix.moviebox.modules.main.view.MainPageFragment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Helpers for driving the app's screens in tests. */
public final class Screens {

    private Screens() {
    }

    /** Runs the main thread's work until the condition holds (the backend answers on other threads). */
    public static void waitFor(BooleanSupplier condition, String what) {
        // The limit is 10 seconds of wall-clock time. Each round runs only work that is already
        // due, then sleeps 10 ms so that backend threads can post their answers.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idling before the first check lets the condition see work that was posted just
            // before the call.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * The list is static and kept across tests until closeAll clears it, so every test that opens
     * screens should call closeAll.
     */
    private static final List<ActivityController<?>> sOpened = new ArrayList<>();

    /** Starts the app's main screen as the splash does; closeAll destroys it. */
    public static MainPageActivity mainPage() {
        return open(Robolectric.buildActivity(MainPageActivity.class));
    }

    /** Sets the activity up; closeAll destroys it. */
    public static <T extends Activity> T open(ActivityController<T> controller) {
        // The controller is recorded before setup runs, so closeAll still reaches it if setup
        // throws.
        sOpened.add(controller);
        return controller.setup().get();
    }

    /** The main page (the start of the main screen's graph). */
    public static MainPageFragment mainPageOf(MainPageActivity activity) {
        // The main page is the primary navigation fragment of the nav host, the same lookup
        // MediaScreens.shown makes.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return (MainPageFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Taps the main page's bottom tab (once the backend's tabs are there) and gives the page it
     * shows, once that page's view is on screen in the main page.
     */
    public static <T extends Fragment> T tab(MainPageActivity activity, int tabId, Class<T> type) {
        MainPageFragment page = mainPageOf(activity);
        View tab = page.requireView().findViewById(tabId);
        // A bottom tab becomes visible only once the backend's tab list has arrived, so clicking
        // earlier would do nothing.
        waitFor(() -> tab.getVisibility() == View.VISIBLE, "the bottom tab");
        tab.performClick();
        View frame = page.requireView().findViewById(R.id.ll_frameLayout);
        // The lookup runs once in the wait and again to return the page, as in MediaScreens.child.
        waitFor(() -> shownPage(page, frame, type) != null, type.getSimpleName() + " on the main page");
        return shownPage(page, frame, type);
    }

    private static <T extends Fragment> T shownPage(MainPageFragment page, View frame, Class<T> type) {
        for (Fragment child : page.getChildFragmentManager().getFragments()) {
            // A page counts only if it is not hidden and its view sits directly in the frame, so
            // the page of another tab, kept but hidden, is skipped.
            if (type.isInstance(child) && !child.isHidden() && child.getView() != null
                    && child.getView().getParent() == frame) {
                return type.cast(child);
            }
        }
        return null;
    }

    /** Destroys the screens mainPage and open opened, so their pages leave the app's event bus. */
    public static void closeAll() {
        for (ActivityController<?> controller : sOpened) {
            // Pausing, stopping and destroying in that order takes each activity through its
            // normal teardown. This is what removes their pages from the event bus.
            controller.pause().stop().destroy();
        }
        sOpened.clear();
    }
}
