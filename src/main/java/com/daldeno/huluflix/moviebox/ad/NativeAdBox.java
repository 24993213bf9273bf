/*
 * Holds a placement's BaseAd and an AdViewHelper, both set by the adapter. showAd passes the box
 * to AdsManager.showNative, which checks the ad switch and lets BaseAd.loadNative fill the box and
 * show it.
 */
package com.daldeno.huluflix.moviebox.ad;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The place of a native ad in a page. It stays empty (and gone) until an ad of its placement
 * loads; the AdViewHelper lays the ad out.
 */
public class NativeAdBox extends FrameLayout {

    private AdViewHelper mAdHelper;
    private BaseAd<?> mAd;

    public NativeAdBox(Context context) {
        super(context);
    }

    public NativeAdBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdViewHelper getAdHelper() {
        return mAdHelper;
    }

    public void setAdHelper(AdViewHelper adHelper) {
        mAdHelper = adHelper;
    }

    /**
     * Returns this so the caller can chain showAd. A null ad makes showAd hide the box.
     */
    public NativeAdBox setNativeAd(BaseAd<?> ad) {
        mAd = ad;
        return this;
    }

    public void showAd() {
        AdsManager.showNative(this, mAd);
    }
}
