/*
 * Adds Currency reads, a row count and a bulk delete to the generic write contract.
 */
package com.belrorex.miexpenses.domain.dao;

import com.belrorex.miexpenses.domain.Currency;

import java.util.List;

public interface CurrencyDao extends CommonDao<Currency> {
    Long getMaxUpdatedDate();

    int getCount();

    List<Currency> getActive();

    void deleteAll();
}
