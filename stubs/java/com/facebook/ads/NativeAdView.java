/*
 * Ad-service stand-in, written for this build: com.facebook.ads.NativeAdView of Facebook Audience
 * Network, which draws a loaded native ad in the SDK's own template. No ad loads here, so there
 * is never one to draw: the template stays empty.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeAdView {

    public static View render(Context context, NativeAd nativeAd) {
        return new NativeAdLayout(context);
    }
}
