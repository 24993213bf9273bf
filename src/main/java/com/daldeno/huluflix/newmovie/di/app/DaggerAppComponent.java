/*
 * Builds the application-wide object graph from a Context. An OkHttp client and Gson feed
 * Retrofit, which feeds the network source. The Context feeds the movie database, which feeds the
 * local source, and both sources feed the movie repository. Every provider except the Context one
 * is wrapped in DoubleCheck, so each object is created lazily on first get() and then reused for
 * the life of this component. The four accessors call get() on the matching provider, and the
 * movie-listing component reads two of them.
 */
package com.daldeno.huluflix.newmovie.di.app;

import android.content.Context;

import com.google.gson.Gson;
import com.daldeno.huluflix.newmovie.data.executor.SchedulerProvider;
import com.daldeno.huluflix.newmovie.data.executor.SchedulerProviderImpl_Factory;
import com.daldeno.huluflix.newmovie.data.repository.MovieRepository;
import com.daldeno.huluflix.newmovie.data.source.local.LocalSource;
import com.daldeno.huluflix.newmovie.data.source.local.MovieDatabase;
import com.daldeno.huluflix.newmovie.data.source.remote.NetworkSource;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings("all")
public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> contextProvider;

  private Provider<MovieDatabase> provideMovieDatabaseProvider;

  private Provider<LocalSource> provideMovieLocalSourceProvider;

  private Provider<SchedulerProvider> bindsSchedulerProvider;

  private Provider<OkHttpClient> provideHttpClientProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<NetworkSource> provideNetworkSourceProvider;

  private Provider<MovieRepository> provideMovieRepositoryProvider;

  private DaggerAppComponent(NetworkModule networkModuleParam,
      RepositoryModule repositoryModuleParam, LocalSourceModule localSourceModuleParam,
      Context contextParam) {
    initialize(networkModuleParam, repositoryModuleParam, localSourceModuleParam,contextParam);

  }

  public static AppComponent.Builder builder() {
    return new DaggerAppComponent.Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final NetworkModule networkModuleParam,
      final RepositoryModule repositoryModuleParam,
      final LocalSourceModule localSourceModuleParam, final Context contextParam) {
    // Each provider is built after the providers it is handed, so Retrofit follows the client and
    // Gson, and the network source follows Retrofit. Only providers exist at this point, no
    // objects.
    this.provideHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideHttpClientFactory.create(networkModuleParam));
    this.provideGsonProvider = DoubleCheck.provider(NetworkModule_ProvideGsonFactory.create(networkModuleParam));
    this.provideRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitFactory.create(networkModuleParam, provideHttpClientProvider, provideGsonProvider));
    this.provideNetworkSourceProvider = DoubleCheck.provider(NetworkModule_ProvideNetworkSourceFactory.create(networkModuleParam, provideRetrofitProvider));
    // InstanceFactory returns the given Context on each get(), and is not wrapped in DoubleCheck.
    this.contextProvider = InstanceFactory.create(contextParam);
    this.provideMovieDatabaseProvider = DoubleCheck.provider(LocalSourceModule_ProvideMovieDatabaseFactory.create(localSourceModuleParam, contextProvider));
    this.provideMovieLocalSourceProvider = DoubleCheck.provider(LocalSourceModule_ProvideMovieLocalSourceFactory.create(localSourceModuleParam, provideMovieDatabaseProvider));
    // On first get(), this also builds the network chain and the database chain if they do not
    // exist yet, because the factory fetches both sources.
    this.provideMovieRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideMovieRepositoryFactory.create(repositoryModuleParam, provideNetworkSourceProvider, provideMovieLocalSourceProvider));
    // The raw cast lets the SchedulerProviderImpl factory act as a Provider<SchedulerProvider>. It
    // takes no inputs, so its place in this sequence is free.
    this.bindsSchedulerProvider = DoubleCheck.provider((Provider) SchedulerProviderImpl_Factory.create());
  }

  @Override
  public NetworkSource networkSource() {
    return provideNetworkSourceProvider.get();
  }

  @Override
  public Gson gson() {
    return provideGsonProvider.get();
  }

  @Override
  public MovieRepository movieRepository() {
    return provideMovieRepositoryProvider.get();
  }

  @Override
  public SchedulerProvider scheduler() {
    return bindsSchedulerProvider.get();
  }

  /**
   * Context is the only input the builder accepts. The three modules are created new inside build.
   */
  private static final class Builder implements AppComponent.Builder {
    private Context context;

    @Override
    public Builder context(Context context) {
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws if context(...) was never called.
      Preconditions.checkBuilderRequirement(context, Context.class);
      return new DaggerAppComponent(new NetworkModule(), new RepositoryModule(), new LocalSourceModule(), context);
    }
  }
}
