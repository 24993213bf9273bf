/*
 * Builds one flat string map per event and hands it to DataSource.postReport under the fixed type
 * "EVENT_REPORT". Both public overloads end in report, which adds eventType and newsType last, so
 * these replace same-named keys from an extendField map. Empty and null strings are dropped by
 * put. duration is always sent, 0 included.
 */
package com.daldeno.huluflix.moviebox.utils;

import android.text.TextUtils;

import com.daldeno.huluflix.moviebox.datasource.DataSource;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's event reports: each event goes to the server as an "EVENT_REPORT" through
 * DataSource.postReport, with the event name in "eventType" and only the fields that are set.
 */
public class DataReportUtils {

    /** The ad whose closing offered the "share to remove ads" dialog. */
    public enum AdType {
        PLAY, FAST_FORWARD
    }

    public static void postReport(String eventType, String newsType, String newsId, Integer tagId,
                                  long duration, String extendField) {
        postReport(eventType, newsType, newsId, tagId, duration, extendField, null, null);
    }

    public static void postReport(String eventType, String newsType, String newsId, Integer tagId,
                                  long duration, String extendField, String api, String playUrlType) {
        Map<String, String> params = new HashMap<>();
        put(params, "newsId", newsId);
        // A null or 0 tagId is left out.
        if (tagId != null && tagId != 0) {
            params.put("tagId", String.valueOf(tagId));
        }
        params.put("duration", String.valueOf(duration));
        put(params, "extendField", extendField);
        put(params, "api", api);
        put(params, "playUrlType", playUrlType);
        report(eventType, newsType, params);
    }

    public static void postReport(String eventType, String newsType, Map<String, String> extendField) {
        Map<String, String> params = new HashMap<>();
        if (extendField != null) {
            // Entries with empty values are skipped like the other fields.
            for (Map.Entry<String, String> entry : extendField.entrySet()) {
                put(params, entry.getKey(), entry.getValue());
            }
        }
        report(eventType, newsType, params);
    }

    private static void report(String eventType, String newsType, Map<String, String> params) {
        put(params, "eventType", eventType);
        put(params, "newsType", newsType);
        // Anything DataSource throws is only logged, so a failed report never breaks the caller's
        // flow.
        try {
            DataSource.postReport("EVENT_REPORT", params);
        } catch (Throwable e) {
            Logger.e("DataReportUtils", "postReport " + eventType + ": " + e.getMessage());
        }
    }

    private static void put(Map<String, String> params, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            params.put(key, value);
        }
    }
}
