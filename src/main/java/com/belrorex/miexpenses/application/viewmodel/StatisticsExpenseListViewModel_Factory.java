package com.belrorex.miexpenses.application.viewmodel;

import com.belrorex.miexpenses.application.service.CalculateServiceFactory;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;

import unnamed.jv0;

/**
 * Builds a StatisticsExpenseListViewModel from two providers, asking each for a value on every
 * get() call.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class StatisticsExpenseListViewModel_Factory implements jv0 {
    private final jv0 ssProvider;

    private final jv0 calculateServiceFactoryProvider;

    // Provider order must match the constructor: ss, then the calculate service factory.
    private StatisticsExpenseListViewModel_Factory(jv0 ssProvider,
                                                   jv0 calculateServiceFactoryProvider) {
        this.ssProvider = ssProvider;
        this.calculateServiceFactoryProvider = calculateServiceFactoryProvider;
    }

    @Override
    public StatisticsExpenseListViewModel get() {
        return newInstance((ApplicationSingleton) ssProvider.get(),
                (CalculateServiceFactory) calculateServiceFactoryProvider.get());
    }

    public static StatisticsExpenseListViewModel_Factory create(jv0 ssProvider,
                                                                jv0 calculateServiceFactoryProvider) {
        return new StatisticsExpenseListViewModel_Factory(ssProvider, calculateServiceFactoryProvider);
    }

    // Constructs directly from ready instances, skipping the providers.
    public static StatisticsExpenseListViewModel newInstance(ApplicationSingleton ss, CalculateServiceFactory calculateServiceFactory) {
        return new StatisticsExpenseListViewModel(ss, calculateServiceFactory);
    }
}
