/*
 * Backs a preferences screen that runs two background jobs: one refreshes the currency list and
 * the other fetches server info. Each public trigger checks its busy LiveData flag, sets it to
 * TRUE and passes the work to BaseViewModel.runInBackground. The background method clears that
 * flag in a finally block. Results and failures go out through SingleLiveEvent fields: the server
 * info, an error message, and a signal with no payload that is posted after every currency refresh
 * attempt.
 */
package com.belrorex.miexpenses.application.viewmodel;

import android.util.Log;

import com.belrorex.miexpenses.application.screen.common.EnableMultiDexApplication;
import com.belrorex.miexpenses.application.service.CurrencyService;
import com.belrorex.miexpenses.application.service.DTOService;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.singleton.RemoteServiceInterface;
import com.belrorex.miexpenses.application.util.Common;
import com.belrorex.miexpenses.domain.Currency;
import com.belrorex.miexpenses.domain.dao.CurrencyDao;
import com.belrorex.miexpenses.server.application.dto.DateRequest;
import com.belrorex.miexpenses.server.application.dto.InfoResponse;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

public class PreferencesViewModel extends BaseViewModel {
    private static final String TAG = "PreferencesViewModel";

    private final RemoteServiceInterface remoteService;
    private final DTOService dtoService;
    private final CurrencyService currencyService;
    private final CurrencyDao currencyDao;

    /**
     * Both busy flags start at FALSE, and the public triggers read them to ignore a request while
     * the same job is flagged as running.
     */
    private final MutableLiveData isRefreshingCurrencies = new MutableLiveData(Boolean.FALSE);
    private final MutableLiveData isLoadingServerInfo = new MutableLiveData(Boolean.FALSE);

    /**
     * currencyRefreshedEvent carries no data (Void). It is posted with null to signal that a
     * refresh ended, whether it succeeded or failed.
     */
    private final SingleLiveEvent<Void> currencyRefreshedEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<InfoResponse> serverInfoEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> errorEvent = new SingleLiveEvent<>();

    @Inject
    public PreferencesViewModel(
            ApplicationSingleton applicationSingleton,
            RemoteServiceInterface remoteService,
            DTOService dtoService,
            CurrencyService currencyService,
            CurrencyDao currencyDao) {
        super(applicationSingleton);

        this.remoteService = remoteService;
        this.dtoService = dtoService;
        this.currencyService = currencyService;
        this.currencyDao = currencyDao;
    }

    public LiveData<Boolean> getIsRefreshingCurrencies() {
        return isRefreshingCurrencies;
    }

    public LiveData<Boolean> getIsLoadingServerInfo() {
        return isLoadingServerInfo;
    }

    public SingleLiveEvent<Void> getCurrencyRefreshedEvent() {
        return currencyRefreshedEvent;
    }

    public SingleLiveEvent<InfoResponse> getServerInfoEvent() {
        return serverInfoEvent;
    }

    public SingleLiveEvent<String> getErrorEvent() {
        return errorEvent;
    }

    public void refreshCurrencies() {
        // Returns immediately when the flag already reads TRUE, so repeated taps do not queue more
        // refreshes.
        if (Boolean.TRUE.equals(isRefreshingCurrencies.getValue())) {
            return;
        }

        postValue(isRefreshingCurrencies, Boolean.TRUE);

        runInBackground(this::refreshCurrenciesInBackground);
    }

    public void loadServerInfo() {
        if (Boolean.TRUE.equals(isLoadingServerInfo.getValue())) {
            return;
        }

        postValue(isLoadingServerInfo, Boolean.TRUE);

        runInBackground(this::loadServerInfoInBackground);
    }

    /**
     * Runs on the background thread. A failure is logged and its message is posted to errorEvent,
     * and the finally block clears isLoadingServerInfo on both paths.
     */
    private void loadServerInfoInBackground() {
        try {
            InfoResponse info = remoteService.getServerInfo();
            postValue(serverInfoEvent, info);
            Objects.toString(info);
        } catch (Exception e) {
            Log.e(TAG, "Ошибка получения info с сервера", e);
            postValue(errorEvent, e.getMessage());
        } finally {
            postValue(isLoadingServerInfo, Boolean.FALSE);
        }
    }

    /**
     * When online, downloads currencies using the newest stored update date. An empty result,
     * whether from being offline or from nothing new, falls back to the active currencies already
     * in the DAO.
     */
    private void refreshCurrenciesInBackground() {
        try {
            List<Currency> currencies = new ArrayList<>();

            if (Common.isOnline()) {
                // Converts the stored maximum update date through its Instant into a
                // java.util.Date, so it can be sent in a DateRequest.
                Date maxUpdated = Date.from(dtoService.getMaxCurrencyUpdatedDate().toInstant());
                currencies = remoteService.getAllCurrencies(
                        new DateRequest(maxUpdated)
                ).getCurrencyList();
            }

            // Stays false when offline, because currencies still holds the empty list created
            // above.
            boolean hasNewCurrencies = !currencies.isEmpty();

            if (hasNewCurrencies) {
                // Deletes the stored currencies before the downloaded list is processed and
                // inserted, so rows from earlier downloads do not remain alongside it.
                currencyDao.deleteAll();

                currencyService.processCurrencies(
                        currencies,
                        EnableMultiDexApplication.getContext()
                );

                currencyDao.insert(currencies);

                currencies.size();
            } else {
                // No new data: reprocesses the currencies already saved as active.
                List<Currency> saved = currencyDao.getActive();

                currencyService.processCurrencies(
                        saved,
                        EnableMultiDexApplication.getContext()
                );

                saved.size();
            }
        } catch (Exception e) {
            Log.e(TAG, "Ошибка обновления валют", e);
            postValue(errorEvent, "Ошибка загрузки валют: " + e.getMessage());
        } finally {
            // Runs on both success and failure: the flag is reset and observers of
            // currencyRefreshedEvent are notified even after an error.
            postValue(isRefreshingCurrencies, Boolean.FALSE);
            currencyRefreshedEvent.postValue(null);
        }
    }
}
