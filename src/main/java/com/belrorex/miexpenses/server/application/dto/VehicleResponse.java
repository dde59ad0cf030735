/*
 * Wraps a domain vehicle with a result status that stays NOK unless a caller sets another value.
 */
package com.belrorex.miexpenses.server.application.dto;

import com.belrorex.miexpenses.domain.Vehicle;
import com.belrorex.miexpenses.server.application.enumerations.RequestResult;
import lombok.Data;

@Data
public class VehicleResponse {
    private Vehicle vehicle;
    private RequestResult requestResult = RequestResult.NOK;
}
