/*
 * Keeps one BaseAd per placement name in a static map. The map is filled when the class loads,
 * from the stored configuration, and refilled whenever loadConfig receives a new one. Callers get
 * a placement with getAd. LoadAndShowAd runs a full-screen request and showNative fills a
 * NativeAdBox, and both check the ad switch first. loadConfig fetches on its own thread, with
 * sLoading letting only one fetch run, and observers are told of a new configuration on the main
 * thread. The map, sInit and sLoading are only touched under the class lock.
 */
package com.daldeno.huluflix.moviebox.ad;

import android.app.Activity;
import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.daldeno.huluflix.moviebox.bean.ResultInfo;
import com.daldeno.huluflix.moviebox.utils.AppConfig;
import com.daldeno.huluflix.moviebox.utils.Utils;
import com.daldeno.huluflix.moviebox.utils.udid.UdidHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import androidx.proxy.AdProxy;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import timber.log.Timber;

/**
 * The app's ads: the placements come from the server's ads configuration (kept between launches),
 * each request reports to its AdListener and ends with exactly one onAdClose. While the user is
 * ad-free (AppConfig.getAdSwitch() false) nothing is loaded and requests close at once.
 */
public class AdsManager {

    /** The part of the app the user enters (AdsManager.entryModel). */
    public enum MODEL {
        START, MOVIE, MUSIC, PLAYER, VIDEO
    }

    /**
     * This handler is on the main looper, so observers hear of a new configuration on the UI
     * thread even though the fetch runs on a worker thread.
     */
    private static final Handler sHandler = new Handler(Looper.getMainLooper());
    private static final DataSetObservable sObservers = new DataSetObservable();
    /**
     * Maps placement name to BaseAd. apply swaps in new BaseAd objects, so a BaseAd already held
     * by a caller keeps its old units after a new configuration arrives.
     */
    private static final Map<String, BaseAd<?>> sAds = new HashMap<>();
    /**
     * Each of the connect and read phases gives up after five seconds, which bounds how long the
     * fetch thread waits.
     */
    private static final OkHttpClient sClient = new OkHttpClient.Builder()
            .connectTimeout(5, TimeUnit.SECONDS)
            .readTimeout(5, TimeUnit.SECONDS)
            .build();
    private static boolean sInit;
    /**
     * True while a fetch thread runs, and while it is true further loadConfig calls return at
     * once.
     */
    private static boolean sLoading;

    static {
        // A configuration saved on an earlier launch makes the placements usable, and sets sInit
        // true, before any fetch happens.
        AdsConfig cached = AppConfig.getAdsConfig();
        if (cached != null) {
            apply(cached);
        }
    }

    /** Whether an ads configuration is known (from the server, now or on an earlier launch). */
    public static synchronized boolean isAdInit() {
        return sInit;
    }

    /** Told (on the main thread) each time a new ads configuration arrives. */
    public static void registerAdObserver(DataSetObserver observer) {
        sObservers.registerObserver(observer);
    }

    /** The placement by name; one without ad units when the configuration has none of that name. */
    public static synchronized BaseAd getAd(String placement) {
        // A name missing from the configuration gets an empty BaseAd, which is cached. Requests
        // for it then fail with "no ad unit" instead of hitting null, and a later apply with that
        // name replaces the entry.
        BaseAd<?> ad = sAds.get(placement);
        if (ad == null) {
            ad = new BaseAd<>(placement, null);
            sAds.put(placement, ad);
        }
        return ad;
    }

    /** Entering a part of the app: its ads need the configuration, which is fetched when missing. */
    public static void entryModel(Activity activity, MODEL model) {
        Timber.tag("andy").i("entry %s", model);
        // The fetch runs only while no configuration is known. A stored one from an earlier launch
        // skips it, so entryModel never refreshes a stored configuration.
        if (!isAdInit()) {
            loadConfig(activity);
        }
    }

    /** Loads an ad of the placement and shows it as soon as it is there. */
    public static void LoadAndShowAd(Context context, String placement, AdListener listener) {
        BaseAd<?> ad = getAd(placement);
        // Wrapping the listener in a Request makes every path below, including the two early
        // failures, end in exactly one onAdClose.
        BaseAd.Request request = new BaseAd.Request(ad, listener);
        if (!AppConfig.getAdSwitch()) {
            request.fail("ad free");
        } else if (context == null) {
            request.fail("no context");
        } else {
            ad.loadAndShow(context, request, 0);
        }
    }

    public static void showAd(Activity activity, String placement, AdListener listener) {
        LoadAndShowAd(activity, placement, listener);
    }

    /** Shows a native ad of the box's placement in the box, unless the user is ad-free. */
    static void showNative(NativeAdBox box, BaseAd<?> ad) {
        // The box is hidden when it has no placement or the user is ad-free. Otherwise loading
        // starts at unit index 0.
        if (ad == null || !AppConfig.getAdSwitch()) {
            box.setVisibility(android.view.View.GONE);
            return;
        }
        ad.loadNative(box, 0);
    }

    /** Fetches the ads configuration from the server (once at a time); kept when it arrives. */
    public static void loadConfig(Context context) {
        // The flag is checked and set under the class lock, so two callers cannot both start a
        // thread. The finally block resets it on every outcome.
        synchronized (AdsManager.class) {
            if (sLoading) {
                return;
            }
            sLoading = true;
        }
        // The application context is taken so the worker thread does not keep the calling
        // Activity.
        final Context c = context.getApplicationContext();
        new Thread(() -> {
            try {
                HttpUrl url = HttpUrl.get(AppConfig.getAdConfigHost()).newBuilder()
                        .addQueryParameter("platform", "ANDROID")
                        .addQueryParameter("pkgName", AdProxy.getHostName(c))
                        .addQueryParameter("udid", UdidHelper.getUDID(c))
                        .addQueryParameter("version", Utils.getAppVersionName(c))
                        .build();
                try (Response response = sClient.newCall(new Request.Builder().url(url).build()).execute()) {
                    // A failed status or a missing body leaves the current configuration
                    // untouched, with nothing logged.
                    if (response.isSuccessful() && response.body() != null) {
                        ResultInfo<AdsConfig> result = new Gson().fromJson(response.body().string(),
                                new TypeToken<ResultInfo<AdsConfig>>() {
                                }.getType());
                        // A null ResultInfo or null model means nothing is saved, applied or
                        // announced.
                        if (result != null && result.model != null) {
                            // The configuration is saved before it is applied, so the static
                            // initializer of the next launch finds it.
                            AppConfig.saveAdsConfig(result.model);
                            apply(result.model);
                            // notifyChanged is posted to the main handler because this code runs
                            // on the ads-config thread.
                            sHandler.post(sObservers::notifyChanged);
                        }
                    }
                }
            } catch (Exception e) {
                // Any failure is only logged, including a malformed host URL, a network error or
                // bad JSON. sLoading is still reset, so a later entryModel can try again.
                Timber.tag("andy").i("ads config: %s", e.toString());
            } finally {
                synchronized (AdsManager.class) {
                    sLoading = false;
                }
            }
        }, "ads-config").start();
    }

    /**
     * Puts a new BaseAd for each named placement and overwrites any earlier one of that name.
     * Placements missing from the new configuration keep their old entry. sInit turns true even
     * when the placement list is null.
     */
    private static synchronized void apply(AdsConfig config) {
        if (config.placements != null) {
            for (AdsConfig.Placement p : config.placements) {
                if (p != null && p.placement != null) {
                    sAds.put(p.placement, new BaseAd<>(p.placement, p.ads));
                }
            }
        }
        sInit = true;
    }
}
