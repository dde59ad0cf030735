/*
 * Expense record with cost, mileage, fuel volume and units, plus the ids of its user, vehicle and
 * currency, using Lombok accessors and equality. compareTo sorts newest first: it chains
 * tie-breakers over day, comparatorMileage, mileage, id and updatedDate, then negates the result.
 * The getCurrencyId, getUserId and getVehicleId getters return the matching foreign-key fields.
 */
package com.belrorex.miexpenses.domain;

import com.belrorex.miexpenses.application.enumeration.FuelType;
import com.belrorex.miexpenses.application.enumeration.LengthUnitSystem;
import com.belrorex.miexpenses.application.enumeration.VolumeUnitSystem;

import java.time.ZoneId;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
public class Expense implements Comparable<Expense>, Transferable {

    private Long id;
    private int version;
    private Date updatedDate;
    private Long expenseType;
    private Long vehicle_fk;
    private Long user_fk;
    private String comment;
    private double cost;
    private Long currency_fk;
    private double mileage;
    private LengthUnitSystem lengthUnitSystem;
    private Date date;
    private double volume;
    private VolumeUnitSystem volumeUnitSystem;
    private boolean volumeFull;
    private FuelType fuelType;
    private boolean deleted;
    private boolean secret;
    /**
     * Left out of equals and hashCode, so two expenses that differ only here are equal; compareTo
     * uses it as the second sort key.
     */
    @EqualsAndHashCode.Exclude
    private Double comparatorMileage;

    @Override
    public int compareTo(Expense another) {
        int result = 0;
        // Dates are compared as calendar days in the system time zone, so two expenses at
        // different hours on the same day tie here and fall through to the later keys.
        if (date != null && another.date != null) {
            result = date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
                    .compareTo(another.date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate());
        }
        // Decides only when both sides have a value; otherwise the raw mileage below breaks the
        // tie.
        if (result == 0 && comparatorMileage != null && another.comparatorMileage != null) {
            result = comparatorMileage.compareTo(another.comparatorMileage);
        }
        if (result == 0) {
            result = Double.compare(mileage, another.mileage);
        }
        if (result == 0 && id != null && another.id != null) {
            result = id.compareTo(another.id);
        }
        if (result == 0 && updatedDate != null && another.updatedDate != null) {
            result = updatedDate.compareTo(another.updatedDate);
        }
        // Negation reverses every key: a day that compared as -1 (earlier) becomes 1, so later
        // dates, higher mileage and larger ids sort first.
        return result * -1;
    }

    public Long getCurrencyId() {
        return currency_fk;
    }

    public Long getUserId() {
        return user_fk;
    }

    public Long getVehicleId() {
        return vehicle_fk;
    }
}
