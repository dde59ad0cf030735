/*
 * Loads the expense records behind one statistics entry for a vehicle and exposes them as
 * LiveData, together with loading and empty flags. loadExpenses raises isLoading, then inside
 * runInBackground builds a calculation service from CalculateServiceFactory, asks it for expenses
 * of the given expense and fuel type, and posts the list followed by the flags.
 */
package com.belrorex.miexpenses.application.viewmodel;

import com.belrorex.miexpenses.application.enumeration.ExpenseType;
import com.belrorex.miexpenses.application.enumeration.FuelType;
import com.belrorex.miexpenses.application.enumeration.Statistics;
import com.belrorex.miexpenses.application.service.CalculateServiceFactory;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.domain.Expense;
import com.belrorex.miexpenses.domain.Vehicle;

import java.time.ZonedDateTime;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class StatisticsExpenseListViewModel extends BaseViewModel {
    private final MutableLiveData<List<Expense>> expenses = new MutableLiveData<>(new ArrayList<>());
    private final MutableLiveData<Boolean> isListEmpty = new MutableLiveData<>(true);
    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(true);

    private final CalculateServiceFactory calculateServiceFactory;

    @Inject
    public StatisticsExpenseListViewModel(final ApplicationSingleton ss, final CalculateServiceFactory calculateServiceFactory) {
        super(ss);
        this.calculateServiceFactory = calculateServiceFactory;
    }

    public LiveData<List<Expense>> getExpenses() {
        return expenses;
    }

    public LiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    public void loadExpenses(final Vehicle vehicle, final Statistics statistics, final ExpenseType expenseType, final FuelType fuelType, final ZonedDateTime start, final ZonedDateTime end) {
        postValue(isLoading, true);
        runInBackground(() -> {
            // The five-argument factory call with dates is used only for STATISTICS_ALL_TIME when
            // both start and end are set. Any other statistic, or a missing date, uses the
            // two-argument form and the dates are ignored. Calling equals on the constant also
            // handles a null statistics argument.
            final var service = Statistics.STATISTICS_ALL_TIME.equals(statistics) && start != null && end != null
                    ? calculateServiceFactory.create(vehicle, statistics, start, end, true)
                    : calculateServiceFactory.create(vehicle, statistics);
            List<Expense> expensesRecords = service.getExpensesByTypeAndPeriod(expenseType, fuelType);
            // A null result is treated as no records, so observers always receive a list and
            // isListEmpty becomes true.
            if (expensesRecords == null) {
                expensesRecords = new ArrayList<>();
            }
            postValue(expenses, expensesRecords);
            postValue(isListEmpty, expensesRecords.isEmpty());
            postValue(isLoading, false);
        });
    }
}
