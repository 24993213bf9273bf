/*
 * Checks the Mine tab against data seeded into the local database before the main page opens. The
 * test stores two films in the viewing history and two as camera-copy reminders, then opens the
 * main page through Screens and switches to the Mine tab. It then waits for the backend's answers,
 * for the reminder badge and for the update address, before checking each. Finally it clicks the
 * update and settings rows and reads where they lead, through the started-intent log and the nav
 * host's current destination.
 */
package com.daldeno.huluflix.moviebox.modules.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.Screens;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;
import com.daldeno.huluflix.moviebox.modules.main.view.MainPageActivity;
import com.daldeno.huluflix.moviebox.modules.main.viewmodel.MainPageViewModel;
import com.daldeno.huluflix.moviebox.modules.mine.view.MyFragment;
import com.daldeno.huluflix.moviebox.modules.mine.view.SettingsFragment;
import com.daldeno.huluflix.moviebox.modules.mine.viewmodel.MyViewModel;
import com.daldeno.huluflix.moviebox.utils.DbUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    /**
     * Its shadow records the activities started from the page, which is how the update row's
     * intent is read back.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // Runs after every test, so screens opened here are closed before the next test opens its
        // own.
        Screens.closeAll();
    }

    /**
     * Builds a minimal film record with a fixed type and tag. RemindMeFragmentTest reuses it
     * through a static import, so changing these fields changes both tests' seed data.
     */
    static NewsInfo film(String id, String title) {
        NewsInfo info = new NewsInfo();
        info.id = id;
        info.title = title;
        info.newsType = "FILM";
        info.tagId = 8100;
        return info;
    }

    @Test
    public void showsTheRecentFilmsAndTheReadyRemindersAndItsRowsLeadOn() {
        // Seeding happens before the activity is created, so the Mine tab finds the history and
        // the reminders on its first show.
        DbUtils.addHistoryNews(film("f2", "Paper Lanterns"));
        DbUtils.addHistoryNews(film("f3", "North Road"));
        DbUtils.addCamRemindNews(film("f1", "The Quiet Harbour"));
        DbUtils.addCamRemindNews(film("f7", "Winter Garden"));
        MainPageActivity activity = Screens.mainPage();
        MyFragment page = Screens.tab(activity, R.id.mineFragment, MyFragment.class);
        // the main page asks for the reminders' state when it shows the Mine tab
        MainPageViewModel main = new ViewModelProvider(activity).get(MainPageViewModel.class);

        TextView redPoint = page.requireView().findViewById(R.id.tv_red_point);
        // f1 is out in HD and can be played, f7 (a cam copy, coming soon) neither
        Screens.waitFor(() -> main.getMRedPoint().getValue() != null, "the red point");
        assertEquals(View.VISIBLE, redPoint.getVisibility());
        assertEquals("2", redPoint.getText().toString());

        RecyclerView recent = page.requireView().findViewById(R.id.rv_recent_list);
        // Under Robolectric a RecyclerView creates no child rows until it is measured and laid
        // out, so without these two calls getChildCount stays 0 and no title is read.
        recent.measure(0, 0);
        recent.layout(0, 0, 1000, 400);
        // A set is used because only membership is checked, not the order of the recent films.
        Set<String> titles = new HashSet<>();
        for (int i = 0; i < recent.getChildCount(); i++) {
            titles.add(((TextView) recent.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        assertTrue(titles.containsAll(Set.of("Paper Lanterns", "North Road")));

        MyViewModel model = new ViewModelProvider(page).get(MyViewModel.class);
        // The click is made only once the view model holds a non-empty update address; the
        // expected intent data is that address, the backend's base URL plus /web/update.
        Screens.waitFor(() -> !model.getUpdateUrl().isEmpty(), "the update address");
        page.requireView().findViewById(R.id.rl_update).performClick();
        Intent update = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, update.getAction());
        assertEquals(Backend.get().url() + "/web/update", update.getDataString());

        page.requireView().findViewById(R.id.rl_settings).performClick();
        // Runs the pending navigation on the main looper so the settings destination is current
        // before the nav controller is read.
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        assertEquals(R.id.nav_settings, host.getNavController().getCurrentDestination().getId());
        assertTrue(host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof SettingsFragment);
    }
}
