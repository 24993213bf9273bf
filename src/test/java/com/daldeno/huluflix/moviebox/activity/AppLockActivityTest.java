/*
 * Checks the app-lock password change, reaching AppLockActivity the way a user would: main page,
 * then the Mine page through iv_mine, then the set-password row. The password lives in APP.mACache
 * under APP_PASSWORD. It is seeded before the screens open and reset in tearDown. change answers
 * the dialog, and the test checks both the toast and the stored value.
 */
package com.daldeno.huluflix.moviebox.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.fragment.NavHostFragment;

import com.daldeno.huluflix.moviebox.APP;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.Screens;
import com.daldeno.huluflix.moviebox.modules.main.view.MainPageActivity;
import com.daldeno.huluflix.moviebox.modules.movie.view.MoviePagerFragment;
import com.daldeno.huluflix.moviebox.utils.AppConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppLockActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // The cache outlives the test, so the password is reset here and the next test starts
        // without a lock.
        APP.mACache.put("APP_PASSWORD", "");
        Screens.closeAll();
    }

    /** Taps the change row and answers its dialog: the current password, then the new one. */
    private static void change(AppLockActivity lock, String current, String password) {
        lock.findViewById(R.id.rl_password_set_change).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        List<EditText> fields = new ArrayList<>();
        // The fields are gathered depth-first. The first EditText found is taken as the current
        // password and the second as the new one.
        collect(dialog.getWindow().getDecorView(), fields);
        fields.get(0).setText(current);
        fields.get(1).setText(password);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work the dialog's button posts before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void collect(View view, List<EditText> into) {
        if (view instanceof EditText) into.add((EditText) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), into);
        }
    }

    @Test
    public void changingThePasswordAsksForTheCurrentOne() {
        // Ads are switched off before the main page opens, so its start is not held up by the ad.
        AppConfig.setAdSwitch(0);
        APP.mACache.put("APP_PASSWORD", "2468");
        MainPageActivity main = Screens.mainPage();
        MoviePagerFragment movies = Screens.tab(main, R.id.nav_movie, MoviePagerFragment.class);
        movies.requireView().findViewById(R.id.iv_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The Mine page is the nav host's primary navigation fragment after the click, and its
        // set-password row starts AppLockActivity.
        host.getChildFragmentManager().getPrimaryNavigationFragment().requireView().findViewById(R.id.rl_set_password).performClick();
        AppLockActivity lock = Robolectric.buildActivity(AppLockActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();

        // A wrong current password, 1357, must leave 2468 stored and show password_error.
        change(lock, "1357", "1111");
        assertEquals(app.getString(R.string.password_error), ShadowToast.getTextOfLatestToast());
        assertEquals("2468", APP.mACache.getAsString("APP_PASSWORD"));

        change(lock, "2468", "1111");
        assertEquals("1111", APP.mACache.getAsString("APP_PASSWORD"));
    }
}
