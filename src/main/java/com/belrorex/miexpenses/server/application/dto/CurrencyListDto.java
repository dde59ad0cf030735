/*
 * Wraps a list of Currency objects in one Lombok-generated data holder.
 */
package com.belrorex.miexpenses.server.application.dto;

import com.belrorex.miexpenses.domain.Currency;

import java.util.List;

import lombok.Data;

@Data
public class CurrencyListDto {
    private List<Currency> currencyList;
}
