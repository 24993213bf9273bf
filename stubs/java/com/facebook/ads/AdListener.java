/*
 * Ad-service stand-in, written for this build: com.facebook.ads.AdListener of Facebook Audience
 * Network, what a load reports.
 */
package com.facebook.ads;

public interface AdListener {

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
