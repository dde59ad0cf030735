/*
 * Extends CommonDao for VehicleWorld with a lookup by id, a query for all rows, a count, and three
 * double totals.
 */
package com.belrorex.miexpenses.domain.dao;

import com.belrorex.miexpenses.domain.VehicleWorld;

import java.util.List;

public interface VehicleWorldDao extends CommonDao<VehicleWorld> {

    VehicleWorld getById(Long id);

    List<VehicleWorld> getAll();

    int getCount();

    double getTotalCost();

    double getTotalVolume();

    double getTotalPath();

}
