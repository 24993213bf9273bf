/*
 * Connects a MovieListingFragment to its view model. Its providers take the movie repository and
 * the scheduler from an AppComponent and pass them to MovieListingViewModel_Factory. That provider
 * goes into a one-entry class-to-provider map, which backs a ViewModelFactory. A Builder must get
 * a non-null AppComponent before build(), and the constructor runs initialize once, so all three
 * provider fields are set before inject can be called. Each inject call builds a new
 * ViewModelFactory and hands it to the fragment.
 */
package com.daldeno.huluflix.newmovie.di;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.daldeno.huluflix.newmovie.data.executor.SchedulerProvider;
import com.daldeno.huluflix.newmovie.data.repository.MovieRepository;
import com.daldeno.huluflix.newmovie.di.app.AppComponent;
import com.daldeno.huluflix.newmovie.di.app.ViewModelFactory;
import com.daldeno.huluflix.newmovie.ui.listing.MovieListingFragment;
import com.daldeno.huluflix.newmovie.ui.listing.MovieListingFragment_MembersInjector;
import com.daldeno.huluflix.newmovie.ui.listing.MovieListingViewModel;
import com.daldeno.huluflix.newmovie.ui.listing.MovieListingViewModel_Factory;

import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class DaggerMovieListingComponent implements MovieListingComponent {
  private Provider<MovieListingViewModel> movieListingViewModelProvider;

  private Provider<MovieRepository> movieRepositoryProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  private DaggerMovieListingComponent(AppComponent appComponentParam) {
    initialize(appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds the class-to-provider map that the ViewModelFactory looks up, keyed only by
   * MovieListingViewModel.class.
   */
  private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
      ) {
    // The raw (Provider) cast lets the MovieListingViewModel provider fill a Provider<ViewModel>
    // slot.
    return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(MovieListingViewModel.class, (Provider) movieListingViewModelProvider);
  }

  private ViewModelFactory getViewModelFactory() {
    return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponentParam) {
      // These two wrappers are created before the view model factory because it takes them as
      // arguments. Neither one calls the AppComponent until its get() runs.
      this.movieRepositoryProvider = new AppComponentMovieRepositoryProvider(appComponentParam);
      this.schedulerProvider = new AppComponentSchedulerProvider(appComponentParam);
      this.movieListingViewModelProvider = MovieListingViewModel_Factory.create(movieRepositoryProvider, schedulerProvider);
    }

  @Override
  public void inject(MovieListingFragment fragment) {
    injectMovieListingFragment(fragment);
  }

  /**
   * Stores a ViewModelFactory in the fragment's injected member and returns the same fragment, so
   * inject needs no other setup.
   */
  private MovieListingFragment injectMovieListingFragment(MovieListingFragment instance) {
    MovieListingFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null component is rejected here, in the setter, with a NullPointerException.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public MovieListingComponent build() {
      // Throws if appComponent(...) was never called, so a component is never built without its
      // parent.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMovieListingComponent(appComponent);
    }
  }

  private static class AppComponentMovieRepositoryProvider implements Provider<MovieRepository> {
    private final AppComponent appComponent;

    AppComponentMovieRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public MovieRepository get() {
      // Asks the AppComponent on every get() rather than caching. In DaggerAppComponent that
      // accessor is backed by a DoubleCheck provider, so the same repository comes back each time.
      // A null result throws NullPointerException with this message.
      return Preconditions.checkNotNull(appComponent.movieRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentSchedulerProvider implements Provider<SchedulerProvider> {
    private final AppComponent appComponent;

    AppComponentSchedulerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SchedulerProvider get() {
      return Preconditions.checkNotNull(appComponent.scheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
