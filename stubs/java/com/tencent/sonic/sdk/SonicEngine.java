/*
 * Library stand-in, written for this build: com.tencent.sonic.sdk.SonicEngine of Tencent
 * VasSonic, as a plain pass-through: a session is made for each url the runtime accepts, and the
 * page is then loaded by the WebView itself, with no cache in between.
 */
package com.tencent.sonic.sdk;

import android.util.Log;

public class SonicEngine {

    private static SonicEngine sInstance;

    private final SonicRuntime runtime;

    private SonicEngine(SonicRuntime runtime) {
        this.runtime = runtime;
    }

    /**
     * Whether createInstance was called, so getInstance may be.
     */
    public static synchronized boolean isGetInstanceAllowed() {
        return sInstance != null;
    }

    public static synchronized SonicEngine createInstance(SonicRuntime runtime, SonicConfig config) {
        // The config is ignored here; in VasSonic it sets the engine's limits, such as its cache
        // size.
        if (sInstance == null) {
            sInstance = new SonicEngine(runtime);
        }
        return sInstance;
    }

    public static synchronized SonicEngine getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException("SonicEngine.createInstance() must be called before getInstance()");
        }
        return sInstance;
    }

    /**
     * A session for the url, or null when the runtime does not handle it.
     */
    public SonicSession createSession(String url, SonicSessionConfig sessionConfig) {
        if (url == null || !runtime.isSonicUrl(url)) {
            runtime.log("SonicEngine", Log.INFO, "no session for " + url);
            return null;
        }
        return new SonicSession(url, runtime);
    }
}
