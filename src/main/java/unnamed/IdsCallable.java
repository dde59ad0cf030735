package unnamed;

import com.belrorex.miexpenses.domain.dao.ExpenseCategoryDao_Impl;
import java.util.List;
import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.functions.Function1;

/**
 * Reads the categories whose ids are in the list, with the SQL built for that list.
 */
public final class IdsCallable implements Function1<SQLiteConnection, Object> {
    public final String sql;
    public final int type;
    public final List ids;

    public IdsCallable(final String sql, final int type, final List ids) {
        this.sql = sql;
        this.type = type;
        this.ids = ids;
    }

    @Override
    public final Object invoke(SQLiteConnection connection) {
        return ExpenseCategoryDao_Impl.runGetCategoriesByIds(sql, ids, connection);
    }
}
