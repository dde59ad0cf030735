/*
 * Maps Long keys to lists of vehicle world validation codes, alongside a separate list of Long
 * ids.
 */
package com.belrorex.miexpenses.server.application.dto;

import com.belrorex.miexpenses.application.enumeration.VehicleWorldValidationCode;
import lombok.Data;

import java.util.List;
import java.util.Map;

@Data
public class VehicleWorldResponse {
    private Map<Long, List<VehicleWorldValidationCode>> statusMap;
    private List<Long> vehicleWorldIds;
}
