package com.belrorex.miexpenses.domain.setup;

import com.belrorex.miexpenses.domain.dao.CurrencyDao;
import com.belrorex.miexpenses.domain.dao.ExpenseCategoryDao;
import com.belrorex.miexpenses.domain.dao.ExpenseDao;
import com.belrorex.miexpenses.domain.dao.ReminderDao;
import com.belrorex.miexpenses.domain.dao.ShareDao;
import com.belrorex.miexpenses.domain.dao.UserDao;
import com.belrorex.miexpenses.domain.dao.VehicleDao;
import com.belrorex.miexpenses.domain.dao.VehicleWorldDao;

import androidx.room.RoomDatabase;

/**
 * Declares one abstract accessor per DAO, so a concrete subclass must supply every DAO listed
 * here. The base behaviour comes from RoomDatabase.
 */
public abstract class AppDatabase extends RoomDatabase {
    public abstract ExpenseDao expenseDao();
    public abstract ReminderDao reminderDao();
    public abstract VehicleDao vehicleDao();
    public abstract VehicleWorldDao vehicleWorldDao();
    public abstract CurrencyDao currencyDao();
    public abstract UserDao userDao();
    public abstract ShareDao shareDao();
    public abstract ExpenseCategoryDao expenseCategoryDao();

}
