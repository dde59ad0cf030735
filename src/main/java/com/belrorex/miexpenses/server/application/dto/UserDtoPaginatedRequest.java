/*
 * Groups a user, an updated date, a page size and a continuation token into one request object,
 * with Lombok @Data generating getters, setters, equals, hashCode and toString.
 */
package com.belrorex.miexpenses.server.application.dto;

import com.belrorex.miexpenses.domain.User;
import lombok.Data;

import java.util.Date;

@Data
public class UserDtoPaginatedRequest {
    private User user;
    private Date updatedDate;
    private Integer pageSize;
    private String continuationToken;

    public UserDtoPaginatedRequest(User user, Date updatedDate, Integer pageSize, String continuationToken) {
        this.user = user;
        this.updatedDate = updatedDate;
        this.pageSize = pageSize;
        this.continuationToken = continuationToken;
    }
}
