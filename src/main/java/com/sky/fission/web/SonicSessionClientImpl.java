/*
 * Loads the URL a Sonic session asks for into the WebView given by bindWebView. The extra data
 * bundle is not used.
 */
package com.sky.fission.web;

import android.os.Bundle;
import android.webkit.WebView;

import com.tencent.sonic.sdk.SonicSessionClient;

/**
 * The page side of a Sonic session: the session's page is loaded into the bound WebView.
 */
public class SonicSessionClientImpl extends SonicSessionClient {

    private WebView mWebView;

    public void bindWebView(WebView webView) {
        mWebView = webView;
    }

    @Override
    public void loadUrl(String url, Bundle extraData) {
        // A load requested before bindWebView has been called is silently dropped.
        if (mWebView != null) {
            mWebView.loadUrl(url);
        }
    }
}
