/*
 * Volume units: liters, or UK or US gallons, which differ in size.
 */
package com.belrorex.miexpenses.application.enumeration;

public enum VolumeUnitSystem {
    Liters,
    UK_Gallons,
    US_Gallons
}
