/*
 * Loads a vehicle's expenses for a Statistics selection, expense type and fuel filter, and exposes
 * them with a loading flag as LiveData. loadExpenses raises the flag and hands fetchExpenses to
 * runInBackground. fetchExpenses queries a per-call calculation service and posts the results.
 */
package com.belrorex.miexpenses.application.viewmodel;

import com.belrorex.miexpenses.application.enumeration.ExpenseType;
import com.belrorex.miexpenses.application.enumeration.FuelType;
import com.belrorex.miexpenses.application.enumeration.Statistics;
import com.belrorex.miexpenses.application.service.CalculateServiceFactory;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.domain.Expense;
import com.belrorex.miexpenses.domain.Vehicle;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;


public class HomeExpenseListViewModel extends BaseViewModel {
    /**
     * Starts as an empty list, so observers get a list before the first load finishes.
     */
    private final MutableLiveData expenses = new MutableLiveData(new ArrayList<>());
    private final MutableLiveData isListEmpty = new MutableLiveData(true);
    /**
     * Starts true, so a screen shows loading until fetchExpenses posts false.
     */
    private final MutableLiveData isLoading = new MutableLiveData(true);
    private final CalculateServiceFactory calculateServiceFactory;

    @Inject
    public HomeExpenseListViewModel(ApplicationSingleton applicationSingleton, CalculateServiceFactory calculateServiceFactory) {
        super(applicationSingleton);
        this.calculateServiceFactory = calculateServiceFactory;
    }

    public LiveData<List<Expense>> getExpenses() {
        return expenses;
    }

    public LiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    public void loadExpenses(final Vehicle vehicle, final Statistics statistics, final ExpenseType expenseType, final FuelType filterFuelType) {
        // Raised before the work is scheduled, so a reload after a finished load turns the flag
        // back on.
        postValue(this.isLoading, true);
        runInBackground(() -> fetchExpenses(vehicle, statistics, expenseType, filterFuelType));
    }

    private void fetchExpenses(Vehicle currentVehicle, Statistics currentStatistics, ExpenseType currentExpenseType, FuelType currentFuelType) {
        List<Expense> exps = calculateServiceFactory.create(currentVehicle, currentStatistics).getExpensesByTypeAndPeriod(currentExpenseType, currentFuelType);
        // A null result becomes an empty list, so isEmpty below cannot throw and observers still
        // get a list; for example, null yields [] and isListEmpty true.
        if (exps == null) {
            exps = new ArrayList<>();
        }
        postValue(expenses, exps);
        postValue(isListEmpty, exps.isEmpty());
        // Cleared last, after the list and the emptiness flag are posted.
        postValue(isLoading, false);
    }
}
