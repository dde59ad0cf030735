/*
 * Adapts one of two ExpenseDao_Impl write operations on a fixed list of expenses to the
 * ObjectFunction interface, with the operation chosen by kind at construction.
 */
package unnamed;

import com.belrorex.miexpenses.domain.dao.ExpenseDao_Impl;

import java.util.List;

public final class ExpenseDaoAction implements ObjectFunction {
    public final int kind;
    public final ExpenseDao_Impl dao;
    public final List items;

    public ExpenseDaoAction(ExpenseDao_Impl dao, List items, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.items = items;
    }

    @Override
    public final Object invoke(Object cursor) {
        int kind = this.kind;
        List items = this.items;
        ExpenseDao_Impl dao = this.dao;
        ResultCursor cursorProper = (ResultCursor) cursor;
        // Kind 0 runs updateExpenses; every other value, such as 1, runs insertExpenses, each
        // receiving the argument cast to ResultCursor.
        switch (kind) {
            case 0: {
                return ExpenseDao_Impl.updateExpenses(dao, items, cursorProper);
            }
            default: {
                return ExpenseDao_Impl.insertExpenses(dao, items, cursorProper);
            }
        }
    }
}
