/*
 * Unchecked exception that can be raised with a message alone or with a message and the underlying
 * cause it wraps.
 */
package com.belrorex.miexpenses.application.exceptions;

public class DataAccessException extends RuntimeException {
    public DataAccessException(String message, Throwable cause) {
        super(message, cause);
    }

    public DataAccessException(String message) {
        super(message);
    }
}
