/*
 * Holds one expense category's totals for statistics display: volume, cost, share percent and fuel
 * type. Lombok's @Data supplies the accessors, equals, hashCode and toString. Records sort by
 * percent from highest to lowest, and equal percents are ordered by expense type.
 */
package com.belrorex.miexpenses.application.screen.common;

import com.belrorex.miexpenses.application.enumeration.ExpenseType;
import com.belrorex.miexpenses.application.enumeration.FuelType;

import lombok.Data;

// Class used to store expenses in a helpful format for statistics display
@Data
public class StatisticsRecord implements Comparable<StatisticsRecord> {

    private ExpenseType expenseType;
    private double volume;
    private double percent;
    private double cost;
    private FuelType fuelType;

    /**
     * Starts volume, percent and cost at zero so totals can be added to them later.
     */
    public StatisticsRecord(ExpenseType type, FuelType fueltype){
        expenseType = type;
        volume = 0.0f;
        percent = 0.0f;
        cost = 0.0f;
        fuelType = fueltype;
    }

    public StatisticsRecord() {
    }

    // Sort by percent in descending order
    @Override
    public int compareTo(StatisticsRecord statisticsRecord) {
        // Exact double equality; equal percents fall back to the enum's declaration order.
        if(percent == statisticsRecord.percent) {
            return expenseType.compareTo(statisticsRecord.expenseType);
        } else {
            // The comparison is reversed to sort in descending order: for 40 against 25 it returns
            // -1, so the 40 percent record comes first.
            return (percent < statisticsRecord.percent) ? 1 : -1;
        }
    }
}
