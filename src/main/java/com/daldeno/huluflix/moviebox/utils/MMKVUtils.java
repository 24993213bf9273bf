/*
 * Every call opens MMKV.defaultMMKV(), so MMKV must be initialized before first use. A value has
 * to be read back with the getter that matches how save stored it. An Integer from save is read
 * with getInt or get(key). A String is read with getString, and any other object with get(key,
 * type).
 */
package com.daldeno.huluflix.moviebox.utils;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Type;

/**
 * The app's key-value store (MMKV default instance). Strings, booleans and numbers are kept as
 * such; any other object is kept as its Gson JSON and read back with get(key, type).
 */
public class MMKVUtils {

    public static void save(String key, Object value) {
        MMKV kv = MMKV.defaultMMKV();
        if (value instanceof String) {
            kv.encode(key, (String) value);
        } else if (value instanceof Boolean) {
            kv.encode(key, (Boolean) value);
        } else if (value instanceof Integer) {
            kv.encode(key, (Integer) value);
        } else if (value instanceof Long) {
            kv.encode(key, (Long) value);
        } else if (value instanceof Float) {
            kv.encode(key, (Float) value);
        } else {
            // Anything else, including Double, collections and null, goes through Gson as a JSON
            // string. A null value is stored as the text "null", which get(key, type) turns back
            // into null.
            kv.encode(key, new Gson().toJson(value));
        }
    }

    public static String getString(String key) {
        // A missing key yields "" rather than null.
        return getString(key, "");
    }

    public static String getString(String key, String defaultValue) {
        return MMKV.defaultMMKV().decodeString(key, defaultValue);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return MMKV.defaultMMKV().decodeBool(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        return MMKV.defaultMMKV().decodeInt(key, defaultValue);
    }

    /** The int stored under key, 0 when none. */
    public static int get(String key) {
        return getInt(key, 0);
    }

    /** The object stored as JSON under key, read as type; null when none or unreadable. */
    public static <T> T get(String key, Type type) {
        // A null default tells a missing key apart from a stored "". Gson also returns null for
        // empty input.
        String json = getString(key, null);
        if (json == null) {
            return null;
        }
        try {
            // Malformed JSON or JSON that doesn't fit the type throws here and is turned into
            // null.
            return new Gson().fromJson(json, type);
        } catch (Exception e) {
            Logger.e("MMKVUtils", "get " + key + ": " + e.getMessage());
            return null;
        }
    }
}
