package com.belrorex.miexpenses.application.repository;

import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;

import unnamed.jv0;

/**
 * Each get() builds a new CurrencyRepository; the cast fails if the provider yields anything but
 * an ApplicationSingleton.
 */
public final class CurrencyRepository_Factory implements jv0 {
    private final jv0 ssProvider;

    private CurrencyRepository_Factory(jv0 ssProvider) {
        this.ssProvider = ssProvider;
    }

    @Override
    public CurrencyRepository get() {
        return newInstance((ApplicationSingleton) ssProvider.get());
    }

    public static CurrencyRepository_Factory create(jv0 ssProvider) {
        return new CurrencyRepository_Factory(ssProvider);
    }

    public static CurrencyRepository newInstance(ApplicationSingleton ss) {
        return new CurrencyRepository(ss);
    }
}
