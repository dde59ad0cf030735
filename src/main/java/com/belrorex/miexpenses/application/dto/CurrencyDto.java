/*
 * Keeps two thread-safe Currency lookups, one keyed by ISO code string and one by numeric id, with
 * Lombok-generated getters and value equality over both.
 */
package com.belrorex.miexpenses.application.dto;

import com.belrorex.miexpenses.domain.Currency;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import lombok.Data;

@Data
public class CurrencyDto {
    private final Map<String, Currency> currencyMapISO;
    private final Map<Long, Currency> currencyMapID;

    public CurrencyDto() {
        // Wrapping a LinkedHashMap keeps insertion order, but iterating still needs a manual lock
        // on the map.
        currencyMapISO = Collections.synchronizedMap(new LinkedHashMap<>());

        currencyMapID = Collections.synchronizedMap(new LinkedHashMap<>());
    }

    public boolean canEqual(Object o) {
        return o instanceof CurrencyDto;
    }
}
