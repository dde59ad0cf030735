/*
 * Function object that runs a batch write of expense categories on the SQLite connection it
 * receives, passing the work to static helpers on the DAO implementation. The type code fixed at
 * construction chooses update or insert, and whatever the helper returns is passed back unchanged.
 */
package unnamed;

import com.belrorex.miexpenses.domain.dao.ExpenseCategoryDao_Impl;

import java.util.List;

import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.functions.Function1;

public final class ExpenseCategoryQuery implements Function1<SQLiteConnection, Object> {
    public final int type;
    public final ExpenseCategoryDao_Impl dao;
    /**
     * Raw list, passed to the DAO helper as is; this class checks neither its element type nor
     * whether it is empty.
     */
    public final List items;

    public ExpenseCategoryQuery(final ExpenseCategoryDao_Impl dao, final List items, final int type) {
        this.type = type;
        this.dao = dao;
        this.items = items;
    }

    @Override
    public final Object invoke(SQLiteConnection input) {
        // Type 0 updates the items; every other value inserts them.
        switch(type) {
            case 0: {
                return ExpenseCategoryDao_Impl.runUpdateCategories(dao, items, input);
            }
            default: {
                return ExpenseCategoryDao_Impl.runInsertCategories(dao, items, input);
            }
        }
    }
}
