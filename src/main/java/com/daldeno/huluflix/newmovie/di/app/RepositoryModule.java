/*
 * Builds the single MovieRepository from the graph's NetworkSource and LocalSource.
 */
package com.daldeno.huluflix.newmovie.di.app;

import com.daldeno.huluflix.newmovie.data.repository.MovieRepository;
import com.daldeno.huluflix.newmovie.data.source.local.LocalSource;
import com.daldeno.huluflix.newmovie.data.source.remote.NetworkSource;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class RepositoryModule {

    @Provides
    @Singleton
    MovieRepository provideMovieRepository(NetworkSource networkSource, LocalSource localSource) {
        return new MovieRepository(networkSource, localSource);
    }
}
