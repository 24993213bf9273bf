package com.daldeno.huluflix.moviebox.datasource;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.daldeno.huluflix.moviebox.utils.AppConfig;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import backend.Backend;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Test helper: points the app at the in-process backend (before DataSource loads) and waits for
 * the answer of a DataSource call, running the main looper that the answers are posted to.
 */
final class Net {

    private Net() {
    }

    static Backend backend() {
        System.setProperty(AppConfig.BACKEND_PROPERTY, Backend.start());
        if (System.getProperty("http.agent") == null) {
            System.setProperty("http.agent", "moviebox-test");
        }
        return Backend.get();
    }

    static <T> T await(Consumer<Callback<T>> request) {
        AtomicReference<Response<T>> answer = new AtomicReference<>();
        AtomicReference<Throwable> failure = new AtomicReference<>();
        request.accept(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                answer.set(response);
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                failure.set(t);
            }
        });
        idleUntil(() -> answer.get() != null || failure.get() != null);
        if (failure.get() != null) throw new AssertionError(failure.get());
        return answer.get().body();
    }

    static void idleUntil(java.util.function.BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no answer from the backend");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
