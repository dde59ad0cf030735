/*
 * Declares ExpenseCategory reads by id, by id list and for active rows, on top of the generic
 * write contract.
 */
package com.belrorex.miexpenses.domain.dao;

import com.belrorex.miexpenses.domain.ExpenseCategory;

import java.util.List;

public interface ExpenseCategoryDao extends CommonDao<ExpenseCategory> {
    Long getMaxUpdatedDate(Long depth);

    List<ExpenseCategory> getActive();

    ExpenseCategory getById(Long id);

    List<ExpenseCategory> getByIds(List<Long> ids);
}
