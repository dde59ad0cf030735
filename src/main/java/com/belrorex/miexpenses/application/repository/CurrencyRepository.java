/*
 * Serves currencies from two lookup maps held by the injected ApplicationSingleton, one keyed by
 * ISO code and one by numeric id, with no database call made here.
 */
package com.belrorex.miexpenses.application.repository;

import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.domain.Currency;

import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class CurrencyRepository {
    private final ApplicationSingleton ss;

    @Inject
    public CurrencyRepository(ApplicationSingleton ss) {
        this.ss = ss;
    }

    /**
     * Takes the values of the ISO-keyed map, drops deleted entries and sorts them by Currency's
     * natural order, so Currency must be Comparable or sorted() throws ClassCastException.
     */
    public List<Currency> getAvailable() {
        return ss.getCurrencyMapISO().values()
                .stream()
                .filter(CurrencyRepository::isNotDeleted)
                .sorted()
                .collect(Collectors.toList());
    }

    public Currency getById(Long id) {
        return ss.getCurrencyMapID().get(id);
    }

    public Currency getByIso(String iso) {
        return ss.getCurrencyMapISO().get(iso);
    }

    private static boolean isAvailable(Currency c) {
        return !c.isDeleted();
    }

    public static boolean isNotDeleted(Currency currency) {
        return isAvailable(currency);
    }
}
