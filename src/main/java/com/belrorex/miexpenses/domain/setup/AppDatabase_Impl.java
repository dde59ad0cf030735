/*
 * Defines the SQLite schema behind AppDatabase and hands out its data-access objects. Room uses
 * the delegate from createOpenDelegate to build the eight entity tables plus a master table
 * holding a schema hash. It also uses that delegate to compare an existing file's tables, column
 * by column and index by index, against expected descriptions, and to start invalidation tracking
 * when a connection opens. The invalidation tracker and clearAllTables work on the same list of
 * eight table names. Each DAO getter builds its implementation lazily, once per database instance,
 * and passes this database to it.
 */
package com.belrorex.miexpenses.domain.setup;

import com.belrorex.miexpenses.domain.dao.CurrencyDao;
import com.belrorex.miexpenses.domain.dao.CurrencyDao_Impl;
import com.belrorex.miexpenses.domain.dao.ExpenseCategoryDao;
import com.belrorex.miexpenses.domain.dao.ExpenseCategoryDao_Impl;
import com.belrorex.miexpenses.domain.dao.ExpenseDao;
import com.belrorex.miexpenses.domain.dao.ExpenseDao_Impl;
import com.belrorex.miexpenses.domain.dao.ReminderDao;
import com.belrorex.miexpenses.domain.dao.ReminderDao_Impl;
import com.belrorex.miexpenses.domain.dao.ShareDao;
import com.belrorex.miexpenses.domain.dao.ShareDao_Impl;
import com.belrorex.miexpenses.domain.dao.UserDao;
import com.belrorex.miexpenses.domain.dao.UserDao_Impl;
import com.belrorex.miexpenses.domain.dao.VehicleDao;
import com.belrorex.miexpenses.domain.dao.VehicleDao_Impl;
import com.belrorex.miexpenses.domain.dao.VehicleWorldDao;
import com.belrorex.miexpenses.domain.dao.VehicleWorldDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate.ValidationResult;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.Index;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;


/**
 * Concrete database for AppDatabase. The CREATE statements, the TableInfo descriptions in
 * onValidateSchema and the table-name lists further down describe one schema and must change
 * together. Adding a column to one of them only would make validation fail when an existing file
 * is opened, or would leave a table out of tracking and clearing.
 */
@SuppressWarnings({"unchecked", "deprecation", "rawtypes"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field starts null and is filled at most once by its getter; volatile lets a thread
  // that skips the lock still see a fully built instance.
  private volatile CurrencyDao _currencyDao;

  private volatile ExpenseCategoryDao _expenseCategoryDao;

  private volatile ExpenseDao _expenseDao;

  private volatile ReminderDao _reminderDao;

  private volatile ShareDao _shareDao;

  private volatile UserDao _userDao;

  private volatile VehicleDao _vehicleDao;

  private volatile VehicleWorldDao _vehicleWorldDao;

  // Builds the callback object Room drives while opening the file. The first constructor argument
  // is the schema version, and the two strings are hashes that Room compares with the row stored
  // in room_master_table.
  @Override
  public RoomOpenDelegate createOpenDelegate() {
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(3, "3f7e6cae6c68566d6fa7c338579b3cf2", "02008353c1d16ae72acf4e95924423d0") {
      // Runs on a file with no schema yet. IF NOT EXISTS makes each statement a no-op for a table
      // or index already present, so a rerun after a partial creation does not throw.
      @Override
      public void createAllTables(final SQLiteConnection db) {
        // Every table declares its key as PRIMARY KEY(`id`) on a column typed exactly INTEGER,
        // which in SQLite makes id an alias of the rowid. An insert that leaves id null therefore
        // receives the next free rowid instead of storing null.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `User` (`id` INTEGER, `version` INTEGER NOT NULL, `updatedDate` INTEGER, `userName` TEXT, `paid` INTEGER NOT NULL, `country` TEXT, `currency_fk` INTEGER, `lengthUnitSystem` TEXT, `volumeUnitSystem` TEXT, `preferenceDefaultVehicle_fk` INTEGER, PRIMARY KEY(`id`))");
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `ExpenseCategory` (`id` INTEGER, `version` INTEGER NOT NULL, `updatedDate` INTEGER, `user_fk` INTEGER, `name` TEXT, `baseType` TEXT, `orderId` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Index names are matched by name during validation, so renaming one here also needs the
        // same rename in the Index built for this table in onValidateSchema.
        SQLite.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_ExpenseCategory_deleted` ON `ExpenseCategory` (`deleted`)");
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `Currency` (`id` INTEGER, `iso` TEXT, `rate` REAL NOT NULL, `name` TEXT, `orderId` INTEGER NOT NULL, `updatedDate` INTEGER, `deleted` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_Currency_deleted` ON `Currency` (`deleted`)");
        // Currency carries two separate single-column indexes rather than one composite index, and
        // both are listed again in validation.
        SQLite.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_Currency_iso` ON `Currency` (`iso`)");
        // Vehicle has 22 columns, matching the capacity and the 22 put calls in its validation
        // map; NOT NULL here pairs with a true third argument in the matching Column.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `Vehicle` (`id` INTEGER, `version` INTEGER NOT NULL, `updatedDate` INTEGER, `user_fk` INTEGER, `vehicleType` TEXT, `name` TEXT, `plateNumber` TEXT, `vin` TEXT, `brand` TEXT, `model` TEXT, `fuelType` TEXT, `fuelTypeCount` INTEGER NOT NULL, `fuelType2` TEXT, `fuelVolume` INTEGER NOT NULL, `fuelVolume2` INTEGER NOT NULL, `engineVolume` INTEGER NOT NULL, `releaseYear` INTEGER NOT NULL, `mileage` INTEGER NOT NULL, `lengthUnitSystem` TEXT, `comparator` INTEGER, `deleted` INTEGER NOT NULL, `status` TEXT, PRIMARY KEY(`id`))");
        SQLite.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_Vehicle_user_fk` ON `Vehicle` (`user_fk`)");
        SQLite.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_Vehicle_deleted` ON `Vehicle` (`deleted`)");
        // Share holds three separate *_fk columns, none of them declared as a SQL foreign key, so
        // SQLite enforces no link between rows.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `Share` (`id` INTEGER, `version` INTEGER NOT NULL, `updatedDate` INTEGER, `vehicle_fk` INTEGER, `owner_fk` INTEGER, `user_fk` INTEGER, `shareLevel` TEXT, `shareStatus` TEXT, `pin` TEXT, `deleted` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_Share_deleted` ON `Share` (`deleted`)");
        // Reminder mixes nullable INTEGER dates (startDate, onceDate) with NOT NULL counters; a
        // NOT NULL column given no value on insert would fail, since no defaults are declared.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `Reminder` (`id` INTEGER, `version` INTEGER NOT NULL, `updatedDate` INTEGER, `vehicle_fk` INTEGER, `name` TEXT, `expenseType` INTEGER, `periodicityType` TEXT, `mileage` INTEGER NOT NULL, `startMileage` INTEGER NOT NULL, `months` INTEGER NOT NULL, `startDate` INTEGER, `onceMileage` INTEGER NOT NULL, `onceDate` INTEGER, `postponed` INTEGER NOT NULL, `reminderDays` INTEGER NOT NULL, `reminderMileage` INTEGER NOT NULL, `remainingMileageCalculated` REAL NOT NULL, `deleted` INTEGER NOT NULL, `defaultCostIndicator` INTEGER NOT NULL, `defaultCost` REAL NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_Reminder_deleted` ON `Reminder` (`deleted`)");
        // Expense gets three indexes, on vehicle_fk, deleted and date, each mirrored by an Index
        // entry in validation.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `Expense` (`id` INTEGER, `version` INTEGER NOT NULL, `updatedDate` INTEGER, `expenseType` INTEGER, `vehicle_fk` INTEGER, `user_fk` INTEGER, `comment` TEXT, `cost` REAL NOT NULL, `currency_fk` INTEGER, `mileage` REAL NOT NULL, `lengthUnitSystem` TEXT, `date` INTEGER, `volume` REAL NOT NULL, `volumeUnitSystem` TEXT, `volumeFull` INTEGER NOT NULL, `fuelType` TEXT, `deleted` INTEGER NOT NULL, `secret` INTEGER NOT NULL, `comparatorMileage` REAL, PRIMARY KEY(`id`))");
        SQLite.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_Expense_vehicle_fk` ON `Expense` (`vehicle_fk`)");
        SQLite.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_Expense_deleted` ON `Expense` (`deleted`)");
        SQLite.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_Expense_date` ON `Expense` (`date`)");
        // VehicleWorld declares no index, which is why its expected index set in validation stays
        // empty.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `VehicleWorld` (`id` INTEGER, `uid` INTEGER, `country` TEXT, `brand` TEXT, `model` TEXT, `year` INTEGER NOT NULL, `mainFuelType` INTEGER NOT NULL, `mainFuelVolume` REAL NOT NULL, `mainFuelConsumption` REAL NOT NULL, `secondaryFuelType` INTEGER NOT NULL, `secondaryFuelVolume` REAL NOT NULL, `secondaryFuelConsumption` REAL NOT NULL, `volumeTotal` REAL NOT NULL, `mileageTotal` REAL NOT NULL, `costTotal` REAL NOT NULL, `costPerMileageUnit` REAL NOT NULL, `costPerMileageUnitFull` REAL NOT NULL, PRIMARY KEY(`id`))");
        // Holds the schema hash that Room reads on later opens to decide whether the file matches
        // this schema.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here must stay identical to the second string passed to the
        // RoomOpenDelegate constructor above, so an edit to one must be made to the other.
        // OR REPLACE keeps a single row under key 42, so running this again never adds rows.
        SQLite.execSQL(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3f7e6cae6c68566d6fa7c338579b3cf2')");
      }

      // Drops only the eight entity tables; room_master_table survives, and a later
      // createAllTables overwrites its single row through INSERT OR REPLACE.
      @Override
      public void dropAllTables(final SQLiteConnection db) {
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `User`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `ExpenseCategory`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `Currency`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `Vehicle`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `Share`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `Reminder`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `Expense`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `VehicleWorld`");
      }

      // No extra work is needed after the first creation of the file.
      @Override
      public void onCreate(final SQLiteConnection db) {
      }

      // Invalidation tracking is set up on every open, not only on creation, so changes to the
      // tables are observed from the first query of each session.
      @Override
      public void onOpen(final SQLiteConnection db) {
        AppDatabase_Impl.this.internalInitInvalidationTracker(db);
      }

      // Removes Room's full-text-search sync triggers before migrations run; none of the tables
      // created above is a full-text table.
      @Override
      public void onPreMigrate(final SQLiteConnection db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // No extra steps follow a migration; validation alone checks the resulting tables.
      @Override
      public void onPostMigrate(final SQLiteConnection db) {
      }

      // Compares each table as found in the file with the shape this code expects, in the order
      // User, ExpenseCategory, Currency, Vehicle, Share, Reminder, Expense, VehicleWorld. It
      // returns at the first mismatch, so a file with several broken tables reports only the
      // earliest one. A valid result comes back only when all eight tables match.
      @Override
      public ValidationResult onValidateSchema(final SQLiteConnection db) {
        // The capacity of 10 is a sizing hint equal to the column count; putting more entries
        // would still work, but the expected table would then differ from the file.
        final Map<String, Column> _columnsUser = new HashMap<String, Column>(10);
        // The arguments are name, declared type, not-null flag, position in the primary key and
        // default value. Here id is nullable and is the first and only key column. For version,
        // which is INTEGER NOT NULL, the next line passes true and 0.
        _columnsUser.put("id", new Column("id", "INTEGER", false, 1, null, 1));
        _columnsUser.put("version", new Column("version", "INTEGER", true, 0, null, 1));
        _columnsUser.put("updatedDate", new Column("updatedDate", "INTEGER", false, 0, null, 1));
        _columnsUser.put("userName", new Column("userName", "TEXT", false, 0, null, 1));
        _columnsUser.put("paid", new Column("paid", "INTEGER", true, 0, null, 1));
        _columnsUser.put("country", new Column("country", "TEXT", false, 0, null, 1));
        _columnsUser.put("currency_fk", new Column("currency_fk", "INTEGER", false, 0, null, 1));
        _columnsUser.put("lengthUnitSystem", new Column("lengthUnitSystem", "TEXT", false, 0, null, 1));
        _columnsUser.put("volumeUnitSystem", new Column("volumeUnitSystem", "TEXT", false, 0, null, 1));
        _columnsUser.put("preferenceDefaultVehicle_fk", new Column("preferenceDefaultVehicle_fk", "INTEGER", false, 0, null, 1));
        // No table declares a SQL foreign key, so every expected foreign-key set is empty; a file
        // whose table did declare one would fail the comparison.
        final Set _foreignKeysUser = new HashSet(0);
        // User has no index, so a file holding an extra index on User would not match.
        final Set<Index> _indicesUser = new HashSet<Index>(0);
        final TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
        // Reads the live shape of the table from the file through the given connection.
        final TableInfo _existingUser = TableInfo.read(db, "User");
        // Equality covers name, columns, foreign keys and indexes. For example, if the file's User
        // table lacked volumeUnitSystem, it would hold 9 columns against 10 expected, and this
        // branch would return a failure.
        if (!_infoUser.equals(_existingUser)) {
          // The message names the table with its entity class and prints both the expected and the
          // found descriptions, which shows which column or index differs.
          return new ValidationResult(false, "User(com.belrorex.miexpenses.domain.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // ExpenseCategory expects 8 columns; orderId and deleted are the not-null ones, matching
        // its CREATE statement.
        final Map<String, Column> _columnsExpenseCategory = new HashMap<String, Column>(8);
        _columnsExpenseCategory.put("id", new Column("id", "INTEGER", false, 1, null, 1));
        _columnsExpenseCategory.put("version", new Column("version", "INTEGER", true, 0, null, 1));
        _columnsExpenseCategory.put("updatedDate", new Column("updatedDate", "INTEGER", false, 0, null, 1));
        _columnsExpenseCategory.put("user_fk", new Column("user_fk", "INTEGER", false, 0, null, 1));
        _columnsExpenseCategory.put("name", new Column("name", "TEXT", false, 0, null, 1));
        _columnsExpenseCategory.put("baseType", new Column("baseType", "TEXT", false, 0, null, 1));
        _columnsExpenseCategory.put("orderId", new Column("orderId", "INTEGER", true, 0, null, 1));
        _columnsExpenseCategory.put("deleted", new Column("deleted", "INTEGER", true, 0, null, 1));
        final Set _foreignKeysExpenseCategory = new HashSet(0);
        final Set<Index> _indicesExpenseCategory = new HashSet<Index>(1);
        // The Index arguments are name, unique flag, column list and sort order per column. This
        // index is not unique, covers only deleted and sorts ascending, as plain CREATE INDEX does
        // by default.
        _indicesExpenseCategory.add(new Index("index_ExpenseCategory_deleted", false, Arrays.asList("deleted"), Arrays.asList("ASC")));
        final TableInfo _infoExpenseCategory = new TableInfo("ExpenseCategory", _columnsExpenseCategory, _foreignKeysExpenseCategory, _indicesExpenseCategory);
        final TableInfo _existingExpenseCategory = TableInfo.read(db, "ExpenseCategory");
        if (!_infoExpenseCategory.equals(_existingExpenseCategory)) {
          return new ValidationResult(false, "ExpenseCategory(com.belrorex.miexpenses.domain.ExpenseCategory).\n"
                  + " Expected:\n" + _infoExpenseCategory + "\n"
                  + " Found:\n" + _existingExpenseCategory);
        }
        // Currency has no version column, unlike most other tables, and rate is the one not-null
        // REAL.
        final Map<String, Column> _columnsCurrency = new HashMap<String, Column>(7);
        _columnsCurrency.put("id", new Column("id", "INTEGER", false, 1, null, 1));
        _columnsCurrency.put("iso", new Column("iso", "TEXT", false, 0, null, 1));
        _columnsCurrency.put("rate", new Column("rate", "REAL", true, 0, null, 1));
        _columnsCurrency.put("name", new Column("name", "TEXT", false, 0, null, 1));
        _columnsCurrency.put("orderId", new Column("orderId", "INTEGER", true, 0, null, 1));
        _columnsCurrency.put("updatedDate", new Column("updatedDate", "INTEGER", false, 0, null, 1));
        _columnsCurrency.put("deleted", new Column("deleted", "INTEGER", true, 0, null, 1));
        final Set _foreignKeysCurrency = new HashSet(0);
        final Set<Index> _indicesCurrency = new HashSet<Index>(2);
        _indicesCurrency.add(new Index("index_Currency_deleted", false, Arrays.asList("deleted"), Arrays.asList("ASC")));
        _indicesCurrency.add(new Index("index_Currency_iso", false, Arrays.asList("iso"), Arrays.asList("ASC")));
        final TableInfo _infoCurrency = new TableInfo("Currency", _columnsCurrency, _foreignKeysCurrency, _indicesCurrency);
        final TableInfo _existingCurrency = TableInfo.read(db, "Currency");
        if (!_infoCurrency.equals(_existingCurrency)) {
          return new ValidationResult(false, "Currency(com.belrorex.miexpenses.domain.Currency).\n"
                  + " Expected:\n" + _infoCurrency + "\n"
                  + " Found:\n" + _existingCurrency);
        }
        // Vehicle's 22 columns include seven not-null INTEGER columns, from fuelTypeCount through
        // mileage, plus deleted.
        final Map<String, Column> _columnsVehicle = new HashMap<String, Column>(22);
        _columnsVehicle.put("id", new Column("id", "INTEGER", false, 1, null, 1));
        _columnsVehicle.put("version", new Column("version", "INTEGER", true, 0, null, 1));
        _columnsVehicle.put("updatedDate", new Column("updatedDate", "INTEGER", false, 0, null, 1));
        _columnsVehicle.put("user_fk", new Column("user_fk", "INTEGER", false, 0, null, 1));
        _columnsVehicle.put("vehicleType", new Column("vehicleType", "TEXT", false, 0, null, 1));
        _columnsVehicle.put("name", new Column("name", "TEXT", false, 0, null, 1));
        _columnsVehicle.put("plateNumber", new Column("plateNumber", "TEXT", false, 0, null, 1));
        _columnsVehicle.put("vin", new Column("vin", "TEXT", false, 0, null, 1));
        _columnsVehicle.put("brand", new Column("brand", "TEXT", false, 0, null, 1));
        _columnsVehicle.put("model", new Column("model", "TEXT", false, 0, null, 1));
        _columnsVehicle.put("fuelType", new Column("fuelType", "TEXT", false, 0, null, 1));
        _columnsVehicle.put("fuelTypeCount", new Column("fuelTypeCount", "INTEGER", true, 0, null, 1));
        _columnsVehicle.put("fuelType2", new Column("fuelType2", "TEXT", false, 0, null, 1));
        _columnsVehicle.put("fuelVolume", new Column("fuelVolume", "INTEGER", true, 0, null, 1));
        _columnsVehicle.put("fuelVolume2", new Column("fuelVolume2", "INTEGER", true, 0, null, 1));
        _columnsVehicle.put("engineVolume", new Column("engineVolume", "INTEGER", true, 0, null, 1));
        _columnsVehicle.put("releaseYear", new Column("releaseYear", "INTEGER", true, 0, null, 1));
        _columnsVehicle.put("mileage", new Column("mileage", "INTEGER", true, 0, null, 1));
        _columnsVehicle.put("lengthUnitSystem", new Column("lengthUnitSystem", "TEXT", false, 0, null, 1));
        _columnsVehicle.put("comparator", new Column("comparator", "INTEGER", false, 0, null, 1));
        _columnsVehicle.put("deleted", new Column("deleted", "INTEGER", true, 0, null, 1));
        _columnsVehicle.put("status", new Column("status", "TEXT", false, 0, null, 1));
        final Set _foreignKeysVehicle = new HashSet(0);
        final Set<Index> _indicesVehicle = new HashSet<Index>(2);
        // Two indexes are expected, on user_fk and on deleted; the HashSet ignores insertion
        // order, so the order of these two lines does not matter.
        _indicesVehicle.add(new Index("index_Vehicle_user_fk", false, Arrays.asList("user_fk"), Arrays.asList("ASC")));
        _indicesVehicle.add(new Index("index_Vehicle_deleted", false, Arrays.asList("deleted"), Arrays.asList("ASC")));
        final TableInfo _infoVehicle = new TableInfo("Vehicle", _columnsVehicle, _foreignKeysVehicle, _indicesVehicle);
        final TableInfo _existingVehicle = TableInfo.read(db, "Vehicle");
        if (!_infoVehicle.equals(_existingVehicle)) {
          return new ValidationResult(false, "Vehicle(com.belrorex.miexpenses.domain.Vehicle).\n"
                  + " Expected:\n" + _infoVehicle + "\n"
                  + " Found:\n" + _existingVehicle);
        }
        // Share expects 10 columns, of which only version and deleted are not null.
        final Map<String, Column> _columnsShare = new HashMap<String, Column>(10);
        _columnsShare.put("id", new Column("id", "INTEGER", false, 1, null, 1));
        _columnsShare.put("version", new Column("version", "INTEGER", true, 0, null, 1));
        _columnsShare.put("updatedDate", new Column("updatedDate", "INTEGER", false, 0, null, 1));
        _columnsShare.put("vehicle_fk", new Column("vehicle_fk", "INTEGER", false, 0, null, 1));
        _columnsShare.put("owner_fk", new Column("owner_fk", "INTEGER", false, 0, null, 1));
        _columnsShare.put("user_fk", new Column("user_fk", "INTEGER", false, 0, null, 1));
        _columnsShare.put("shareLevel", new Column("shareLevel", "TEXT", false, 0, null, 1));
        _columnsShare.put("shareStatus", new Column("shareStatus", "TEXT", false, 0, null, 1));
        _columnsShare.put("pin", new Column("pin", "TEXT", false, 0, null, 1));
        _columnsShare.put("deleted", new Column("deleted", "INTEGER", true, 0, null, 1));
        final Set _foreignKeysShare = new HashSet(0);
        final Set<Index> _indicesShare = new HashSet<Index>(1);
        _indicesShare.add(new Index("index_Share_deleted", false, Arrays.asList("deleted"), Arrays.asList("ASC")));
        final TableInfo _infoShare = new TableInfo("Share", _columnsShare, _foreignKeysShare, _indicesShare);
        final TableInfo _existingShare = TableInfo.read(db, "Share");
        if (!_infoShare.equals(_existingShare)) {
          return new ValidationResult(false, "Share(com.belrorex.miexpenses.domain.Share).\n"
                  + " Expected:\n" + _infoShare + "\n"
                  + " Found:\n" + _existingShare);
        }
        // Reminder expects 20 columns, including two not-null REAL columns,
        // remainingMileageCalculated and defaultCost.
        final Map<String, Column> _columnsReminder = new HashMap<String, Column>(20);
        _columnsReminder.put("id", new Column("id", "INTEGER", false, 1, null, 1));
        _columnsReminder.put("version", new Column("version", "INTEGER", true, 0, null, 1));
        _columnsReminder.put("updatedDate", new Column("updatedDate", "INTEGER", false, 0, null, 1));
        _columnsReminder.put("vehicle_fk", new Column("vehicle_fk", "INTEGER", false, 0, null, 1));
        _columnsReminder.put("name", new Column("name", "TEXT", false, 0, null, 1));
        _columnsReminder.put("expenseType", new Column("expenseType", "INTEGER", false, 0, null, 1));
        _columnsReminder.put("periodicityType", new Column("periodicityType", "TEXT", false, 0, null, 1));
        _columnsReminder.put("mileage", new Column("mileage", "INTEGER", true, 0, null, 1));
        _columnsReminder.put("startMileage", new Column("startMileage", "INTEGER", true, 0, null, 1));
        _columnsReminder.put("months", new Column("months", "INTEGER", true, 0, null, 1));
        _columnsReminder.put("startDate", new Column("startDate", "INTEGER", false, 0, null, 1));
        _columnsReminder.put("onceMileage", new Column("onceMileage", "INTEGER", true, 0, null, 1));
        _columnsReminder.put("onceDate", new Column("onceDate", "INTEGER", false, 0, null, 1));
        _columnsReminder.put("postponed", new Column("postponed", "INTEGER", true, 0, null, 1));
        _columnsReminder.put("reminderDays", new Column("reminderDays", "INTEGER", true, 0, null, 1));
        _columnsReminder.put("reminderMileage", new Column("reminderMileage", "INTEGER", true, 0, null, 1));
        _columnsReminder.put("remainingMileageCalculated", new Column("remainingMileageCalculated", "REAL", true, 0, null, 1));
        _columnsReminder.put("deleted", new Column("deleted", "INTEGER", true, 0, null, 1));
        _columnsReminder.put("defaultCostIndicator", new Column("defaultCostIndicator", "INTEGER", true, 0, null, 1));
        _columnsReminder.put("defaultCost", new Column("defaultCost", "REAL", true, 0, null, 1));
        final Set _foreignKeysReminder = new HashSet(0);
        final Set<Index> _indicesReminder = new HashSet<Index>(1);
        _indicesReminder.add(new Index("index_Reminder_deleted", false, Arrays.asList("deleted"), Arrays.asList("ASC")));
        final TableInfo _infoReminder = new TableInfo("Reminder", _columnsReminder, _foreignKeysReminder, _indicesReminder);
        final TableInfo _existingReminder = TableInfo.read(db, "Reminder");
        if (!_infoReminder.equals(_existingReminder)) {
          return new ValidationResult(false, "Reminder(com.belrorex.miexpenses.domain.Reminder).\n"
                  + " Expected:\n" + _infoReminder + "\n"
                  + " Found:\n" + _existingReminder);
        }
        // In Expense, mileage is a not-null REAL while comparatorMileage is a nullable REAL. A
        // null written to mileage would be rejected, but one written to comparatorMileage is kept.
        final Map<String, Column> _columnsExpense = new HashMap<String, Column>(19);
        _columnsExpense.put("id", new Column("id", "INTEGER", false, 1, null, 1));
        _columnsExpense.put("version", new Column("version", "INTEGER", true, 0, null, 1));
        _columnsExpense.put("updatedDate", new Column("updatedDate", "INTEGER", false, 0, null, 1));
        _columnsExpense.put("expenseType", new Column("expenseType", "INTEGER", false, 0, null, 1));
        _columnsExpense.put("vehicle_fk", new Column("vehicle_fk", "INTEGER", false, 0, null, 1));
        _columnsExpense.put("user_fk", new Column("user_fk", "INTEGER", false, 0, null, 1));
        _columnsExpense.put("comment", new Column("comment", "TEXT", false, 0, null, 1));
        _columnsExpense.put("cost", new Column("cost", "REAL", true, 0, null, 1));
        _columnsExpense.put("currency_fk", new Column("currency_fk", "INTEGER", false, 0, null, 1));
        _columnsExpense.put("mileage", new Column("mileage", "REAL", true, 0, null, 1));
        _columnsExpense.put("lengthUnitSystem", new Column("lengthUnitSystem", "TEXT", false, 0, null, 1));
        _columnsExpense.put("date", new Column("date", "INTEGER", false, 0, null, 1));
        _columnsExpense.put("volume", new Column("volume", "REAL", true, 0, null, 1));
        _columnsExpense.put("volumeUnitSystem", new Column("volumeUnitSystem", "TEXT", false, 0, null, 1));
        _columnsExpense.put("volumeFull", new Column("volumeFull", "INTEGER", true, 0, null, 1));
        _columnsExpense.put("fuelType", new Column("fuelType", "TEXT", false, 0, null, 1));
        _columnsExpense.put("deleted", new Column("deleted", "INTEGER", true, 0, null, 1));
        _columnsExpense.put("secret", new Column("secret", "INTEGER", true, 0, null, 1));
        _columnsExpense.put("comparatorMileage", new Column("comparatorMileage", "REAL", false, 0, null, 1));
        final Set _foreignKeysExpense = new HashSet(0);
        final Set<Index> _indicesExpense = new HashSet<Index>(3);
        _indicesExpense.add(new Index("index_Expense_vehicle_fk", false, Arrays.asList("vehicle_fk"), Arrays.asList("ASC")));
        _indicesExpense.add(new Index("index_Expense_deleted", false, Arrays.asList("deleted"), Arrays.asList("ASC")));
        _indicesExpense.add(new Index("index_Expense_date", false, Arrays.asList("date"), Arrays.asList("ASC")));
        final TableInfo _infoExpense = new TableInfo("Expense", _columnsExpense, _foreignKeysExpense, _indicesExpense);
        final TableInfo _existingExpense = TableInfo.read(db, "Expense");
        if (!_infoExpense.equals(_existingExpense)) {
          return new ValidationResult(false, "Expense(com.belrorex.miexpenses.domain.Expense).\n"
                  + " Expected:\n" + _infoExpense + "\n"
                  + " Found:\n" + _existingExpense);
        }
        // VehicleWorld has no version, updatedDate or deleted column, and uid is a nullable
        // INTEGER separate from the id key.
        final Map<String, Column> _columnsVehicleWorld = new HashMap<String, Column>(17);
        _columnsVehicleWorld.put("id", new Column("id", "INTEGER", false, 1, null, 1));
        _columnsVehicleWorld.put("uid", new Column("uid", "INTEGER", false, 0, null, 1));
        _columnsVehicleWorld.put("country", new Column("country", "TEXT", false, 0, null, 1));
        _columnsVehicleWorld.put("brand", new Column("brand", "TEXT", false, 0, null, 1));
        _columnsVehicleWorld.put("model", new Column("model", "TEXT", false, 0, null, 1));
        _columnsVehicleWorld.put("year", new Column("year", "INTEGER", true, 0, null, 1));
        _columnsVehicleWorld.put("mainFuelType", new Column("mainFuelType", "INTEGER", true, 0, null, 1));
        _columnsVehicleWorld.put("mainFuelVolume", new Column("mainFuelVolume", "REAL", true, 0, null, 1));
        _columnsVehicleWorld.put("mainFuelConsumption", new Column("mainFuelConsumption", "REAL", true, 0, null, 1));
        _columnsVehicleWorld.put("secondaryFuelType", new Column("secondaryFuelType", "INTEGER", true, 0, null, 1));
        _columnsVehicleWorld.put("secondaryFuelVolume", new Column("secondaryFuelVolume", "REAL", true, 0, null, 1));
        _columnsVehicleWorld.put("secondaryFuelConsumption", new Column("secondaryFuelConsumption", "REAL", true, 0, null, 1));
        _columnsVehicleWorld.put("volumeTotal", new Column("volumeTotal", "REAL", true, 0, null, 1));
        _columnsVehicleWorld.put("mileageTotal", new Column("mileageTotal", "REAL", true, 0, null, 1));
        _columnsVehicleWorld.put("costTotal", new Column("costTotal", "REAL", true, 0, null, 1));
        _columnsVehicleWorld.put("costPerMileageUnit", new Column("costPerMileageUnit", "REAL", true, 0, null, 1));
        _columnsVehicleWorld.put("costPerMileageUnitFull", new Column("costPerMileageUnitFull", "REAL", true, 0, null, 1));
        final Set _foreignKeysVehicleWorld = new HashSet(0);
        // Empty because VehicleWorld's CREATE statement has no matching CREATE INDEX.
        final Set<Index> _indicesVehicleWorld = new HashSet<Index>(0);
        final TableInfo _infoVehicleWorld = new TableInfo("VehicleWorld", _columnsVehicleWorld, _foreignKeysVehicleWorld, _indicesVehicleWorld);
        final TableInfo _existingVehicleWorld = TableInfo.read(db, "VehicleWorld");
        if (!_infoVehicleWorld.equals(_existingVehicleWorld)) {
          return new ValidationResult(false, "VehicleWorld(com.belrorex.miexpenses.domain.VehicleWorld).\n"
                  + " Expected:\n" + _infoVehicleWorld + "\n"
                  + " Found:\n" + _existingVehicleWorld);
        }
        // Reached only after all eight tables compared equal; the null message goes with the
        // success flag.
        return new ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  // Builds the tracker that records which of the listed tables changed. The shadow-table and view
  // maps are empty because the schema defines neither full-text tables nor views. A table missing
  // from this list would not be tracked.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "User","ExpenseCategory","Currency","Vehicle","Share","Reminder","Expense","VehicleWorld");
  }

  // Deletes rows from the eight tables while keeping the tables themselves. The false flag agrees
  // with the empty foreign-key sets checked during validation.
  @Override
  public void clearAllTables() {
    performClear(false, "User","ExpenseCategory","Currency","Vehicle","Share","Reminder","Expense","VehicleWorld");
  }

  // Maps each DAO interface to the converter classes its implementation reports needing. The map
  // is rebuilt on each call and holds eight entries, one per DAO getter below.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ExpenseCategoryDao.class, ExpenseCategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VehicleDao.class, VehicleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ShareDao.class, ShareDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReminderDao.class, ReminderDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ExpenseDao.class, ExpenseDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VehicleWorldDao.class, VehicleWorldDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CurrencyDao.class, CurrencyDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns a new empty set, so no auto-migration spec has to be supplied for this database.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns a new empty list without reading the given spec map, so this class registers no
  // automatic migration between schema versions.
  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked creation: the unlocked read returns the existing DAO without locking. The
  // second check inside the lock stops two threads that both saw null from building two instances.
  @Override
  public CurrencyDao currencyDao() {
    if (_currencyDao != null) {
      return _currencyDao;
    } else {
      // The lock is this database object, which all eight getters share, so first-time creation of
      // different DAOs waits on the same lock.
      synchronized(this) {
        if(_currencyDao == null) {
          _currencyDao = new CurrencyDao_Impl(this);
        }
        // Returning inside the block yields whichever instance won the race, so every caller
        // receives the same object.
        return _currencyDao;
      }
    }
  }

  // Same lazy pattern, producing one ExpenseCategoryDao_Impl bound to this database.
  @Override
  public ExpenseCategoryDao expenseCategoryDao() {
    if (_expenseCategoryDao != null) {
      return _expenseCategoryDao;
    } else {
      synchronized(this) {
        if(_expenseCategoryDao == null) {
          _expenseCategoryDao = new ExpenseCategoryDao_Impl(this);
        }
        return _expenseCategoryDao;
      }
    }
  }

  // Same lazy pattern for the expense DAO; once the field is set, later calls take the unlocked
  // branch.
  @Override
  public ExpenseDao expenseDao() {
    if (_expenseDao != null) {
      return _expenseDao;
    } else {
      synchronized(this) {
        if(_expenseDao == null) {
          _expenseDao = new ExpenseDao_Impl(this);
        }
        return _expenseDao;
      }
    }
  }

  // Same lazy pattern for the reminder DAO; if construction throws, the field stays null and the
  // next call tries again.
  @Override
  public ReminderDao reminderDao() {
    if (_reminderDao != null) {
      return _reminderDao;
    } else {
      synchronized(this) {
        if(_reminderDao == null) {
          _reminderDao = new ReminderDao_Impl(this);
        }
        return _reminderDao;
      }
    }
  }

  // Same lazy pattern for the share DAO, created on first request rather than when the database
  // opens.
  @Override
  public ShareDao shareDao() {
    if (_shareDao != null) {
      return _shareDao;
    } else {
      synchronized(this) {
        if(_shareDao == null) {
          _shareDao = new ShareDao_Impl(this);
        }
        return _shareDao;
      }
    }
  }

  // Same lazy pattern for the user DAO, one instance per AppDatabase_Impl object.
  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  // Same lazy pattern for the vehicle DAO, guarded by the shared lock on this database.
  @Override
  public VehicleDao vehicleDao() {
    if (_vehicleDao != null) {
      return _vehicleDao;
    } else {
      synchronized(this) {
        if(_vehicleDao == null) {
          _vehicleDao = new VehicleDao_Impl(this);
        }
        return _vehicleDao;
      }
    }
  }

  // Same lazy pattern for the VehicleWorld DAO, the last of the eight getters listed in the
  // converter map.
  @Override
  public VehicleWorldDao vehicleWorldDao() {
    if (_vehicleWorldDao != null) {
      return _vehicleWorldDao;
    } else {
      synchronized(this) {
        if(_vehicleWorldDao == null) {
          _vehicleWorldDao = new VehicleWorldDao_Impl(this);
        }
        return _vehicleWorldDao;
      }
    }
  }
}
