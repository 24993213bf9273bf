/*
 * Opens the push landing activity with only the extras a film push carries: an id, a tag id as a
 * string, a type and an ad flag. It checks that the landing activity fetches the full film, whose
 * title comes from the backend, and then starts the main page with that film and the ad flag
 * passed on.
 */
package com.daldeno.huluflix.moviebox.modules.fcm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.daldeno.huluflix.moviebox.Screens;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;
import com.daldeno.huluflix.moviebox.modules.fcm.view.FcmPushActivity;
import com.daldeno.huluflix.moviebox.modules.main.view.MainPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FcmPushActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aPushedFilmIsLoadedAndOpenedOnTheMainPage() {
        Intent push = new Intent(app, FcmPushActivity.class)
                .putExtra("id", "f3")
                .putExtra("tagId", "8202")
                .putExtra("newsType", "FILM")
                .putExtra("showAd", "false");

        FcmPushActivity landing = Robolectric.buildActivity(FcmPushActivity.class, push).setup().get();
        // The film is loaded from the backend off the main thread, so poll until the landing
        // activity records a started activity.
        Screens.waitFor(() -> shadowOf(landing).peekNextStartedActivity() != null, "the main page");
        Intent next = shadowOf(landing).getNextStartedActivity();

        assertEquals(MainPageActivity.class.getName(), next.getComponent().getClassName());
        NewsInfo info = (NewsInfo) next.getSerializableExtra("newsInfo");
        assertEquals("North Road", info.title);
        assertEquals("false", next.getStringExtra("showAd"));
    }
}
