/*
 * Same rounding as ScreenUtil.dip2px, but it uses the system resources, so no context is needed.
 */
package com.daldeno.huluflix.moviebox.utils;

import android.content.res.Resources;

/**
 * dp conversion with the system's display density.
 */
public class ScreenUtils {

    public static int dip2px(int dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
