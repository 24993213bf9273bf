/*
 * Ad-service stand-in, written for this build: com.facebook.ads.InterstitialAdListener of Facebook
 * Audience Network.
 */
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {

    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
