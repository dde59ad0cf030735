/*
 * Loads the selected vehicle's expenses and its share record on a background thread, and publishes
 * the results through LiveData fields that the UI observes. loadExpenses sets the loading flag
 * before its task starts. The task then prepares the service's comparator, fetches and sorts the
 * list, and posts the two empty flags, the list and loading=false. loadShare posts the share
 * separately. Both tasks use the vehicle returned by getSelectedVehicle at the moment the task
 * runs, so a selection change after the call is picked up.
 */
package com.belrorex.miexpenses.application.viewmodel;

import com.belrorex.miexpenses.domain.Expense;
import android.util.Log;

import com.belrorex.miexpenses.application.repository.ExpenseRepository;
import com.belrorex.miexpenses.application.repository.ShareRepository;
import com.belrorex.miexpenses.application.service.ExpenseService;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.util.Equality;
import com.belrorex.miexpenses.domain.Share;
import com.belrorex.miexpenses.domain.Vehicle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

public class ExpenseListViewModel extends BaseViewModel {

    private static final String TAG = ExpenseListViewModel.class.getSimpleName();
    /**
     * Starts as an empty list, so observers get an empty list rather than null before the first
     * load finishes.
     */
    private final MutableLiveData expenses = new MutableLiveData(new ArrayList<>());
    private final MutableLiveData isListEmpty = new MutableLiveData(true);
    /**
     * Starts as true, so the UI shows loading until the first loadExpenses run posts false.
     */
    private final MutableLiveData isLoading = new MutableLiveData(true);
    private final MutableLiveData share = new MutableLiveData(null);
    /**
     * Computed from the repository's full list for the vehicle rather than from the service's
     * list. It can therefore be false while the displayed list is empty.
     */
    private final MutableLiveData hasNoExpensesAtAll = new MutableLiveData(true);

    private final ExpenseService expenseService;
    private final ExpenseRepository expenseRepository;
    private final ShareRepository shareRepository;

    @Inject
    public ExpenseListViewModel(ApplicationSingleton singleton, ExpenseService expenseService,
                                ExpenseRepository expenseRepository, ShareRepository shareRepository) {
        super(singleton);

        this.expenseService = expenseService;
        this.expenseRepository = expenseRepository;
        this.shareRepository = shareRepository;
    }

    public String getExpenseFilterKey() {
        return expenseService.getExpenseFilterKey();
    }

    public LiveData<List<Expense>> getExpenses() {
        return expenses;
    }

    public LiveData<Boolean> getHasNoExpensesAtAll() {
        return hasNoExpensesAtAll;
    }

    public LiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    public LiveData<Share> getShare() {
        return share;
    }

    public void loadExpenses(boolean includeShared) {
        // Posted before the background task is queued, so loading shows at once even if the task
        // is delayed.
        postValue(isLoading, true);

        runInBackground(() -> {
            try {
                expenseService.updateExpenseComparatorForVehicle(ss.getSelectedVehicle());
                List list = expenseService.getExpenseList(includeShared);

                // Null and empty lists skip sorting. The sort uses natural ordering, so a
                // non-Comparable element would throw into the catch below.
                if (!Equality.isEmptyOrNull(list))
                    Collections.sort(list);

                boolean hasNoExpensesAtAll0 = Equality.isEmptyOrNull(expenseRepository.getExpensesByVehicle(ss.getSelectedVehicle()));

                // A null result from the service becomes an empty list, so list.isEmpty() below
                // cannot throw and observers never receive null.
                if (list == null) {
                    list = new ArrayList<>();
                }

                // isLoading is posted last, after the flags and the list.
                postValue(hasNoExpensesAtAll, hasNoExpensesAtAll0);
                postValue(expenses, list);
                postValue(isListEmpty, list.isEmpty());
                postValue(isLoading, false);
            } catch (Exception ex) {
                // On any failure the list is cleared and loading ends, but hasNoExpensesAtAll
                // keeps its previous value.
                Log.e(TAG, "loadExpenses()", ex);
                postValue(expenses, new ArrayList<>());
                postValue(isListEmpty, true);
                postValue(isLoading, false);
            }
        });
    }

    public void loadShare() {
        runInBackground(() -> {
            try {
                Vehicle vehicle = ss.getSelectedVehicle();
                // With no vehicle selected nothing is posted, and the previous share stays
                // visible. Errors are only logged.
                if (vehicle != null) {
                    Share share = shareRepository.getByVehicle(vehicle, true);
                    postValue(this.share, share);
                }
            } catch (Exception ex) {
                Log.e(TAG, "loadShare()", ex);
            }
        });
    }
}
