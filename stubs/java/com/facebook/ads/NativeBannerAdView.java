/*
 * Ad-service stand-in, written for this build: com.facebook.ads.NativeBannerAdView of Facebook
 * Audience Network, which draws a loaded native banner ad at a template height. No ad loads here,
 * so the template stays empty.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeBannerAdView {

    public enum Type {
        /**
         * Only HEIGHT_50 is defined; the SDK also offers HEIGHT_100 and HEIGHT_120.
         */
        HEIGHT_50
    }

    public static View render(Context context, NativeBannerAd nativeBannerAd, Type type) {
        return new NativeAdLayout(context);
    }
}
