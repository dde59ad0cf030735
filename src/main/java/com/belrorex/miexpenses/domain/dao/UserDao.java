/*
 * Declares User data access on top of CommonDao: lookups by id and user name, a full list, and
 * latest-update timestamp queries.
 */
package com.belrorex.miexpenses.domain.dao;

import com.belrorex.miexpenses.domain.User;

import java.util.List;

public interface UserDao extends CommonDao<User> {

    User getById(Long id);

    List<User> getAll();

    Long getMaxUpdatedDate();

    Long getGlobalMaxUpdatedDate(Long user_fk);

    User getByUserName(String userName);

}
