/*
 * Writes VehicleType as its constant name and reads it back via valueOf; null passes through,
 * unknown names throw IllegalArgumentException.
 */
package com.belrorex.miexpenses.domain.converter;

import com.belrorex.miexpenses.application.enumeration.VehicleType;

public class VehicleTypeConverter {

    public static String toString(VehicleType value) {
        return value == null ? null : value.name();
    }

    public static VehicleType toVehicleType(String value) {
        return value == null ? null : VehicleType.valueOf(value);
    }

}
