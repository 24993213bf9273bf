/*
 * Ad-service stand-in, written for this build: the load every ad of this Facebook Audience
 * Network stand-in shares. With no ad service, a load reports AdError.NO_FILL to its listener on
 * the main thread, unless the ad was destroyed first.
 */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

abstract class AdLoader implements Ad {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String placementId;
    private boolean destroyed;

    AdLoader(String placementId) {
        this.placementId = placementId;
    }

    void load(AdListener listener) {
        if (listener == null) {
            return;
        }
        MAIN.post(() -> {
            if (!destroyed) {
                listener.onError(this, AdError.NO_FILL);
            }
        });
    }

    @Override
    public void destroy() {
        destroyed = true;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + placementId + "]";
    }
}
