/*
 * Ad-service stand-in, written for this build: com.facebook.ads.InterstitialAd of Facebook
 * Audience Network. A load reports no fill, so there is never an ad to show.
 */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends AdLoader {

    public InterstitialAd(Context context, String placementId) {
        super(placementId);
    }

    public InterstitialLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialLoadConfigBuilder();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        load(config.listener);
    }

    /**
     * Shows a loaded ad; none ever loads, so nothing shows.
     */
    public boolean show() {
        return false;
    }

    public static class InterstitialLoadAdConfig {
        final InterstitialAdListener listener;

        InterstitialLoadAdConfig(InterstitialAdListener listener) {
            this.listener = listener;
        }
    }

    public static class InterstitialLoadConfigBuilder {
        private InterstitialAdListener listener;

        public InterstitialLoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return new InterstitialLoadAdConfig(listener);
        }
    }
}
