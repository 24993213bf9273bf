/*
 * Holds one ad unit from the server's ads configuration. BaseAd tries only the units whose
 * platform value equals its FACEBOOK constant.
 */
package com.daldeno.huluflix.moviebox.ad;

/**
 * One ad unit of a placement in the server's ads configuration: the ad network ("fackbook" for
 * Facebook Audience Network) and the unit's id on that network.
 */
public class Ad {

    private String adPlatform;
    private String adId;

    public String getAdPlatform() {
        return adPlatform;
    }

    public String getAdId() {
        return adId;
    }
}
