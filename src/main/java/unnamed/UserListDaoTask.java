/*
 * Holds a DAO and a list of users so that a batch write can run later on the connection that
 * invoke receives. invoke chooses the DAO's list insert or list update helper by type.
 */
package unnamed;

import com.belrorex.miexpenses.domain.dao.UserDao_Impl;
import java.util.List;
import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.functions.Function1;

/**
 * Runs a user list write of UserDao_Impl: type 0 inserts, 1 updates.
 */
public final class UserListDaoTask implements Function1<SQLiteConnection, Object> {
    public final UserDao_Impl dao;
    /**
     * A raw List. Its elements are not checked here and are passed straight to the DAO.
     */
    public final List users;
    public final int type;

    public UserListDaoTask(final UserDao_Impl dao, final List users, final int type) {
        this.dao = dao;
        this.users = users;
        this.type = type;
    }

    @Override
    public final Object invoke(SQLiteConnection connection) {
        // Only 0 is tested, so any other value makes invoke update the list.
        switch (type) {
            case 0:
                return UserDao_Impl.runInsertList(dao, users, connection);
            default:
                return UserDao_Impl.runUpdateList(dao, users, connection);
        }
    }
}
