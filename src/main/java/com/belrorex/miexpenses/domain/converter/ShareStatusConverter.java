/*
 * Maps ShareStatus to its constant name and back through valueOf; null stays null, unmatched names
 * throw IllegalArgumentException.
 */
package com.belrorex.miexpenses.domain.converter;

import com.belrorex.miexpenses.application.enumeration.ShareStatus;

public class ShareStatusConverter {
    public static ShareStatus toShareStatus(String value) {
        return value == null ? null : ShareStatus.valueOf(value);
    }

    public static String toString(ShareStatus value) {
        return value == null ? null : value.name();
    }
}
