package com.belrorex.miexpenses.application.singleton;

import android.content.Context;

import unnamed.InstanceProvider;

/**
 * Each get() builds a new PreferenceService, which runs the migration again. Sharing one instance
 * is left to the caller.
 */
public final class PreferenceService_Factory implements InstanceProvider {
  private final InstanceProvider contextProvider;

  private final InstanceProvider ssProvider;

  private PreferenceService_Factory(InstanceProvider contextProvider, InstanceProvider ssProvider) {
    this.contextProvider = contextProvider;
    this.ssProvider = ssProvider;
  }

  public static PreferenceService_Factory create(InstanceProvider contextProvider, InstanceProvider ssProvider) {
    return new PreferenceService_Factory(contextProvider, ssProvider);
  }

  public static PreferenceService newInstance(Context context, ApplicationSingleton ss) {
    return new PreferenceService(context, ss);
  }

  @Override
  public PreferenceService get() {
    // The providers must return a Context and an ApplicationSingleton, or these casts throw
    // ClassCastException.
    return newInstance((Context) contextProvider.get(), (ApplicationSingleton) ssProvider.get());
  }
}
