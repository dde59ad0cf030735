/*
 * Function that runs the DAO's active-categories query on a SQLite connection given by the caller.
 * The int passed to the constructor is kept in a field.
 */
package unnamed;

import com.belrorex.miexpenses.domain.dao.ExpenseCategoryDao_Impl;
import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.functions.Function1;

/**
 * Reads the active expense categories.
 */
public final class ActiveCallable implements Function1<SQLiteConnection, Object> {
    public final int type;

    public ActiveCallable(final int type) {
        this.type = type;
    }

    @Override
    public final Object invoke(SQLiteConnection connection) {
        // Returns whatever runGetActiveCategories reads on this connection; the caller opens and
        // owns the connection.
        return ExpenseCategoryDao_Impl.runGetActiveCategories(connection);
    }
}
