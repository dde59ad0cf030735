/*
 * Reads VehicleWorld records through DbExecutor and derives two views from them. One is the
 * distinct countries across all records. The other is the records belonging to the current user: a
 * record counts when its id matches a vehicle that VehicleRepository reports as own or
 * accepted-shared, or when its uid equals the user id.
 */
package com.belrorex.miexpenses.application.repository;

import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.util.DbExecutor;
import com.belrorex.miexpenses.application.util.Equality;
import com.belrorex.miexpenses.domain.Vehicle;
import com.belrorex.miexpenses.domain.VehicleWorld;
import com.belrorex.miexpenses.domain.dao.VehicleWorldDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class VehicleWorldRepository {

    private final VehicleWorldDao dao;
    private final VehicleRepository vehicleRepository;
    private final ApplicationSingleton ss;

    @Inject
    public VehicleWorldRepository(VehicleWorldDao vehicleWorldDao, VehicleRepository vehicleRepository, ApplicationSingleton ss) {
        this.dao = vehicleWorldDao;
        this.vehicleRepository = vehicleRepository;
        this.ss = ss;
    }

    public List<String> getCountryList() {
        // Keeps countries in first-seen order and drops repeats with a linear contains check. For
        // example, records with countries A, B, A give [A, B].
        List<String> result = new ArrayList<>();
        List<VehicleWorld> list = getFullList();

        for (int i = 0, size = list.size(); i < size; i++) {
            VehicleWorld world = list.get(i);
            if (!result.contains(world.getCountry())) {
                result.add(world.getCountry());
            }
        }

        return result;
    }

    public List<VehicleWorld> getFullList() {
        return (List<VehicleWorld>) DbExecutor.execute(dao::getAll);
    }

    public List<VehicleWorld> getOwn() {
        List<VehicleWorld> result = new ArrayList<>();
        if (ss.getUser() == null || ss.getUser().getId() == null) {
            return result;
        }

        List<Vehicle> user = vehicleRepository.getOwnAndAcceptedShares();
        List<VehicleWorld> all = getFullList();

        for (VehicleWorld item : all) {
            for (Vehicle vehicle : user) {
                // A record is matched by its own id against vehicle ids, so the two are taken to
                // share ids. The contains check stops a record from being added twice.
                if (vehicle.getId().equals(item.getId()) && !result.contains(item)) {
                    result.add(item);
                }
            }

            // Records whose uid equals the user's id are included even when no vehicle matched.
            if (item.getUid().equals(ss.getUser().getId()) && !result.contains(item)) {
                result.add(item);
            }
        }

        // Empty results return before sorting. Collections.sort relies on the natural ordering of
        // VehicleWorld.
        if (Equality.isEmptyOrNull(result)) {
            return result;
        }
        Collections.sort(result);
        return result;
    }
}
