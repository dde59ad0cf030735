/*
 * Access levels on a share, declared from READER up to OWNER, so ordinal order follows that
 * ranking.
 */
package com.belrorex.miexpenses.application.enumeration;

public enum ShareLevel {
    READER,
    WRITER,
    OWNER
}
