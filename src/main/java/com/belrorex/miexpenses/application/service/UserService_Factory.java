package com.belrorex.miexpenses.application.service;

import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.singleton.RemoteServiceInterface;

import unnamed.jv0;

/**
 * Builds UserService anew on every get(), asking both providers each time.
 */
public final class UserService_Factory implements jv0 {
    private final jv0 remoteServiceProvider;

    private final jv0 ssProvider;

    private UserService_Factory(jv0 remoteServiceProvider, jv0 ssProvider) {
        this.remoteServiceProvider = remoteServiceProvider;
        this.ssProvider = ssProvider;
    }

    public static UserService_Factory create(jv0 remoteServiceProvider,
                                             jv0 ssProvider) {
        return new UserService_Factory(remoteServiceProvider, ssProvider);
    }

    public static UserService newInstance(RemoteServiceInterface remoteService,
                                          ApplicationSingleton ss) {
        return new UserService(remoteService, ss);
    }

    /**
     * A provider of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public UserService get() {
        return newInstance((RemoteServiceInterface) remoteServiceProvider.get(),
                (ApplicationSingleton) ssProvider.get());
    }
}
