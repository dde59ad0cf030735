/*
 * Extends CommonDao for Vehicle with a list query, a lookup by id, a per-user Long, and two
 * per-user lists.
 */
package com.belrorex.miexpenses.domain.dao;

import com.belrorex.miexpenses.domain.Vehicle;

import java.util.List;

public interface VehicleDao extends CommonDao<Vehicle> {

    List<Vehicle> getActive();

    Vehicle getById(Long id);

    Long getMaxUpdatedDate(Long userId);

    List<Long> getOwnIdListByUserId(Long userId);

    List<Vehicle> getOwnRemovedByUserId(Long userId);

}
