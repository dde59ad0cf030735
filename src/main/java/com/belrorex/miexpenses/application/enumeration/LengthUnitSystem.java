/*
 * Chooses whether distances are counted in kilometers or miles.
 */
package com.belrorex.miexpenses.application.enumeration;

public enum LengthUnitSystem {
    Kilometers,
    Miles
}
