/*
 * Unchecked exception that carries a message together with the underlying cause it wraps.
 */
package com.belrorex.miexpenses.application.exceptions;

public class CryptoException extends RuntimeException {
    public CryptoException(String message, Throwable cause) {
        super(message, cause);
    }
}
