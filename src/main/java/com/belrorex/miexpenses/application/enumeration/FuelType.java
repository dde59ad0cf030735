/*
 * Kinds of fuel or energy a vehicle can use, with Other as the catch-all.
 */
package com.belrorex.miexpenses.application.enumeration;

public enum FuelType {
    Petrol,
    Diesel,
    Gas,
    Electric,
    Hydrogen,
    Other
}
