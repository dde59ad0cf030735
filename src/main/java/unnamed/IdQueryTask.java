package unnamed;

import com.belrorex.miexpenses.domain.dao.UserDao_Impl;
import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.functions.Function1;

/**
 * Runs a user read by one id: type 7 is the global max updated date of a user, 8 the user by id.
 */
public final class IdQueryTask implements Function1<SQLiteConnection, Object> {
    public final int type;
    public final Long id;

    public IdQueryTask(final int type, final Long id) {
        this.type = type;
        this.id = id;
    }

    @Override
    public final Object invoke(SQLiteConnection connection) {
        switch (type) {
            case 7:
                return UserDao_Impl.queryGlobalMaxUpdatedDate(id, connection);
            default:
                return UserDao_Impl.queryById(id, connection);
        }
    }
}
