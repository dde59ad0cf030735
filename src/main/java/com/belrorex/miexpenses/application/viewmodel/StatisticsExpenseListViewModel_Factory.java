/*
 * Builds StatisticsExpenseListViewModel instances from two raw Providers, one for
 * ApplicationSingleton and one for CalculateServiceFactory. The constructor is private, so create
 * is the only way to obtain a factory. newInstance constructs the view model directly from objects
 * the caller already holds.
 */
package com.belrorex.miexpenses.application.viewmodel;

import com.belrorex.miexpenses.application.service.CalculateServiceFactory;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class StatisticsExpenseListViewModel_Factory implements Factory {
    private final Provider ssProvider;

    private final Provider calculateServiceFactoryProvider;

    private StatisticsExpenseListViewModel_Factory(Provider ssProvider,
                                                   Provider calculateServiceFactoryProvider) {
        this.ssProvider = ssProvider;
        this.calculateServiceFactoryProvider = calculateServiceFactoryProvider;
    }

    @Override
    public StatisticsExpenseListViewModel get() {
        // Each get call queries both providers again and casts their raw results. A provider that
        // yields the wrong type fails here with a ClassCastException, not at create.
        return newInstance((ApplicationSingleton) ssProvider.get(),
                (CalculateServiceFactory) calculateServiceFactoryProvider.get());
    }

    public static StatisticsExpenseListViewModel_Factory create(Provider ssProvider,
                                                                Provider calculateServiceFactoryProvider) {
        return new StatisticsExpenseListViewModel_Factory(ssProvider, calculateServiceFactoryProvider);
    }

    public static StatisticsExpenseListViewModel newInstance(ApplicationSingleton ss, CalculateServiceFactory calculateServiceFactory) {
        return new StatisticsExpenseListViewModel(ss, calculateServiceFactory);
    }
}
