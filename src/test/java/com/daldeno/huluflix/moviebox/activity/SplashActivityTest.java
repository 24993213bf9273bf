/*
 * Checks the splash screen's three ways out. With a splash ad stored, it shows the ad and a
 * five-second countdown on the skip button; skip does nothing until the countdown ends and then
 * opens the main page. Tapping the ad opens its address in a VIEW intent. With no network it shows
 * a retry button and a toast, and it opens nothing.
 */
package com.daldeno.huluflix.moviebox.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.Screens;
import com.daldeno.huluflix.moviebox.modules.main.view.MainPageActivity;
import com.daldeno.huluflix.moviebox.utils.DbUtils;
import com.daldeno.huluflix.moviebox.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void showsTheStoredAdWithItsCountdownThenSkipOpensTheMainPage() {
        // Fetching the ads stores them locally; the splash reads the ad saved under "1", so the
        // test waits for it before building the screen.
        Utils.getAdsInfo();
        Screens.waitFor(() -> DbUtils.getAd("1") != null, "the stored splash ad");

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Running the looper lets the splash apply the stored ad before its views are read.
        shadowOf(Looper.getMainLooper()).idle();
        Button skip = splash.findViewById(R.id.load_ad_skip);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.banner_launch_normal).getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.iv_splash_background).getVisibility());
        // The countdown starts at 5 on the skip button.
        assertEquals("5", skip.getText().toString());

        // no way on before the countdown ends
        skip.performClick();
        assertNull(shadowOf(app).peekNextStartedActivity());
        // Seven seconds of looper time covers the five-second countdown, after which the button's
        // text is empty and skip works.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals("", skip.getText().toString());
        skip.performClick();

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainPageActivity.class.getName(), next.getComponent().getClassName());
        // Skipping also finishes the splash, so it is not left under the main page.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void tappingTheAdOpensItsTarget() {
        Utils.getAdsInfo();
        Screens.waitFor(() -> DbUtils.getAd("1") != null, "the stored splash ad");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        splash.findViewById(R.id.banner_image).performClick();

        Intent target = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, target.getAction());
        // The ad's target is the partner address on the fake backend, opened as a VIEW intent.
        assertEquals(Backend.get().url() + "/web/ads/partner-app", target.getDataString());
    }

    @Test
    public void offlineShowsTheRetryButton() {
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // A null active network makes the device look offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertEquals(View.VISIBLE, splash.findViewById(R.id.refresh).getVisibility());
        assertEquals(app.getString(R.string.network_not_connect), ShadowToast.getTextOfLatestToast());
        // Offline, the splash opens no other screen.
        assertNull(shadowOf(app).peekNextStartedActivity());
    }
}
