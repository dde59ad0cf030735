/*
 * Merges a remote RemoteDto into the local database and works out the time from which remote
 * changes should be requested. getMaxUpdatedDate and getMaxCurrencyUpdatedDate turn the newest
 * stored update time into a ZonedDateTime in the system zone. The result is never earlier than a
 * fixed floor one day past the Unix epoch. getMaxUpdatedDate also consumes the shared full-reload
 * flag. processIncrementalLoad walks categories, vehicles, shares, reminders, expenses and share
 * users in that order. It updates known rows through UpdateService, batch-inserts unknown ones and
 * then invalidates the shared cache. Every DAO call here runs through DbExecutor.
 */
package com.belrorex.miexpenses.application.service;

import com.belrorex.miexpenses.application.dto.RemoteDto;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.singleton.PreferenceService;
import com.belrorex.miexpenses.application.util.DbExecutor;
import com.belrorex.miexpenses.application.util.Equality;
import com.belrorex.miexpenses.domain.Expense;
import com.belrorex.miexpenses.domain.ExpenseCategory;
import com.belrorex.miexpenses.domain.Reminder;
import com.belrorex.miexpenses.domain.Share;
import com.belrorex.miexpenses.domain.User;
import com.belrorex.miexpenses.domain.Vehicle;
import com.belrorex.miexpenses.domain.dao.CurrencyDao;
import com.belrorex.miexpenses.domain.dao.ExpenseCategoryDao;
import com.belrorex.miexpenses.domain.dao.ExpenseDao;
import com.belrorex.miexpenses.domain.dao.ReminderDao;
import com.belrorex.miexpenses.domain.dao.ShareDao;
import com.belrorex.miexpenses.domain.dao.UserDao;
import com.belrorex.miexpenses.domain.dao.VehicleDao;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DTOService {
    private static final String TAG = "DTOService";
    private final UserDao userDao;
    private final ExpenseCategoryDao expenseCategoryDao;
    private final VehicleDao vehicleDao;
    private final ShareDao shareDao;
    private final ReminderDao reminderDao;
    private final ExpenseDao expenseDao;
    private final ApplicationSingleton applicationSingleton;
    private final PreferenceService prefService;
    private final CurrencyDao currencyDao;
    private final UpdateService updateService;

    @Inject
    public DTOService(UserDao userDao, ExpenseCategoryDao expenseCategoryDao, VehicleDao vehicleDao, ShareDao shareDao, ReminderDao reminderDao, ExpenseDao expenseDao, ApplicationSingleton applicationSingleton, PreferenceService prefService, CurrencyDao currencyDao, UpdateService updateService) {
        this.userDao = userDao;
        this.expenseCategoryDao = expenseCategoryDao;
        this.vehicleDao = vehicleDao;
        this.shareDao = shareDao;
        this.reminderDao = reminderDao;
        this.expenseDao = expenseDao;
        this.applicationSingleton = applicationSingleton;
        this.prefService = prefService;
        this.currencyDao = currencyDao;
        this.updateService = updateService;
    }

    /**
     * Thin wrappers like this one keep each DAO call in a method that the DbExecutor lambdas below
     * can call.
     */
    private User getUserByName(String userName) {
        return userDao.getByUserName(userName);
    }

    /**
     * Returns a boxed Long, and getMaxUpdatedDate treats null as "nothing stored yet".
     */
    private Long getGlobalMaxUpdatedDate(long id) {
        return userDao.getGlobalMaxUpdatedDate(id);
    }

    private ExpenseCategory getExpenseCategoryById(ExpenseCategory expenseCategory) {
        return expenseCategoryDao.getById(expenseCategory.getId());
    }

    private void insertExpenseCategories(List<ExpenseCategory> expenseCategories) {
        expenseCategoryDao.insert(expenseCategories);
    }

    private User getUserById(User user) {
        return userDao.getById(user.getId());
    }

    private void insertUsers(List<User> users) {
        userDao.insert(users);
    }

    private Vehicle getVehicleById(Vehicle vehicle) {
        return vehicleDao.getById(vehicle.getId());
    }

    private void insertVehicles(List<Vehicle> vehicles) {
        vehicleDao.insert(vehicles);
    }

    private Share getShareById(Share share) {
        return shareDao.getById(share.getId());
    }

    private void insertShares(List<Share> shares) {
        shareDao.insert(shares);
    }

    private Reminder getReminderById(Reminder reminder) {
        return reminderDao.getById(reminder.getId());
    }

    private void insertReminders(List<Reminder> reminders) {
        reminderDao.insert(reminders);
    }

    private Expense getExpenseById(Expense expense) {
        return expenseDao.getById(expense.getId());
    }

    private void insertExpenses(List<Expense> expenses) {
        expenseDao.insert(expenses);
    }

    /**
     * The max updated value is read only when the currency table has rows, so an empty table
     * yields the floor. A stored maximum at or before the floor also yields the floor, because
     * isAfter must be strictly true to replace it.
     */
    public ZonedDateTime getMaxCurrencyUpdatedDate() {
        ZonedDateTime result = ZonedDateTime.of(1970, 1, 2, 0, 0, 0, 0, ZoneId.systemDefault());
        ZonedDateTime zdt = result;
        if (DbExecutor.execute(currencyDao::getCount) != 0) {
            zdt = (Instant.ofEpochMilli(DbExecutor.execute(currencyDao::getMaxUpdatedDate))).atZone(ZoneId.systemDefault());
        }

        if (zdt.isAfter(result)) {
            return zdt;
        }

        return result;
    }

    /**
     * The user id comes from the in-memory user if one is set. Otherwise it is looked up by the
     * "userName" preference.
     */
    public ZonedDateTime getMaxUpdatedDate() {
        long startTime = System.currentTimeMillis();
        ZonedDateTime result = ZonedDateTime.of(1970, 1, 2, 0, 0, 0, 0, ZoneId.systemDefault());
        ZonedDateTime maxUpdatedDate = result;
        String userName = prefService.load("userName");
        // With no in-memory user, this needs a stored user row for the saved name before getId can
        // be read.
        long userId = (applicationSingleton.getUser() != null) ? applicationSingleton.getUser().getId() : DbExecutor.execute(() -> getUserByName(userName)).getId();
        Long v = DbExecutor.execute(() -> getGlobalMaxUpdatedDate(userId));

        // A null global maximum leaves the floor in place. For example, a value of 0 ms maps to
        // the epoch itself, which is not after the floor, so the floor is returned.
        if (v != null) {
            maxUpdatedDate = Instant.ofEpochMilli(v).atZone(ZoneId.systemDefault());
        }

        if (maxUpdatedDate.isAfter(result)) {
            result = maxUpdatedDate;
        }

        // A pending full remote load forces the floor whatever is stored, so the caller requests
        // everything.
        if (applicationSingleton.isFullRemoteLoad()) result = ZonedDateTime.of(1970, 1, 2, 0, 0, 0, 0, ZoneId.systemDefault());
        long endTime = System.currentTimeMillis();
        // The flag is cleared on every call. Only the first call after it is set sees the forced
        // floor.
        applicationSingleton.setFullRemoteLoad(false);

        return result;
    }

    /**
     * Returns new plus updated items. For example, three incoming categories where one exists and
     * UpdateService reports a change, and two are unknown, give new 2, updated 1, total 3, and a
     * return value of 3. An unchanged existing row counts only toward the total.
     */
    public int processIncrementalLoad(RemoteDto incrementalDto) {
        long startTime = System.currentTimeMillis();

        int newItems = 0, updatedItems = 0, totalItems = 0;

        // Each entity block is skipped when its list is empty or null. Existence is checked per
        // item by id before deciding between update and insert.
        if (!Equality.isEmptyOrNull(incrementalDto.getExpenseCategories())) {
            final List<ExpenseCategory> toInsert = new ArrayList<>();
            for (final ExpenseCategory expenseCategory : incrementalDto.getExpenseCategories()) {
                final ExpenseCategory ex = DbExecutor.execute(() -> getExpenseCategoryById(expenseCategory));

                // Existing rows are handed to UpdateService together with the incoming copy. Its
                // boolean result decides whether the item counts as updated.
                if (ex != null) {
                    if (updateService.updateExpenseCategory(ex, expenseCategory)) {
                        updatedItems++;
                    }
                } else {
                    // Unknown items are collected and inserted in one batch after the loop, not
                    // one row at a time.
                    toInsert.add(expenseCategory);
                    newItems++;
                }

                totalItems++;
            }

            // The batch insert is skipped when every item already existed.
            if (!Equality.isEmptyOrNull(toInsert)) {
                DbExecutor.executeVoid(() -> insertExpenseCategories(toInsert));
            }
        }

        // Vehicles follow the same check, update or collect, then batch-insert sequence as
        // categories.
        if (!Equality.isEmptyOrNull(incrementalDto.getVehicles())) {
            final List<Vehicle> toInsert = new ArrayList<>();
            for (final Vehicle vehicle : incrementalDto.getVehicles()) {
                final Vehicle v = DbExecutor.execute(() -> getVehicleById(vehicle));

                if (v != null) {
                    if (updateService.updateVehicle(v, vehicle)) {
                        updatedItems++;
                    }
                } else {
                    toInsert.add(vehicle);
                    newItems++;
                }

                totalItems++;
            }

            if (!Equality.isEmptyOrNull(toInsert)) {
                DbExecutor.executeVoid(() -> insertVehicles(toInsert));
            }
        }

        // Shares follow the same pattern.
        if (!Equality.isEmptyOrNull(incrementalDto.getShares())) {
            final List<Share> toInsert = new ArrayList<>();
            for (final Share share : incrementalDto.getShares()) {
                final Share s = DbExecutor.execute(() -> getShareById(share));

                if (s != null) {
                    if (updateService.updateShare(s, share)) {
                        updatedItems++;
                    }
                } else {
                    toInsert.add(share);
                    newItems++;
                }

                totalItems++;
            }

            if (!Equality.isEmptyOrNull(toInsert)) {
                DbExecutor.executeVoid(() -> insertShares(toInsert));
            }
        }

        // Reminders follow the same pattern.
        if (!Equality.isEmptyOrNull(incrementalDto.getReminders())) {
            final List<Reminder> toInsert = new ArrayList<>();
            for (final Reminder reminder : incrementalDto.getReminders()) {
                final Reminder r = DbExecutor.execute(() -> getReminderById(reminder));

                if (r != null) {
                    if (updateService.updateReminder(r, reminder)) {
                        updatedItems++;
                    }
                } else {
                    toInsert.add(reminder);
                    newItems++;
                }

                totalItems++;
            }

            if (!Equality.isEmptyOrNull(toInsert)) {
                DbExecutor.executeVoid(() -> insertReminders(toInsert));
            }
        }

        // Expenses follow the same pattern.
        if (!Equality.isEmptyOrNull(incrementalDto.getExpenses())) {
            final List<Expense> toInsert = new ArrayList<>();
            for (final Expense expense : incrementalDto.getExpenses()) {
                final Expense e = DbExecutor.execute(() -> getExpenseById(expense));

                if (e != null) {
                    if (updateService.updateExpense(e, expense)) {
                        updatedItems++;
                    }
                } else {
                    toInsert.add(expense);
                    newItems++;
                }

                totalItems++;
            }

            if (!Equality.isEmptyOrNull(toInsert)) {
                DbExecutor.executeVoid(() -> insertExpenses(toInsert));
            }
        }

        // Share users follow the same pattern, except for how updates are counted and applied to
        // the current user.
        if (!Equality.isEmptyOrNull(incrementalDto.getShareUsers())) {
            final List<User> toInsert = new ArrayList<>();
            for (final User user : incrementalDto.getShareUsers()) {
                final User u = DbExecutor.execute(() -> getUserById(user));

                if (u != null) {
                    if (updateService.updateUser(u, user)) {
                        // An updated user counts toward updatedItems only when it is the current
                        // user. The refreshed row then replaces the user held in
                        // ApplicationSingleton. Updates to other users are stored but not counted.
                        if (u.getId().equals(applicationSingleton.getUser().getId())) {
                            applicationSingleton.setUser(u);
                            updatedItems++;
                        }
                    }
                } else {
                    toInsert.add(user);
                    newItems++;
                }

                totalItems++;
            }

            if (!Equality.isEmptyOrNull(toInsert)) {
                DbExecutor.executeVoid(() -> insertUsers(toInsert));
            }
        }

        // invalidate cache
        applicationSingleton.getCache().invalidateAll();

        // The timing and message values are computed but not returned. The caller receives only
        // the item count.
        long endTime = System.currentTimeMillis();
        String message = String.format("Incremental load: took %d ms, items [new: %d, updated: %d, total: %d]", endTime - startTime, newItems, updatedItems, totalItems);

        return newItems + updatedItems;
    }
}
