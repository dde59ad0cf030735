/*
 * Decides how close each reminder is to being due, by date, by mileage or by both, and stores a
 * projected remaining mileage on it. getRemainingDays and getRemainingMileage measure the distance
 * to the due point; isInfo treats a positive distance inside the reminder's notice window as
 * upcoming, and isWarning treats zero or less as due. getAlertByVehicleAndCategory uses both
 * checks to choose one reminder, and updateRemainingMileage turns days into mileage with
 * VehicleService's daily average before writing the reminder through ReminderDao via DbExecutor.
 */
package com.belrorex.miexpenses.application.service;

import com.belrorex.miexpenses.application.enumeration.PeriodicityType;
import com.belrorex.miexpenses.application.repository.ExpenseRepository;
import com.belrorex.miexpenses.application.repository.ReminderRepository;
import com.belrorex.miexpenses.application.repository.VehicleRepository;
import com.belrorex.miexpenses.application.util.DbExecutor;
import com.belrorex.miexpenses.application.util.Equality;
import com.belrorex.miexpenses.domain.Expense;
import com.belrorex.miexpenses.domain.ExpenseCategory;
import com.belrorex.miexpenses.domain.Reminder;
import com.belrorex.miexpenses.domain.Vehicle;
import com.belrorex.miexpenses.domain.dao.ReminderDao;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ReminderService {
    private final VehicleRepository vehicleRepository;
    private final VehicleService vehicleService;
    private final ReminderRepository reminderRepository;
    private final ExpenseRepository expenseRepository;
    private final ReminderDao reminderDao;

    @Inject
    public ReminderService(VehicleRepository vehicleRepository,
                           VehicleService vehicleService,
                           ReminderRepository reminderRepository,
                           ExpenseRepository expenseRepository,
                           ReminderDao reminderDao) {
        this.vehicleRepository = vehicleRepository;
        this.vehicleService = vehicleService;
        this.reminderRepository = reminderRepository;
        this.expenseRepository = expenseRepository;
        this.reminderDao = reminderDao;
    }

    public List<Reminder> getActual() {
        return reminderRepository.getActive();
    }

    /**
     * Scans the active reminders up to four times in priority order: warning for the exact
     * category id, warning for the category's base type ordinal, then the same two matches for
     * info; the first hit wins and null means none matched. A reminder's expense type therefore
     * holds either a category id or a base type ordinal, and vehicle and category must be
     * non-null.
     */
    public Reminder getAlertByVehicleAndCategory(Vehicle vehicle, ExpenseCategory category) {
        List<Reminder> actualReminders = reminderRepository.getActive();
        for (Reminder r : actualReminders) {
            if (isWarning(r) && r.getVehicleId().equals(vehicle.getId()) && r.getExpenseType().equals(category.getId())) {
                return r;
            }
        }
        for (Reminder r : actualReminders) {
            if (isWarning(r) && r.getVehicleId().equals(vehicle.getId()) && r.getExpenseType().equals(Long.valueOf(category.getBaseType
                    ().ordinal()))) {
                return r;
            }
        }
        for (Reminder r : actualReminders) {
            if (isInfo(r) && r.getVehicleId().equals(vehicle.getId()) && r.getExpenseType().equals(category.getId())) {
                return r;
            }
        }
        for (Reminder r : actualReminders) {
            if (isInfo(r) && r.getVehicleId().equals(vehicle.getId()) && r.getExpenseType().equals(Long.valueOf(category.getBaseType
                    ().ordinal()))) {
                return r;
            }
        }
        return null;
    }

    public int getRemainingDays(Reminder reminder) {
        if (reminder == null || reminder.isDeleted()) {
            // -1 marks a missing or deleted reminder; isInfo and isWarning return before calling
            // this in those cases.
            return -1;
        }
        ZonedDateTime today = ZonedDateTime.now().toLocalDate().atStartOfDay(ZoneId.systemDefault());
        // Any periodicity type not handled by the switch keeps today as its due date and so gets 0
        // days.
        ZonedDateTime reminderDate = today;
        switch (reminder.getPeriodicityType()) {
            case OnceDate:
            case EachDayOfMonth:
                reminderDate = (reminder.getOnceDate().toInstant().atZone(ZoneId.systemDefault()))
                        .toLocalDate().atStartOfDay(ZoneId.systemDefault());
                break;
            case EachMonths:
            case EachMileageOrMonths:
                // The due date is the start date plus the month interval at midnight: start 10
                // January with 3 months gives 10 April, which leaves 9 days on 1 April.
                reminderDate = (reminder.getStartDate().toInstant().atZone(ZoneId.systemDefault()))
                        .plusMonths(reminder.getMonths()).toLocalDate().atStartOfDay(ZoneId.systemDefault());
                break;
        }
        long remainingDays;
        try {
            // Both sides are whole dates in the system zone, so this counts calendar days and
            // turns negative once the due date has passed.
            remainingDays = ChronoUnit.DAYS.between(today.toLocalDate(), reminderDate.toLocalDate());
        } catch (Exception e) {
            e.getMessage();
            // Any failure while counting days is treated as due today.
            remainingDays = 0;
        }
        return (int) remainingDays;
    }

    public boolean isInfo(Reminder reminder) {
        if (reminder == null || reminder.isDeleted() || reminder.isPostponed()) {
            return false;
        }
        switch (reminder.getPeriodicityType()) {
            case OnceDate:
            case EachDayOfMonth:
            case EachMonths:
                int remainingDays = getRemainingDays(reminder);
                // With reminderDays 7, 5 days left counts as info while 0 or fewer does not,
                // because that case belongs to isWarning.
                return remainingDays > 0 && remainingDays <= reminder.getReminderDays();
            case OnceMileage:
            case EachMileage:
                int remainingMileage = getRemainingMileage(reminder);
                return remainingMileage > 0 && remainingMileage <= reminder.getReminderMileage();
            case EachMileageOrMonths:
                remainingDays = getRemainingDays(reminder);
                remainingMileage = getRemainingMileage(reminder);
                // For the combined type, either limit entering its notice window is enough to
                // count as info.
                return (remainingMileage > 0 && remainingMileage <= reminder.getReminderMileage())
                        || (remainingDays > 0 && remainingDays <= reminder.getReminderDays());
        }
        return false;
    }

    public boolean isWarning(Reminder reminder) {
        if (reminder == null || reminder.isDeleted() || reminder.isPostponed()) {
            return false;
        }
        switch (reminder.getPeriodicityType()) {
            case OnceDate:
            case EachDayOfMonth:
            case EachMonths:
                return getRemainingDays(reminder) <= 0;
            case OnceMileage:
            case EachMileage:
                return getRemainingMileage(reminder) <= 0;
            case EachMileageOrMonths:
                int remainingDays = getRemainingDays(reminder);
                int remainingMileage = getRemainingMileage(reminder);
                // Either limit reaching zero is enough; a missing vehicle makes
                // getRemainingMileage return -1, which also counts as a warning here.
                return remainingDays <= 0 || remainingMileage <= 0;
        }
        return false;
    }

    public void updateRemainingMileage(Reminder reminder) {
        if (reminder == null || reminder.isDeleted()) {
            return;
        }
        if (PeriodicityType.OnceDate.equals(reminder.getPeriodicityType())
                || PeriodicityType.EachMonths.equals(reminder.getPeriodicityType())
                || PeriodicityType.EachDayOfMonth.equals(reminder.getPeriodicityType())
                || PeriodicityType.EachMileageOrMonths.equals(reminder.getPeriodicityType())) {
            Vehicle vehicle = vehicleRepository.getById(reminder.getVehicleId());
            // For date-driven types the remaining mileage is projected as daily average times
            // remaining days: 40 per day over 10 days gives 400.
            reminder.setRemainingMileageCalculated(vehicleService.calculateAverageMileagePerDay(vehicle) * getRemainingDays(reminder));
            if (reminder.getPeriodicityType().equals(PeriodicityType.EachMileageOrMonths)) {
                // For the combined type the projection is capped by the real distance to the
                // mileage target: with 400 projected and 250 left, 250 is stored.
                if (getRemainingMileage(reminder) < reminder.getRemainingMileageCalculated()) {
                    reminder.setRemainingMileageCalculated(getRemainingMileage(reminder));
                }
            }
        } else {
            reminder.setRemainingMileageCalculated(getRemainingMileage(reminder));
        }
        // The reminder is written back on every call, even when the value is unchanged.
        DbExecutor.executeVoid(() -> updateReminderInDao(reminder));
    }

    public void updateRemainingMileage() {
        // Recomputes and writes each non-deleted available reminder one by one, so there is one
        // DAO update per reminder.
        reminderRepository.getAvailable().stream()
                .filter(ReminderService::isNotDeleted).forEach(this::updateRemainingMileage);
    }

    private static boolean isNotDeleted(Reminder reminder) {
        return !reminder.isDeleted();
    }

    private int getRemainingMileage(Reminder reminder) {
        if (reminder == null || reminder.isDeleted()) {
            return -1;
        }
        int lastMileage;
        Vehicle vehicle = vehicleRepository.getById(reminder.getVehicleId());
        if (vehicle == null) {
            return -1;
        }
        List<Expense> expenses = expenseRepository.getExpensesByVehicle(vehicle);
        if (Equality.isEmptyOrNull(expenses)) {
            lastMileage = vehicle.getMileage();
        } else {
            // Sorts the repository's list in place by Expense's natural ordering and takes the
            // last mileage from the first element; with no expenses the vehicle's own mileage is
            // used instead.
            Collections.sort(expenses);
            lastMileage = (int) expenses.get(0).getMileage();
        }
        int needToReplace;
        switch (reminder.getPeriodicityType()) {
            case OnceMileage:
                needToReplace = reminder.getOnceMileage();
                break;
            case EachMileage:
            case EachMileageOrMonths:
                int thisMileage = reminder.getStartMileage();
                // The target is start mileage plus the interval: start 10000 with interval 5000
                // gives 15000, so a last mileage of 14200 leaves 800.
                needToReplace = thisMileage + reminder.getMileage();
                break;
            default:
                // Date-only types have no mileage target and get -1.
                return -1;
        }
        return needToReplace - lastMileage;
    }

    private void updateReminderInDao(Reminder reminder) {
        reminderDao.update(reminder);
    }
}
