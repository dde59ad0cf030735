/*
 * Dagger Factory for the shared Cache<String, Object>: get() resolves the ApplicationSingleton
 * from ssProvider, and the static provideCache asks SingletonModule for that singleton's cache,
 * throwing on null. The cache is therefore only as shared as the ApplicationSingleton the provider
 * yields.
 */
package com.belrorex.miexpenses.application.di;

import com.google.common.cache.Cache;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SingletonModule_ProvideCacheFactory implements Factory {
  private final SingletonModule module;
  private final Provider ssProvider;

  private SingletonModule_ProvideCacheFactory(SingletonModule module, Provider ssProvider) {
    this.module = module;
    this.ssProvider = ssProvider;
  }

  public static SingletonModule_ProvideCacheFactory create(
      SingletonModule module, Provider ssProvider) {
    return new SingletonModule_ProvideCacheFactory(module, ssProvider);
  }

  public static Cache<String, Object> provideCache(
      SingletonModule instance, ApplicationSingleton applicationSingleton) {
    Cache<String, Object> cache = instance.provideCache(applicationSingleton);
    Preconditions.checkNotNullFromProvides(cache);
    return cache;
  }

  @Override
  public Cache<String, Object> get() {
    // The cast fails with ClassCastException if ssProvider yields something other than an
    // ApplicationSingleton.
    return provideCache(module, (ApplicationSingleton) ssProvider.get());
  }
}
