/*
 * Singleton that pairs the shared APP.mLastSourceUrl with the play address parsed from it. exeJs
 * records the URL, clears mPlayUrl and hands the decrypted page to WebUrl.GetAndStop. That call's
 * OnPlayLink callback fills mPlayUrl only while the URL is still the current one. send takes and
 * clears both fields, so each source is reported at most once. A parse that finishes after send no
 * longer matches and is dropped.
 */
package com.daldeno.huluflix.moviebox.utils;

import android.text.TextUtils;

import com.daldeno.huluflix.moviebox.APP;
import com.daldeno.huluflix.moviebox.datasource.DataSource;

import java.util.HashMap;
import java.util.Map;

import js.OnJsCallback;
import js.WebPlayInfo;
import js.WebUrl;

/**
 * The source page of the item being played (APP.mLastSourceUrl, as the server sent it): exeJs
 * parses it with the stored scripts while the player plays another address, and send reports it
 * to the server, with the play address parsed from it when there is one, once a play attempt is
 * over.
 */
public class SourceUrlUtil {

    private static SourceUrlUtil sInstance;

    /** The first play address parsed from APP.mLastSourceUrl; null until one is. */
    private String mPlayUrl;

    /**
     * Synchronized, so concurrent first calls still create a single instance.
     */
    public static synchronized SourceUrlUtil getInstance() {
        if (sInstance == null) {
            sInstance = new SourceUrlUtil();
        }
        return sInstance;
    }

    public void exeJs(String sourceUrl) {
        if (TextUtils.isEmpty(sourceUrl)) {
            return;
        }
        // Set before parsing starts, because the callback compares against it.
        APP.mLastSourceUrl = sourceUrl;
        // Clears the previous item's address, so it can't be reported with this source.
        mPlayUrl = null;
        WebUrl.GetAndStop(APP.getAppContext(), Utils.decryptString(sourceUrl), new OnJsCallback() {
            @Override
            public void OnPlayLink(String url, WebPlayInfo info) {
                // Drops late results from an earlier exeJs, or any result arriving after send
                // cleared the URL. Only videos[0] is taken.
                if (sourceUrl.equals(APP.mLastSourceUrl) && info != null && info.videos.size() > 0) {
                    mPlayUrl = info.videos.get(0).address;
                }
            }

            @Override
            public void OnParFail(String url, String err) {
                Logger.e("SourceUrlUtil", "parse " + url + ": " + err);
            }
        });
    }

    public void send() {
        String sourceUrl = APP.mLastSourceUrl;
        if (TextUtils.isEmpty(sourceUrl)) {
            return;
        }
        // Cleared before posting, so a repeated send does nothing.
        APP.mLastSourceUrl = null;
        Map<String, String> params = new HashMap<>();
        params.put("sourceUrl", sourceUrl);
        // playUrl is left out when no parse has produced an address yet.
        if (!TextUtils.isEmpty(mPlayUrl)) {
            params.put("playUrl", mPlayUrl);
        }
        mPlayUrl = null;
        DataSource.postReport("SOURCE_URL", params);
    }
}
