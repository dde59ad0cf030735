/*
 * Pairs a notification type with an optional share or reminder, and orders notifications by type,
 * then share, then reminder.
 */
package com.belrorex.miexpenses.domain;

import com.belrorex.miexpenses.application.enumeration.NotificationType;

import lombok.Data;

@Data
public class Notification implements Comparable<Notification>{

	private NotificationType notificationType;
	private Share share;
	private Reminder reminder;

	@Override
	public int compareTo(Notification o) {
		int result = 0;
		// Each field is compared only when it is set on both sides, so a null on either side
		// counts as a tie and falls through to the next field.
		if(notificationType!=null && o.notificationType!=null) {
			result = notificationType.compareTo(o.notificationType);
		}
		if(result == 0 && share!=null && o.share!=null) {
			result = share.compareTo(o.share);
		}
		if(result == 0 && reminder!=null && o.reminder!=null) {
			result = reminder.compareTo(o.reminder);
		}
		return result;
	}
}
