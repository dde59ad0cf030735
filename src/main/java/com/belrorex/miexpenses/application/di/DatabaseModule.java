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

import androidx.room.Room;
import androidx.room.RoomDatabase;

import unnamed.ApplicationCallback;

/**
 * Builds the single Room database and hands out its DAOs; each DAO provider depends on the
 * AppDatabase from provideDatabase.
 */
public class DatabaseModule {

    /**
     * The steps from schema versions 1 and 2 are lost, so those versions take the destructive
     * fallback below.
     */

    @Singleton
    public AppDatabase provideDatabase(Context context, ApplicationSingleton applicationSingleton) {
        // The file name "database" identifies the stored data; renaming it opens an empty database
        // and leaves the old file behind.
        RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(context, AppDatabase.class, "database");
        // Queries are allowed on the main thread, so DAO calls made from UI code run there without
        // being rejected.
        builder.allowMainThreadQueries();
        // Any schema change without a registered migration path recreates the database and loses
        // the stored rows.
        builder.fallbackToDestructiveMigration(true);
        builder.enableMultiInstanceInvalidation();
        // A newer schema version needs its own migration added here, or the destructive fallback
        // applies.
        // The callback is registered before build() so that it is in place when the database is
        // created or opened.
        ApplicationCallback callback = new ApplicationCallback(applicationSingleton, 0);
        builder.addCallback(callback);
        return builder.build();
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
