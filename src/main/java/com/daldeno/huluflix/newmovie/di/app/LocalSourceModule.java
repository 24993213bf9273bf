/*
 * Provides one MovieDatabase per AppComponent and one LocalSource built on it.
 */
package com.daldeno.huluflix.newmovie.di.app;

import android.content.Context;

import com.daldeno.huluflix.newmovie.data.source.local.LocalSource;
import com.daldeno.huluflix.newmovie.data.source.local.MovieDatabase;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class LocalSourceModule {

    /**
     * Singleton, so every LocalSource in the graph shares one open helper.
     */
    @Provides
    @Singleton
    MovieDatabase provideMovieDatabase(Context context) {
        return new MovieDatabase(context);
    }

    @Provides
    @Singleton
    LocalSource provideMovieLocalSource(MovieDatabase database) {
        return new LocalSource(database);
    }
}
