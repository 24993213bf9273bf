/*
 * Sends error-level messages to Logcat, where String.valueOf logs a null message as "null".
 */
package com.daldeno.huluflix.moviebox.utils;

import android.util.Log;

/**
 * The app's log.
 */
public class Logger {

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
