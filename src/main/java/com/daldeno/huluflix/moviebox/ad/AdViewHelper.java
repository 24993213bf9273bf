/*
 * Wraps a rendered native ad in an inflated frame. BaseAd.loadNative creates the ad kind that
 * matches isBanner, then passes the loaded ad to bind, and the NativeAdBox receives the returned
 * frame.
 */
package com.daldeno.huluflix.moviebox.ad;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.daldeno.huluflix.moviebox.R;

/**
 * Lays a loaded native ad out in one of the app's native ad frames: native_banner_ad_unit holds a
 * banner (the network's 50dp template), native_ad_layout a full native ad (its large template).
 */
public class AdViewHelper {

    private final Context mContext;
    private final int mLayoutId;

    public AdViewHelper(Context context, @LayoutRes int layoutId) {
        mContext = context;
        mLayoutId = layoutId;
    }

    boolean isBanner() {
        return mLayoutId == R.layout.native_banner_ad_unit;
    }

    View bind(com.facebook.ads.Ad ad) {
        // The frame is inflated without a parent, so it has no layout params until the box adds
        // it. Any children from the layout are removed before the rendered ad goes in.
        ViewGroup frame = (ViewGroup) LayoutInflater.from(mContext).inflate(mLayoutId, null);
        // Any ad that is not a NativeBannerAd is cast to NativeAd, which holds because loadNative
        // only creates these two kinds.
        View adView = ad instanceof NativeBannerAd
                ? NativeBannerAdView.render(mContext, (NativeBannerAd) ad, NativeBannerAdView.Type.HEIGHT_50)
                : NativeAdView.render(mContext, (NativeAd) ad);
        frame.removeAllViews();
        frame.addView(adView);
        return frame;
    }
}
