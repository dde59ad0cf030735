/*
 * Holds a DAO and one reminder so that a single write can run later on the SQLiteConnection that
 * invoke receives. invoke uses the type fixed at construction to call one of the DAO's static
 * helpers and returns whatever that helper returns.
 */
package unnamed;

import com.belrorex.miexpenses.domain.Reminder;
import com.belrorex.miexpenses.domain.dao.ReminderDao_Impl;
import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.functions.Function1;

/**
 * Runs one reminder write of ReminderDao_Impl: type 0 updates, 1 deletes, 2 inserts.
 */
public final class ReminderWriteCallable implements Function1<SQLiteConnection, Object> {
    public final ReminderDao_Impl dao;
    public final Reminder reminder;
    /**
     * Read only in invoke. Only 0 and 1 are tested; every other value, not only 2, makes invoke
     * insert the reminder.
     */
    public final int type;

    public ReminderWriteCallable(final ReminderDao_Impl dao, final Reminder reminder, final int type) {
        this.dao = dao;
        this.reminder = reminder;
        this.type = type;
    }

    @Override
    public final Object invoke(SQLiteConnection connection) {
        switch (type) {
            case 0:
                return ReminderDao_Impl.runUpdate(dao, reminder, connection);
            case 1:
                return ReminderDao_Impl.runDelete(dao, reminder, connection);
            default:
                return ReminderDao_Impl.runInsert(dao, reminder, connection);
        }
    }
}
