/*
 * Checks that the launcher reaches the same screen when the backend cannot be reached as it did
 * with the last real answer. The first launch goes through the working backend and lands on the
 * splash screen. The referrer and report addresses are then pointed at an unusable local port, and
 * a second launch must land on the splash screen again.
 */
package andy.fusion.ad;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.daldeno.huluflix.moviebox.Screens;
import com.daldeno.huluflix.moviebox.activity.SplashActivity;
import com.daldeno.huluflix.moviebox.utils.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import andy.fusion.EntryActivity;

@RunWith(RobolectricTestRunner.class)
public class AdSelectorImplTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Each call builds and sets up a new EntryActivity and returns the first activity it starts,
     * waiting up to 10 seconds.
     */
    private Intent launch() {
        Robolectric.buildActivity(EntryActivity.class).setup();
        Screens.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null, "the next screen");
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void withoutTheServerTheLauncherStillLeavesForTheFaceOfTheLastAnswer() {
        AppConfig.setAdSwitch(0);
        AppConfig.saveAppInstallReferrer("utm_source=partner");
        // This first launch gets a real answer from the backend, which the second launch is
        // expected to fall back on.
        assertEquals(SplashActivity.class.getName(), launch().getComponent().getClassName());

        // AdKey's addresses are static and writable, so they are saved here for restoring.
        String refUrl = AdKey.REF_URL;
        String reportUrl = AdKey.REPORT_URL;
        // A loopback address on port 1 makes both calls fail, without waiting on a remote host.
        AdKey.REF_URL = "http://127.0.0.1:1/v1/check/referrer/ANDROID";
        AdKey.REPORT_URL = "http://127.0.0.1:1/v2/data/report/ANDROID/APP_LAUNCHER";
        try {
            assertEquals(SplashActivity.class.getName(), launch().getComponent().getClassName());
        } finally {
            AdKey.REF_URL = refUrl;
            AdKey.REPORT_URL = reportUrl;
        }
    }
}
