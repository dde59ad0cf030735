/*
 * Declares reminder queries on top of CommonDao<Reminder>: active reminders, lookup by id, newest
 * update stamp for vehicles, per-type counts.
 */
package com.belrorex.miexpenses.domain.dao;

import com.belrorex.miexpenses.domain.Reminder;

import java.util.List;

public interface ReminderDao extends CommonDao<Reminder> {

    public abstract List<Reminder> getActive();

    public abstract Reminder getById(final Long id);

    Long getMaxUpdatedDateByVehicleIdList(List<Long> vehicleIds);

    List<TypeCount> getReminderCountGroupByType(List<Long> vehicleIds);
}
