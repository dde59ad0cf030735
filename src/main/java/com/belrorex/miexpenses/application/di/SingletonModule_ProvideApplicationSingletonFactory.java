/*
 * Dagger Factory with no dependencies: get() runs the static provideApplicationSingleton, which
 * calls SingletonModule.provideApplicationSingleton and throws if it returns null. Since the
 * module reads ApplicationSingleton.getInstance(), the object returned is whatever that accessor
 * returns.
 */
package com.belrorex.miexpenses.application.di;

import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class SingletonModule_ProvideApplicationSingletonFactory implements Factory {
  private final SingletonModule module;

  private SingletonModule_ProvideApplicationSingletonFactory(SingletonModule module) {
    this.module = module;
  }

  public static SingletonModule_ProvideApplicationSingletonFactory create(SingletonModule module) {
    return new SingletonModule_ProvideApplicationSingletonFactory(module);
  }

  public static ApplicationSingleton provideApplicationSingleton(SingletonModule instance) {
    ApplicationSingleton applicationSingleton = instance.provideApplicationSingleton();
    Preconditions.checkNotNullFromProvides(applicationSingleton);
    return applicationSingleton;
  }

  @Override
  public ApplicationSingleton get() {
    // Nothing is cached here; each call goes back to the module.
    return provideApplicationSingleton(module);
  }
}
