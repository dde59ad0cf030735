/*
 * Carries a single Date, passed in through the all-arguments constructor.
 */
package com.belrorex.miexpenses.server.application.dto;

import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class DateRequest {
    private Date date;
}
