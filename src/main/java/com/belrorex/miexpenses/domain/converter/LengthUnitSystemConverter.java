/*
 * Turns LengthUnitSystem into its constant name and back through valueOf, keeping null as null; a
 * name with no matching constant throws IllegalArgumentException.
 */
package com.belrorex.miexpenses.domain.converter;

import com.belrorex.miexpenses.application.enumeration.LengthUnitSystem;

public class LengthUnitSystemConverter {
    public static LengthUnitSystem toLengthUnitSystem(String value) {
        return value == null ? null : LengthUnitSystem.valueOf(value);
    }

    public static String toString(LengthUnitSystem value) {
        return value == null ? null : value.name();
    }
}
