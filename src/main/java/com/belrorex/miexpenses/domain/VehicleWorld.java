/*
 * Holds aggregated figures for one vehicle model: identity, main and secondary fuel data, and
 * totals for volume, mileage and cost. Lombok @Data supplies accessors, equals, hashCode and
 * toString, and instances sort by id.
 */
package com.belrorex.miexpenses.domain;

import lombok.Data;

/**
 * Агрегированные данные по модели транспортного средства.
 */
@Data
public class VehicleWorld implements Comparable<VehicleWorld>{

    private Long id;

    private Long uid;

    /**
     * Страна этой модели транспортного средства
     */
    private String country;

    private String brand;

    private String model;

    private int year;

    private int mainFuelType;

    private double mainFuelVolume;

    private double mainFuelConsumption;

    private int secondaryFuelType;

    private double secondaryFuelVolume;

    private double secondaryFuelConsumption;

    private double volumeTotal;

    private double mileageTotal;

    private double costTotal;

    private double costPerMileageUnit;

    private double costPerMileageUnitFull;


    /**
     * Lombok's generated equals calls canEqual, so only another VehicleWorld can compare equal.
     */
    public boolean canEqual(Object o) {
        return o instanceof VehicleWorld;
    }

    @Override
    public int compareTo(VehicleWorld vehicleWorld) {
        // Sorts ascending by id; a null id on either side throws NullPointerException.
        return id.compareTo(vehicleWorld.getId());
    }
}
