/*
 * Holds only a result status, which is NOK until a caller changes it.
 */
package com.belrorex.miexpenses.server.application.dto;

import com.belrorex.miexpenses.server.application.enumerations.RequestResult;
import lombok.Data;

@Data
public class ValidateResponse {
    private RequestResult requestResult = RequestResult.NOK;
}
