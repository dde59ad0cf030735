/*
 * Holds a reminder tied to a vehicle, with mileage, month and date settings and a calculated
 * remaining mileage that drives sorting. Lombok's @Data supplies the accessors, but equals and
 * hashCode are written by hand. Both use the same fields and leave out the calculated mileage.
 * Reminders sort by remaining mileage, and the date and id tie-breaks only apply when both sides
 * are at zero.
 */
package com.belrorex.miexpenses.domain;

import com.google.common.base.Objects;
import com.belrorex.miexpenses.application.enumeration.PeriodicityType;

import java.util.Comparator;
import java.util.Date;

import lombok.Data;

@Data
public class Reminder implements Comparable<Reminder>, Transferable {

	private Long id;
	private int version;
	private Date updatedDate;

	private Long vehicle_fk;
	private String name;
	private Long expenseType;
	private PeriodicityType periodicityType;
	private int mileage;
	private int startMileage;
	private int months;
	private Date startDate;
	private int onceMileage;
	private Date onceDate;
	private boolean postponed;
	private int reminderDays;
	private int reminderMileage;
	/**
	 * This is the primary sort key, and it is excluded from equals and hashCode, so reminders that
	 * differ only here are equal.
	 */
	private double remainingMileageCalculated;
	private boolean deleted;
	private boolean defaultCostIndicator;
	private double defaultCost;

	public Long getVehicleId() {
		return vehicle_fk;
	}

	@Override
	public int compareTo(Reminder o) {
		int result = 0;
		// Tie-breaks run only when both values are zero. Equal non-zero values return 0 at once:
		// 150 against 150 yields 0, while 0 against 0 goes on to compare onceDate.
		if (remainingMileageCalculated==0 && o.remainingMileageCalculated==0) result = 0;
		else if (remainingMileageCalculated > o.remainingMileageCalculated) result = 1;
		else if (remainingMileageCalculated < o.remainingMileageCalculated) result = -1;
		else return 0;
        // A missing date sorts after a set one.
        if(result == 0) result =  Comparator.nullsLast(Comparator.<Date>naturalOrder()).compare(onceDate, o.onceDate);
        if(result == 0) result =  Comparator.nullsLast(Comparator.<Date>naturalOrder()).compare(startDate, o.startDate);
        // The id decides only when both ids are set; otherwise the result stays 0.
        if(result == 0 && id!=null && o.id!=null) result =  id.compareTo(o.id);
        return result;
	}


	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// The exact class check means a subclass instance is never equal to a Reminder.
		if (o == null || getClass() != o.getClass()) return false;
		Reminder reminder = (Reminder) o;
		return version == reminder.version && mileage == reminder.mileage && startMileage == reminder.startMileage
				&& months == reminder.months && onceMileage == reminder.onceMileage && postponed == reminder.postponed
				&& reminderDays == reminder.reminderDays && reminderMileage == reminder.reminderMileage
				&& deleted == reminder.deleted && defaultCostIndicator == reminder.defaultCostIndicator
				&& Double.compare(reminder.defaultCost, defaultCost) == 0 && Objects.equal(id, reminder.id)
				&& Objects.equal(updatedDate, reminder.updatedDate) && Objects.equal(vehicle_fk, reminder.vehicle_fk)
				&& Objects.equal(name, reminder.name) && Objects.equal(expenseType, reminder.expenseType)
				&& periodicityType == reminder.periodicityType && Objects.equal(startDate, reminder.startDate)
				&& Objects.equal(onceDate, reminder.onceDate);
	}

	@Override
	public int hashCode() {
		int result = id != null ? id.hashCode() : 0;
		result = 31 * result + version;
		result = 31 * result + (updatedDate != null ? updatedDate.hashCode() : 0);
		result = 31 * result + (vehicle_fk != null ? vehicle_fk.hashCode() : 0);
		result = 31 * result + (name != null ? name.hashCode() : 0);
		result = 31 * result + (expenseType != null ? expenseType.hashCode() : 0);
		result = 31 * result + (periodicityType != null ? periodicityType.hashCode() : 0);
		result = 31 * result + mileage;
		result = 31 * result + startMileage;
		result = 31 * result + months;
		result = 31 * result + (startDate != null ? startDate.hashCode() : 0);
		result = 31 * result + onceMileage;
		result = 31 * result + (onceDate != null ? onceDate.hashCode() : 0);
		result = 31 * result + (postponed ? 1 : 0);
		result = 31 * result + reminderDays;
		result = 31 * result + reminderMileage;
		result = 31 * result + (deleted ? 1 : 0);
		result = 31 * result + (defaultCostIndicator ? 1 : 0);
		// Folds the 64-bit pattern of defaultCost into an int by XOR-ing its high and low halves,
		// matching what equals compares via Double.compare.
		long temp;
		temp = Double.doubleToLongBits(defaultCost);
		result = 31 * result + (int) (temp ^ (temp >>> 32));
		return result;
	}
}
