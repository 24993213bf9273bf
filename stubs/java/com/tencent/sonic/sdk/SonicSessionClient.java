/*
 * Library stand-in, written for this build: com.tencent.sonic.sdk.SonicSessionClient of Tencent
 * VasSonic, the app's side of a session: it shows the page in its WebView (loadUrl). With the
 * pass-through session no resource is served from a cache, so requestResource answers null and
 * the WebView fetches everything itself.
 */
package com.tencent.sonic.sdk;

import android.os.Bundle;

public abstract class SonicSessionClient {

    SonicSession session;

    /**
     * Loads the url into the client's WebView.
     */
    public abstract void loadUrl(String url, Bundle extraData);

    /**
     * The WebView is set up: the session's page is loaded now.
     */
    public boolean clientReady() {
        return session != null && session.onClientReady();
    }

    /**
     * Empty here; in VasSonic it tells the bound session that its page has finished loading.
     */
    public void pageFinish(String url) {
    }

    /**
     * A cached response for the url, as a WebResourceResponse; null lets the WebView load it.
     */
    public Object requestResource(String url) {
        return null;
    }
}
