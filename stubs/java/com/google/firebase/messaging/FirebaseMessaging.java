/*
 * Service stand-in, written for this build: com.google.firebase.messaging.FirebaseMessaging of
 * Firebase Cloud Messaging. Push is not rebuilt here: there is no messaging service to subscribe
 * with, so a topic subscription completes without success.
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class FirebaseMessaging {

    private static FirebaseMessaging sInstance;

    public static synchronized FirebaseMessaging getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseMessaging();
        }
        return sInstance;
    }

    public Task<Void> subscribeToTopic(String topic) {
        return new Task<Void>() {
            @Override
            public boolean isSuccessful() {
                return false;
            }

            @Override
            public Task<Void> addOnCompleteListener(OnCompleteListener<Void> listener) {
                // Calls the listener at once on the calling thread, while Play services posts it
                // to the main thread instead.
                listener.onComplete(this);
                return this;
            }
        };
    }
}
