/*
 * Supplies a NetworkSource by fetching Retrofit from its provider and passing it to
 * NetworkModule.provideNetworkSource. DaggerAppComponent wraps this in DoubleCheck, so that
 * component creates only one network source.
 */
package com.daldeno.huluflix.newmovie.di.app;

import com.daldeno.huluflix.newmovie.data.source.remote.NetworkSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("all")
public final class NetworkModule_ProvideNetworkSourceFactory implements Factory<NetworkSource> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideNetworkSourceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NetworkSource get() {
    // Retrofit is pulled only when get() runs. On first use this also builds the HTTP client and
    // Gson through their providers.
    return provideNetworkSource(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideNetworkSourceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideNetworkSourceFactory(module, retrofitProvider);
  }

  public static NetworkSource provideNetworkSource(NetworkModule instance, Retrofit retrofit) {
    // A null from the module method throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideNetworkSource(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
