/*
 * A share is either still PENDING or already ACCEPTED.
 */
package com.belrorex.miexpenses.application.enumeration;

public enum ShareStatus {
    PENDING,
    ACCEPTED
}
