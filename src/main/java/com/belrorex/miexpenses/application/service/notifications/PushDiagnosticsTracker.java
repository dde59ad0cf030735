/*
 * Builds each entry as a UTC "MM-dd HH:mm:ss | message" line, appends it to the stored list, and
 * writes the list back trimmed to the newest MAX_EVENTS. getSummary returns the raw stored text,
 * or the caller's placeholder when nothing has been stored.
 */
package com.belrorex.miexpenses.application.service.notifications;

import com.belrorex.miexpenses.application.singleton.PreferenceService;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.TextChecks;

/**
 * Keeps a rolling log of the last MAX_EVENTS push events, stored as newline-joined lines in the
 * "pushDiagnosticsEvents" preference. The service, the helper and the sync tasks append from
 * different threads, so each read-modify-write holds the class lock.
 */
public final class PushDiagnosticsTracker {
    private static final int MAX_EVENTS = 20;
    private static final String LINE_SEPARATOR = "\n";
    /**
     * The timestamp has no year or zone marker, although the time is always taken in UTC.
     */
    private static final DateTimeFormatter EVENT_TIME_FORMATTER = DateTimeFormatter.ofPattern("MM-dd HH:mm:ss");

    private PushDiagnosticsTracker() {
    }

    public static synchronized void append(PreferenceService preferenceService, String eventMessage) {
        // A null preference service or a blank message makes the call a no-op, so callers never
        // need to check first.
        if (preferenceService == null || TextChecks.isBlank(eventMessage)) {
            return;
        }

        String timestamp = ZonedDateTime.now(ZoneOffset.UTC).format(EVENT_TIME_FORMATTER);
        String eventLine = timestamp + " | " + eventMessage;

        ArrayList<String> events = new ArrayList<>();
        String rawSummary = preferenceService.load("pushDiagnosticsEvents", "");
        if (TextChecks.isNotBlank(rawSummary)) {
            // Blank lines are dropped on read, so an empty stored value gives an empty list. A
            // message containing a newline is read back later as several separate entries.
            for (String line : rawSummary.split(LINE_SEPARATOR)) {
                if (TextChecks.isNotBlank(line)) {
                    events.add(line);
                }
            }
        }

        events.add(eventLine);

        // For example, 20 stored lines plus the new one gives 21, an excess of 1, so the oldest
        // line is dropped. The subList is copied into a new list rather than kept as a view.
        int excess = events.size() - MAX_EVENTS;
        if (excess > 0) {
            events = new ArrayList<>(events.subList(excess, events.size()));
        }

        StringBuilder builder = new StringBuilder();
        // Separators go only between lines, so the stored text has no trailing newline.
        for (Iterator<String> iterator = events.iterator(); iterator.hasNext(); ) {
            builder.append(iterator.next());
            if (iterator.hasNext()) {
                builder.append(LINE_SEPARATOR);
            }
        }

        preferenceService.save("pushDiagnosticsEvents", builder.toString());
    }

    public static synchronized void clear(PreferenceService preferenceService) {
        if (preferenceService == null) {
            return;
        }
        preferenceService.save("pushDiagnosticsEvents", "");
    }

    /**
     * Not synchronized: it performs a single read of the stored value and does not write.
     */
    public static String getSummary(PreferenceService preferenceService, String emptyMessage) {
        if (preferenceService == null) {
            return emptyMessage;
        }
        String rawSummary = preferenceService.load("pushDiagnosticsEvents", "");
        if (TextChecks.isBlank(rawSummary)) {
            return emptyMessage;
        }
        return rawSummary;
    }
}
