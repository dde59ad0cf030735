/*
 * Returns a domain user with a result status, which stays NOK unless set otherwise.
 */
package com.belrorex.miexpenses.server.application.dto;

import com.belrorex.miexpenses.domain.User;
import com.belrorex.miexpenses.server.application.enumerations.RequestResult;
import lombok.Data;

@Data
public class UserResponse {
    private User user;
    private RequestResult requestResult = RequestResult.NOK;
}
