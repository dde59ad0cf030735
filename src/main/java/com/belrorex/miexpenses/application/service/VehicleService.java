/*
 * Estimates a vehicle's average mileage per day from its expense history, and gives each vehicle a
 * comparator value based on the logged-in user held in the application singleton. Vehicles are
 * written through the vehicle DAO. The static helpers take a VehicleService and call its private
 * methods. The no-argument updateVehicleComparator sets comparators on all active vehicles in
 * memory before queuing one batch write.
 */
package com.belrorex.miexpenses.application.service;

import com.belrorex.miexpenses.application.enumeration.VehicleType;
import com.belrorex.miexpenses.application.repository.ExpenseRepository;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.util.DbExecutor;
import com.belrorex.miexpenses.domain.Expense;
import com.belrorex.miexpenses.domain.Vehicle;
import com.belrorex.miexpenses.domain.dao.VehicleDao;

import java.time.ZoneId;
import java.time.temporal.ChronoUnit;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;
import javax.inject.Singleton;

import unnamed.DispatchRunnable;

@Singleton
public class VehicleService {

    private static final String TAG = "VehicleService";

    /**
     * Fallback rate, returned as 30.0 whenever no rate can be computed.
     */
    private static final int DEFAULT_MILEAGE_PER_DAY = 30;
    private final ExpenseRepository expenseRepository;
    private final ConverterService converter;
    private final ApplicationSingleton ss;
    private final VehicleDao vehicleDao;

    @Inject
    public VehicleService(ExpenseRepository expenseRepository, ConverterService converter, ApplicationSingleton ss, VehicleDao vehicleDao) {
        this.expenseRepository = expenseRepository;
        this.converter = converter;
        this.ss = ss;
        this.vehicleDao = vehicleDao;
    }

    /**
     * Sets the comparator without saving, because the private helper passes dbUpdate false.
     */
    public static Vehicle computeVehicleComparator(VehicleService vs, Vehicle v) {
        return vs.doUpdateVehicleComparator(v);
    }

    public static void persistVehicle(VehicleService vs, Vehicle v) {
        vs.doUpdateVehicle(v);
    }

    public static void persistVehicles(VehicleService vs, List<Vehicle> filteredList) {
        vs.doUpdateVehicles(filteredList);
    }

    private void doUpdateVehicle(Vehicle v) {
        vehicleDao.update(v);
    }

    private Vehicle doUpdateVehicleComparator(Vehicle v) {
        return updateVehicleComparator(v, false);
    }

    private void doUpdateVehicles(List<Vehicle> vehicleList) {
        vehicleDao.update(vehicleList);
    }

    /**
     * The rate is taken between the first and last expenses in Expense's natural order, and the
     * repository's list is sorted in place. An empty list makes get(-1) throw
     * IndexOutOfBoundsException, which is caught below; a null or deleted vehicle gets the
     * default.
     */
    public double calculateAverageMileagePerDay(Vehicle car) {
        if (car != null && !car.isDeleted() ) {
            try {
                List<Expense> expenses = expenseRepository.getExpensesByVehicle(car);
                Collections.sort(expenses);
                Expense maxID = expenses.get(expenses.size() - 1);
                Expense minID = expenses.get(0);
                // With a single expense, first and last have the same id, so there is no span to
                // divide.
                if (minID.getId().equals(maxID.getId())) {
                    return DEFAULT_MILEAGE_PER_DAY;
                }
                // Both mileages are converted for display as a Car, each with its own length unit,
                // so entries recorded in different units are subtracted on one scale.
                double mileageDiff = converter.getMileageForDisplay(maxID.getMileage(),
                        VehicleType.Car, maxID.getLengthUnitSystem())
                        - converter.getMileageForDisplay(minID.getMileage(),
                        VehicleType.Car, minID.getLengthUnitSystem());
                // Days are counted between calendar dates in the system time zone, so two entries
                // on the same day give 0 even if hours apart. For example, converted mileages of
                // 1000 and 1500 twenty days apart give 500 / 20 = 25.0.
                int daysDiff =
                        (int) ChronoUnit.DAYS.between(minID.getDate().toInstant().atZone(ZoneId.systemDefault()).toLocalDate(),
                                maxID.getDate().toInstant().atZone(ZoneId.systemDefault()).toLocalDate());
                if (daysDiff == 0) {
                    return DEFAULT_MILEAGE_PER_DAY;
                } else
                    return Math.abs(mileageDiff) / Math.abs(daysDiff);
            } catch (IndexOutOfBoundsException | ArithmeticException e) {
                e.getMessage();
                return DEFAULT_MILEAGE_PER_DAY;
            }
        }
        return DEFAULT_MILEAGE_PER_DAY;
    }

    /**
     * Returns null when no user is logged in. Otherwise it sets the comparator on car itself and
     * returns that same instance; the user's id must be non-null.
     */
    public Vehicle updateVehicleComparator(Vehicle car, boolean dbUpdate) {
         if ( ss.getUser() == null) {
            return null;
        }
        // the current user's own vehicles get 0, others are grouped by owner id
        if (ss.getUser().getId().equals(car.getUserId())) {
            car.setComparator(0L);
        } else
            car.setComparator(car.getUserId());
        // With dbUpdate false, only the in-memory vehicle changes.
        if ( dbUpdate )
            DbExecutor.executeVoid(new DispatchRunnable(10, this, car));
        return car;
    }

    public void updateVehicleComparator() {
        if (ss.getUser() == null) {
            return;
        }
        // Comparators are set without a write per vehicle; the whole list is then handed to a
        // single DispatchRunnable.
        List<Vehicle> allVehicles = DbExecutor.execute(vehicleDao::getActive);
        List<Vehicle> filteredList = allVehicles.stream()
                .map(this::doUpdateVehicleComparator)
                .collect(Collectors.toList());
        DbExecutor.executeVoid(new DispatchRunnable(9, this, filteredList));
    }
}
