/*
 * Treats missing-value strings from page JavaScript uniformly.
 */
package com.sky.fission.web.jsbridge;

import android.text.TextUtils;

/**
 * Checks on the strings that come from page JavaScript.
 */
public class Utils {

    /** True for null, "" and the texts JavaScript gives for a missing value. */
    public static boolean isUndefinedStr(String str) {
        // For example, null, "", "undefined" and "null" give true, while " " and "Null" give
        // false, since the checks are exact.
        return TextUtils.isEmpty(str) || "undefined".equals(str) || "null".equals(str);
    }
}
