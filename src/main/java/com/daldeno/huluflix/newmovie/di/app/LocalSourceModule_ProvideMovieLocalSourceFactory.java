/*
 * Supplies a LocalSource by fetching the MovieDatabase from its provider and handing it to
 * LocalSourceModule.provideMovieLocalSource. Each get() calls the module again. In
 * DaggerAppComponent, both this factory and its database provider are DoubleCheck-wrapped, so one
 * database backs one local source.
 */
package com.daldeno.huluflix.newmovie.di.app;

import com.daldeno.huluflix.newmovie.data.source.local.LocalSource;
import com.daldeno.huluflix.newmovie.data.source.local.MovieDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class LocalSourceModule_ProvideMovieLocalSourceFactory implements Factory<LocalSource> {
  private final LocalSourceModule module;

  private final Provider<MovieDatabase> movieDatabaseProvider;

  public LocalSourceModule_ProvideMovieLocalSourceFactory(LocalSourceModule module,
      Provider<MovieDatabase> movieDatabaseProvider) {
    this.module = module;
    this.movieDatabaseProvider = movieDatabaseProvider;
  }

  @Override
  public LocalSource get() {
    // Asking for the database here is what first creates it when the database provider has not
    // been used yet.
    return provideMovieLocalSource(module, movieDatabaseProvider.get());
  }

  public static LocalSourceModule_ProvideMovieLocalSourceFactory create(LocalSourceModule module,
      Provider<MovieDatabase> movieDatabaseProvider) {
    return new LocalSourceModule_ProvideMovieLocalSourceFactory(module, movieDatabaseProvider);
  }

  public static LocalSource provideMovieLocalSource(LocalSourceModule instance,
      MovieDatabase movieDatabase) {
    // A null local source from the module throws NullPointerException with this message rather
    // than reaching the repository.
    return Preconditions.checkNotNull(instance.provideMovieLocalSource(movieDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
