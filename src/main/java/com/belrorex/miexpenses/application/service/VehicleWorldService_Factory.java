/*
 * Dagger factory for VehicleWorldService. create stores the repository and DAO providers, and get
 * resolves both, casts them and passes them to newInstance. newInstance constructs a new service
 * on every call.
 */
package com.belrorex.miexpenses.application.service;

import com.belrorex.miexpenses.application.repository.VehicleWorldRepository;
import com.belrorex.miexpenses.domain.dao.VehicleWorldDao;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class VehicleWorldService_Factory implements Factory {
    /**
     * These are raw Provider fields, so a provider that returns another type fails with
     * ClassCastException in get.
     */
    private final Provider repositoryProvider;

    private final Provider daoProvider;

    private VehicleWorldService_Factory(Provider repositoryProvider, Provider daoProvider) {
        this.repositoryProvider = repositoryProvider;
        this.daoProvider = daoProvider;
    }

    public static VehicleWorldService_Factory create(Provider repositoryProvider,
                                                     Provider daoProvider) {
        return new VehicleWorldService_Factory(repositoryProvider, daoProvider);
    }

    public static VehicleWorldService newInstance(VehicleWorldRepository repository,
                                                  VehicleWorldDao dao) {
        return new VehicleWorldService(repository, dao);
    }

    @Override
    public VehicleWorldService get() {
        return newInstance((VehicleWorldRepository) repositoryProvider.get(),
                (VehicleWorldDao) daoProvider.get());
    }
}
