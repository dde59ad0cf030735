/*
 * Assembles the application-wide component from four modules. The application context module must
 * be supplied, while the database, network and singleton modules fall back to fresh default
 * instances when not set. Configure the builder through its chained setters and then call build()
 * once; the result is an ApplicationComponent returned as SingletonC.
 */
package com.belrorex.miexpenses.application.screen.common;

import com.belrorex.miexpenses.application.di.DatabaseModule;
import com.belrorex.miexpenses.application.di.NetworkModule;
import com.belrorex.miexpenses.application.di.SingletonModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule;


public final class DaggerEnableMultiDexApplication_HiltComponents_SingletonC {

  private DaggerEnableMultiDexApplication_HiltComponents_SingletonC() {
  }

  /**
   * Returns a new builder for the singleton component.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private DatabaseModule databaseModule;

    private NetworkModule networkModule;

    private SingletonModule singletonModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // Calling getClass() on the argument throws NullPointerException for a null module, so a
      // null is rejected here instead of reaching build().
      applicationContextModule.getClass();
      this.applicationContextModule = applicationContextModule;
      return this;
    }

    public Builder databaseModule(DatabaseModule databaseModule) {
      // Same null rejection as above: a null module fails here, before it can be stored.
      databaseModule.getClass();
      this.databaseModule = databaseModule;
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      networkModule.getClass();
      this.networkModule = networkModule;
      return this;
    }

    public Builder singletonModule(SingletonModule singletonModule) {
      singletonModule.getClass();
      this.singletonModule = singletonModule;
      return this;
    }

    public EnableMultiDexApplication_HiltComponents.SingletonC build() {
      // This module has no default; leaving it unset makes build() throw IllegalStateException
      // naming the module class.
      if (applicationContextModule == null) {
        throw new IllegalStateException(ApplicationContextModule.class.getCanonicalName() + " must be set");
      }
      // An unset module is replaced by a new default instance, so a later build() on the same
      // builder reuses that instance instead of creating another.
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (singletonModule == null) {
        this.singletonModule = new SingletonModule();
      }
      // ApplicationComponent is returned where SingletonC is declared, so it must be a subtype of
      // SingletonC.
      return new ApplicationComponent(applicationContextModule, databaseModule, networkModule, singletonModule);
    }
  }
}
