/*
 * Converts VolumeUnitSystem to its constant name and back with valueOf; null maps to null, and a
 * name matching no constant throws IllegalArgumentException.
 */
package com.belrorex.miexpenses.domain.converter;

import com.belrorex.miexpenses.application.enumeration.VolumeUnitSystem;

public class VolumeUnitSystemConverter {

    public static VolumeUnitSystem toVolumeUnitSystem(String value) {
        return value == null ? null : VolumeUnitSystem.valueOf(value);
    }

    public static String toString(VolumeUnitSystem value) {
        return value == null ? null : value.name();
    }
}
