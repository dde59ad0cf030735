/*
 * Carries vehicle-model figures as display strings, plus two visibility flags and one numeric
 * mileage, and can be serialized. The no-argument constructor keeps the placeholder sample values
 * below, while the all-argument constructor overwrites every field. Lombok @Data generates
 * accessors, equals, hashCode and toString over all fields.
 */
package com.belrorex.miexpenses.domain;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Агрегированные данные по модели транспортного средства в виде строк для отображения.
 */

@Data
@NoArgsConstructor
public class VehicleWorldProxy implements Serializable{

    /**
     * Has no default, so it stays null after the no-argument constructor.
     */
    private String id;

    /**
     * Страна этой модели транспортного средства
     */
    private String country = "ZZ";

    private String brand = "Maker";

    private String model = "Model";

    private String year = "2000";

    private String mainFuelType = "Primary";

    private String mainFuelVolume = "69";

    private String mainFuelConsumption = "10.0 l/100km";

    /**
     * By default the main fuel is shown and the secondary fuel is hidden.
     */
    private boolean mainFuelShow = true;

    private String secondaryFuelType = "Secondary";

    private String secondaryFuelVolume = "96";

    private String secondaryFuelConsumption = "15.9 l/100km";

    private boolean secondaryFuelShow = false;

    private String volumeTotal = "5000l";

    private String mileageTotal = "99t km";

    /**
     * Unlike the formatted mileageTotal, this is a number and starts at 0.
     */
    private Long mileage = 0L;

    private String costTotal = "29t EUR";

    private String costPerMileageUnit = "0.15 EUR/km";

    private String costPerMileageUnitFull = "0.45 EUR/km";

    /**
     * Arguments are assigned in declaration order. Many neighbouring parameters are Strings, so
     * callers must keep this exact order, because a swapped pair still compiles.
     */
    public VehicleWorldProxy(String id, String country, String brand, String model, String year, String mainFuelType, String mainFuelVolume, String mainFuelConsumption, boolean mainFuelShow, String secondaryFuelType, String secondaryFuelVolume, String secondaryFuelConsumption, boolean secondaryFuelShow, String volumeTotal, String mileageTotal, Long mileage, String costTotal, String costPerMileageUnit, String costPerMileageUnitFull) {
        this.id = id;
        this.country = country;
        this.brand = brand;
        this.model = model;
        this.year = year;
        this.mainFuelType = mainFuelType;
        this.mainFuelVolume = mainFuelVolume;
        this.mainFuelConsumption = mainFuelConsumption;
        this.mainFuelShow = mainFuelShow;
        this.secondaryFuelType = secondaryFuelType;
        this.secondaryFuelVolume = secondaryFuelVolume;
        this.secondaryFuelConsumption = secondaryFuelConsumption;
        this.secondaryFuelShow = secondaryFuelShow;
        this.volumeTotal = volumeTotal;
        this.mileageTotal = mileageTotal;
        this.mileage = mileage;
        this.costTotal = costTotal;
        this.costPerMileageUnit = costPerMileageUnit;
        this.costPerMileageUnitFull = costPerMileageUnitFull;
    }

    /**
     * Lombok's equals calls canEqual, so only another VehicleWorldProxy can compare equal.
     */
    public boolean canEqual(Object o) {
        return o instanceof VehicleWorldProxy;
    }

    public String getBrandModel(){
        // Joins brand and model with one space, so the defaults give "Maker Model". A null part is
        // written as "null".
        return brand + " " +model;
    }

}
