/*
 * Vehicle kinds, with Other for anything not listed.
 */
package com.belrorex.miexpenses.application.enumeration;

public enum VehicleType {
    Car,
    Truck,
    Bike,
    Scooter,
    Boat,
    Other
}
