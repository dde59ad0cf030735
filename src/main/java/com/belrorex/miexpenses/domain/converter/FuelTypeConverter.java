/*
 * Stores FuelType by constant name and restores it with valueOf; null stays null, unknown names
 * throw IllegalArgumentException.
 */
package com.belrorex.miexpenses.domain.converter;

import com.belrorex.miexpenses.application.enumeration.FuelType;

public class FuelTypeConverter {
    public static FuelType toFuelType(String value) {
        return value == null ? null : FuelType.valueOf(value);
    }

    public static String toString(FuelType value) {
        return value == null ? null : value.name();
    }
}
