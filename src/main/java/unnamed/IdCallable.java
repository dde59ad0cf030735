package unnamed;

import com.belrorex.miexpenses.domain.dao.ExpenseCategoryDao_Impl;
import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.functions.Function1;

/**
 * Runs a category read by one id: type 0 is the max updated date of a user, 1 the category by id.
 */
public final class IdCallable implements Function1<SQLiteConnection, Object> {
    public final int type;
    public final Long id;

    public IdCallable(final int type, final Long id) {
        this.type = type;
        this.id = id;
    }

    @Override
    public final Object invoke(SQLiteConnection connection) {
        switch (type) {
            case 0:
                return ExpenseCategoryDao_Impl.runQueryMaxUpdatedDate(id, connection);
            default:
                return ExpenseCategoryDao_Impl.runGetCategoryById(id, connection);
        }
    }
}
