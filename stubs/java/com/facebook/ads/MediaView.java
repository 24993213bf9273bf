/*
 * Ad-service stand-in, written for this build: com.facebook.ads.MediaView of Facebook Audience
 * Network, where a native ad's image or video goes (used in the app's layouts).
 */
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
