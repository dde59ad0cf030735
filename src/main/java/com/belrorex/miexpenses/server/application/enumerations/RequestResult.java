/*
 * Result codes of a server request: OK, or one of six NOK variants.
 */
package com.belrorex.miexpenses.server.application.enumerations;

public enum RequestResult {
    OK,
    NOK,
    NOK_USER,
    NOK_REG,
    NOK_EQUAL,
    NOK_SHARED,
    NOK_PIN
}
