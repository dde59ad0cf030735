/*
 * Builds PreferenceService instances for Dagger from a Context provider and an
 * ApplicationSingleton provider. Each get() asks both providers again and constructs a new
 * service, so any single-instance scoping must be applied where this factory is used.
 */
package com.belrorex.miexpenses.application.singleton;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PreferenceService_Factory implements Factory {
  private final Provider contextProvider;

  private final Provider ssProvider;

  private PreferenceService_Factory(Provider contextProvider, Provider ssProvider) {
    this.contextProvider = contextProvider;
    this.ssProvider = ssProvider;
  }

  public static PreferenceService_Factory create(Provider contextProvider, Provider ssProvider) {
    return new PreferenceService_Factory(contextProvider, ssProvider);
  }

  public static PreferenceService newInstance(Context context, ApplicationSingleton ss) {
    return new PreferenceService(context, ss);
  }

  @Override
  public PreferenceService get() {
    // Raw providers are cast here, so a provider that yields the wrong type fails with
    // ClassCastException.
    return newInstance((Context) contextProvider.get(), (ApplicationSingleton) ssProvider.get());
  }
}
