/*
 * Dagger factory for UserService. create keeps the remote service and singleton providers, and get
 * resolves both, casts them and passes them to newInstance. newInstance constructs a new
 * UserService on each call.
 */
package com.belrorex.miexpenses.application.service;

import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.singleton.RemoteServiceInterface;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserService_Factory implements Factory {
    /**
     * These are raw Provider fields, so the casts in get throw ClassCastException if a provider
     * returns another type.
     */
    private final Provider remoteServiceProvider;

    private final Provider ssProvider;

    private UserService_Factory(Provider remoteServiceProvider, Provider ssProvider) {
        this.remoteServiceProvider = remoteServiceProvider;
        this.ssProvider = ssProvider;
    }

    public static UserService_Factory create(Provider remoteServiceProvider,
                                             Provider ssProvider) {
        return new UserService_Factory(remoteServiceProvider, ssProvider);
    }

    public static UserService newInstance(RemoteServiceInterface remoteService,
                                          ApplicationSingleton ss) {
        return new UserService(remoteService, ss);
    }

    @Override
    public UserService get() {
        return newInstance((RemoteServiceInterface) remoteServiceProvider.get(),
                (ApplicationSingleton) ssProvider.get());
    }
}
