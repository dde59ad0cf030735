/*
 * Converts PeriodicityType to its constant name and back with valueOf; null maps to null, and an
 * unmatched name throws IllegalArgumentException.
 */
package com.belrorex.miexpenses.domain.converter;

import com.belrorex.miexpenses.application.enumeration.PeriodicityType;

public class PeriodicityTypeConverter {
    public static PeriodicityType toPeriodicityType(String value) {
        return value == null ? null : PeriodicityType.valueOf(value);
    }

    public static String toString(PeriodicityType value) {
        return value == null ? null : value.name();
    }
}
