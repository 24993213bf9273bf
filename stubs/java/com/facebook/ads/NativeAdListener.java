/*
 * Ad-service stand-in, written for this build: com.facebook.ads.NativeAdListener of Facebook
 * Audience Network.
 */
package com.facebook.ads;

public interface NativeAdListener extends AdListener {

    void onMediaDownloaded(Ad ad);
}
