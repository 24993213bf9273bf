/*
 * Subclasses the network's MediaView with only the two standard view constructors, so a layout can
 * inflate it by this class name.
 */
package com.daldeno.huluflix.moviebox.ad;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.ads.MediaView;

/**
 * The media view of the large native ad layout (native_ad_layout).
 */
public class MediaViewEx extends MediaView {

    public MediaViewEx(Context context) {
        super(context);
    }

    public MediaViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
