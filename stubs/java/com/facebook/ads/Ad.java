/*
 * Ad-service stand-in, written for this build: com.facebook.ads.Ad of Facebook Audience Network.
 * Ads are not rebuilt here: every load reports AdError.NO_FILL.
 */
package com.facebook.ads;

public interface Ad {

    void destroy();
}
