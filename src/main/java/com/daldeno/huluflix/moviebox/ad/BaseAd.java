/*
 * Tries the units of one placement in order, skipping units of other networks, until one loads.
 * loadAndShow does this for a full-screen interstitial, and loadNative for a native ad placed in a
 * NativeAdBox. Each error from the network calls the method again with the next index, and the
 * request ends once no unit is left. Request wraps a caller's listener, posts every event to the
 * main thread and lets only the first onAdClose through. For native ads, the loaded ad and its
 * frame stay in mAd and mBoundView until unbindView releases them.
 */
package com.daldeno.huluflix.moviebox.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import java.util.List;

import timber.log.Timber;

/**
 * One placement of the ads configuration (getAdId() is the placement's name) with its ad units,
 * which are tried in order until one loads. T is the kind of ad it last loaded.
 */
public class BaseAd<T extends com.facebook.ads.Ad> {

    /**
     * nextUnit compares a unit's platform with this value using equals, so the match is
     * case-sensitive.
     */
    static final String FACEBOOK = "fackbook";

    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    private final String adId;
    private final Ad[] ads;
    /**
     * Holds the native ad currently on screen. Interstitials are never stored here.
     */
    private T mAd;
    private View mBoundView;

    BaseAd(String placement, List<Ad> units) {
        adId = placement;
        // The units are copied into an array, so later changes to the configuration's list do not
        // change them. A null list gives zero units.
        ads = units == null ? new Ad[0] : units.toArray(new Ad[0]);
    }

    public Ad[] getAds() {
        return ads;
    }

    public String getAdId() {
        return adId;
    }

    /** Drops the ad shown before, so the next showAd() loads a new one. */
    public BaseAd<T> newAd() {
        // The adapters call this on every bind, so a recycled row releases the previous ad before
        // a new one loads.
        unbindView();
        return this;
    }

    /** Takes the native ad off the screen and releases it. */
    public void unbindView() {
        // The frame is only detached while it still has a parent, which is the box it was added
        // to. That box is also hidden until the next load makes it visible again.
        if (mBoundView != null && mBoundView.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) mBoundView.getParent();
            parent.removeView(mBoundView);
            parent.setVisibility(View.GONE);
        }
        mBoundView = null;
        destroy();
    }

    private void destroy() {
        if (mAd != null) {
            mAd.destroy();
            mAd = null;
        }
    }

    /** One request: its listener hears exactly one onAdClose. */
    static final class Request {
        final BaseAd<?> ad;
        final AdListener listener;
        /**
         * This flag is read and written only inside runnables posted to the main handler, so the
         * check in close needs no lock.
         */
        private boolean closed;

        Request(BaseAd<?> ad, AdListener listener) {
            this.ad = ad;
            // A null listener is replaced by a no-op CallBack, so the posted events never call a
            // null listener.
            this.listener = listener == null ? new AdListener.CallBack() : listener;
        }

        void loaded(boolean success, String reason) {
            sHandler.post(() -> listener.onAdLoaded(ad, success, reason));
        }

        void shown() {
            sHandler.post(() -> listener.onAdShow(ad, true, ""));
        }

        void clicked() {
            sHandler.post(() -> listener.onAdClicked(ad));
        }

        /**
         * The guard is checked when the runnable runs, not when close is called. Two calls both
         * post, and the second runnable returns without calling the listener.
         */
        void close(boolean shown, String reason) {
            sHandler.post(() -> {
                if (closed) {
                    return;
                }
                closed = true;
                listener.onAdClose(ad, shown, reason);
            });
        }

        /** Nothing to show: loading failed (or was not allowed) for the given reason. */
        void fail(String reason) {
            // onAdLoaded(false) and onAdClose(false) are posted in this order to the same
            // main-thread handler, so listeners receive them in this order.
            loaded(false, reason);
            close(false, reason);
        }
    }

    /** Loads the first full-screen ad available among the units and shows it. */
    @SuppressWarnings("unchecked")
    void loadAndShow(Context context, Request request, int from) {
        // from is the index to resume at: 0 for a new request, i + 1 after an error. Example with
        // units [other, fb, fb] where unit 1 errors: nextUnit(0) gives 1, the error calls
        // loadAndShow(2), and nextUnit(2) gives 2. If unit 2 also errors, nextUnit(3) is -1 and
        // the request fails.
        int i = nextUnit(from);
        if (i < 0) {
            // The reason separates a placement with no units from one whose units all failed or
            // belong to other networks.
            request.fail(ads.length == 0 ? "no ad unit for " + adId : "no ad available for " + adId);
            return;
        }
        final InterstitialAd interstitialAd = new InterstitialAd(context, ads[i].getAdId());
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig()
                .withAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {
                        request.shown();
                    }

                    @Override
                    public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
                        // Dismissal is the normal end: the ad is released and the request closes
                        // as shown.
                        interstitialAd.destroy();
                        request.close(true, "");
                    }

                    @Override
                    public void onError(com.facebook.ads.Ad ad, AdError adError) {
                        Timber.tag("andy").i("%s unit %d: %s", adId, i, adError.getErrorMessage());
                        interstitialAd.destroy();
                        // An error does not close the request. The next unit is tried, and only
                        // running out of units closes it, through fail.
                        loadAndShow(context, request, i + 1);
                    }

                    @Override
                    public void onAdLoaded(com.facebook.ads.Ad ad) {
                        request.loaded(true, "");
                        // show() returning false means nothing appeared, so the request closes as
                        // not shown, after onAdLoaded already reported success.
                        if (!interstitialAd.show()) {
                            interstitialAd.destroy();
                            request.close(false, "not shown");
                        }
                    }

                    @Override
                    public void onAdClicked(com.facebook.ads.Ad ad) {
                        request.clicked();
                    }

                    @Override
                    public void onLoggingImpression(com.facebook.ads.Ad ad) {
                    }
                }).build());
    }

    /** Loads the first native ad available among the units into the box through its helper. */
    @SuppressWarnings("unchecked")
    void loadNative(NativeAdBox box, int from) {
        // Without a helper the box cannot lay out an ad, so it is hidden just as for a placement
        // with no usable unit.
        AdViewHelper helper = box.getAdHelper();
        int i = nextUnit(from);
        if (i < 0 || helper == null) {
            box.setVisibility(View.GONE);
            return;
        }
        Context context = box.getContext();
        // The helper's layout decides the ad kind, so that bind later renders the ad with the
        // matching template.
        final com.facebook.ads.Ad nativeAd = helper.isBanner()
                ? new NativeBannerAd(context, ads[i].getAdId())
                : new NativeAd(context, ads[i].getAdId());
        NativeAdListener listener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(com.facebook.ads.Ad ad) {
            }

            @Override
            public void onError(com.facebook.ads.Ad ad, AdError adError) {
                Timber.tag("andy").i("%s unit %d: %s", adId, i, adError.getErrorMessage());
                nativeAd.destroy();
                loadNative(box, i + 1);
            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                // The previous ad is released, and its box hidden, before this one takes over, so
                // each BaseAd holds at most one native ad. The box below is then made visible.
                unbindView();
                // The cast is unchecked, and T becomes whichever kind this unit produced.
                mAd = (T) nativeAd;
                mBoundView = helper.bind(nativeAd);
                box.removeAllViews();
                box.addView(mBoundView);
                box.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {
            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {
            }
        };
        // The two native classes each have their own load-config builder, so the listener is
        // attached separately for each kind.
        if (nativeAd instanceof NativeBannerAd) {
            NativeBannerAd banner = (NativeBannerAd) nativeAd;
            banner.loadAd(banner.buildLoadAdConfig().withAdListener(listener).build());
        } else {
            NativeAd large = (NativeAd) nativeAd;
            large.loadAd(large.buildLoadAdConfig().withAdListener(listener).build());
        }
    }

    /** The index of the first unit from the given one that this app has an ad network for, or -1. */
    private int nextUnit(int from) {
        // Null units and units of other platforms are skipped. A from at or past the end returns
        // -1 straight away.
        for (int i = from; i < ads.length; i++) {
            if (ads[i] != null && FACEBOOK.equals(ads[i].getAdPlatform())) {
                return i;
            }
        }
        return -1;
    }
}
