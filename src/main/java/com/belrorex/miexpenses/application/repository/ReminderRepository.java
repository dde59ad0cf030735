/*
 * Gives reminder lists for the vehicles that VehicleRepository reports as owned or accepted
 * shares, reading active rows from ReminderDao through DbExecutor and filtering them per vehicle
 * in memory. getActive and getInactive split that combined list by the postponed flag. Single
 * reminders go through the ApplicationSingleton cache under keys like "reminder"+id, with an
 * uncached DAO read as fallback.
 */
package com.belrorex.miexpenses.application.repository;

import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.util.DbExecutor;
import com.belrorex.miexpenses.domain.Reminder;
import com.belrorex.miexpenses.domain.Vehicle;
import com.belrorex.miexpenses.domain.dao.ReminderDao;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class ReminderRepository {
    private final ReminderDao reminderDao;
    private final VehicleRepository vehicleRepository;
    private final ApplicationSingleton ss;

    @Inject
    public ReminderRepository(ReminderDao reminderDao, VehicleRepository vehicleRepository, ApplicationSingleton ss) {
        this.reminderDao = reminderDao;
        this.vehicleRepository = vehicleRepository;
        this.ss = ss;
    }

    public List<Reminder> getAvailable() {
        ArrayList<Reminder> reminders = new ArrayList<>();

        // Each vehicle runs its own getRemindersByVehicle, and with it a full
        // reminderDao.getActive query, so the DAO is queried once per vehicle.
        vehicleRepository.getOwnAndAcceptedShares().stream().forEach(it -> {
            addRemindersOfVehicle(this, reminders, it);
        });

        return reminders;
    }

    public Reminder getById(Long id) {
        // Cache key; id 3 gives "reminder3".
        String ts = "reminder" + id;

        try {
            return (Reminder) ss.getCache().get(ts, () -> loadReminderByIdExecuted(this, id));
        } catch (Exception e) {
            // Any exception from the cache lookup falls back to an uncached DAO read.
            return DbExecutor.execute(() -> loadReminderByIdDirect(this, id));
        }
    }

    private Reminder executeReminderLoad(Long id) {
        return DbExecutor.execute(() -> {
            return getReminderFromDao(id);
        });
    }

    private Reminder getReminderFromDao(Long id) {
        return reminderDao.getById(id);
    }

    public List<Reminder> getActive() {
        // Active here means not postponed; getInactive keeps exactly the rest, so the two lists
        // together cover getAvailable, each re-reading it.
        return getAvailable().stream()
                .filter(ReminderRepository::isActiveReminder)
                .collect(Collectors.toList());
    }

    public List<Reminder> getInactive() {
        return getAvailable().stream()
                .filter(it -> !isActiveReminder(it))
                .collect(Collectors.toList());
    }

    public List<Reminder> getRemindersByVehicle(Vehicle vehicle) {
        // Loads every active reminder and keeps those whose vehicle id equals the vehicle's id; a
        // null vehicle throws once any reminder is tested.
        return DbExecutor.execute(reminderDao::getActive)
                .stream()
                .filter(it -> isReminderOfVehicle(vehicle, it))
                .collect(Collectors.toList());
    }

    public static Reminder loadReminderByIdExecuted(ReminderRepository repository, Long id) {
        return repository.executeReminderLoad(id);
    }

    public static Reminder loadReminderByIdFromDao(ReminderRepository repository, Long id) {
        return repository.getReminderFromDao(id);
    }

    public static Reminder loadReminderByIdDirect(ReminderRepository repository, Long id) {
        return repository.findReminderInDao(id);
    }

    private Reminder findReminderInDao(Long id) {
        return reminderDao.getById(id);
    }

    /**
     * Static bridge that lets the getAvailable lambda append one vehicle's reminders to the shared
     * output list.
     */
    public static void addRemindersOfVehicle(ReminderRepository repository, ArrayList out, Vehicle vehicle) {
        repository.appendRemindersOf(out, vehicle);
    }

    private void appendRemindersOf(List out, Vehicle vehicle) {
        out.addAll(getRemindersByVehicle(vehicle));
    }

    private static boolean isNotPostponed(Reminder r) {
        return !r.isPostponed();
    }

    private static boolean belongsToVehicle(Vehicle v, Reminder r) {
        // Calls equals on the reminder's vehicle id, so a null id there throws
        // NullPointerException.
        return r.getVehicleId().equals(v.getId());
    }

    public static boolean isActiveReminder(Reminder it) {
        return isNotPostponed(it);
    }

    public static boolean isReminderOfVehicle(Vehicle vehicle, Reminder reminder) {
        return belongsToVehicle(vehicle, reminder);
    }

}
