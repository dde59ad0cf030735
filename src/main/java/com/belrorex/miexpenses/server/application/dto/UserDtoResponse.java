/*
 * Wraps one remote user DTO with a result status that stays NOK until a caller sets it.
 */
package com.belrorex.miexpenses.server.application.dto;

import com.belrorex.miexpenses.application.dto.RemoteDto;
import com.belrorex.miexpenses.server.application.enumerations.RequestResult;
import lombok.Data;

@Data
public class UserDtoResponse {
    private RemoteDto userDto;
    private RequestResult requestResult = RequestResult.NOK;
}
