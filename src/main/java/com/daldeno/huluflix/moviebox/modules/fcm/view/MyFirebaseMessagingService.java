/*
 * Handles Firebase Cloud Messaging callbacks. A refreshed token is reported to the backend. A data
 * message carrying an id and tagId becomes a system notification, and tapping it starts
 * FcmPushActivity with id, tagId and showAd as extras. The showAd field also sets the app-wide
 * APP.canShowPushAd flag before the id check, so even a message that yields no notification
 * changes it. A per-instance counter keeps each notification and its PendingIntent distinct.
 */
package com.daldeno.huluflix.moviebox.modules.fcm.view;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.daldeno.huluflix.moviebox.APP;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.datasource.DataSource;
import com.daldeno.huluflix.moviebox.utils.MMKVUtils;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class MyFirebaseMessagingService extends FirebaseMessagingService {


    /**
     * Used as the notification id and its PendingIntent's request code, so each push shows
     * separately and opens its own item. The counter is per service instance and starts again at
     * 0 when the service is recreated.
     */
    private int requestCode = 0;


    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);

        Timber.d("Refreshed token: %s", token);

        // An empty token is neither reported nor flagged.
        if (!TextUtils.isEmpty(token)) {
            // Marks the token as not yet reported before the request is posted.
            MMKVUtils.save("FIREBASE_TOKEN_IS_REPORT", false);

            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("token", token);
            // The request body holds the single key "token".
            DataSource.postFirebaseToken(hashMap);
        }
    }


    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Timber.e("onMessageReceived : %s", remoteMessage);

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() <= 0) {
            // A message with only a notification part and no data produces nothing here.
            return;
        }

        Map<String, String> map = remoteMessage.getData();

        for (String key : map.keySet()) {
            Timber.e("key: %s  value: %s", key, map.get(key));
        }

        // A single entry cannot hold both id and tagId, so such payloads are dropped.
        if (map.size() <= 1) {
            return;
        }
        String id = map.get("id");
        String tagId = map.get("tagId");
        String newsType = map.get("newsType");
        String showAd = map.get("showAd");
        // Only the exact string "false" turns push ads off; a missing value, null, "0" or "FALSE"
        // all set the flag to true.
        if ("false".equals(showAd)) {
            APP.canShowPushAd = false;
        } else {
            APP.canShowPushAd = true;
        }

        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(tagId)) {
            return;
        }

        // getNotification is null for data-only messages, and sendNotification then leaves the
        // title and text empty.
        sendNotification(remoteMessage.getNotification(), id, tagId, showAd);
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param notification FCM message body received.
     */
    private void sendNotification(RemoteMessage.Notification notification, String id, String tagId, String showAd) {

        // Incremented before use, so the first notification of an instance gets id and request
        // code 1.
        requestCode += 1;

        Intent intent = new Intent(this, FcmPushActivity.class);

        // These keys match the extras FcmPushActivity.initData reads.
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("tagId", tagId);
        bundle.putString("showAd", showAd);
        intent.putExtras(bundle);

        // NEW_TASK lets the activity start from outside any activity task; CLEAR_TOP removes
        // activities stacked above an existing FcmPushActivity instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // ONE_SHOT lets the intent fire once. UPDATE_CURRENT replaces the extras of a matching
        // pending intent, which with distinct request codes only happens after the counter
        // restarts.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, requestCode, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(notification != null ? notification.getTitle() : null)
                        .setContentText(notification != null ? notification.getBody() : null)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not reset the user's settings for
            // it, so this runs on every notification.
            NotificationChannel channel = new NotificationChannel(channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        // Each push gets a new id, so it is added beside earlier notifications instead of
        // replacing them.
        notificationManager.notify(requestCode, notificationBuilder.build());
    }
}
