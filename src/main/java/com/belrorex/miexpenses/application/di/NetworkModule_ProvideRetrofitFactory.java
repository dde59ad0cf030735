/*
 * Dagger Factory for Retrofit, the middle step from OkHttpClient to Retrofit to
 * RemoteServiceInterface: get() takes the client from clientProvider, and the static
 * provideRetrofit has NetworkModule build Retrofit around it, throwing if the result is null.
 */
package com.belrorex.miexpenses.application.di;

import okhttp3.OkHttpClient;

import dagger.internal.Preconditions;
import retrofit2.Retrofit;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NetworkModule_ProvideRetrofitFactory implements Factory {
  private final NetworkModule module;
  private final Provider clientProvider;

  private NetworkModule_ProvideRetrofitFactory(NetworkModule module, Provider clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  public static NetworkModule_ProvideRetrofitFactory create(
      NetworkModule module, Provider clientProvider) {
    return new NetworkModule_ProvideRetrofitFactory(module, clientProvider);
  }

  public static Retrofit provideRetrofit(NetworkModule instance, OkHttpClient okHttpClient) {
    Retrofit retrofit = instance.provideRetrofit(okHttpClient);
    Preconditions.checkNotNullFromProvides(retrofit);
    return retrofit;
  }

  @Override
  public Retrofit get() {
    // The client is fetched anew on each call; a value that is not an OkHttpClient fails the cast.
    return provideRetrofit(module, (OkHttpClient) clientProvider.get());
  }
}
