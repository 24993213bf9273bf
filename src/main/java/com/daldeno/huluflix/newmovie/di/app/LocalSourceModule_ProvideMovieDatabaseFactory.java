/*
 * Supplies a MovieDatabase by passing the Context from its provider to
 * LocalSourceModule.provideMovieDatabase. Each get() calls the module again. DaggerAppComponent
 * wraps this factory in DoubleCheck, so that component keeps one database.
 */
package com.daldeno.huluflix.newmovie.di.app;

import android.content.Context;

import com.daldeno.huluflix.newmovie.data.source.local.MovieDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class LocalSourceModule_ProvideMovieDatabaseFactory implements Factory<MovieDatabase> {
  private final LocalSourceModule module;

  private final Provider<Context> contextProvider;

  public LocalSourceModule_ProvideMovieDatabaseFactory(LocalSourceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MovieDatabase get() {
    // The Context is fetched when get() runs, not when the factory is constructed.
    return provideMovieDatabase(module, contextProvider.get());
  }

  public static LocalSourceModule_ProvideMovieDatabaseFactory create(LocalSourceModule module,
      Provider<Context> contextProvider) {
    return new LocalSourceModule_ProvideMovieDatabaseFactory(module, contextProvider);
  }

  public static MovieDatabase provideMovieDatabase(LocalSourceModule instance, Context context) {
    // A null from the module method becomes a NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(instance.provideMovieDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
