/*
 * Pairs an Expense with a request result field.
 */
package com.belrorex.miexpenses.server.application.dto;

import com.belrorex.miexpenses.domain.Expense;
import com.belrorex.miexpenses.server.application.enumerations.RequestResult;

import lombok.Data;

@Data
public class ExpenseResponse {
    private Expense expense;
    /**
     * Starts as NOK and keeps that value until a caller sets another.
     */
    private RequestResult requestResult = RequestResult.NOK;
}
