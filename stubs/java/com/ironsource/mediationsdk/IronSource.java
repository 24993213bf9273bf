/*
 * Ad-service stand-in, written for this build: com.ironsource.mediationsdk.IronSource of the
 * IronSource mediation SDK. Ads are not rebuilt here; there is no advertising id to read, so it
 * is empty.
 */
package com.ironsource.mediationsdk;

import android.content.Context;

public class IronSource {

    public static String getAdvertiserId(Context context) {
        return "";
    }
}
