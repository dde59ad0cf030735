/*
 * Carries a single request string, passed in through the all-arguments constructor.
 */
package com.belrorex.miexpenses.server.application.dto;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class StringRequest {
    private String request;
}
