/*
 * Supplies a MovieRepository by pulling a NetworkSource and a LocalSource from their providers and
 * passing both to RepositoryModule.provideMovieRepository. The factory calls the module on each
 * get(). In DaggerAppComponent it is DoubleCheck-wrapped, so one repository is created and later
 * shared with MovieListingViewModel through the listing component.
 */
package com.daldeno.huluflix.newmovie.di.app;

import com.daldeno.huluflix.newmovie.data.repository.MovieRepository;
import com.daldeno.huluflix.newmovie.data.source.local.LocalSource;
import com.daldeno.huluflix.newmovie.data.source.remote.NetworkSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class RepositoryModule_ProvideMovieRepositoryFactory implements Factory<MovieRepository> {
  private final RepositoryModule module;

  private final Provider<NetworkSource> networkSourceProvider;

  private final Provider<LocalSource> localSourceProvider;

  public RepositoryModule_ProvideMovieRepositoryFactory(RepositoryModule module,
      Provider<NetworkSource> networkSourceProvider, Provider<LocalSource> localSourceProvider) {
    this.module = module;
    this.networkSourceProvider = networkSourceProvider;
    this.localSourceProvider = localSourceProvider;
  }

  @Override
  public MovieRepository get() {
    // The network source is requested before the local source. On a first call, the Retrofit chain
    // is therefore built before the database chain. Both providers are consulted on every call.
    return provideMovieRepository(module, networkSourceProvider.get(), localSourceProvider.get());
  }

  public static RepositoryModule_ProvideMovieRepositoryFactory create(RepositoryModule module,
      Provider<NetworkSource> networkSourceProvider, Provider<LocalSource> localSourceProvider) {
    return new RepositoryModule_ProvideMovieRepositoryFactory(module, networkSourceProvider, localSourceProvider);
  }

  public static MovieRepository provideMovieRepository(RepositoryModule instance,
      NetworkSource networkSource, LocalSource localSource) {
    // A null repository from the module throws NullPointerException with this message instead of
    // being returned to callers.
    return Preconditions.checkNotNull(instance.provideMovieRepository(networkSource, localSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
