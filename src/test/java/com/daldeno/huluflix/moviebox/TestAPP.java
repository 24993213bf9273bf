package com.daldeno.huluflix.moviebox;

import com.daldeno.huluflix.moviebox.utils.AppConfig;

import backend.Backend;

/**
 * The app as the tests run it (Robolectric picks Test + the manifest's application class): the
 * in-process backend is started first and the moviebox.backend setting points the app at it.
 */
public class TestAPP extends APP {

    @Override
    public void onCreate() {
        System.setProperty(AppConfig.BACKEND_PROPERTY, Backend.start());
        super.onCreate();
    }
}
