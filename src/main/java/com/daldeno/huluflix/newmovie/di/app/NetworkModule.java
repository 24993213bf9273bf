/*
 * Builds the Retrofit stack behind NetworkSource: one OkHttpClient with 10-second connect and read
 * timeouts, one Gson, and a Retrofit that parses JSON with that Gson and returns RxJava 2 types.
 */
package com.daldeno.huluflix.newmovie.di.app;

import com.google.gson.Gson;
import com.daldeno.huluflix.moviebox.utils.AppConfig;
import com.daldeno.huluflix.newmovie.data.source.remote.NetworkSource;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's server (AppConfig.getHost()) as the listing reads it.
 */
@Module
public class NetworkModule {

    @Provides
    @Singleton
    OkHttpClient provideHttpClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();
    }

    @Provides
    @Singleton
    Gson provideGson() {
        return new Gson();
    }

    @Provides
    @Singleton
    Retrofit provideRetrofit(OkHttpClient client, Gson gson) {
        // The host is read once, when the singleton Retrofit is first built; later changes to it
        // are not seen.
        String host = AppConfig.getHost();
        return new Retrofit.Builder()
                .baseUrl(host.endsWith("/") ? host : host + "/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    NetworkSource provideNetworkSource(Retrofit retrofit) {
        // Retrofit generates the implementation of the annotated interface.
        return retrofit.create(NetworkSource.class);
    }
}
