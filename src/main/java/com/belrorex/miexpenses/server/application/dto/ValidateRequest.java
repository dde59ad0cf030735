/*
 * Carries a user, a second user to check and an optional vehicle as one validation request.
 */
package com.belrorex.miexpenses.server.application.dto;

import com.belrorex.miexpenses.domain.User;
import com.belrorex.miexpenses.domain.Vehicle;
import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class ValidateRequest {
    private User user;
    private User checkedUser;
    private Vehicle vehicle;

    /**
     * Leaves vehicle null, while AllArgsConstructor supplies the three-argument form that also
     * sets it.
     */
    public ValidateRequest(User user, User checkedUser) {
        this.user = user;
        this.checkedUser = checkedUser;
    }
}
