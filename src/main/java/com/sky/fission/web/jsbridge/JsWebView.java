/*
 * The minimum a bridge needs from a web view: evaluating a script with a callback, the current
 * URL, and the view itself.
 */
package com.sky.fission.web.jsbridge;

import android.view.View;
import android.webkit.ValueCallback;

/**
 * The web view a JS bridge runs its scripts in.
 */
public interface JsWebView {

    void evaluateJavascript(String script, ValueCallback valueCallback);

    String getUrl();

    View getView();
}
