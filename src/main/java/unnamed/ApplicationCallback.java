package unnamed;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;

/**
 * The database callback of DatabaseModule: a newly created database (first start or destructive
 * migration) holds no data, so the next start loads everything from the server.
 */
public final class ApplicationCallback extends RoomDatabase.Callback {
    public final ApplicationSingleton applicationSingleton;

    /** The second argument, which DatabaseModule passes as 0, is not used. */
    public ApplicationCallback(ApplicationSingleton applicationSingleton, int type) {
        this.applicationSingleton = applicationSingleton;
    }

    @Override
    public void onCreate(@NonNull SupportSQLiteDatabase db) {
        applicationSingleton.setFullRemoteLoad(true);
        applicationSingleton.setReload(true);
    }
}
