/*
 * Reports aggregate figures. The country count is the size of the repository's country list, and
 * the totals and vehicle count are read from the DAO through DbExecutor.execute with method
 * references.
 */
package com.belrorex.miexpenses.application.service;

import com.belrorex.miexpenses.application.repository.VehicleWorldRepository;
import com.belrorex.miexpenses.application.util.DbExecutor;
import com.belrorex.miexpenses.domain.dao.VehicleWorldDao;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class VehicleWorldService {

    private final VehicleWorldRepository repository;
    private final VehicleWorldDao dao;

    @Inject
    public VehicleWorldService(VehicleWorldRepository repository, VehicleWorldDao dao) {
        this.repository = repository;
        this.dao = dao;
    }

    /**
     * Fetches the full country list only to return its size; an empty list gives 0.
     */
    public int getCountryCount() {
        return repository.getCountryList().size();
    }

    public double getTotalCost() {
        return DbExecutor.execute(dao::getTotalCost);
    }

    public double getTotalPath() {
        return DbExecutor.execute(dao::getTotalPath);
    }

    public double getTotalVolume() {
        return DbExecutor.execute(dao::getTotalVolume);
    }

    public int getVehicleCount() {
        return DbExecutor.execute(dao::getCount);
    }
}
