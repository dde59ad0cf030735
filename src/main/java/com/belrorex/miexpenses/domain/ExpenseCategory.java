/*
 * Expense category with a base type and display order. It reports whether it is a local entry or
 * belongs to a given user, and it sorts by base type, then by name.
 */
package com.belrorex.miexpenses.domain;

import com.belrorex.miexpenses.application.enumeration.ExpenseType;

import java.util.Date;

import lombok.Data;

@Data
public class ExpenseCategory implements Comparable<ExpenseCategory>, Transferable {

    private Long id;
    private int version;
    private Date updatedDate;
    private Long user_fk;
    private String name;
    private ExpenseType baseType;
    private int orderId;
    private boolean deleted;

    /**
     * Ids below 100 count as local: id 99 is local, while id 100 or a null id is not.
     */
    public boolean isLocal() {
        return id != null && id < 100;
    }

    public boolean isOwn(User user) {
        return user != null && user_fk != null && user_fk.equals(user.getId());
    }

    @Override
    public int compareTo(ExpenseCategory another) {
        int i = 0;
        if (baseType != null && another.baseType != null) {
            i = baseType.compareTo(another.baseType);
        }
        int j = 0;
        if (name != null && another.name != null) {
            j = name.compareTo(another.name);
        }
        // Base type follows enum declaration order, and name only breaks ties; a null on either
        // side counts as equal for that key.
        return i == 0 ? j : i;
    }

    public Long getUserId() {
        return user_fk;
    }
}
