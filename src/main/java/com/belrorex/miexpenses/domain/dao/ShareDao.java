/*
 * Adds reads for Share rows to CommonDao: all rows, active rows, one row by id, and the latest
 * update per vehicle.
 */
package com.belrorex.miexpenses.domain.dao;

import com.belrorex.miexpenses.domain.Share;

import java.util.List;

public interface ShareDao extends CommonDao<Share> {

  Long getMaxUpdatedDate(Long vehicle_fk);

  List<Share> getAll();

  List<Share> getActive();

  Share getById(Long id);
}
