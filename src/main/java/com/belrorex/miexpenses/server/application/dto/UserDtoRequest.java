/*
 * Pairs a user with an updated date as one request, and its declared constructor is the only one,
 * so both values must be supplied.
 */
package com.belrorex.miexpenses.server.application.dto;

import com.belrorex.miexpenses.domain.User;
import lombok.Data;

import java.util.Date;

@Data
public class UserDtoRequest {
    private User user;
    private Date updatedDate;

    public UserDtoRequest(User user, Date updatedDate) {
        this.user = user;
        this.updatedDate = updatedDate;
    }
}
