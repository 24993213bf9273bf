package com.daldeno.huluflix.moviebox;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentFactory;

import java.util.function.BooleanSupplier;

/** Helpers for driving the app's screens in tests. */
public final class Screens {

    private Screens() {
    }

    /** Runs the main thread's work until the condition holds (the backend answers on other threads). */
    public static void waitFor(BooleanSupplier condition, String what) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Pages whose classes are not in the build yet (MainPageFragment, the start of the main
     * page's graph, waits for its tab pages) are shown as blank pages, so the activities around
     * them can run.
     */
    public static void showMissingPagesBlank(Context context) {
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new Callbacks() {
            @Override
            public void onActivityPreCreated(@NonNull Activity activity, Bundle savedInstanceState) {
                if (activity instanceof FragmentActivity) {
                    ((FragmentActivity) activity).getSupportFragmentManager().setFragmentFactory(new FragmentFactory() {
                        @NonNull
                        @Override
                        public Fragment instantiate(@NonNull ClassLoader classLoader, @NonNull String className) {
                            try {
                                Class.forName(className, false, classLoader);
                            } catch (ClassNotFoundException e) {
                                return new Fragment();
                            }
                            return super.instantiate(classLoader, className);
                        }
                    });
                }
            }
        });
    }

    private abstract static class Callbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
        }
    }
}
