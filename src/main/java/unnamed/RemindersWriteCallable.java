/*
 * Holds a DAO and a list of reminders so that a batch write can run later on the connection passed
 * to invoke. invoke calls the DAO's list update or list insert helper, chosen by the type fixed at
 * construction.
 */
package unnamed;

import com.belrorex.miexpenses.domain.Reminder;
import com.belrorex.miexpenses.domain.dao.ReminderDao_Impl;
import java.util.List;
import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.functions.Function1;

/**
 * Runs a reminder list write of ReminderDao_Impl: type 0 updates, 1 inserts.
 */
public final class RemindersWriteCallable implements Function1<SQLiteConnection, Object> {
    public final ReminderDao_Impl dao;
    public final List<Reminder> reminders;
    /**
     * Only 0 is tested. Any other value, whether 1 or not, makes invoke insert the whole list.
     */
    public final int type;

    public RemindersWriteCallable(final ReminderDao_Impl dao, final List<Reminder> reminders, final int type) {
        this.dao = dao;
        this.reminders = reminders;
        this.type = type;
    }

    @Override
    public final Object invoke(SQLiteConnection connection) {
        switch (type) {
            case 0:
                return ReminderDao_Impl.runUpdateAll(dao, reminders, connection);
            default:
                return ReminderDao_Impl.runInsertAll(dao, reminders, connection);
        }
    }
}
