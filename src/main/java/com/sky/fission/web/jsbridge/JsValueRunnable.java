/*
 * Keeps a script and its result callback together so they can be evaluated later in the page.
 */
package com.sky.fission.web.jsbridge;

import android.webkit.ValueCallback;

/**
 * A script held back until the page has loaded, with the callback for its result.
 */
public class JsValueRunnable {
    public String mScript;
    public ValueCallback mCallback;

    public JsValueRunnable(String script, ValueCallback callback) {
        mScript = script;
        mCallback = callback;
    }
}
