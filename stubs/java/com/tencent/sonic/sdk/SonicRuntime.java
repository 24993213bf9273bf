/*
 * Library stand-in, written for this build: com.tencent.sonic.sdk.SonicRuntime of Tencent
 * VasSonic, what the app supplies to the engine (its cache folder, cookies, network state, log,
 * threads). The pass-through engine here asks it which urls it handles and logs through it.
 */
package com.tencent.sonic.sdk;

import android.content.Context;

import java.io.File;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

public abstract class SonicRuntime {

    protected final Context context;

    public SonicRuntime(Context context) {
        this.context = context;
    }

    public File getSonicCacheDir() {
        File dir = new File(context.getCacheDir(), "sonic");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public abstract String getCurrentUserAccount();

    public abstract String getHostDirectAddress(String url);

    public abstract boolean isSonicUrl(String url);

    public abstract String getCookie(String url);

    public abstract boolean setCookie(String url, List<String> cookies);

    public abstract boolean isNetworkValid();

    public abstract void showToast(CharSequence text, int duration);

    public abstract void postTaskToThread(Runnable task, long delayMillis);

    public abstract void log(String tag, int level, String message);

    public abstract Object createWebResourceResponse(String mimeType, String encoding, InputStream data, Map<String, String> headers);

    public abstract String getUserAgent();

    public abstract void notifyError(SonicSessionClient sessionClient, String url, int errorCode);
}
