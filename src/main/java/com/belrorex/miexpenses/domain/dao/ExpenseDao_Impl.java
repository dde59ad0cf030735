/*
 * Implements the Expense data-access interface on a Room database by turning Expense objects into
 * SQLite rows and back. Writes go through four adapters built once in the constructor. Each
 * adapter pairs a fixed SQL statement with a bind routine that copies the Expense fields into
 * numbered parameters. Reads prepare their own statements, bind the arguments, and copy each
 * result row into a new Expense or TypeCount. Every DAO call runs synchronously on a connection
 * lent by DBUtil.performBlocking: writes run inside a transaction and reads run on a read-only
 * connection. Date, unit-system and fuel-type fields pass through static converters in both
 * directions, and booleans are stored as 0 or 1.
 */
package com.belrorex.miexpenses.domain.dao;

import com.belrorex.miexpenses.domain.Expense;
import com.belrorex.miexpenses.domain.converter.DateConverter;
import com.belrorex.miexpenses.domain.converter.FuelTypeConverter;
import com.belrorex.miexpenses.domain.converter.LengthUnitSystemConverter;
import com.belrorex.miexpenses.domain.converter.VolumeUnitSystemConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;


/**
 * Unchecked warnings are silenced for two reasons. performBlocking hands back an untyped result
 * that each method casts to its own return type, such as List<Expense>. getRequiredConverters
 * returns the raw Collections.EMPTY_LIST.
 */
@SuppressWarnings("unchecked")
public final class ExpenseDao_Impl implements ExpenseDao {
  /**
   * Every method borrows connections from this database through DBUtil.performBlocking; the
   * adapters below do not hold it and get the connection passed in on each call instead.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole Expense with INSERT OR REPLACE; both the single and the list insert methods use
   * it.
   */
  private final EntityInsertAdapter<Expense> __insertAdapterOfExpense;

  /**
   * Deletes by primary key only; no other field of the Expense is bound or compared.
   */
  private final EntityDeleteOrUpdateAdapter<Expense> __deleteAdapterOfExpense;

  /**
   * Used only by update(Expense). Its UPDATE OR ABORT makes a constraint conflict fail the
   * statement instead of replacing the clashing row.
   */
  private final EntityDeleteOrUpdateAdapter<Expense> __updateAdapterOfExpense;

  /**
   * Used only by update(List). It binds exactly like the single-item adapter but uses UPDATE OR
   * REPLACE, so a constraint conflict removes the clashing row and the update goes ahead.
   */
  private final EntityDeleteOrUpdateAdapter<Expense> __updateAdapterOfExpense_1;

  /**
   * Builds the four write adapters once. They keep only SQL text and binding code, so one instance
   * serves any number of calls as long as each call supplies its own connection.
   */
  public ExpenseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfExpense = new EntityInsertAdapter<Expense>() {
      @Override
      public String createQuery() {
        // The column list fixes parameter positions: the nineteen columns map to the nineteen
        // placeholders in order, so bind uses index 1 for id through 19 for comparatorMileage.
        // Adding or moving a column means changing both this list and every index in bind. OR
        // REPLACE means a row whose key already exists is deleted and written again from this
        // Expense instead of raising a conflict.
        return "INSERT OR REPLACE INTO `Expense` (`id`,`version`,`updatedDate`,`expenseType`,`vehicle_fk`,`user_fk`,`comment`,`cost`,`currency_fk`,`mileage`,`lengthUnitSystem`,`date`,`volume`,`volumeUnitSystem`,`volumeFull`,`fuelType`,`deleted`,`secret`,`comparatorMileage`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SQLiteStatement stmt, Expense value) {
        // A null id is bound as SQL NULL rather than skipped, so every one of the nineteen
        // placeholders is always bound.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // version, cost, mileage, volume and the three flags come from primitive getters, so they
        // are bound directly with no null branch.
        stmt.bindLong(2, value.getVersion());
        final Long _tmp;
        // The converter decides what is stored: when it returns null the column gets NULL,
        // otherwise it gets the returned long. The read methods later pass that long back through
        // DateConverter.toDate.
        _tmp = DateConverter.toTimestamp(value.getUpdatedDate());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        // Each nullable numeric reference, such as expenseType and the foreign keys, gets its own
        // NULL branch. bindLong takes a primitive long, and unboxing a null Long would throw
        // NullPointerException.
        if (value.getExpenseType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getExpenseType());
        }
        if (value.getVehicle_fk() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getVehicle_fk());
        }
        if (value.getUser_fk() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getUser_fk());
        }
        if (value.getComment() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindText(7, value.getComment());
        }
        // Cost is bound as the plain double value, with no rounding or scaling applied here.
        stmt.bindDouble(8, value.getCost());
        if (value.getCurrency_fk() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getCurrency_fk());
        }
        stmt.bindDouble(10, value.getMileage());
        final String _tmp_1;
        // Unit systems and fuel type are stored as the text the matching converter produces. The
        // paired reverse method turns that text back when reading, so the two directions of each
        // converter must agree.
        _tmp_1 = LengthUnitSystemConverter.toString(value.getLengthUnitSystem());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindText(11, _tmp_1);
        }
        final Long _tmp_2;
        _tmp_2 = DateConverter.toTimestamp(value.getDate());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_2);
        }
        stmt.bindDouble(13, value.getVolume());
        final String _tmp_3;
        _tmp_3 = VolumeUnitSystemConverter.toString(value.getVolumeUnitSystem());
        if (_tmp_3 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindText(14, _tmp_3);
        }
        final int _tmp_4;
        // Booleans are stored as 1 for true and 0 for false. The read methods treat any non-zero
        // value as true, and the queries filter on deleted = 0 exactly.
        _tmp_4 = value.isVolumeFull() ? 1 : 0;
        stmt.bindLong(15, _tmp_4);
        final String _tmp_5;
        _tmp_5 = FuelTypeConverter.toString(value.getFuelType());
        if (_tmp_5 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindText(16, _tmp_5);
        }
        final int _tmp_6;
        _tmp_6 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(17, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isSecret() ? 1 : 0;
        stmt.bindLong(18, _tmp_7);
        // comparatorMileage is a nullable Double, unlike mileage, so a missing value stays NULL in
        // the table instead of becoming 0.0.
        if (value.getComparatorMileage() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindDouble(19, value.getComparatorMileage());
        }
      }
    };
    this.__deleteAdapterOfExpense = new EntityDeleteOrUpdateAdapter<Expense>() {
      @Override
      public String createQuery() {
        // Matches on id alone. With a null id the comparison id = NULL is never true, so nothing
        // is deleted.
        return "DELETE FROM `Expense` WHERE `id` = ?";
      }

      @Override
      public void bind(SQLiteStatement stmt, Expense value) {
        // Only the key is bound; the other fields of the passed Expense have no effect on which
        // row is removed.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfExpense = new EntityDeleteOrUpdateAdapter<Expense>() {
      @Override
      public String createQuery() {
        // id appears both in SET (index 1) and in WHERE (index 20), and both take value.getId().
        // The key is therefore rewritten to itself while every other column is overwritten from
        // the object. OR ABORT makes a constraint violation fail this statement, and the exception
        // reaches the caller through performBlocking.
        return "UPDATE OR ABORT `Expense` SET `id` = ?,`version` = ?,`updatedDate` = ?,`expenseType` = ?,`vehicle_fk` = ?,`user_fk` = ?,`comment` = ?,`cost` = ?,`currency_fk` = ?,`mileage` = ?,`lengthUnitSystem` = ?,`date` = ?,`volume` = ?,`volumeUnitSystem` = ?,`volumeFull` = ?,`fuelType` = ?,`deleted` = ?,`secret` = ?,`comparatorMileage` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SQLiteStatement stmt, Expense value) {
        // Indexes 1 to 19 follow the same column order as the insert adapter's bind.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindLong(2, value.getVersion());
        final Long _tmp;
        _tmp = DateConverter.toTimestamp(value.getUpdatedDate());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (value.getExpenseType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getExpenseType());
        }
        if (value.getVehicle_fk() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getVehicle_fk());
        }
        if (value.getUser_fk() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getUser_fk());
        }
        if (value.getComment() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindText(7, value.getComment());
        }
        stmt.bindDouble(8, value.getCost());
        if (value.getCurrency_fk() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getCurrency_fk());
        }
        stmt.bindDouble(10, value.getMileage());
        final String _tmp_1;
        _tmp_1 = LengthUnitSystemConverter.toString(value.getLengthUnitSystem());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindText(11, _tmp_1);
        }
        final Long _tmp_2;
        _tmp_2 = DateConverter.toTimestamp(value.getDate());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_2);
        }
        stmt.bindDouble(13, value.getVolume());
        final String _tmp_3;
        _tmp_3 = VolumeUnitSystemConverter.toString(value.getVolumeUnitSystem());
        if (_tmp_3 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindText(14, _tmp_3);
        }
        final int _tmp_4;
        _tmp_4 = value.isVolumeFull() ? 1 : 0;
        stmt.bindLong(15, _tmp_4);
        final String _tmp_5;
        _tmp_5 = FuelTypeConverter.toString(value.getFuelType());
        if (_tmp_5 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindText(16, _tmp_5);
        }
        final int _tmp_6;
        _tmp_6 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(17, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isSecret() ? 1 : 0;
        stmt.bindLong(18, _tmp_7);
        if (value.getComparatorMileage() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindDouble(19, value.getComparatorMileage());
        }
        // Index 20 feeds the WHERE clause. A null id binds NULL there, which matches no row, so
        // the update changes nothing and the caller gets no error.
        if (value.getId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getId());
        }
      }
    };
    this.__updateAdapterOfExpense_1 = new EntityDeleteOrUpdateAdapter<Expense>() {
      @Override
      public String createQuery() {
        // Same statement as the single-item update except for OR REPLACE. If the new values clash
        // with a uniqueness constraint on another row, that row is deleted so this one can be
        // updated.
        return "UPDATE OR REPLACE `Expense` SET `id` = ?,`version` = ?,`updatedDate` = ?,`expenseType` = ?,`vehicle_fk` = ?,`user_fk` = ?,`comment` = ?,`cost` = ?,`currency_fk` = ?,`mileage` = ?,`lengthUnitSystem` = ?,`date` = ?,`volume` = ?,`volumeUnitSystem` = ?,`volumeFull` = ?,`fuelType` = ?,`deleted` = ?,`secret` = ?,`comparatorMileage` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SQLiteStatement stmt, Expense value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindLong(2, value.getVersion());
        final Long _tmp;
        _tmp = DateConverter.toTimestamp(value.getUpdatedDate());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (value.getExpenseType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getExpenseType());
        }
        if (value.getVehicle_fk() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getVehicle_fk());
        }
        if (value.getUser_fk() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getUser_fk());
        }
        if (value.getComment() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindText(7, value.getComment());
        }
        stmt.bindDouble(8, value.getCost());
        if (value.getCurrency_fk() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getCurrency_fk());
        }
        stmt.bindDouble(10, value.getMileage());
        final String _tmp_1;
        _tmp_1 = LengthUnitSystemConverter.toString(value.getLengthUnitSystem());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindText(11, _tmp_1);
        }
        final Long _tmp_2;
        _tmp_2 = DateConverter.toTimestamp(value.getDate());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_2);
        }
        stmt.bindDouble(13, value.getVolume());
        final String _tmp_3;
        _tmp_3 = VolumeUnitSystemConverter.toString(value.getVolumeUnitSystem());
        if (_tmp_3 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindText(14, _tmp_3);
        }
        final int _tmp_4;
        _tmp_4 = value.isVolumeFull() ? 1 : 0;
        stmt.bindLong(15, _tmp_4);
        final String _tmp_5;
        _tmp_5 = FuelTypeConverter.toString(value.getFuelType());
        if (_tmp_5 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindText(16, _tmp_5);
        }
        final int _tmp_6;
        _tmp_6 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(17, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isSecret() ? 1 : 0;
        stmt.bindLong(18, _tmp_7);
        if (value.getComparatorMileage() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindDouble(19, value.getComparatorMileage());
        }
        // Same WHERE binding as the single update: the id is bound twice, once as a new value and
        // once to find the row.
        if (value.getId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final Expense item) {
    // The arguments are read-only = false and in-transaction = true, so the insert runs on a
    // writable connection inside a transaction and the call blocks until it finishes. The lambda
    // returns null because insert has no result.
    DBUtil.performBlocking(__db, false, true, _connection -> {
      __insertAdapterOfExpense.insert((SQLiteConnection) _connection, item);
      return null;
    });
  }

  @Override
  public void insert(final List<Expense> items) {
    // The whole list is written inside one transaction, so a failure part-way through undoes the
    // rows already inserted by this call. An empty list writes nothing.
    DBUtil.performBlocking(__db, false, true, _connection -> {
      __insertAdapterOfExpense.insert((SQLiteConnection) _connection, items);
      return null;
    });
  }

  @Override
  public void update(final Expense item) {
    // handle returns the number of rows changed, but it is discarded here, so a caller cannot tell
    // whether a row with this id existed.
    DBUtil.performBlocking(__db, false, true, _connection -> {
      __updateAdapterOfExpense.handle((SQLiteConnection) _connection, item);
      return null;
    });
  }

  @Override
  public void update(final List<Expense> items) {
    // handleMultiple runs the OR REPLACE statement once per element inside the same transaction.
    // An element whose id matches no row changes nothing and raises no error.
    DBUtil.performBlocking(__db, false, true, _connection -> {
      __updateAdapterOfExpense_1.handleMultiple((SQLiteConnection) _connection, items);
      return null;
    });
  }

  @Override
  public int delete(final Expense item) {
    // Returns the count from handle, which is the number of rows removed. It is 0 when none
    // matched, including when the id is null. The cast unboxes performBlocking's untyped result.
    return (Integer) DBUtil.performBlocking(__db, false, true, _connection -> {
      return __deleteAdapterOfExpense.handle((SQLiteConnection) _connection, item);
    });
  }

  /**
   * вернуть рассходник по id
   *
   * @param id идентификатор расхода
   * @return расход
   */
  @Override
  public Expense getById(final Long id) {
    // Selects every column and maps the columns by name, so the column order of the table does not
    // matter to this method.
    final String _sql = "select * from Expense where id = ?";
    // read-only = true and in-transaction = false: the query runs on a read connection without
    // opening a transaction.
    return (Expense) DBUtil.performBlocking(__db, true, false, _connection -> {
      try {
        // The statement is prepared on the connection lent for this call and must be closed before
        // that connection is given back. The finally block below guarantees this even when mapping
        // throws.
        final SQLiteStatement _stmt = ((SQLiteConnection) _connection).prepare(_sql);
        try {
          // A null id binds NULL, and id = NULL matches nothing, so getById(null) returns null
          // rather than throwing.
          if (id == null) {
            _stmt.bindNull(1);
          } else {
            _stmt.bindLong(1, id);
          }
          // Column positions are resolved once, by name, before stepping. A column missing from
          // the result makes getColumnIndexOrThrow throw instead of reading the wrong column.
          final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
          final int _cursorIndexOfVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "version");
          final int _cursorIndexOfUpdatedDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedDate");
          final int _cursorIndexOfExpenseType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expenseType");
          final int _cursorIndexOfVehicleFk = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "vehicle_fk");
          final int _cursorIndexOfUserFk = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_fk");
          final int _cursorIndexOfComment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "comment");
          final int _cursorIndexOfCost = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cost");
          final int _cursorIndexOfCurrencyFk = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currency_fk");
          final int _cursorIndexOfMileage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mileage");
          final int _cursorIndexOfLengthUnitSystem = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lengthUnitSystem");
          final int _cursorIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
          final int _cursorIndexOfVolume = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "volume");
          final int _cursorIndexOfVolumeUnitSystem = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "volumeUnitSystem");
          final int _cursorIndexOfVolumeFull = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "volumeFull");
          final int _cursorIndexOfFuelType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fuelType");
          final int _cursorIndexOfDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deleted");
          final int _cursorIndexOfSecret = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "secret");
          final int _cursorIndexOfComparatorMileage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "comparatorMileage");
          final Expense _result;
          // Only the first row is read: if the query finds several, the rest are ignored, and if
          // it finds none the method returns null.
          if (_stmt.step()) {
            _result = new Expense();
            final Long _tmpId;
            if (_stmt.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _stmt.getLong(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final int _tmpVersion;
            // version is narrowed from long with an int cast, so only the low 32 bits survive; a
            // stored 4294967297 would come back as 1.
            _tmpVersion = (int)(_stmt.getLong(_cursorIndexOfVersion));
            _result.setVersion(_tmpVersion);
            final Long _tmp;
            if (_stmt.isNull(_cursorIndexOfUpdatedDate)) {
              _tmp = null;
            } else {
              _tmp = _stmt.getLong(_cursorIndexOfUpdatedDate);
            }
            // The stored long, or null for a NULL column, is handed to DateConverter.toDate, so
            // that method alone decides what a missing date becomes.
            _result.setUpdatedDate(DateConverter.toDate(_tmp));
            final Long _tmpExpenseType;
            if (_stmt.isNull(_cursorIndexOfExpenseType)) {
              _tmpExpenseType = null;
            } else {
              _tmpExpenseType = _stmt.getLong(_cursorIndexOfExpenseType);
            }
            _result.setExpenseType(_tmpExpenseType);
            final Long _tmpVehicle_fk;
            if (_stmt.isNull(_cursorIndexOfVehicleFk)) {
              _tmpVehicle_fk = null;
            } else {
              _tmpVehicle_fk = _stmt.getLong(_cursorIndexOfVehicleFk);
            }
            _result.setVehicle_fk(_tmpVehicle_fk);
            final Long _tmpUser_fk;
            if (_stmt.isNull(_cursorIndexOfUserFk)) {
              _tmpUser_fk = null;
            } else {
              _tmpUser_fk = _stmt.getLong(_cursorIndexOfUserFk);
            }
            _result.setUser_fk(_tmpUser_fk);
            final String _tmpComment;
            if (_stmt.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _stmt.getText(_cursorIndexOfComment);
            }
            _result.setComment(_tmpComment);
            final double _tmpCost;
            // cost is read without a null check, so a NULL in this column reads as 0.0 through
            // SQLite's value conversion.
            _tmpCost = _stmt.getDouble(_cursorIndexOfCost);
            _result.setCost(_tmpCost);
            final Long _tmpCurrency_fk;
            if (_stmt.isNull(_cursorIndexOfCurrencyFk)) {
              _tmpCurrency_fk = null;
            } else {
              _tmpCurrency_fk = _stmt.getLong(_cursorIndexOfCurrencyFk);
            }
            _result.setCurrency_fk(_tmpCurrency_fk);
            final double _tmpMileage;
            _tmpMileage = _stmt.getDouble(_cursorIndexOfMileage);
            _result.setMileage(_tmpMileage);
            final String _tmp_1;
            if (_stmt.isNull(_cursorIndexOfLengthUnitSystem)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _stmt.getText(_cursorIndexOfLengthUnitSystem);
            }
            // Reading mirrors the binding: a NULL column becomes a null string, which then goes
            // through the converter's reverse method.
            _result.setLengthUnitSystem(LengthUnitSystemConverter.toLengthUnitSystem(_tmp_1));
            final Long _tmp_2;
            if (_stmt.isNull(_cursorIndexOfDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _stmt.getLong(_cursorIndexOfDate);
            }
            _result.setDate(DateConverter.toDate(_tmp_2));
            final double _tmpVolume;
            _tmpVolume = _stmt.getDouble(_cursorIndexOfVolume);
            _result.setVolume(_tmpVolume);
            final String _tmp_3;
            if (_stmt.isNull(_cursorIndexOfVolumeUnitSystem)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _stmt.getText(_cursorIndexOfVolumeUnitSystem);
            }
            _result.setVolumeUnitSystem(VolumeUnitSystemConverter.toVolumeUnitSystem(_tmp_3));
            final boolean _tmpVolumeFull;
            final int _tmp_4;
            // Any non-zero integer counts as true, so 1 and 2 both read as true and only 0 reads
            // as false.
            _tmp_4 = (int)(_stmt.getLong(_cursorIndexOfVolumeFull));
            _tmpVolumeFull = _tmp_4 != 0;
            _result.setVolumeFull(_tmpVolumeFull);
            final String _tmp_5;
            if (_stmt.isNull(_cursorIndexOfFuelType)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _stmt.getText(_cursorIndexOfFuelType);
            }
            _result.setFuelType(FuelTypeConverter.toFuelType(_tmp_5));
            final boolean _tmpDeleted;
            final int _tmp_6;
            _tmp_6 = (int)(_stmt.getLong(_cursorIndexOfDeleted));
            _tmpDeleted = _tmp_6 != 0;
            _result.setDeleted(_tmpDeleted);
            final boolean _tmpSecret;
            final int _tmp_7;
            _tmp_7 = (int)(_stmt.getLong(_cursorIndexOfSecret));
            _tmpSecret = _tmp_7 != 0;
            _result.setSecret(_tmpSecret);
            final Double _tmpComparatorMileage;
            // comparatorMileage is checked for NULL first, so an absent value stays null instead
            // of turning into 0.0 as the primitive doubles do.
            if (_stmt.isNull(_cursorIndexOfComparatorMileage)) {
              _tmpComparatorMileage = null;
            } else {
              _tmpComparatorMileage = _stmt.getDouble(_cursorIndexOfComparatorMileage);
            }
            _result.setComparatorMileage(_tmpComparatorMileage);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Releases the prepared statement whether mapping finished, returned or threw.
          _stmt.close();
        }
      } catch (Throwable _thrown) {
        // Every throwable, checked or not, is rethrown unchanged through sneakyThrow, so the
        // caller receives the original exception type after the statement has been closed.
        throw sneakyThrow(_thrown);
      }
    });
  }

  @Override
  public List<Expense> getActive_WithVehicleId(final Long vehicleId) {
    // Rows whose deleted flag is anything but 0 are excluded; the extra spaces inside the SQL text
    // have no effect on the query.
    final String _sql = "select * from Expense where deleted = 0   and vehicle_fk = ?";
    return (List<Expense>) DBUtil.performBlocking(__db, true, false, _connection -> {
      try {
        final SQLiteStatement _stmt = ((SQLiteConnection) _connection).prepare(_sql);
        try {
          // A null vehicleId binds NULL, and vehicle_fk = NULL is never true, so the result is
          // then an empty list.
          if (vehicleId == null) {
            _stmt.bindNull(1);
          } else {
            _stmt.bindLong(1, vehicleId);
          }
          // Index lookup happens once per call, outside the loop, so each row costs only the
          // per-column reads.
          final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
          final int _cursorIndexOfVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "version");
          final int _cursorIndexOfUpdatedDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedDate");
          final int _cursorIndexOfExpenseType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expenseType");
          final int _cursorIndexOfVehicleFk = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "vehicle_fk");
          final int _cursorIndexOfUserFk = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_fk");
          final int _cursorIndexOfComment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "comment");
          final int _cursorIndexOfCost = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cost");
          final int _cursorIndexOfCurrencyFk = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currency_fk");
          final int _cursorIndexOfMileage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mileage");
          final int _cursorIndexOfLengthUnitSystem = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lengthUnitSystem");
          final int _cursorIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
          final int _cursorIndexOfVolume = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "volume");
          final int _cursorIndexOfVolumeUnitSystem = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "volumeUnitSystem");
          final int _cursorIndexOfVolumeFull = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "volumeFull");
          final int _cursorIndexOfFuelType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fuelType");
          final int _cursorIndexOfDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deleted");
          final int _cursorIndexOfSecret = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "secret");
          final int _cursorIndexOfComparatorMileage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "comparatorMileage");
          // The list is created before stepping, so a query with no matches returns an empty list,
          // never null.
          final List<Expense> _result = new ArrayList<Expense>();
          // step advances one row per pass and returns false after the last row, ending the loop.
          // Every row becomes a fresh Expense, so the returned objects share no state.
          while(_stmt.step()) {
            final Expense _item;
            _item = new Expense();
            final Long _tmpId;
            if (_stmt.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _stmt.getLong(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final int _tmpVersion;
            _tmpVersion = (int)(_stmt.getLong(_cursorIndexOfVersion));
            _item.setVersion(_tmpVersion);
            final Long _tmp;
            if (_stmt.isNull(_cursorIndexOfUpdatedDate)) {
              _tmp = null;
            } else {
              _tmp = _stmt.getLong(_cursorIndexOfUpdatedDate);
            }
            _item.setUpdatedDate(DateConverter.toDate(_tmp));
            final Long _tmpExpenseType;
            if (_stmt.isNull(_cursorIndexOfExpenseType)) {
              _tmpExpenseType = null;
            } else {
              _tmpExpenseType = _stmt.getLong(_cursorIndexOfExpenseType);
            }
            _item.setExpenseType(_tmpExpenseType);
            final Long _tmpVehicle_fk;
            if (_stmt.isNull(_cursorIndexOfVehicleFk)) {
              _tmpVehicle_fk = null;
            } else {
              _tmpVehicle_fk = _stmt.getLong(_cursorIndexOfVehicleFk);
            }
            _item.setVehicle_fk(_tmpVehicle_fk);
            final Long _tmpUser_fk;
            if (_stmt.isNull(_cursorIndexOfUserFk)) {
              _tmpUser_fk = null;
            } else {
              _tmpUser_fk = _stmt.getLong(_cursorIndexOfUserFk);
            }
            _item.setUser_fk(_tmpUser_fk);
            final String _tmpComment;
            if (_stmt.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _stmt.getText(_cursorIndexOfComment);
            }
            _item.setComment(_tmpComment);
            final double _tmpCost;
            _tmpCost = _stmt.getDouble(_cursorIndexOfCost);
            _item.setCost(_tmpCost);
            final Long _tmpCurrency_fk;
            if (_stmt.isNull(_cursorIndexOfCurrencyFk)) {
              _tmpCurrency_fk = null;
            } else {
              _tmpCurrency_fk = _stmt.getLong(_cursorIndexOfCurrencyFk);
            }
            _item.setCurrency_fk(_tmpCurrency_fk);
            final double _tmpMileage;
            _tmpMileage = _stmt.getDouble(_cursorIndexOfMileage);
            _item.setMileage(_tmpMileage);
            final String _tmp_1;
            if (_stmt.isNull(_cursorIndexOfLengthUnitSystem)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _stmt.getText(_cursorIndexOfLengthUnitSystem);
            }
            _item.setLengthUnitSystem(LengthUnitSystemConverter.toLengthUnitSystem(_tmp_1));
            final Long _tmp_2;
            if (_stmt.isNull(_cursorIndexOfDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _stmt.getLong(_cursorIndexOfDate);
            }
            _item.setDate(DateConverter.toDate(_tmp_2));
            final double _tmpVolume;
            _tmpVolume = _stmt.getDouble(_cursorIndexOfVolume);
            _item.setVolume(_tmpVolume);
            final String _tmp_3;
            if (_stmt.isNull(_cursorIndexOfVolumeUnitSystem)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _stmt.getText(_cursorIndexOfVolumeUnitSystem);
            }
            _item.setVolumeUnitSystem(VolumeUnitSystemConverter.toVolumeUnitSystem(_tmp_3));
            final boolean _tmpVolumeFull;
            final int _tmp_4;
            _tmp_4 = (int)(_stmt.getLong(_cursorIndexOfVolumeFull));
            _tmpVolumeFull = _tmp_4 != 0;
            _item.setVolumeFull(_tmpVolumeFull);
            final String _tmp_5;
            if (_stmt.isNull(_cursorIndexOfFuelType)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _stmt.getText(_cursorIndexOfFuelType);
            }
            _item.setFuelType(FuelTypeConverter.toFuelType(_tmp_5));
            final boolean _tmpDeleted;
            final int _tmp_6;
            _tmp_6 = (int)(_stmt.getLong(_cursorIndexOfDeleted));
            _tmpDeleted = _tmp_6 != 0;
            _item.setDeleted(_tmpDeleted);
            final boolean _tmpSecret;
            final int _tmp_7;
            _tmp_7 = (int)(_stmt.getLong(_cursorIndexOfSecret));
            _tmpSecret = _tmp_7 != 0;
            _item.setSecret(_tmpSecret);
            final Double _tmpComparatorMileage;
            if (_stmt.isNull(_cursorIndexOfComparatorMileage)) {
              _tmpComparatorMileage = null;
            } else {
              _tmpComparatorMileage = _stmt.getDouble(_cursorIndexOfComparatorMileage);
            }
            _item.setComparatorMileage(_tmpComparatorMileage);
            // Rows are added in the order SQLite returns them; the query has no ORDER BY, so the
            // SQL does not fix that order.
            _result.add(_item);
          }
          return _result;
        } finally {
          _stmt.close();
        }
      } catch (Throwable _thrown) {
        throw sneakyThrow(_thrown);
      }
    });
  }

  @Override
  public List<Expense> getActive_WithVehicleId_AndPeriod(final Long vehicleId,
      final Long fromDate, final Long toDate) {
    // BETWEEN is inclusive at both ends and compares against the long stored through
    // DateConverter.toTimestamp, so fromDate and toDate must be in the same units. With fromDate
    // 100 and toDate 200, rows dated 100, 150 and 200 all match. If fromDate is greater than
    // toDate, nothing matches.
    final String _sql = "select * from Expense where deleted = 0   and vehicle_fk = ?   and date between ? and ?";
    return (List<Expense>) DBUtil.performBlocking(__db, true, false, _connection -> {
      try {
        final SQLiteStatement _stmt = ((SQLiteConnection) _connection).prepare(_sql);
        try {
          if (vehicleId == null) {
            _stmt.bindNull(1);
          } else {
            _stmt.bindLong(1, vehicleId);
          }
          // A null bound makes the BETWEEN test NULL for every row, so the method then returns an
          // empty list.
          if (fromDate == null) {
            _stmt.bindNull(2);
          } else {
            _stmt.bindLong(2, fromDate);
          }
          if (toDate == null) {
            _stmt.bindNull(3);
          } else {
            _stmt.bindLong(3, toDate);
          }
          final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
          final int _cursorIndexOfVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "version");
          final int _cursorIndexOfUpdatedDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedDate");
          final int _cursorIndexOfExpenseType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expenseType");
          final int _cursorIndexOfVehicleFk = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "vehicle_fk");
          final int _cursorIndexOfUserFk = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_fk");
          final int _cursorIndexOfComment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "comment");
          final int _cursorIndexOfCost = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cost");
          final int _cursorIndexOfCurrencyFk = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currency_fk");
          final int _cursorIndexOfMileage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mileage");
          final int _cursorIndexOfLengthUnitSystem = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lengthUnitSystem");
          final int _cursorIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
          final int _cursorIndexOfVolume = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "volume");
          final int _cursorIndexOfVolumeUnitSystem = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "volumeUnitSystem");
          final int _cursorIndexOfVolumeFull = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "volumeFull");
          final int _cursorIndexOfFuelType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fuelType");
          final int _cursorIndexOfDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deleted");
          final int _cursorIndexOfSecret = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "secret");
          final int _cursorIndexOfComparatorMileage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "comparatorMileage");
          // Each matching row goes through the same field-by-field mapping as
          // getActive_WithVehicleId, including the int narrowing of version and the non-zero test
          // for the flags.
          final List<Expense> _result = new ArrayList<Expense>();
          while(_stmt.step()) {
            final Expense _item;
            _item = new Expense();
            final Long _tmpId;
            if (_stmt.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _stmt.getLong(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final int _tmpVersion;
            _tmpVersion = (int)(_stmt.getLong(_cursorIndexOfVersion));
            _item.setVersion(_tmpVersion);
            final Long _tmp;
            if (_stmt.isNull(_cursorIndexOfUpdatedDate)) {
              _tmp = null;
            } else {
              _tmp = _stmt.getLong(_cursorIndexOfUpdatedDate);
            }
            _item.setUpdatedDate(DateConverter.toDate(_tmp));
            final Long _tmpExpenseType;
            if (_stmt.isNull(_cursorIndexOfExpenseType)) {
              _tmpExpenseType = null;
            } else {
              _tmpExpenseType = _stmt.getLong(_cursorIndexOfExpenseType);
            }
            _item.setExpenseType(_tmpExpenseType);
            final Long _tmpVehicle_fk;
            if (_stmt.isNull(_cursorIndexOfVehicleFk)) {
              _tmpVehicle_fk = null;
            } else {
              _tmpVehicle_fk = _stmt.getLong(_cursorIndexOfVehicleFk);
            }
            _item.setVehicle_fk(_tmpVehicle_fk);
            final Long _tmpUser_fk;
            if (_stmt.isNull(_cursorIndexOfUserFk)) {
              _tmpUser_fk = null;
            } else {
              _tmpUser_fk = _stmt.getLong(_cursorIndexOfUserFk);
            }
            _item.setUser_fk(_tmpUser_fk);
            final String _tmpComment;
            if (_stmt.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _stmt.getText(_cursorIndexOfComment);
            }
            _item.setComment(_tmpComment);
            final double _tmpCost;
            _tmpCost = _stmt.getDouble(_cursorIndexOfCost);
            _item.setCost(_tmpCost);
            final Long _tmpCurrency_fk;
            if (_stmt.isNull(_cursorIndexOfCurrencyFk)) {
              _tmpCurrency_fk = null;
            } else {
              _tmpCurrency_fk = _stmt.getLong(_cursorIndexOfCurrencyFk);
            }
            _item.setCurrency_fk(_tmpCurrency_fk);
            final double _tmpMileage;
            _tmpMileage = _stmt.getDouble(_cursorIndexOfMileage);
            _item.setMileage(_tmpMileage);
            final String _tmp_1;
            if (_stmt.isNull(_cursorIndexOfLengthUnitSystem)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _stmt.getText(_cursorIndexOfLengthUnitSystem);
            }
            _item.setLengthUnitSystem(LengthUnitSystemConverter.toLengthUnitSystem(_tmp_1));
            final Long _tmp_2;
            if (_stmt.isNull(_cursorIndexOfDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _stmt.getLong(_cursorIndexOfDate);
            }
            _item.setDate(DateConverter.toDate(_tmp_2));
            final double _tmpVolume;
            _tmpVolume = _stmt.getDouble(_cursorIndexOfVolume);
            _item.setVolume(_tmpVolume);
            final String _tmp_3;
            if (_stmt.isNull(_cursorIndexOfVolumeUnitSystem)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _stmt.getText(_cursorIndexOfVolumeUnitSystem);
            }
            _item.setVolumeUnitSystem(VolumeUnitSystemConverter.toVolumeUnitSystem(_tmp_3));
            final boolean _tmpVolumeFull;
            final int _tmp_4;
            _tmp_4 = (int)(_stmt.getLong(_cursorIndexOfVolumeFull));
            _tmpVolumeFull = _tmp_4 != 0;
            _item.setVolumeFull(_tmpVolumeFull);
            final String _tmp_5;
            if (_stmt.isNull(_cursorIndexOfFuelType)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _stmt.getText(_cursorIndexOfFuelType);
            }
            _item.setFuelType(FuelTypeConverter.toFuelType(_tmp_5));
            final boolean _tmpDeleted;
            final int _tmp_6;
            _tmp_6 = (int)(_stmt.getLong(_cursorIndexOfDeleted));
            _tmpDeleted = _tmp_6 != 0;
            _item.setDeleted(_tmpDeleted);
            final boolean _tmpSecret;
            final int _tmp_7;
            _tmp_7 = (int)(_stmt.getLong(_cursorIndexOfSecret));
            _tmpSecret = _tmp_7 != 0;
            _item.setSecret(_tmpSecret);
            final Double _tmpComparatorMileage;
            if (_stmt.isNull(_cursorIndexOfComparatorMileage)) {
              _tmpComparatorMileage = null;
            } else {
              _tmpComparatorMileage = _stmt.getDouble(_cursorIndexOfComparatorMileage);
            }
            _item.setComparatorMileage(_tmpComparatorMileage);
            _result.add(_item);
          }
          return _result;
        } finally {
          _stmt.close();
        }
      } catch (Throwable _thrown) {
        throw sneakyThrow(_thrown);
      }
    });
  }

  @Override
  public Long getMaxUpdatedDate_ByVehicleIdList(final List<Long> vehicleIds) {
    // The IN list is built at call time because its length follows the argument list. Only
    // placeholders go into the text; the ids themselves are bound below. This query has no deleted
    // filter, so soft-deleted rows also count toward the maximum.
    StringBuilder _sb = new StringBuilder("select max(updatedDate) from Expense where vehicle_fk in (");
    // A null list still gets one placeholder, bound to NULL, so the SQL stays valid and matches no
    // row. For three ids the text ends in in (?,?,?). An empty list gives in (), which SQLite
    // accepts as matching nothing.
    final int _inputSize = vehicleIds == null ? 1 : vehicleIds.size();
    StringUtil.appendPlaceholders(_sb, _inputSize);
    _sb.append(")");
    final String _sql = _sb.toString();
    return (Long) DBUtil.performBlocking(__db, true, false, _connection -> {
      try {
        final SQLiteStatement _stmt = ((SQLiteConnection) _connection).prepare(_sql);
        try {
          // _argIndex starts at 1 because SQLite numbers parameters from 1. It advances once per
          // element, so it stays in step with the placeholders appended above.
          int _argIndex = 1;
          if (vehicleIds == null) {
            _stmt.bindNull(_argIndex);
          } else {
            for (Long _item : vehicleIds) {
              // A null element binds NULL, which never equals any vehicle_fk, so it only fills its
              // slot.
              if (_item == null) {
                _stmt.bindNull(_argIndex);
              } else {
                _stmt.bindLong(_argIndex, _item);
              }
              _argIndex ++;
            }
          }
          final Long _result;
          // An aggregate without GROUP BY yields one row, so step normally returns true. The value
          // is NULL when no row matched or every matched updatedDate is NULL, and the method then
          // returns null. For updatedDate values 10, 30 and NULL, the result is 30.
          if (_stmt.step()) {
            final Long _tmp;
            // Column 0 is read by position because the select has a single unnamed expression.
            if (_stmt.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _stmt.getLong(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _stmt.close();
        }
      } catch (Throwable _thrown) {
        throw sneakyThrow(_thrown);
      }
    });
  }

  @Override
  public List<TypeCount> getExpenseCountGroupByType(final List<Long> vehicleIds) {
    // Counts only rows with deleted = 0 for the given vehicles, one result row per distinct
    // expenseType. Rows whose expenseType is NULL form one group of their own. Columns are read by
    // position: 0 is expenseType and 1 is cnt.
    StringBuilder _sb = new StringBuilder("select expenseType, count(*) as cnt from Expense where deleted = 0   and vehicle_fk in (");
    // Placeholders follow the same rule as getMaxUpdatedDate_ByVehicleIdList: one NULL slot for a
    // null list and none for an empty one, so both cases return an empty list.
    final int _inputSize = vehicleIds == null ? 1 : vehicleIds.size();
    StringUtil.appendPlaceholders(_sb, _inputSize);
    _sb.append(") group by expenseType");
    final String _sql = _sb.toString();
    return (List<TypeCount>) DBUtil.performBlocking(__db, true, false, _connection -> {
      try {
        final SQLiteStatement _stmt = ((SQLiteConnection) _connection).prepare(_sql);
        try {
          int _argIndex = 1;
          if (vehicleIds == null) {
            _stmt.bindNull(_argIndex);
          } else {
            for (Long _item : vehicleIds) {
              if (_item == null) {
                _stmt.bindNull(_argIndex);
              } else {
                _stmt.bindLong(_argIndex, _item);
              }
              _argIndex ++;
            }
          }
          // For active rows with types 1, 1 and 2, the list holds (1, 2) and (2, 1). Group order
          // is not fixed because the query has no ORDER BY.
          final List<TypeCount> _result = new ArrayList<TypeCount>();
          while(_stmt.step()) {
            final TypeCount _item;
            _item = new TypeCount();
            final Long _tmpExpenseType;
            // A NULL expenseType stays null in the TypeCount rather than becoming 0.
            if (_stmt.isNull(0)) {
              _tmpExpenseType = null;
            } else {
              _tmpExpenseType = _stmt.getLong(0);
            }
            _item.setExpenseType(_tmpExpenseType);
            final int _tmpCnt;
            // count(*) is at least 1 for any returned group and is narrowed to int before it is
            // stored.
            _tmpCnt = (int)(_stmt.getLong(1));
            _item.setCnt(_tmpCnt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _stmt.close();
        }
      } catch (Throwable _thrown) {
        throw sneakyThrow(_thrown);
      }
    });
  }

  /**
   * The empty list means no converter instances have to be supplied to the database for this DAO.
   * DateConverter and the other converters are only called through static methods here.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.EMPTY_LIST;
  }

  // Rethrows any throwable unchanged without declaring it as checked.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at run time, so it never fails and the original throwable is thrown
    // as it is. The declared RuntimeException return type only lets callers write throw
    // sneakyThrow(...) so their own code still ends in a throw statement.
    throw (T) thrown;
  }
}
