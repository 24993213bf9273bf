package com.sky.fission.web.jsbridge;

import android.text.TextUtils;

public class Utils {

    /**
     * True for the values JavaScript passes when it has none: null, "", "undefined" or "null".
     */
    public static boolean isUndefinedStr(String str) {
        return TextUtils.isEmpty(str) || "undefined".equals(str) || "null".equals(str);
    }
}
