/*
 * Gives currencies display names and registers them in two shared lookup maps held by
 * ApplicationSingleton, one keyed by ISO code and one by id. processCurrencies must store the
 * given Context in a field before its loop, because the private name lookup reads string arrays
 * through that field.
 */
package com.belrorex.miexpenses.application.service;

import android.content.Context;

import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.util.Equality;
import com.belrorex.miexpenses.domain.Currency;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import unnamed.ArrayRes;

@Singleton
public class CurrencyService {
    private final ApplicationSingleton applicationSingleton;
    private Context mContext;

    @Inject
    public CurrencyService(ApplicationSingleton applicationSingleton) {
        this.applicationSingleton = applicationSingleton;
    }

    /**
     * Scans CurrencyNameMappedISO for the ISO code and reads the same index from CurrencyNames, so
     * the two arrays must stay parallel: a match at index 4 returns CurrencyNames[4]. Returns null
     * when no entry matches.
     */
    private String getCurrencyNameByISO(String iso) {
        boolean found = false;
        int i = -1;
        for (String name : mContext.getResources().getStringArray(ArrayRes.CurrencyNameMappedISO)) {
            i++;
            if (name.equals(iso)) {
                found = true;
                break;
            }
        }

        if (found) {
            return mContext.getResources().getStringArray(ArrayRes.CurrencyNames)[i];
        }

        return null;
    }

    /**
     * A found name gives "ISO - name", for example "EUR - " followed by the looked-up name. A
     * missing name leaves just the ISO code.
     */
    private void updateCurrencyName(Currency currency) {
        String currencyName = getCurrencyNameByISO(currency.getIso());
        if (currencyName == null) {
            currency.setName(currency.getIso());
        } else {
            currency.setName(currency.getIso() + " - " + currencyName);
        }

    }

    public void processCurrencies(List<Currency> currencies, Context mContext) {
        if (!Equality.isEmptyOrNull(currencies)) {
            // The context is set before any lookup runs. An empty or null list leaves both the
            // context and the maps unchanged, and a repeated ISO or id overwrites the earlier map
            // entry.
            this.mContext = mContext;
            for (Currency c : currencies) {
                updateCurrencyName(c);
                applicationSingleton.getCurrencyMapISO().put(c.getIso(), c);
                applicationSingleton.getCurrencyMapID().put(c.getId(), c);
            }
        }
    }
}
