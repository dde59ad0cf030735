/*
 * Stores ShareLevel as its constant name and rebuilds it with valueOf; null passes through and
 * unknown names throw IllegalArgumentException.
 */
package com.belrorex.miexpenses.domain.converter;

import com.belrorex.miexpenses.application.enumeration.ShareLevel;

public class ShareLevelConverter {
    public static ShareLevel toShareLevel(String value) {
        return value == null ? null : ShareLevel.valueOf(value);
    }

    public static String toString(ShareLevel value) {
        return value == null ? null : value.name();
    }
}
