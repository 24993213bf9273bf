/*
 * Library stand-in, written for this build: com.tencent.sonic.sdk.SonicSession of Tencent
 * VasSonic, one page load. Pass-through: once its client is ready the url is loaded into the
 * client's WebView as it is.
 */
package com.tencent.sonic.sdk;

import android.util.Log;

public class SonicSession {

    final String url;
    private final SonicRuntime runtime;
    private SonicSessionClient sessionClient;

    SonicSession(String url, SonicRuntime runtime) {
        this.url = url;
        this.runtime = runtime;
    }

    /**
     * Binds the client that shows this session's page; a session takes one client.
     */
    public boolean bindClient(SonicSessionClient client) {
        if (sessionClient != null || client == null) {
            return false;
        }
        sessionClient = client;
        client.session = this;
        return true;
    }

    public SonicSessionClient getSessionClient() {
        return sessionClient;
    }

    boolean onClientReady() {
        if (sessionClient == null) {
            return false;
        }
        runtime.log("SonicSession", Log.INFO, "load " + url);
        sessionClient.loadUrl(url, null);
        return true;
    }
}
