/*
 * Stores a string under a key through MMKVUtils, so it persists across app restarts.
 */
package com.daldeno.huluflix.moviebox.utils;

/**
 * Keeps what the second play-link source answered (ad strategy, take-part info, init script)
 * between launches.
 */
public class YoungCacheUtils {

    public static void saveString(String key, String value) {
        MMKVUtils.save(key, value);
    }
}
