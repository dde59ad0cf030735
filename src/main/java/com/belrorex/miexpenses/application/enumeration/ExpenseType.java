/*
 * Categories an expense can fall under, from fuel and service to taxes, parking and fees.
 */
package com.belrorex.miexpenses.application.enumeration;

public enum ExpenseType {
    Fuel,
    Service,
    Insurance,
    Lease,
    Other,
    Parts,
    Taxes,
    Parking,
    Fees
}
