/*
 * Builds MovieListingViewModel instances from a MovieRepository and a SchedulerProvider. The
 * constructor and create only store the two providers. get pulls a value from each and passes them
 * to newInstance, the one place the view model constructor is called.
 */
package com.daldeno.huluflix.newmovie.ui.listing;

import com.daldeno.huluflix.newmovie.data.executor.SchedulerProvider;
import com.daldeno.huluflix.newmovie.data.repository.MovieRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MovieListingViewModel_Factory implements Factory<MovieListingViewModel> {
  private final Provider<MovieRepository> repositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public MovieListingViewModel_Factory(Provider<MovieRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public MovieListingViewModel get() {
    // Both dependencies are fetched again on every get call, and newInstance always constructs, so
    // each call returns a new view model.
    return newInstance(repositoryProvider.get(), schedulerProvider.get());
  }

  public static MovieListingViewModel_Factory create(Provider<MovieRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new MovieListingViewModel_Factory(repositoryProvider, schedulerProvider);
  }

  public static MovieListingViewModel newInstance(MovieRepository repository,
      SchedulerProvider schedulerProvider) {
    return new MovieListingViewModel(repository, schedulerProvider);
  }
}
