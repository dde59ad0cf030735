/*
 * Merges edited copies of expenses, expense categories, reminders, shares, users and vehicles into
 * the instances already held, then queues a database write of the merged instance through
 * DbExecutor. Each instance update method first compares hash codes. If they differ, it copies the
 * version, the updated date and the entity's own fields from the new item onto the old one. It
 * then passes the matching injected DAO and the old item to a DispatchRunnable. The static persist
 * methods take a DAO from the caller and call its update through a private helper, so they need no
 * service instance.
 */
package com.belrorex.miexpenses.application.service;

import com.belrorex.miexpenses.application.util.DbExecutor;
import com.belrorex.miexpenses.domain.Expense;
import com.belrorex.miexpenses.domain.ExpenseCategory;
import com.belrorex.miexpenses.domain.Reminder;
import com.belrorex.miexpenses.domain.Share;
import com.belrorex.miexpenses.domain.User;
import com.belrorex.miexpenses.domain.Vehicle;
import com.belrorex.miexpenses.domain.dao.ExpenseCategoryDao;
import com.belrorex.miexpenses.domain.dao.ExpenseDao;
import com.belrorex.miexpenses.domain.dao.ReminderDao;
import com.belrorex.miexpenses.domain.dao.ShareDao;
import com.belrorex.miexpenses.domain.dao.UserDao;
import com.belrorex.miexpenses.domain.dao.VehicleDao;

import javax.inject.Inject;
import javax.inject.Singleton;

import unnamed.DispatchRunnable;

/**
 * Holds one DAO per entity type, and each instance update method reads only the DAO for its own
 * type. The static persist helpers ignore these fields and use the DAO they are given.
 */
@Singleton
public class UpdateService {

    private static final String TAG = "UpdateService";
    private final ReminderDao reminderDao;
    private final ShareDao shareDao;
    private final ExpenseCategoryDao expenseCategoryDao;
    private final ExpenseDao expenseDao;
    private final VehicleDao vehicleDao;
    private final UserDao userDao;

    @Inject
    public UpdateService(ReminderDao reminderDao, ShareDao shareDao, ExpenseCategoryDao expenseCategoryDao, ExpenseDao expenseDao, VehicleDao vehicleDao, UserDao userDao) {
        this.reminderDao = reminderDao;
        this.shareDao = shareDao;
        this.expenseCategoryDao = expenseCategoryDao;
        this.expenseDao = expenseDao;
        this.vehicleDao = vehicleDao;
        this.userDao = userDao;
    }

    /**
     * The DAO comes from the caller, not from this service. The work goes to
     * doUpdateExpenseCategory, which calls update directly in the caller's thread.
     */
    public static void persistExpenseCategory(ExpenseCategoryDao expenseCategoryDao, ExpenseCategory expenseCategory) {
        doUpdateExpenseCategory(expenseCategoryDao, expenseCategory);
    }

    public static void persistShare(ShareDao shareDao, Share share) {
        doUpdateShare(shareDao, share);
    }

    public static void persistReminder(ReminderDao reminderDao, Reminder reminder) {
        doUpdateReminder(reminderDao, reminder);
    }

    public static void persistExpense(ExpenseDao dao2, Expense expense) {
        doUpdateExpense(dao2, expense);
    }

    public static void persistVehicle(VehicleDao vehicleDao, Vehicle vehicle) {
        doUpdateVehicle(vehicleDao, vehicle);
    }


    public static void persistUser(UserDao userDao, User loginUser) {
        doUpdateUser(userDao, loginUser);
    }

    /**
     * Each private doUpdate helper is a single DAO update call, so any exception the DAO throws
     * reaches the persist caller unchanged.
     */
    private static void doUpdateExpense(ExpenseDao dao2, Expense expense) {
        dao2.update(expense);
    }

    private static void doUpdateExpenseCategory(ExpenseCategoryDao expenseCategoryDao, ExpenseCategory expenseCategory) {
        expenseCategoryDao.update(expenseCategory);
    }

    private static void doUpdateReminder(ReminderDao reminderDao, Reminder reminder) {
        reminderDao.update(reminder);
    }

    private static void doUpdateShare(ShareDao shareDao, Share share) {
        shareDao.update(share);
    }

    private static void doUpdateUser(UserDao userDao, User loginUser) {
        userDao.update(loginUser);
    }

    private static void doUpdateVehicle(VehicleDao vehicleDao, Vehicle car) {
        vehicleDao.update(car);
    }

    /**
     * Both arguments must be non-null. Equal hash codes are taken to mean nothing changed, so it
     * returns false and writes nothing. Otherwise oldItem is changed in place, so every holder of
     * that reference sees the new values, and true is returned once the write has been handed to
     * DbExecutor.
     */
    public boolean updateExpense(Expense oldItem, Expense item) {
        if (oldItem.hashCode() == item.hashCode())
            return false;
        // Version and updated date come from item, so the saved expense carries the edit's version
        // rather than the old one.
        oldItem.setVersion(item.getVersion());
        oldItem.setUpdatedDate(item.getUpdatedDate());

        oldItem.setExpenseType(item.getExpenseType());
        // Foreign keys are read through item's id getters and written through the _fk setters.
        oldItem.setVehicle_fk(item.getVehicleId());
        oldItem.setUser_fk(item.getUserId());
        oldItem.setComment(item.getComment());
        oldItem.setCost(item.getCost());
        oldItem.setCurrency_fk(item.getCurrencyId());
        oldItem.setMileage(item.getMileage());
        oldItem.setLengthUnitSystem(item.getLengthUnitSystem());
        oldItem.setDate(item.getDate());
        oldItem.setVolume(item.getVolume());
        oldItem.setVolumeUnitSystem(item.getVolumeUnitSystem());
        oldItem.setVolumeFull(item.isVolumeFull());
        oldItem.setFuelType(item.getFuelType());
        oldItem.setDeleted(item.isDeleted());
        oldItem.setSecret(item.isSecret());
        // The comparator mileage is not copied from item; it is set to null on the merged expense
        // before it is saved.
        oldItem.setComparatorMileage(null);
        // The merged oldItem, not item, is what gets written, together with the injected expense
        // DAO.
        DbExecutor.executeVoid(new DispatchRunnable(7, expenseDao, oldItem));
        oldItem.toString();
        return true;
    }

    /**
     * Same pattern as updateExpense: a hash-code match returns false with no write. Otherwise the
     * user key, name, base type, order id and deleted flag, plus version and date, are copied and
     * the old instance is saved.
     */
    public boolean updateExpenseCategory(ExpenseCategory oldItem, ExpenseCategory item) {
        if (oldItem.hashCode() == item.hashCode())
            return false;
        oldItem.setVersion(item.getVersion());
        oldItem.setUpdatedDate(item.getUpdatedDate());

        oldItem.setUser_fk(item.getUserId());
        oldItem.setName(item.getName());
        oldItem.setBaseType(item.getBaseType());
        oldItem.setOrderId(item.getOrderId());
        oldItem.setDeleted(item.isDeleted());
        DbExecutor.executeVoid(new DispatchRunnable(4, expenseCategoryDao, oldItem));
        oldItem.toString();
        return true;
    }

    /**
     * Returns false on equal hash codes. Otherwise it copies the whole schedule: periodicity type,
     * mileage and months with their start values, the once mileage and once date, the postponed
     * flag, reminderDays and reminderMileage.
     */
    public boolean updateReminder(Reminder oldItem, Reminder item) {
        if (oldItem.hashCode() == item.hashCode())
            return false;
        oldItem.setVersion(item.getVersion());
        oldItem.setUpdatedDate(item.getUpdatedDate());

        oldItem.setVehicle_fk(item.getVehicleId());
        oldItem.setName(item.getName());
        oldItem.setExpenseType(item.getExpenseType());
        oldItem.setPeriodicityType(item.getPeriodicityType());
        oldItem.setMileage(item.getMileage());
        oldItem.setStartMileage(item.getStartMileage());
        oldItem.setMonths(item.getMonths());
        oldItem.setStartDate(item.getStartDate());
        oldItem.setOnceMileage(item.getOnceMileage());
        oldItem.setOnceDate(item.getOnceDate());
        oldItem.setPostponed(item.isPostponed());
        oldItem.setReminderDays(item.getReminderDays());
        oldItem.setReminderMileage(item.getReminderMileage());
        oldItem.setDeleted(item.isDeleted());

        // The default cost indicator and the amount are both copied from item as they are,
        // whatever their values.
        oldItem.setDefaultCostIndicator(item.isDefaultCostIndicator());
        oldItem.setDefaultCost(item.getDefaultCost());

        DbExecutor.executeVoid(new DispatchRunnable(3, reminderDao, oldItem));
        oldItem.toString();
        return true;
    }

    /**
     * Returns false on equal hash codes. Otherwise it copies the vehicle, owner and user keys,
     * share level, status, deleted flag and pin, then saves the old instance.
     */
    public boolean updateShare(Share oldItem, Share item) {
        if (oldItem.hashCode() == item.hashCode())
            return false;
        oldItem.setVersion(item.getVersion());
        oldItem.setUpdatedDate(item.getUpdatedDate());

        oldItem.setVehicle_fk(item.getVehicleId());
        oldItem.setOwner_fk(item.getOwnerId());
        oldItem.setUser_fk(item.getUserId());
        oldItem.setShareLevel(item.getShareLevel());
        oldItem.setShareStatus(item.getShareStatus());
        oldItem.setDeleted(item.isDeleted());
        oldItem.setPin(item.getPin());

        DbExecutor.executeVoid(new DispatchRunnable(5, shareDao, oldItem));
        oldItem.toString();
        return true;
    }

    /**
     * Besides version and date, only the name, paid flag, country, currency, unit systems and
     * default vehicle key are copied. Every other field of oldItem, such as its id, keeps its old
     * value.
     */
    public boolean updateUser(User oldItem, User item) {
        if (oldItem.hashCode() == item.hashCode())
            return false;
        oldItem.setVersion(item.getVersion());
        oldItem.setUpdatedDate(item.getUpdatedDate());

        oldItem.setUserName(item.getUserName());
        oldItem.setPaid(item.isPaid());
        oldItem.setCountry(item.getCountry());
        oldItem.setCurrency_fk(item.getCurrencyId());
        oldItem.setLengthUnitSystem(item.getLengthUnitSystem());
        oldItem.setVolumeUnitSystem(item.getVolumeUnitSystem());

        oldItem.setPreferenceDefaultVehicle_fk(item.getPreferenceDefaultVehicleId());

        DbExecutor.executeVoid(new DispatchRunnable(6, userDao, oldItem));
        oldItem.toString();
        return true;
    }

    /**
     * Copies identity, fuel, engine, year, mileage and unit data. The second fuel type and second
     * fuel volume are copied whatever fuelTypeCount holds.
     */
    public boolean updateVehicle(Vehicle oldItem, Vehicle item) {
        if (oldItem.hashCode() == item.hashCode())
            return false;
        oldItem.setVersion(item.getVersion());
        oldItem.setUpdatedDate(item.getUpdatedDate());

        oldItem.setUser_fk(item.getUserId());
        oldItem.setVehicleType(item.getVehicleType());
        oldItem.setName(item.getName());
        oldItem.setPlateNumber(item.getPlateNumber());
        oldItem.setVin(item.getVin());
        oldItem.setBrand(item.getBrand());
        oldItem.setModel(item.getModel());
        oldItem.setFuelType(item.getFuelType());
        oldItem.setFuelTypeCount(item.getFuelTypeCount());
        oldItem.setFuelType2(item.getFuelType2());
        oldItem.setFuelVolume(item.getFuelVolume());
        oldItem.setFuelVolume2(item.getFuelVolume2());
        oldItem.setEngineVolume(item.getEngineVolume());
        oldItem.setReleaseYear(item.getReleaseYear());
        oldItem.setMileage(item.getMileage());
        oldItem.setLengthUnitSystem(item.getLengthUnitSystem());
        oldItem.setDeleted(item.isDeleted());
        // The comparator is cleared rather than copied; VehicleService.updateVehicleComparator is
        // what assigns it from the logged-in user's id.
        oldItem.setComparator(null);

        DbExecutor.executeVoid(new DispatchRunnable(8, vehicleDao, oldItem));
        oldItem.toString();
        return true;
    }
}
