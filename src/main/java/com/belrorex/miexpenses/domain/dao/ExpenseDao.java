/*
 * Declares expense queries on top of the shared CommonDao<Expense> operations. They cover active
 * expenses per vehicle, optionally bounded by start and end values, lookup by id, the newest
 * update stamp across several vehicles, and counts grouped by type.
 */
package com.belrorex.miexpenses.domain.dao;

import com.belrorex.miexpenses.domain.Expense;

import java.util.List;

public interface ExpenseDao extends CommonDao<Expense> {

    public abstract List<Expense> getActive_WithVehicleId(final Long vehicleId);

    public abstract List<Expense> getActive_WithVehicleId_AndPeriod(final Long vehicleId,
                                                                    final Long startDate,
                                                                    final Long endDate);

    public abstract Expense getById(final Long id);

    Long getMaxUpdatedDate_ByVehicleIdList(final List<Long> vehicleIds);

    List<TypeCount> getExpenseCountGroupByType(List<Long> vehicleIds);
}
