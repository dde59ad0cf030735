/*
 * Wraps a list of vehicle world entries so they travel as one object.
 */
package com.belrorex.miexpenses.server.application.dto;

import com.belrorex.miexpenses.domain.VehicleWorld;
import lombok.Data;

import java.util.List;

@Data
public class VehicleWorldDto {
    private List<VehicleWorld> vehicleWorldList;
}
