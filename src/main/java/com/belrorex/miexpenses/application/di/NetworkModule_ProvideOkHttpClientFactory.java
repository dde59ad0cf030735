/*
 * Dagger Factory for the OkHttpClient: it has no dependencies, so get() just calls
 * NetworkModule.provideOkHttpClient through the static provideOkHttpClient, which throws on a null
 * client. No client is stored, so each get() asks the module again.
 */
package com.belrorex.miexpenses.application.di;

import okhttp3.OkHttpClient;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory {
  private final NetworkModule module;

  private NetworkModule_ProvideOkHttpClientFactory(NetworkModule module) {
    this.module = module;
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(NetworkModule module) {
    return new NetworkModule_ProvideOkHttpClientFactory(module);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule instance) {
    OkHttpClient okHttpClient = instance.provideOkHttpClient();
    Preconditions.checkNotNullFromProvides(okHttpClient);
    return okHttpClient;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module);
  }
}
