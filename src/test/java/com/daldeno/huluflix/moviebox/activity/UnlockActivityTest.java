/*
 * Checks the app password gate. A stored password makes the splash start the unlock screen,
 * possibly alongside the main page. Digits are typed by clicking the keypad's keys by their text.
 * A wrong code shows an error toast, the back key does not close the screen, and only the right
 * code finishes it.
 */
package com.daldeno.huluflix.moviebox.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.daldeno.huluflix.moviebox.APP;
import com.daldeno.huluflix.moviebox.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class UnlockActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Each digit is typed by finding the keypad views whose text matches it and clicking the first
     * one; a digit with no key throws IndexOutOfBoundsException.
     */
    private static void type(UnlockActivity lock, String digits) {
        View pad = lock.findViewById(R.id.blur_lock_view);
        for (char digit : digits.toCharArray()) {
            ArrayList<View> keys = new ArrayList<>();
            pad.findViewsWithText(keys, String.valueOf(digit), View.FIND_VIEWS_WITH_TEXT);
            keys.get(0).performClick();
        }
    }

    @Test
    public void theAppPasswordIsAskedOnStartAndOnlyTheRightOneOpens() {
        // The password is put in the app cache under the key the splash checks.
        APP.mACache.put("APP_PASSWORD", "2468");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent asked = null;
        // the splash also goes on to the main page when it has no ad to show
        for (Intent next; (next = shadowOf(splash).getNextStartedActivity()) != null; ) {
            if (UnlockActivity.class.getName().equals(next.getComponent().getClassName())) {
                asked = next;
            }
        }
        assertNotNull(asked);

        UnlockActivity lock = Robolectric.buildActivity(UnlockActivity.class, asked).setup().get();
        type(lock, "1357");
        assertEquals(app.getString(R.string.password_error), ShadowToast.getTextOfLatestToast());
        // Back must not leave the lock screen while the password is still wrong.
        lock.onBackPressed();
        assertFalse(lock.isFinishing());
        type(lock, "2468");
        assertTrue(lock.isFinishing());
    }
}
