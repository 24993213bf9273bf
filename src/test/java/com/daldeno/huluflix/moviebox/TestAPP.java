/*
 * Sets up the process-wide state that TestAPP's application needs before super.onCreate runs. It
 * points system properties at the started backend, re-initializes the utility library with this
 * instance and clears the event bus's static default.
 */
package com.daldeno.huluflix.moviebox;

import com.daldeno.huluflix.moviebox.utils.AppConfig;

import org.simple.eventbus.EventBus;

import java.lang.reflect.Field;

import backend.Backend;

/**
 * The app as the tests run it (Robolectric picks Test + the manifest's application class): the
 * in-process backend is started first and the moviebox.backend setting points the app at it. The
 * JVM lacks the http.agent property that Android sets (the app sends it as its User-Agent). Each
 * test has a new application, so the utility library is pointed at this one, and the event bus
 * starts empty as in a new process (the pages of an earlier test's screens would still get events).
 */
public class TestAPP extends APP {

    @Override
    public void onCreate() {
        // This runs before super.onCreate, so the app's startup code already reads the backend's
        // address from the property.
        System.setProperty(AppConfig.BACKEND_PROPERTY, Backend.start());
        // Only a missing value is filled in; an http.agent given to the JVM is kept.
        if (System.getProperty("http.agent") == null) {
            System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15; Robolectric)");
        }
        com.blankj.utilcode.util.Utils.init(this);
        try {
            // The bus's private static default field is set to null by reflection. If the field is
            // not found, the test fails with AssertionError.
            Field bus = EventBus.class.getDeclaredField("sDefaultBus");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        super.onCreate();
    }
}
