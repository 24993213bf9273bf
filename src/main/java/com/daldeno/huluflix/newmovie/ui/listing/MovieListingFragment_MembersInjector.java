/*
 * Hands a MovieListingFragment its ViewModelProvider.Factory. create stores the Provider, and
 * injectMembers takes one factory from it on each call. injectViewModelFactory then writes that
 * factory straight into the fragment's viewModelFactory field.
 */
package com.daldeno.huluflix.newmovie.ui.listing;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MovieListingFragment_MembersInjector implements MembersInjector<MovieListingFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MovieListingFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MovieListingFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new MovieListingFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MovieListingFragment instance) {
    // get is called on every injection, so whether fragments share one factory depends on the
    // Provider passed to create.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(MovieListingFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
