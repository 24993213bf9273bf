/*
 * Stores each value, serialized with Java serialization, in its own file in the ACache folder of
 * the app's cache dir, with the file named by the key's hashCode. Every read deserializes the file
 * again, and the typed getters convert the result or fall back to a default. Each get(Context)
 * builds a new instance over the same folder; synchronized only serializes calls on one instance.
 * Failures are logged with Timber and become null or the default.
 */
package com.daldeno.huluflix.moviebox.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import timber.log.Timber;

/**
 * The app's disk cache (APP.mACache): one file per key under the cache folder, strings as text and
 * other values serialized.
 */
public class ACache {

    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    public static ACache get(Context context) {
        return new ACache(new File(context.getCacheDir(), "ACache"));
    }

    private File file(String key) {
        // The file name is the decimal hashCode, which may be negative; a null key throws
        // NullPointerException.
        return new File(dir, String.valueOf(key.hashCode()));
    }

    public synchronized void put(String key, String value) {
        // A String is Serializable, so it is written like any other value and reads back as a
        // String.
        put(key, (Serializable) value);
    }

    public synchronized void put(String key, Serializable value) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            out.writeObject(value);
        } catch (IOException e) {
            Timber.e(e);
        }
    }

    /**
     * Returns null when the file is absent or cannot be read or deserialized.
     */
    public synchronized Object getAsObject(String key) {
        File f = file(key);
        if (!f.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
            return in.readObject();
        } catch (Exception e) {
            Timber.e(e);
            return null;
        }
    }

    public String getAsString(String key) {
        Object value = getAsObject(key);
        return value == null ? null : value.toString();
    }

    public int get(String key, int defaultValue) {
        Object value = getAsObject(key);
        // Any stored Number is accepted: a Long goes through intValue, which keeps only its low 32
        // bits.
        return value instanceof Number ? ((Number) value).intValue() : defaultValue;
    }

    public long get(String key, long defaultValue) {
        Object value = getAsObject(key);
        return value instanceof Number ? ((Number) value).longValue() : defaultValue;
    }
}
