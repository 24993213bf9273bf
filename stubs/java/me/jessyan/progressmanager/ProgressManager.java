/*
 * Library stand-in, written for this build: me.jessyan.progressmanager.ProgressManager. Listeners
 * are kept per url; the OkHttp interceptor that with(builder) adds wraps each response whose
 * request url has listeners, so they hear on the main thread how far its body was read.
 */
package me.jessyan.progressmanager;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import me.jessyan.progressmanager.body.ProgressResponseBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public class ProgressManager {

    private static ProgressManager sInstance;

    private final Map<String, List<ProgressListener>> mResponseListeners = new HashMap<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final AtomicLong mNextId = new AtomicLong();
    private final Interceptor mInterceptor = chain -> {
        String url = chain.request().url().toString();
        Response response = chain.proceed(chain.request());
        List<ProgressListener> listeners = listenersOf(url);
        if (listeners.isEmpty() || response.body() == null) {
            return response;
        }
        return response.newBuilder()
                .body(new ProgressResponseBody(response.body(), listeners, mHandler, mNextId.incrementAndGet()))
                .build();
    };

    public static synchronized ProgressManager getInstance() {
        if (sInstance == null) {
            sInstance = new ProgressManager();
        }
        return sInstance;
    }

    /**
     * Adds the progress interceptor to a client being built.
     */
    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(mInterceptor);
    }

    public void addResponseListener(String url, ProgressListener listener) {
        if (url == null || listener == null) {
            return;
        }
        // Kept under OkHttp's form of the url, which is what the interceptor sees.
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl != null) {
            url = httpUrl.toString();
        }
        synchronized (mResponseListeners) {
            List<ProgressListener> listeners = mResponseListeners.get(url);
            if (listeners == null) {
                listeners = new ArrayList<>();
                mResponseListeners.put(url, listeners);
            }
            listeners.add(listener);
        }
    }

    private List<ProgressListener> listenersOf(String url) {
        synchronized (mResponseListeners) {
            List<ProgressListener> listeners = mResponseListeners.get(url);
            return listeners == null ? new ArrayList<>() : new ArrayList<>(listeners);
        }
    }
}
