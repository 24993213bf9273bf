/*
 * Starts the main page with ads switched off and reads its view model, the same instance the
 * activity uses, to check what it loads from the test backend. First comes the share config, which
 * is also stored in AppConfig. After five seconds of main-looper time, the notice list and the
 * treasure box URL follow.
 */
package com.daldeno.huluflix.moviebox.modules.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import com.daldeno.huluflix.moviebox.Screens;
import com.daldeno.huluflix.moviebox.modules.main.view.MainPageActivity;
import com.daldeno.huluflix.moviebox.modules.main.viewmodel.MainPageViewModel;
import com.daldeno.huluflix.moviebox.utils.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class MainPageActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        AppConfig.setAdSwitch(0);
    }

    @Test
    public void loadsTheShareConfigAndTheNoticesFromTheBackend() {
        MainPageActivity activity = Robolectric.buildActivity(MainPageActivity.class).setup().get();
        MainPageViewModel model = new ViewModelProvider(activity).get(MainPageViewModel.class);

        // The share config arrives from a network call, so poll the live data.
        Screens.waitFor(() -> model.getMShareConfig().getValue() != null, "the share config");
        assertEquals("Share the app to remove ads", model.getMShareConfig().getValue().shareTips);
        // The same load updates the app-wide share settings, not just the view model.
        assertEquals(2, AppConfig.getShareConfig().maxDialogNum);

        // Advancing the main looper's clock by five seconds runs the tasks posted with a delay,
        // which request the notices and the treasure box.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Screens.waitFor(() -> model.getMWebDialogBeanMutableLiveData().getValue() != null
                && model.getMFissionUrl().getValue() != null, "the notices and the treasure box");
        assertEquals(Backend.get().url() + "/web/tips/1", model.getMWebDialogBeanMutableLiveData().getValue().get(0).url);
        assertTrue(model.getMFissionUrl().getValue().open);
    }
}
