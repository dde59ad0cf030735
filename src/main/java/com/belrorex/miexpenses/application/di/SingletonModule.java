/*
 * Supplies the process-wide ApplicationSingleton from getInstance and exposes that object's
 * Cache<String, Object>, so the cache binding depends on the singleton binding.
 */
package com.belrorex.miexpenses.application.di;

import com.google.common.cache.Cache;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;

import javax.inject.Singleton;

public class SingletonModule {

    @Singleton
    public ApplicationSingleton provideApplicationSingleton() {
        return ApplicationSingleton.getInstance();
    }

    @Singleton
    public Cache<String, Object> provideCache(ApplicationSingleton applicationSingleton) {
        return applicationSingleton.getCache();

    }

}
