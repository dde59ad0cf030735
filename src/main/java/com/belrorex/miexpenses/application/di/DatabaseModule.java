package com.belrorex.miexpenses.application.di;

import android.content.Context;

import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.domain.dao.CurrencyDao;
import com.belrorex.miexpenses.domain.dao.ExpenseCategoryDao;
import com.belrorex.miexpenses.domain.dao.ExpenseDao;
import com.belrorex.miexpenses.domain.dao.ReminderDao;
import com.belrorex.miexpenses.domain.dao.ShareDao;
import com.belrorex.miexpenses.domain.dao.UserDao;
import com.belrorex.miexpenses.domain.dao.VehicleDao;
import com.belrorex.miexpenses.domain.dao.VehicleWorldDao;
import com.belrorex.miexpenses.domain.setup.AppDatabase;

import javax.inject.Singleton;

import unnamed.ApplicationCallback;
import unnamed.RangeAction;
import unnamed.RoomDatabaseBuilder;
import unnamed.RoomDatabaseFactory;
import unnamed.SchemaMigration;

/**
 * Builds the single Room database and hands out its DAOs; each DAO provider depends on the
 * AppDatabase from provideDatabase.
 */
public class DatabaseModule {

    /**
     * Migration steps must chain without gaps, 1 to 2 and then 2 to 3, for an upgrade from version
     * 1 to reach version 3.
     */
    private static final SchemaMigration MIGRATION_1_2 = new RangeAction(1, 2, 0);

    private static final SchemaMigration MIGRATION_2_3 = new RangeAction(2, 3, 1);

    @Singleton
    public AppDatabase provideDatabase(Context context, ApplicationSingleton applicationSingleton) {
        // The file name "database" identifies the stored data; renaming it opens an empty database
        // and leaves the old file behind.
        RoomDatabaseBuilder builder = RoomDatabaseFactory.databaseBuilder(context, AppDatabase.class, "database");
        // Queries are allowed on the main thread, so DAO calls made from UI code run there without
        // being rejected.
        builder.allowMainThreadQueries = true;
        // Any schema change without a registered migration path recreates the database and loses
        // the stored rows.
        builder.fallbackToDestructiveMigration = true;
        builder.multiInstanceInvalidation = true;
        // A newer schema version needs its own migration added here, or the destructive fallback
        // applies.
        builder.addMigrations(MIGRATION_1_2, MIGRATION_2_3);
        // The callback is registered before build() so that it is in place when the database is
        // created or opened.
        ApplicationCallback callback = new ApplicationCallback(applicationSingleton, 0);
        builder.callbacks.add(callback);
        return (AppDatabase) builder.build();
    }

    public UserDao provideUserDao(AppDatabase appDatabase) { return appDatabase.userDao(); }

    public VehicleDao provideVehicleDao(AppDatabase appDatabase) { return appDatabase.vehicleDao(); }

    public ExpenseDao provideExpenseDao(AppDatabase appDatabase) { return appDatabase.expenseDao(); }

    public ExpenseCategoryDao provideExpenseCategoryDao(AppDatabase appDatabase) { return appDatabase.expenseCategoryDao(); }

    public CurrencyDao provideCurrencyDao(AppDatabase appDatabase) { return appDatabase.currencyDao(); }

    public ReminderDao provideReminderDao(AppDatabase appDatabase) { return appDatabase.reminderDao(); }

    public ShareDao provideShareDao(AppDatabase appDatabase) { return appDatabase.shareDao(); }

    public VehicleWorldDao provideVehicleWorldDao(AppDatabase appDatabase) { return appDatabase.vehicleWorldDao(); }

}
