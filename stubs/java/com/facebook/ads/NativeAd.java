/*
 * Ad-service stand-in, written for this build: com.facebook.ads.NativeAd of Facebook Audience
 * Network. A load reports no fill.
 */
package com.facebook.ads;

import android.content.Context;

public class NativeAd extends AdLoader {

    /**
     * The context is ignored here, unlike the Audience Network SDK, which needs it to request and
     * render ads.
     */
    public NativeAd(Context context, String placementId) {
        super(placementId);
    }

    public NativeLoadConfigBuilder buildLoadAdConfig() {
        return new NativeLoadConfigBuilder();
    }

    public void loadAd(NativeLoadAdConfig config) {
        load(config.listener);
    }

    public static class NativeLoadAdConfig {
        final NativeAdListener listener;

        NativeLoadAdConfig(NativeAdListener listener) {
            this.listener = listener;
        }
    }

    public static class NativeLoadConfigBuilder {
        private NativeAdListener listener;

        public NativeLoadConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return new NativeLoadAdConfig(listener);
        }
    }
}
