/*
 * Database task for a Function1 runner: given a connection, it returns the user found by the
 * stored user name through the user DAO's static query.
 */
package unnamed;

import com.belrorex.miexpenses.domain.dao.UserDao_Impl;
import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.functions.Function1;

/**
 * Reads one user by user name.
 */
public final class NameQueryTask implements Function1<SQLiteConnection, Object> {
    public final String userName;
    public final int type;

    public NameQueryTask(final String userName, final int type) {
        this.userName = userName;
        this.type = type;
    }

    @Override
    public final Object invoke(SQLiteConnection connection) {
        return UserDao_Impl.queryByUserName(userName, connection);
    }
}
