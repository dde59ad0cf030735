/*
 * Dagger Factory that produces RemoteServiceInterface from a Retrofit instance: get() takes
 * Retrofit from retrofitProvider, and the static provideRemoteService passes it to
 * NetworkModule.provideRemoteService, which has Retrofit create the interface implementation. A
 * null result throws.
 */
package com.belrorex.miexpenses.application.di;

import com.belrorex.miexpenses.application.singleton.RemoteServiceInterface;

import dagger.internal.Preconditions;
import retrofit2.Retrofit;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NetworkModule_ProvideRemoteServiceFactory implements Factory {
  private final NetworkModule module;
  private final Provider retrofitProvider;

  private NetworkModule_ProvideRemoteServiceFactory(NetworkModule module, Provider retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static NetworkModule_ProvideRemoteServiceFactory create(
      NetworkModule module, Provider retrofitProvider) {
    return new NetworkModule_ProvideRemoteServiceFactory(module, retrofitProvider);
  }

  public static RemoteServiceInterface provideRemoteService(NetworkModule instance,
      Retrofit retrofit) {
    RemoteServiceInterface remoteService = instance.provideRemoteService(retrofit);
    Preconditions.checkNotNullFromProvides(remoteService);
    return remoteService;
  }

  @Override
  public RemoteServiceInterface get() {
    // Each call reads retrofitProvider again, so this factory shares one Retrofit only if that
    // provider does; a value that is not a Retrofit fails the cast.
    return provideRemoteService(module, (Retrofit) retrofitProvider.get());
  }
}
