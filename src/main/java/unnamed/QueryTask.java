package unnamed;

import com.belrorex.miexpenses.domain.dao.UserDao_Impl;
import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.functions.Function1;

/**
 * Runs a user read without arguments: type 12 reads all users, 13 the max updated date.
 */
public final class QueryTask implements Function1<SQLiteConnection, Object> {
    public final int type;

    public QueryTask(final int type) {
        this.type = type;
    }

    @Override
    public final Object invoke(SQLiteConnection connection) {
        switch (type) {
            case 12:
                return UserDao_Impl.queryAll(connection);
            default:
                return UserDao_Impl.queryMaxUpdatedDate(connection);
        }
    }
}
