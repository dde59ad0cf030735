/*
 * Generic write contract: delete one entity, insert or update one entity or a list.
 */
package com.belrorex.miexpenses.domain.dao;

import java.util.List;

public interface CommonDao<T> {
    int delete(T t);
    void insert(T t);
    void insert(List<T> list);
    void update(T t);
    void update(List<T> list);
}
