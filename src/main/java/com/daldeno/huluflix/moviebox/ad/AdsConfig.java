/*
 * Gives the shape that the server's ads configuration JSON is parsed into. AdsManager.apply turns
 * each named placement into a BaseAd.
 */
package com.daldeno.huluflix.moviebox.ad;

import java.util.List;

/**
 * The ads configuration the server sends, kept by AppConfig.saveAdsConfig (Gson).
 */
public class AdsConfig {

    /** Each placement of the app (e.g. "open_ad", "movie_banner") with its ad units, tried in order. */
    public List<Placement> placements;

    public static class Placement {
        public String placement;
        /**
         * This list may be null, and the BaseAd then has zero units.
         */
        public List<Ad> ads;
    }
}
