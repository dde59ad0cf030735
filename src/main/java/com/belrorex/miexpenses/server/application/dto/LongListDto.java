/*
 * Wraps a list of Long values in one Lombok-generated data holder.
 */
package com.belrorex.miexpenses.server.application.dto;

import java.util.List;

import lombok.Data;

@Data
public class LongListDto {
    private List<Long> longList;
}
