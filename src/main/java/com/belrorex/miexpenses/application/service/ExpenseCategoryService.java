/*
 * Answers how often each expense category is used and seeds the default categories for the current
 * user. Per-type counts come from grouped DAO queries over the ids of the user's own and accepted
 * shared vehicles. Expense counts also add pending offline expenses from ApplicationSingleton.
 * Usage counts for one category instead filter the repositories' available items by matching type
 * against the category id. processExpenseCategories builds categories from a string array
 * resource, using each entry's index as its id, order and base type.
 */
package com.belrorex.miexpenses.application.service;

import android.content.Context;

import com.belrorex.miexpenses.application.enumeration.ExpenseType;
import com.belrorex.miexpenses.application.repository.ExpenseRepository;
import com.belrorex.miexpenses.application.repository.ReminderRepository;
import com.belrorex.miexpenses.application.repository.VehicleRepository;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.util.DbExecutor;
import com.belrorex.miexpenses.application.util.Equality;
import com.belrorex.miexpenses.domain.Expense;
import com.belrorex.miexpenses.domain.ExpenseCategory;
import com.belrorex.miexpenses.domain.Reminder;
import com.belrorex.miexpenses.domain.dao.ExpenseCategoryDao;
import com.belrorex.miexpenses.domain.dao.ExpenseDao;
import com.belrorex.miexpenses.domain.dao.ReminderDao;
import com.belrorex.miexpenses.domain.dao.TypeCount;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;
import javax.inject.Singleton;

import unnamed.ArrayRes;

@Singleton
public class ExpenseCategoryService {

    private final ExpenseRepository expenseRepository;
    private final ReminderRepository reminderRepository;
    private final VehicleRepository vehicleRepository;
    private final ApplicationSingleton applicationSingleton;
    private final ExpenseCategoryDao expenseCategoryDao;
    private final ExpenseDao expenseDao;
    private final ReminderDao reminderDao;

    @Inject
    public ExpenseCategoryService(ExpenseRepository expenseRepository, ReminderRepository reminderRepository, VehicleRepository vehicleRepository, ApplicationSingleton applicationSingleton, ExpenseCategoryDao expenseCategoryDao, ExpenseDao expenseDao, ReminderDao reminderDao) {
        this.expenseRepository = expenseRepository;
        this.reminderRepository = reminderRepository;
        this.vehicleRepository = vehicleRepository;
        this.applicationSingleton = applicationSingleton;
        this.expenseCategoryDao = expenseCategoryDao;
        this.expenseDao = expenseDao;
        this.reminderDao = reminderDao;
    }

    private void insertExpenseCategory(ExpenseCategory expenseCategory) {
        expenseCategoryDao.insert(expenseCategory);
    }

    private List<TypeCount> queryExpenseCountsByType(List<Long> vehicleIds) {
        return expenseDao.getExpenseCountGroupByType(vehicleIds);
    }

    private List<TypeCount> queryReminderCountsByType(List<Long> vehicleIds) {
        return reminderDao.getReminderCountGroupByType(vehicleIds);
    }

    /**
     * Compares the expense's type value with the category id using equals, so a category matches
     * when its id is stored as the expense's type.
     */
    private static boolean matchesExpenseCategory(ExpenseCategory expenseCategory, Expense expense) {
        return expense.getExpenseType().equals(expenseCategory.getId());
    }

    private static boolean matchesReminderCategory(ExpenseCategory expenseCategory, Reminder reminder) {
        return reminder.getExpenseType().equals(expenseCategory.getId());
    }

    /**
     * Keys are expense type ids and values are counts. With no vehicles, the database query is
     * skipped and only offline expenses are counted.
     */
    public Map<Long, Integer> getExpenseCountsByType() {
        final List<Long> ids = vehicleRepository.getOwnAndAcceptedShares().stream().map(vehicle -> vehicle.getId())
                .collect(Collectors.toList());
        final Map<Long, Integer> result = new HashMap<>();

        // When the vehicle id list is empty or null, the query is skipped entirely.
        if (!Equality.isEmptyOrNull(ids)) {
            final List<TypeCount> expenseCountsByType = DbExecutor.execute(() -> queryExpenseCountsByType(ids));
            for (TypeCount typeCount : expenseCountsByType) {
                result.put(typeCount.getExpenseType(), typeCount.getCnt());
            }
        }

        // add offline expenses to result
        if (!Equality.isEmptyOrNull(applicationSingleton.getOfflineDTO().getExpenses())) {
            // Offline expenses that are not deleted add 1 each to their type. For example, a
            // database count of 5 for type 3 plus two offline type-3 expenses gives 7, and an
            // offline type missing from the database starts at 1.
            for (Expense expense : applicationSingleton.getOfflineDTO().getExpenses()) {
                if (!expense.isDeleted()) {
                    result.merge(expense.getExpenseType(), 1, (a, b) -> a + b);
                }
            }
        }

        return result;
    }

    /**
     * Works like the expense count but without an offline pass, so only database rows are counted.
     */
    public Map<Long, Integer> getReminderCountsByType() {
        final List<Long> vehicleIds = vehicleRepository.getOwnAndAcceptedShares().stream().map(vehicle -> vehicle.getId())
                .collect(Collectors.toList());
        final Map<Long, Integer> result = new HashMap<>();

        if (!Equality.isEmptyOrNull(vehicleIds)) {
            final List<TypeCount> reminderCountsByType = DbExecutor.execute(() -> queryReminderCountsByType(vehicleIds));
            for (TypeCount typeCount : reminderCountsByType) {
                result.put(typeCount.getExpenseType(), typeCount.getCnt());
            }
        }

        return result;
    }

    /**
     * Counts the repository's available expenses whose type equals the category id, narrowing the
     * long stream count to an int.
     */
    public int getUsageExpenseCount(ExpenseCategory expenseCategory) {
        return (int) expenseRepository.getAvailable().stream().filter(x -> matchesExpenseCategory(expenseCategory, x))
                .count();
    }

    /**
     * Same filter-and-count approach as the expense usage count, applied to the reminder
     * repository.
     */
    public int getUsageReminderCount(ExpenseCategory expenseCategory) {
        return (int) reminderRepository.getAvailable().stream().filter(x -> matchesReminderCategory(expenseCategory, x))
                .count();
    }

    /**
     * Does nothing when no user is loaded.
     */
    public void processExpenseCategories(Context context) {
        if (applicationSingleton.getUser() != null) {
            int order = 0;
            String[] expenseCategories = context.getResources().getStringArray(ArrayRes.ExpenseTypeArray);

            // Entry n of the resource array gets id n, order n and ExpenseType.values()[n]. The
            // array therefore may not have more entries than ExpenseType has constants. Each
            // category is inserted in its own DbExecutor call.
            for (String exCat : expenseCategories) {
                ExpenseCategory expenseCategory = new ExpenseCategory();
                expenseCategory.setId((long) order);
                expenseCategory.setName(exCat);
                expenseCategory.setOrderId(order);
                expenseCategory.setUser_fk(applicationSingleton.getUser().getId());
                expenseCategory.setBaseType(ExpenseType.values()[order]);
                DbExecutor.executeVoid(() -> insertExpenseCategory(expenseCategory));
                order++;
            }
        }
    }
}
