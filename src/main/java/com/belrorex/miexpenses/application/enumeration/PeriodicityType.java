/*
 * Repetition rules: by mileage, by months, by either one, on a day of the month, or once at a
 * mileage or a date.
 */
package com.belrorex.miexpenses.application.enumeration;

public enum PeriodicityType {
    EachMileage,
    EachMonths,
    OnceMileage,
    OnceDate,
    EachMileageOrMonths,
    EachDayOfMonth
}
