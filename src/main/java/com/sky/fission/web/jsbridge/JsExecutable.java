/*
 * Pairs the script text to evaluate in the page with the ValueCallback that gets its result.
 */
package com.sky.fission.web.jsbridge;

import android.webkit.ValueCallback;

/**
 * A script to run in the page, with the callback that gets its result.
 */
public interface JsExecutable {

    String toJavascript();

    ValueCallback valueCallback();
}
