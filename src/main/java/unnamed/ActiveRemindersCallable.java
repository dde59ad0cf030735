/*
 * Function that runs the reminder DAO's active query on a SQLite connection given by the caller.
 * The int passed to the constructor is kept in a field.
 */
package unnamed;

import com.belrorex.miexpenses.domain.dao.ReminderDao_Impl;
import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.functions.Function1;

/**
 * Reads the active reminders.
 */
public final class ActiveRemindersCallable implements Function1<SQLiteConnection, Object> {
    public final int type;

    public ActiveRemindersCallable(final int type) {
        this.type = type;
    }

    @Override
    public final Object invoke(SQLiteConnection connection) {
        // Returns what queryActive reads on this connection; the caller opens and owns the
        // connection.
        return ReminderDao_Impl.queryActive(connection);
    }
}
