/*
 * Gives a stable device identifier kept in the private udid preferences. A stored value is reused
 * while UdidUtils.validate accepts it; otherwise a new one is generated and saved.
 */
package com.daldeno.huluflix.moviebox.utils.udid;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The device's UDID: generated once (UdidUtils) and kept in the app's preferences.
 */
public class UdidHelper {

    private static final String PREFS = "udid";
    private static final String KEY = "UDID";

    /**
     * Synchronized so two callers cannot both see an invalid value and store different
     * identifiers. apply() updates the in-memory preferences at once, so the next call reads the
     * new value.
     */
    public static synchronized String getUDID(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String udid = preferences.getString(KEY, null);
        if (!UdidUtils.validate(udid)) {
            udid = UdidUtils.generateUdid();
            preferences.edit().putString(KEY, udid).apply();
        }
        return udid;
    }
}
