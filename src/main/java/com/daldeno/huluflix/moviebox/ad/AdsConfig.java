package com.daldeno.huluflix.moviebox.ad;

/**
 * The ads configuration the server sends, kept by AppConfig.saveAdsConfig (Gson).
 */
public class AdsConfig {
}
