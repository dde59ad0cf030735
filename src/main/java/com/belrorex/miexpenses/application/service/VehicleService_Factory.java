/*
 * Dagger factory for VehicleService, holding providers for the expense repository, converter,
 * application singleton and vehicle DAO. get resolves each provider once, casts the result and
 * hands all four to newInstance. newInstance calls the constructor, so each call yields a new
 * VehicleService.
 */
package com.belrorex.miexpenses.application.service;

import com.belrorex.miexpenses.application.repository.ExpenseRepository;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.domain.dao.VehicleDao;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class VehicleService_Factory implements Factory {
    /**
     * Raw Provider types make the casts in get unchecked; a mismatched provider fails with
     * ClassCastException at that point.
     */
    private final Provider expenseRepositoryProvider;
    private final Provider converterProvider;
    private final Provider ssProvider;
    private final Provider vehicleDaoProvider;

    private VehicleService_Factory(Provider expenseRepositoryProvider, Provider converterProvider, Provider ssProvider,
                                   Provider vehicleDaoProvider) {
        this.expenseRepositoryProvider = expenseRepositoryProvider;
        this.converterProvider = converterProvider;
        this.ssProvider = ssProvider;
        this.vehicleDaoProvider = vehicleDaoProvider;
    }

    public static VehicleService_Factory create(Provider expenseRepositoryProvider, Provider converterProvider,
                                                Provider ssProvider, Provider vehicleDaoProvider) {
        return new VehicleService_Factory(expenseRepositoryProvider, converterProvider, ssProvider,
                vehicleDaoProvider);
    }

    /**
     * Arguments must keep the constructor order: repository, converter, singleton, DAO.
     */
    public static VehicleService newInstance(ExpenseRepository expenseRepository,
                                             ConverterService converter, ApplicationSingleton ss, VehicleDao vehicleDao) {
        return new VehicleService(expenseRepository, converter, ss, vehicleDao);
    }

    @Override
    public VehicleService get() {
        return newInstance((ExpenseRepository) expenseRepositoryProvider.get(),
                (ConverterService) converterProvider.get(), (ApplicationSingleton) ssProvider.get(),
                (VehicleDao) vehicleDaoProvider.get());
    }
}
