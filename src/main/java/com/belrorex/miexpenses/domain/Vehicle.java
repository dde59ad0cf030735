/*
 * Holds one vehicle record linked to its owner through user_fk, with registration details, up to
 * two fuel types and tank volumes, engine and mileage data, and a list of validation codes. Lombok
 * @Data generates accessors, equals and hashCode, with comparator and status excluded, so changing
 * the sort key or validation results leaves equality unchanged. compareTo defines the sort order,
 * and getUserId exposes the owner key.
 */
package com.belrorex.miexpenses.domain;

import com.belrorex.miexpenses.application.enumeration.FuelType;
import com.belrorex.miexpenses.application.enumeration.LengthUnitSystem;
import com.belrorex.miexpenses.application.enumeration.VehicleType;
import com.belrorex.miexpenses.application.enumeration.VehicleWorldValidationCode;

import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
public class Vehicle implements Comparable<Vehicle>, Transferable {
    private Long id;
    private int version;
    private Date updatedDate;
    private Long user_fk;
    private VehicleType vehicleType;
    private String name;
    private String plateNumber;
    private String vin;
    private String brand;
    private String model;
    private FuelType fuelType;
    private int fuelTypeCount;
    private FuelType fuelType2;
    private int fuelVolume;
    private int fuelVolume2;
    private int engineVolume;
    private int releaseYear;
    private int mileage;
    private LengthUnitSystem lengthUnitSystem;
    @EqualsAndHashCode.Exclude
    private Long comparator;
    private boolean deleted;
    @EqualsAndHashCode.Exclude
    private List<VehicleWorldValidationCode> status;

    @Override
    public int compareTo(Vehicle o) {
        int compare = 0;
        // The comparator values decide only when both vehicles have one. If either is null, the
        // names decide instead: for example, comparator 2 against null falls through to the name
        // comparison.
        if (comparator != null && o.comparator != null) {
            compare = comparator.compareTo(o.comparator);
        }
        // Ties fall to a case-insensitive comparison of name, then brand, then model. Each field
        // reached must be non-null on both vehicles, or toLowerCase throws.
        if (compare == 0)
            compare = name.toLowerCase().compareTo(o.name.toLowerCase());
        if (compare == 0)
            compare = brand.toLowerCase().compareTo(o.brand.toLowerCase());
        if (compare == 0)
            compare = model.toLowerCase().compareTo(o.model.toLowerCase());
        return compare;
    }

    public Long getUserId() {
        return user_fk;
    }
}
