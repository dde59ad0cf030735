/*
 * Stores a list of VehicleWorldValidationCode as one comma-separated string and reads it back,
 * passing each element through a ValidationCodeMapper built with 2 when writing and 3 when
 * reading.
 */
package com.belrorex.miexpenses.domain.converter;

import com.belrorex.miexpenses.application.enumeration.VehicleWorldValidationCode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import unnamed.ValidationCodeMapper;

public class VehicleWorldValidationCodeConverter {
    public static String toString(List<VehicleWorldValidationCode> value) {
        // An empty list joins to an empty string, which the reader returns as an empty list, so
        // emptiness survives a round trip; null maps to null.
        return value == null ? null : value.stream().map(new ValidationCodeMapper<VehicleWorldValidationCode, String>(2)).collect(Collectors.joining(","));
    }

    /**
     * "".split(",") yields one empty token, so a stored empty string is read back directly as an
     * empty list.
     */
    public static List<VehicleWorldValidationCode> toVehicleWorldValidationCode(String value) {
        return value == null ? null : value.isEmpty() ? new ArrayList<>() : Arrays.stream(value.split(",")).map(new ValidationCodeMapper<String, VehicleWorldValidationCode>(3)).collect(Collectors.toList());
    }
}
