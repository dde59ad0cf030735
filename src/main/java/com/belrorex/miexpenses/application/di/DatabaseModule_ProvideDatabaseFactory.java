/*
 * Dagger Factory for AppDatabase: get() takes a Context and the ApplicationSingleton from its two
 * providers and runs DatabaseModule.provideDatabase, which builds the Room database with its
 * callback attached. The factory keeps no instance, so each get() builds through the module again.
 */
package com.belrorex.miexpenses.application.di;

import android.content.Context;

import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.domain.setup.AppDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DatabaseModule_ProvideDatabaseFactory implements Factory {
  private final DatabaseModule module;
  private final Provider contextProvider;
  /**
   * Supplies the ApplicationSingleton that provideDatabase hands to the database callback.
   */
  private final Provider ssProvider;

  private DatabaseModule_ProvideDatabaseFactory(DatabaseModule module, Provider contextProvider, Provider ssProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.ssProvider = ssProvider;
  }

  public static DatabaseModule_ProvideDatabaseFactory create(
      DatabaseModule module, Provider contextProvider, Provider ssProvider) {
    return new DatabaseModule_ProvideDatabaseFactory(module, contextProvider, ssProvider);
  }

  public static AppDatabase provideDatabase(
      DatabaseModule instance, Context context, ApplicationSingleton applicationSingleton) {
    // The module result is handed to Preconditions.checkNotNullFromProvides before any caller sees
    // it.
    AppDatabase appDatabase = instance.provideDatabase(context, applicationSingleton);
    Preconditions.checkNotNullFromProvides(appDatabase);
    return appDatabase;
  }

  @Override
  public AppDatabase get() {
    // The casts assume contextProvider yields a Context and ssProvider an ApplicationSingleton;
    // any other type fails here with ClassCastException.
    return provideDatabase(
        module, (Context) contextProvider.get(), (ApplicationSingleton) ssProvider.get());
  }
}
