/*
 * Wrappers over Toast.makeText. show accepts any duration, such as Toast.LENGTH_LONG. showShort
 * always uses LENGTH_SHORT, and showToastCustom shows a short toast centred on screen instead of
 * at the default position.
 */
package com.daldeno.huluflix.moviebox.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * The app's toasts.
 */
public class ToastUtils {

    public static void show(Context context, String msg, int duration) {
        Toast.makeText(context, msg, duration).show();
    }

    public static void showShort(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToastCustom(Context context, int resId) {
        // The resource id is resolved with getString, so an unknown id throws
        // Resources.NotFoundException.
        showToastCustom(context, context.getString(resId));
    }

    public static void showToastCustom(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.setGravity(android.view.Gravity.CENTER, 0, 0);
        toast.show();
    }
}
