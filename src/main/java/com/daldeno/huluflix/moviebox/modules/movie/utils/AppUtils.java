/*
 * Names the packages ShareUtils pins its share intents to, and checks whether a package is
 * installed.
 */
package com.daldeno.huluflix.moviebox.modules.movie.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The apps a film can be shared to, by package name, and whether one is installed.
 */
public class AppUtils {

    public static final String whatsApp = "com.whatsapp";
    public static final String facebook = "com.facebook.katana";
    public static final String snapChat = "com.snapchat.android";
    public static final String instagram = "com.instagram.android";
    public static final String messenger = "com.facebook.orca";
    public static final String messengerLite = "com.facebook.mlite";
    public static final String discord = "com.discord";
    public static final String reddit = "com.reddit.frontpage";
    public static final String telegram = "org.telegram.messenger";
    public static final String textNow = "com.enflick.android.TextNow";

    /**
     * getPackageInfo throws NameNotFoundException for a package the PackageManager doesn't know,
     * which becomes false. On Android 11 and later this includes packages hidden from this app by
     * package visibility rules.
     */
    public static boolean hasInstall(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
