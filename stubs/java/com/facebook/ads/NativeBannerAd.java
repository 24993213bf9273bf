/*
 * Ad-service stand-in, written for this build: com.facebook.ads.NativeBannerAd of Facebook
 * Audience Network. A load reports no fill.
 */
package com.facebook.ads;

import android.content.Context;

public class NativeBannerAd extends AdLoader {

    public NativeBannerAd(Context context, String placementId) {
        super(placementId);
    }

    public NativeAd.NativeLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAd.NativeLoadConfigBuilder();
    }

    public void loadAd(NativeAd.NativeLoadAdConfig config) {
        load(config.listener);
    }

    /**
     * Releases the views an ad was shown in; no ad is ever shown here.
     */
    public void unregisterView() {
    }
}
