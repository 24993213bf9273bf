/*
 * Declares the callbacks that a caller of AdsManager receives for one ad request, and
 * BaseAd.Request posts each of them to the main thread. CallBack stands in when a caller passes no
 * listener, so every event always has a target.
 */
package com.daldeno.huluflix.moviebox.ad;

/**
 * Events of one ad request. onAdClose comes exactly once per request, also when no ad was shown
 * (shown false, reason says why).
 */
public interface AdListener {

    void onAdClose(BaseAd<?> ad, boolean shown, String reason);

    /**
     * In the shown code, BaseAd.Request only ever calls this with shown true and an empty reason.
     */
    void onAdShow(BaseAd<?> ad, boolean shown, String reason);

    void onAdLoaded(BaseAd<?> ad, boolean success, String reason);

    void onAdClicked(BaseAd<?> ad);

    /** A listener that ignores every event; override the ones needed. */
    class CallBack implements AdListener {

        @Override
        public void onAdClose(BaseAd<?> ad, boolean shown, String reason) {
        }

        @Override
        public void onAdShow(BaseAd<?> ad, boolean shown, String reason) {
        }

        @Override
        public void onAdLoaded(BaseAd<?> ad, boolean success, String reason) {
        }

        @Override
        public void onAdClicked(BaseAd<?> ad) {
        }
    }
}
