/*
 * Maps ExpenseType to its constant name and back via valueOf, passing null through; an unknown
 * name throws IllegalArgumentException.
 */
package com.belrorex.miexpenses.domain.converter;

import com.belrorex.miexpenses.application.enumeration.ExpenseType;

public class ExpenseTypeConverter {
    public static ExpenseType toExpenseType(String value) {
        return value == null ? null : ExpenseType.valueOf(value);
    }

    public static String toString(ExpenseType value) {
        return value == null ? null : value.name();
    }
}
