/*
 * Holds a count alongside an expense-type id through plain getters and setters; cnt starts at 0
 * and expenseType at null until set.
 */
package com.belrorex.miexpenses.domain.dao;

public class TypeCount {

    private int cnt;

    private Long expenseType;

    public int getCnt() {
        return cnt;
    }

    public Long getExpenseType() {
        return expenseType;
    }

    public void setCnt(int cnt) {
        this.cnt = cnt;
    }

    public void setExpenseType(Long expenseType) {
        this.expenseType = expenseType;
    }
}
