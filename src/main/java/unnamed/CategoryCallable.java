/*
 * Function object that takes a SQLite connection and runs one ExpenseCategoryDao_Impl write on the
 * given category, with the write chosen by type.
 */
package unnamed;

import com.belrorex.miexpenses.domain.ExpenseCategory;
import com.belrorex.miexpenses.domain.dao.ExpenseCategoryDao_Impl;
import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.functions.Function1;

/**
 * Runs one category write of ExpenseCategoryDao_Impl: type 0 inserts, 1 deletes, 2 updates.
 */
public final class CategoryCallable implements Function1<SQLiteConnection, Object> {
    public final ExpenseCategoryDao_Impl dao;
    public final ExpenseCategory category;
    /**
     * 0 inserts and 1 deletes. Any other value, not just 2, falls through to the update.
     */
    public final int type;

    public CategoryCallable(final ExpenseCategoryDao_Impl dao, final ExpenseCategory category, final int type) {
        this.dao = dao;
        this.category = category;
        this.type = type;
    }

    @Override
    public final Object invoke(SQLiteConnection connection) {
        switch (type) {
            case 0:
                // Each branch returns whatever the static DAO helper returns, typed as Object to
                // fit the Function1 contract.
                return ExpenseCategoryDao_Impl.runInsertCategory(dao, category, connection);
            case 1:
                return ExpenseCategoryDao_Impl.runDeleteCategory(dao, category, connection);
            default:
                return ExpenseCategoryDao_Impl.runUpdateCategory(dao, category, connection);
        }
    }
}
