/*
 * Time ranges for statistics: all time, current or previous month, 3 months, 60 days, or a year.
 */
package com.belrorex.miexpenses.application.enumeration;

public enum Statistics {
    STATISTICS_ALL_TIME,
    STATISTICS_CURRENT_MONTH,
    STATISTICS_PREVIOUS_MONTH,
    STATISTICS_3_MONTHS,
    STATISTICS_YEAR,
    STATISTICS_60_DAYS
}
