/*
 * Holds version, start, memory and running details, each as a string.
 */
package com.belrorex.miexpenses.server.application.dto;

import lombok.Data;

@Data
public class InfoResponse {
    private String version;
    private String started;
    private String memory;
    private String running;
}
