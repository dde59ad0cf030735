/*
 * Dagger factory for CurrencyRepository: create stores the provider, and each get call pulls an
 * ApplicationSingleton from it and passes it to newInstance, which calls the constructor, so every
 * get yields a new repository.
 */
package com.belrorex.miexpenses.application.repository;

import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CurrencyRepository_Factory implements Factory {
    private final Provider ssProvider;

    private CurrencyRepository_Factory(Provider ssProvider) {
        this.ssProvider = ssProvider;
    }

    @Override
    public CurrencyRepository get() {
        // The provider field is raw, which forces this cast; a provider yielding another type
        // throws ClassCastException here.
        return newInstance((ApplicationSingleton) ssProvider.get());
    }

    public static CurrencyRepository_Factory create(Provider ssProvider) {
        return new CurrencyRepository_Factory(ssProvider);
    }

    public static CurrencyRepository newInstance(ApplicationSingleton ss) {
        return new CurrencyRepository(ss);
    }
}
