/*
 * Assembles expense lists per vehicle by merging rows read through ExpenseDao inside DbExecutor
 * with the unsynced expenses held in the offline DTO of the ApplicationSingleton.
 * VehicleRepository supplies the vehicles whose expenses count as available, and
 * ExpenseCategoryDao supplies the categories used to filter expenses by base type. Single expenses
 * go through the shared cache under keys like "expense"+id, falling back to an uncached read. The
 * list methods funnel into getExpensesByVehicle(Vehicle, Long, Long).
 */
package com.belrorex.miexpenses.application.repository;

import com.belrorex.miexpenses.application.enumeration.ExpenseType;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.util.DbExecutor;
import com.belrorex.miexpenses.application.util.Equality;
import com.belrorex.miexpenses.domain.Expense;
import com.belrorex.miexpenses.domain.ExpenseCategory;
import com.belrorex.miexpenses.domain.Vehicle;
import com.belrorex.miexpenses.domain.dao.ExpenseCategoryDao;
import com.belrorex.miexpenses.domain.dao.ExpenseDao;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class ExpenseRepository {
    private final ApplicationSingleton ss;
    private final ExpenseDao expenseDao;
    private final ExpenseCategoryDao expenseCategoryDao;
    private final VehicleRepository vehicleRepository;

    @Inject
    public ExpenseRepository(ExpenseDao expenseDao, ExpenseCategoryDao expenseCategoryDao, VehicleRepository vehicleRepository, ApplicationSingleton ss) {
        this.expenseDao = expenseDao;
        this.expenseCategoryDao = expenseCategoryDao;
        this.vehicleRepository = vehicleRepository;
        this.ss = ss;
    }

    public List<Expense> getAvailable() {
        final ArrayList<Expense> expenses = new ArrayList<>();

        // Offline expenses are added first, so they appear even for vehicles that
        // getOwnAndAcceptedShares doesn't return.
        if (!Equality.isEmptyOrNull(ss.getOfflineDTO().getExpenses())) {
            expenses.addAll(ss.getOfflineDTO().getExpenses());
        }

        // getExpensesByVehicle already appends matching offline expenses itself, so this contains
        // check, which relies on Expense.equals, keeps them from being added a second time.
        vehicleRepository
                .getOwnAndAcceptedShares()
                .forEach(it -> getExpensesByVehicle(it)
                        .stream()
                        .filter(e -> Equality.isEmptyOrNull(ss.getOfflineDTO().getExpenses())
                                || !ss.getOfflineDTO().getExpenses().contains(e))
                        .forEach(expenses::add));

        return expenses;
    }

    public Expense getById(long id) {
        // Cache key; id 42 gives "expense42".
        String ts = "expense" + id;
        try {
            return (Expense) ss.getCache().get(ts, () -> loadExpenseByIdExecuted(this, id));
        } catch (Exception e) {
            // Any exception from the cache lookup falls back to an uncached DAO read.
            return DbExecutor.execute(() -> loadExpenseByIdDirect(this, id));
        }
    }

    private Expense executeExpenseLoad(long id) {
        return DbExecutor.execute(() -> {
            return getExpenseFromDao(id);
        });
    }

    private Expense getExpenseFromDao(long id) {
        return expenseDao.getById(id);
    }

    public static Expense loadExpenseByIdExecuted(ExpenseRepository repository, long id) {
        return repository.executeExpenseLoad(id);
    }

    public static Expense loadExpenseByIdFromDao(ExpenseRepository repository, long id) {
        return repository.getExpenseFromDao(id);
    }

    public static Expense loadExpenseByIdDirect(ExpenseRepository repository, long id) {
        return repository.findExpenseInDao(id);
    }

    private Expense findExpenseInDao(long id) {
        return expenseDao.getById(id);
    }

    /**
     * Linear scan returning the first category whose id equals the expense's type id, or null when
     * none matches.
     */
    public ExpenseCategory getExpenseCategory(List<ExpenseCategory> expenseTypes, Expense expense) {
        return expenseTypes
                .stream()
                .filter(it -> isExpenseOfCategory(expense, it))
                .findFirst()
                .orElse(null);
    }

    public static boolean isExpenseOfCategory(Expense expense, ExpenseCategory category) {
        return matchesExpenseType(expense, category);
    }

    private static boolean matchesExpenseType(Expense expense, ExpenseCategory category) {
        return expense.getExpenseType().equals(category.getId());
    }

    public List<ExpenseCategory> getExpenseCategoryExpenseTypes(List<Expense> expenses) {
        Set<Long> typeIds = expenses
                .stream()
                .map(Expense::getExpenseType)
                .collect(Collectors.toSet());

        // an empty id list is replaced by a placeholder id that matches nothing
        if (Equality.isEmptyOrNull(typeIds)) typeIds.add(-1L);

        // Copies the DAO result into a new ArrayList, so the caller gets its own list.
        return new ArrayList<>(
                (Collection) DbExecutor.execute(() -> loadExpenseCategoryTypes(this, typeIds)));
    }

    private List fetchCategoriesForTypes(Set<Long> typeIds) {
        return expenseCategoryDao.getByIds(new ArrayList<>(typeIds));
    }

    public static List loadExpenseCategoryTypes(ExpenseRepository repository, Set<Long> typeIds) {
        return repository.fetchCategoriesForTypes(typeIds);
    }

    public List<Expense> getExpensesByVehicle(Vehicle vehicle) {
        return getExpensesByVehicle(vehicle, null, null);
    }

    public List<Expense> getExpensesByVehicle(Vehicle vehicle, Long date1, Long date2) {
        ArrayList<Expense> result = new ArrayList<>();

        if (vehicle == null) {
            return result;
        }

        List<Expense> expenses;

        // The period query runs only when both bounds are present; one missing bound means all
        // active expenses of the vehicle are loaded.
        if (date1 != null && date2 != null) {
            expenses = DbExecutor.execute(() -> {
                return expenseDao.getActive_WithVehicleId_AndPeriod(vehicle.getId(), date1, date2);
            });
        } else {
            expenses = (List) DbExecutor.execute(() -> loadActiveExpensesByVehicle(this, vehicle));
        }

        // Offline expenses of the same vehicle that aren't deleted are appended to the DAO result,
        // so the returned list mixes stored and unsynced rows.
        if (!Equality.isEmptyOrNull(ss.getOfflineDTO().getExpenses())) {
            ss.getOfflineDTO().getExpenses()
                    .stream()
                    .filter(e -> isExpenseOfVehicle(vehicle, e))
                    .forEach(expenses::add);
        }

        return expenses;
    }

    private List fetchActiveExpenses(Vehicle vehicle) {
        return expenseDao.getActive_WithVehicleId(vehicle.getId());
    }

    public static List loadActiveExpensesByVehicle(ExpenseRepository repository, Vehicle vehicle) {
        return repository.fetchActiveExpenses(vehicle);
    }

    public static boolean isExpenseOfVehicle(Vehicle vehicle, Expense expense) {
        return isActiveExpenseOfVehicle(vehicle, expense);
    }

    private static boolean isActiveExpenseOfVehicle(Vehicle vehicle, Expense expense) {
        return !expense.isDeleted() && expense.getVehicleId().equals(vehicle.getId());
    }

    public List<Expense> getExpensesByVehicleFilteredByBaseType(Vehicle vehicle, ExpenseType expenseType) {
        return getExpensesByVehicleFilteredByBaseType(vehicle, expenseType, null);
    }

    public List<Expense> getExpensesByVehicleFilteredByBaseType(Vehicle vehicle, ExpenseType expenseType, List<Expense> expenses) {
        // A null or empty list is replaced by the vehicle's full expense list.
        if (Equality.isEmptyOrNull(expenses)) {
            expenses = getExpensesByVehicle(vehicle);
        }

        // Categories are fetched before the early return; with a null expenseType this gives an
        // empty list without touching the DAO.
        List<ExpenseCategory> expenseTypes = getExpenseCategoryExpenseTypes(expenseType, expenses);

        // Returned unfiltered when there is nothing to filter or no type to filter by.
        if (Equality.isEmptyOrNull(expenses) || expenseType == null) {
            return expenses;
        }

        // Expenses whose category is missing from the fetched list are dropped first, because the
        // next filter reads the category's base type and would dereference null.
        return expenses
                .stream()
                .filter(expense -> getExpenseCategory(expenseTypes, expense) != null)
                .filter(expense -> expenseType.equals(getExpenseCategory(expenseTypes, expense).getBaseType()))
                .filter(expense -> {
                    // Fuel expenses must also match one of the vehicle's two fuel types; a vehicle
                    // with fuel types A and B keeps only fuel expenses of type A or B.
                    if (!expenseType.equals(ExpenseType.Fuel)) {
                        return true;
                    } else {
                        return vehicle.getFuelType().equals(expense.getFuelType())
                                || vehicle.getFuelType2().equals(expense.getFuelType());
                    }
                })
                .collect(Collectors.toList());
    }

    public List<Expense> getWithoutSecret(Vehicle v) {
        // Drops secret expenses from the vehicle's full list, offline entries included.
        return getExpensesByVehicle(v)
                .stream()
                .filter(ExpenseRepository::isNotSecret)
                .collect(Collectors.toList());
    }

    public List<ExpenseCategory> getExpenseCategoryExpenseTypes(ExpenseType expenseType, List<Expense> expenses) {
        // With no expenseType there is nothing to filter by, so the DAO query is skipped.
        return expenseType != null ? getExpenseCategoryExpenseTypes(expenses) : new ArrayList<>();
    }

    private static boolean isNotSecretExpense(Expense e) {
        return !e.isSecret();
    }

    public static boolean isNotSecret(Expense e) {
        return isNotSecretExpense(e);
    }
}
