package androidx.proxy;

import android.content.Context;

/**
 * The app's host package as it reports itself to its servers.
 */
public class AdProxy {

    public static String getHostName(Context context) {
        return context.getPackageName();
    }
}
