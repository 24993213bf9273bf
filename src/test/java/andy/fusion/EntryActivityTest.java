/*
 * Robolectric tests of where EntryActivity sends the user. They cover a stored install referrer
 * with ads on, the ad-free case that lands on the film listing, and a push notification tap. Each
 * test sets AppConfig state, builds the activity, waits for the next started activity, then checks
 * its class and that the entry activity finishes.
 */
package andy.fusion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.daldeno.huluflix.moviebox.Screens;
import com.daldeno.huluflix.moviebox.activity.SplashActivity;
import com.daldeno.huluflix.moviebox.ad.AdsManager;
import com.daldeno.huluflix.moviebox.modules.fcm.view.FcmPushActivity;
import com.daldeno.huluflix.moviebox.utils.AppConfig;
import com.daldeno.huluflix.newmovie.ui.listing.MovieListingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class EntryActivityTest {

    /**
     * All started activities are recorded on this application's shadow, where nextScreen reads
     * them.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The next screen the app opened, once it has opened one. */
    private Intent nextScreen() {
        // The wait idles the main looper until an activity has been started, then takes and
        // removes it from the shadow's queue.
        Screens.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null, "the next screen");
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void referrerOnOpensTheSplashWhenTheAdClosesAfterTheReferrerAnswer() throws Exception {
        // An ad switch of 0 is the state that the second test restores when it ends.
        AppConfig.setAdSwitch(0);
        AppConfig.saveAppInstallReferrer("utm_source=partner&utm_medium=cpc");
        // the open-screen placement has an ad unit, so the ad is asked for and reports no fill
        AdsManager.loadConfig(app);
        Screens.waitFor(() -> AdsManager.getAd("open_ad").getAds().length > 0, "the ads configuration");
        // The launchReport calls counted before launch let the loop below wait for a new one,
        // whatever earlier tests have sent.
        int reports = Backend.get().calls("launchReport").size();

        // Only create is run here; start and resume are not.
        ActivityController<EntryActivity> entry = Robolectric.buildActivity(EntryActivity.class).create();
        // the ad's answer stays queued on the main thread until the referrer check has answered
        long end = System.currentTimeMillis() + 10_000;
        // This loop sleeps without idling the main looper, for up to 10 seconds, until a new
        // launchReport call reaches the backend.
        while (Backend.get().calls("launchReport").size() == reports && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        Thread.sleep(200);
        // Only now does nextScreen run the main looper, so the queued ad close is handled after
        // the referrer answer has arrived.
        Intent next = nextScreen();

        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(entry.get().isFinishing());
        assertEquals("utm_source=partner&utm_medium=cpc",
                Backend.get().calls("referrer").get(Backend.get().calls("referrer").size() - 1).params.get("referrer"));
    }

    @Test
    public void referrerOffOpensTheAFaceWhenTheAdClosesFirst() {
        // ad-free: the ad request closes at once, before the referrer check answers
        AppConfig.setAdSwitch(System.currentTimeMillis() + 86_400_000L);
        // An empty referrer stands for the case with no referrer.
        AppConfig.saveAppInstallReferrer("");

        // setup runs create, start and resume.
        ActivityController<EntryActivity> entry = Robolectric.buildActivity(EntryActivity.class).setup();
        Intent next = nextScreen();

        assertEquals(MovieListingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(entry.get().isFinishing());
        // The switch is put back to 0 so that later tests in the same process do not start
        // ad-free.
        AppConfig.setAdSwitch(0);
    }

    @Test
    public void aPushTapOpensThePushLandingWithItsExtras() {
        Intent push = new Intent(app, EntryActivity.class)
                .putExtra("id", "f1")
                .putExtra("tagId", "8201")
                .putExtra("newsType", "FILM")
                .putExtra("showAd", "false");

        ActivityController<EntryActivity> entry = Robolectric.buildActivity(EntryActivity.class, push).setup();
        // There is no wait here: the push landing must already have been started during setup.
        Intent next = shadowOf(app).getNextStartedActivity();

        assertEquals(FcmPushActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("f1", next.getStringExtra("id"));
        assertEquals("8201", next.getStringExtra("tagId"));
        assertEquals("FILM", next.getStringExtra("newsType"));
        assertEquals("false", next.getStringExtra("showAd"));
        assertTrue(entry.get().isFinishing());
    }
}
