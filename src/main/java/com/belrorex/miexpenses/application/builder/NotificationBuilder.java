/*
 * Fluent builder that collects a share, a reminder and a notification type, then build copies them
 * into a new Notification. Any field not set stays null. build can be called more than once, and
 * each call returns a separate Notification holding the current values.
 */
package com.belrorex.miexpenses.application.builder;

import com.belrorex.miexpenses.application.enumeration.NotificationType;
import com.belrorex.miexpenses.domain.Notification;
import com.belrorex.miexpenses.domain.Reminder;
import com.belrorex.miexpenses.domain.Share;

public class NotificationBuilder {

    private Share share;
    private Reminder reminder;
    private NotificationType notificationType;

    /**
     * No constructor is declared, so the implicit public constructor is also available alongside
     * this factory.
     */
    public static NotificationBuilder notificationBuilder() {
        return new NotificationBuilder();
    }

    public Notification build() {

        Notification notification = new Notification();
        notification.setNotificationType(notificationType);
        notification.setReminder(reminder);
        notification.setShare(share);

        return notification;
    }

    public NotificationBuilder withReminder(Reminder reminder) {
        this.reminder = reminder;
        return this;
    }

    public NotificationBuilder withShare(Share share) {
        this.share = share;
        return this;
    }

    public NotificationBuilder withType(NotificationType notificationType) {
        this.notificationType = notificationType;
        return this;
    }

}
