/*
 * Holds a DAO and one user so that a single write can run later on the connection passed to
 * invoke. invoke forwards to the DAO's static update, insert or delete helper, chosen by type, and
 * returns that helper's result.
 */
package unnamed;

import com.belrorex.miexpenses.domain.User;
import com.belrorex.miexpenses.domain.dao.UserDao_Impl;
import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.functions.Function1;

/**
 * Runs one user write of UserDao_Impl: type 0 updates, 1 inserts, 2 deletes.
 */
public final class UserDaoTask implements Function1<SQLiteConnection, Object> {
    public final UserDao_Impl dao;
    public final User user;
    /**
     * Read only in invoke: 0 updates and 1 inserts. Every other value, not only 2, deletes.
     */
    public final int type;

    public UserDaoTask(final UserDao_Impl dao, final User user, final int type) {
        this.dao = dao;
        this.user = user;
        this.type = type;
    }

    @Override
    public final Object invoke(SQLiteConnection connection) {
        switch (type) {
            case 0:
                return UserDao_Impl.runUpdate(dao, user, connection);
            case 1:
                return UserDao_Impl.runInsert(dao, user, connection);
            default:
                return UserDao_Impl.runDelete(dao, user, connection);
        }
    }
}
