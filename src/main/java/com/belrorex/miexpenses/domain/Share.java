/*
 * Links a vehicle, its owner and a user with a share level, status and pin. Lombok supplies
 * accessors, equals and hashCode, and the explicit getters add readable names for the foreign
 * keys.
 */
package com.belrorex.miexpenses.domain;

import com.belrorex.miexpenses.application.enumeration.ShareLevel;
import com.belrorex.miexpenses.application.enumeration.ShareStatus;

import java.util.Date;

import lombok.Data;

@Data
public class Share implements Comparable<Share>, Transferable {

	private Long id;
	private int version;
	private Date updatedDate;
	private Long vehicle_fk;
	private Long owner_fk;
	private Long user_fk;
	private ShareLevel shareLevel;
	private ShareStatus shareStatus;
	private String pin;
	private boolean deleted;

	public Long getVehicleId() {
		return vehicle_fk;
	}

	public Long getOwnerId() {
		return owner_fk;
	}

	public Long getUserId() {
		return user_fk;
	}

	@Override
	public int compareTo(Share o) {
		int result = 0;
		// A null date on either side falls through to id; if an id is missing too, the shares
		// compare equal.
		if(updatedDate!=null && o.updatedDate!=null) result = updatedDate.compareTo(o.updatedDate);
		if(result == 0 && id!=null && o.id!=null) result =  id.compareTo(o.id);
		return result;
	}
}
