/*
 * Holds a user name and a token string, both passed to the constructor.
 */
package com.belrorex.miexpenses.server.application.dto;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class FcmTokenRequest {
    private String userName;
    private String token;
}
