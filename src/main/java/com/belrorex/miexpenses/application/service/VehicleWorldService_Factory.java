package com.belrorex.miexpenses.application.service;

import com.belrorex.miexpenses.application.repository.VehicleWorldRepository;
import com.belrorex.miexpenses.domain.dao.VehicleWorldDao;

import unnamed.jv0;

/**
 * Builds VehicleWorldService anew on every get(), calling both providers again each time.
 */
public final class VehicleWorldService_Factory implements jv0 {
    private final jv0 repositoryProvider;

    private final jv0 daoProvider;

    private VehicleWorldService_Factory(jv0 repositoryProvider, jv0 daoProvider) {
        this.repositoryProvider = repositoryProvider;
        this.daoProvider = daoProvider;
    }

    public static VehicleWorldService_Factory create(jv0 repositoryProvider,
                                                     jv0 daoProvider) {
        return new VehicleWorldService_Factory(repositoryProvider, daoProvider);
    }

    public static VehicleWorldService newInstance(VehicleWorldRepository repository,
                                                  VehicleWorldDao dao) {
        return new VehicleWorldService(repository, dao);
    }

    /**
     * A provider returning the wrong type throws ClassCastException at the cast.
     */
    @Override
    public VehicleWorldService get() {
        return newInstance((VehicleWorldRepository) repositoryProvider.get(),
                (VehicleWorldDao) daoProvider.get());
    }
}
