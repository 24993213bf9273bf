/*
 * Feeds two data pushes to the messaging service and checks that each notification it posts, when
 * tapped, leads to its own film. The tap helper sends the pending intent of the notification with
 * the given title. It then builds the landing activity from the intent the application recorded,
 * and reads the film the main page is started with.
 */
package com.daldeno.huluflix.moviebox.modules.fcm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;

import com.daldeno.huluflix.moviebox.Screens;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;
import com.daldeno.huluflix.moviebox.modules.fcm.view.FcmPushActivity;
import com.daldeno.huluflix.moviebox.modules.fcm.view.MyFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The "gcm.notification." keys make the message carry a notification part with this title and
     * body, alongside the data keys the service reads.
     */
    private static RemoteMessage push(String id, String tagId, String title) {
        Bundle extras = new Bundle();
        extras.putString("id", id);
        extras.putString("tagId", tagId);
        extras.putString("showAd", "false");
        extras.putString("gcm.notification.title", title);
        extras.putString("gcm.notification.body", "New on the app");
        return new RemoteMessage(extras);
    }

    /** Taps the notification with the title and gives the title of the item the app opens. */
    private String tap(String title) throws PendingIntent.CanceledException {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Sends the content intent of every posted notification whose title matches, so two
        // notifications sharing a title would both be sent.
        for (Notification shown : shadowOf(manager).getAllNotifications()) {
            if (title.equals(shown.extras.getString(Notification.EXTRA_TITLE))) {
                shown.contentIntent.send();
            }
        }
        // Under Robolectric, sending an activity pending intent only records the intent on the
        // application shadow, so the landing activity is built from that recorded intent.
        FcmPushActivity landing = Robolectric.buildActivity(FcmPushActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        Screens.waitFor(() -> shadowOf(landing).peekNextStartedActivity() != null, "the main page");
        return ((NewsInfo) shadowOf(landing).getNextStartedActivity().getSerializableExtra("newsInfo")).title;
    }

    @Test
    public void twoNotificationsOpenTheirOwnItems() throws Exception {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(push("f1", "8201", "Tonight"));
        // The second push arrives last, yet the first notification is tapped last, so a shared or
        // overwritten pending intent would open the wrong film.
        service.onMessageReceived(push("f3", "8202", "Tomorrow"));

        assertEquals("North Road", tap("Tomorrow"));
        assertEquals("The Quiet Harbour", tap("Tonight"));
    }
}
