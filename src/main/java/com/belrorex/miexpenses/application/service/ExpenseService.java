/*
 * Loads the selected vehicle's expenses with the user's saved type filter applied, and keeps each
 * expense's comparator mileage in step with its vehicle. The filter is kept in PreferenceService
 * under a hashed key built from the user name and the selected vehicle, both read from
 * ApplicationSingleton. updateExpenseComparator converts one expense's mileage and can persist it;
 * the two bulk methods run it without persisting, drop rejected expenses and write the rest to
 * ExpenseDao in a single list update passed to DbExecutor.
 */
package com.belrorex.miexpenses.application.service;

import com.belrorex.miexpenses.application.enumeration.ExpenseType;
import com.belrorex.miexpenses.application.repository.ExpenseRepository;
import com.belrorex.miexpenses.application.repository.VehicleRepository;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.singleton.PreferenceService;
import com.belrorex.miexpenses.application.util.Common;
import com.belrorex.miexpenses.application.util.DbExecutor;
import com.belrorex.miexpenses.application.util.Equality;
import com.belrorex.miexpenses.domain.Expense;
import com.belrorex.miexpenses.domain.ExpenseCategory;
import com.belrorex.miexpenses.domain.Vehicle;
import com.belrorex.miexpenses.domain.dao.ExpenseDao;

import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ExpenseService {
    /**
     * Stored filter value that means all expenses; also stands in for the vehicle name in the key
     * when no vehicle is selected.
     */
    private static final String ZERO = "0";
    private static final String ONE = "1";
    private final VehicleRepository vehicleRepository;
    private final ExpenseRepository expenseRepository;
    private final ConverterService converter;
    private final PreferenceService prefService;
    private final ApplicationSingleton applicationSingleton;
    private final ExpenseDao expenseDao;

    @Inject
    public ExpenseService(VehicleRepository vehicleRepository,
                          ExpenseRepository expenseRepository,
                          ConverterService converter,
                          PreferenceService prefService,
                          ApplicationSingleton applicationSingleton,
                          ExpenseDao expenseDao) {
        this.vehicleRepository = vehicleRepository;
        this.expenseRepository = expenseRepository;
        this.converter = converter;
        this.prefService = prefService;
        this.applicationSingleton = applicationSingleton;
        this.expenseDao = expenseDao;
    }

    private void updateExpenseInDao(Expense expense) {
        expenseDao.update(expense);
    }

    /**
     * Recomputes without persisting so the bulk caller can write every changed expense in one DAO
     * call instead of one call per expense.
     */
    private Expense recalculateExpenseComparator(Expense expense) {
        return updateExpenseComparator(expense, false);
    }

    private void updateExpenseListInDao(List<Expense> updatedExpenseList) {
        expenseDao.update(updatedExpenseList);
    }

    private Expense recalculateExpenseComparatorForVehicle(Expense expense) {
        return updateExpenseComparator(expense, false);
    }

    private void updateExpenseListInDaoForVehicle(List<Expense> updatedExpenseList) {
        expenseDao.update(updatedExpenseList);
    }

    public String getExpenseFilterKey() {
        String name = applicationSingleton.getUserName();
        // The key is the MD5 of user name, vehicle name and a fixed suffix, so each user and
        // vehicle pair keeps its own filter; with user name u1 and no vehicle selected the hashed
        // text is u1;0;expenseFilter.
        return Common.getMD5(name + ";" + (applicationSingleton.getSelectedVehicle() != null
                ? applicationSingleton.getSelectedVehicle().getName() : ZERO) + ";" + "expenseFilter");
    }

    public List<Expense> getExpenseList(boolean needFilter) {
        // With needFilter false the list holds only expenses whose base type is Fuel; with
        // needFilter true it starts as every expense of the selected vehicle and is then narrowed
        // by the stored filter below.
        List<Expense> expenses = needFilter ? expenseRepository.getExpensesByVehicle(applicationSingleton
                .getSelectedVehicle()) : expenseRepository.getExpensesByVehicleFilteredByBaseType(applicationSingleton
                .getSelectedVehicle(), ExpenseType.Fuel);
        if (!Equality.isEmptyOrNull(expenses) && needFilter) {
            // stored filter: "0" = all, "1" = all but fuel, otherwise expense type ordinal + 2
            String filterValue = prefService.load(getExpenseFilterKey(), ZERO);
            if (!ZERO.equals(filterValue) && !ONE.equals(filterValue)) {
                // A stored value of 3 selects ExpenseType.values()[1]; a value that is not a
                // number or points past the enum throws here rather than falling back to all
                // expenses.
                ExpenseType expenseType = ExpenseType.values()[Integer.parseInt(filterValue) - 2];
                return expenseRepository.getExpensesByVehicleFilteredByBaseType(applicationSingleton.getSelectedVehicle(), expenseType);
            } else if (ONE.equals(filterValue)) {
                List<ExpenseCategory> expenseCategories = expenseRepository.getExpenseCategoryExpenseTypes(expenses);
                // Removes fuel entries in place, so the list returned by the repository must
                // support Iterator.remove; each expense's category is matched against the
                // categories fetched once above.
                for (Iterator<Expense> expenseIterator = expenses.iterator(); expenseIterator.hasNext(); ) {
                    Expense expense = expenseIterator.next();
                    if (ExpenseType.Fuel.equals(expenseRepository.getExpenseCategory(expenseCategories, expense)
                            .getBaseType())) {
                        expenseIterator.remove();
                    }
                }
            }
        }
        return expenses;
    }

    public Expense updateExpenseComparator(Expense expense, boolean needToPersist) {
        Vehicle vehicle = vehicleRepository.getById(expense.getVehicleId());
        // A null result tells the bulk methods to drop this expense; nothing is converted or
        // written when the vehicle is gone or no user is set.
        if (vehicle == null || applicationSingleton.getUser() == null) {
            return null;
        }
        // Uses the vehicle's type and the expense's own length unit system, so the comparator
        // value follows the display conversion instead of the raw stored figure.
        expense.setComparatorMileage(converter.getMileageForDisplay(expense.getMileage(), vehicle.getVehicleType(),
                expense.getLengthUnitSystem()));
        if (needToPersist) {
            DbExecutor.executeVoid(() -> updateExpenseInDao(expense));
        }
        return expense;
    }

    public void updateExpenseComparatorForVehicle(Vehicle vehicle) {
        if (vehicle == null) {
            return;
        }
        // Only this vehicle's expenses are recomputed, and those rejected by
        // updateExpenseComparator are left out of the list and so are not written.
        List<Expense> updatedExpenseList = expenseRepository.getExpensesByVehicle(vehicle).stream()
                .map(this::recalculateExpenseComparatorForVehicle)
                .filter(e -> e != null).collect(Collectors.toList());
        DbExecutor.executeVoid(() -> updateExpenseListInDaoForVehicle(updatedExpenseList));
    }

    public void updateExpenseComparator() {
        // Same pass as the per-vehicle method, but over every expense the repository reports as
        // available.
        List<Expense> updatedExpenseList = expenseRepository.getAvailable().stream()
                .map(this::recalculateExpenseComparator)
                .filter(e -> e != null).collect(Collectors.toList());
        DbExecutor.executeVoid(() -> updateExpenseListInDao(updatedExpenseList));
    }

}
