/*
 * Keeps a statistics record list, a user and a currency map in LiveData for a pie-chart view. init
 * copies the list that ss.getStatisticsRecords() returns and stores the user and the map, and the
 * getters expose them. Before init runs, the getters return defaults: an empty record list, a null
 * user and a null map.
 */
package com.belrorex.miexpenses.application.viewmodel;

import com.belrorex.miexpenses.application.screen.common.StatisticsRecord;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.domain.Currency;
import com.belrorex.miexpenses.domain.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

public class StatisticsPieChartViewModel extends BaseViewModel {
    /**
     * Starts as an empty list, so getStatisticsRecordsValue has a value before init runs.
     */
    private final MutableLiveData<List<StatisticsRecord>> statisticsRecords = new MutableLiveData<>(new ArrayList<>());
    private final MutableLiveData<User> user = new MutableLiveData<>();
    private final MutableLiveData<Map<Long, Currency>> currencyMapID = new MutableLiveData<>();

    @Inject
    public StatisticsPieChartViewModel(final ApplicationSingleton singleton) {
        super(singleton);
    }

    /**
     * Uses setValue, so it must be called on the main thread. A null list becomes an empty list,
     * and a non-null list is stored as the same instance, not a copy.
     */
    public void init(final User user, final Map<Long, Currency> currencyMapID) {
        List<StatisticsRecord> records = ss.getStatisticsRecords();
        statisticsRecords.setValue(records == null ? new ArrayList<>() : records);

        this.user.setValue(user);
        this.currencyMapID.setValue(currencyMapID);
    }

    public LiveData<Map<Long, Currency>> getCurrencyMapID() {
        return currencyMapID;
    }

    /**
     * When the LiveData value is null, returns a fresh empty list that is not stored, so changes
     * made to it are lost.
     */
    public List<StatisticsRecord> getStatisticsRecordsValue() {
        List<StatisticsRecord> value = statisticsRecords.getValue();
        return value != null ? value : new ArrayList<>();
    }

    public LiveData<User> getUser() {
        return user;
    }
}
