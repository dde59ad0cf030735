/*
 * Unchecked exception that carries a message together with the underlying cause it wraps.
 */
package com.belrorex.miexpenses.application.exceptions;

public class NumberParsingException extends RuntimeException {
    public NumberParsingException(String message, Throwable cause) {
        super(message, cause);
    }
}
