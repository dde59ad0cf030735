package unnamed;

import com.belrorex.miexpenses.domain.dao.ReminderDao_Impl;
import java.util.List;
import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.functions.Function1;

/**
 * Runs a reminder read over a vehicle id list: type 3 counts reminders by type, 4 is the max updated date.
 */
public final class QueryCallable implements Function1<SQLiteConnection, Object> {
    public final String sql;
    public final int type;
    public final List<Long> ids;

    public QueryCallable(final String sql, final int type, final List<Long> ids) {
        this.sql = sql;
        this.type = type;
        this.ids = ids;
    }

    @Override
    public final Object invoke(SQLiteConnection connection) {
        switch (type) {
            case 3:
                return ReminderDao_Impl.queryReminderCountGroupByType(sql, ids, connection);
            default:
                return ReminderDao_Impl.queryMaxUpdatedDateByVehicleIdList(sql, ids, connection);
        }
    }
}
