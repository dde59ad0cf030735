package com.belrorex.miexpenses.domain.converter;

import java.util.Date;

public class DateConverter {
    /**
     * Null stays null; a timestamp is read as milliseconds since the epoch.
     */
    public static Date toDate(Long value) {
        return value == null ? null : new Date(value);
    }

    /**
     * Writes the milliseconds since the epoch, which toDate reads back.
     */
    public static Long toTimestamp(Date value) {
        return value == null ? null : value.getTime();
    }
}
