/*
 * Database task for a Function1 runner that returns the reminder with the stored id, read through
 * the reminder DAO's static query on the given connection.
 */
package unnamed;

import com.belrorex.miexpenses.domain.dao.ReminderDao_Impl;
import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.functions.Function1;

/**
 * Reads one reminder by id.
 */
public final class ReminderByIdCallable implements Function1<SQLiteConnection, Object> {
    public final int type;
    public final Long id;

    public ReminderByIdCallable(final int type, final Long id) {
        this.type = type;
        this.id = id;
    }

    @Override
    public final Object invoke(SQLiteConnection connection) {
        return ReminderDao_Impl.queryById(id, connection);
    }
}
