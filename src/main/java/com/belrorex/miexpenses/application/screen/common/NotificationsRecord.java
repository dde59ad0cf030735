/*
 * Immutable holder for an info count, a warning count and an optional Notification. The
 * convenience constructors delegate to the full one, using zero counts and a null notification
 * where values are omitted.
 */
package com.belrorex.miexpenses.application.screen.common;

import com.belrorex.miexpenses.domain.Notification;

// Simplify notification information
public final class NotificationsRecord {
    private final int info;
    private final int warning;
    private final Notification notification;

    public NotificationsRecord(int info, int warning, Notification notification) {
        this.info = info;
        this.warning = warning;
        this.notification = notification;
    }

    public int info() {
        return info;
    }

    public boolean isAlarm() {
        // Any positive warning count counts as an alarm; the info count plays no part.
        return warning > 0;
    }

    public Notification notification() {
        return notification;
    }

    public int warning() {
        return warning;
    }

    public NotificationsRecord() {
        // Zero counts and no notification, so isAlarm() is false and notification() returns null.
        this(0, 0, null);
    }

    public NotificationsRecord(int info, int warning) {
        // The notification stays null here, so callers must check notification() before using it.
        this(info, warning, null);
    }
}
