/*
 * Ad-service stand-in, written for this build: com.facebook.ads.NativeAdLayout of Facebook
 * Audience Network, the frame a native ad is laid out in (used in the app's layouts).
 */
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdLayout extends FrameLayout {

    public NativeAdLayout(Context context) {
        super(context);
    }

    public NativeAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
