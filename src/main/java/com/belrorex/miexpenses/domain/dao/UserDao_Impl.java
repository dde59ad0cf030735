/*
 * Maps User objects to and from rows of the User table and answers the user queries that UserDao
 * declares. The constructor builds four statement adapters, each holding its SQL and the binding
 * order for that SQL. The private do* methods run the adapters, and the static run* bridges let
 * the task objects reach those private methods. Reads use static query* methods instead: each one
 * prepares its own statement, reads zero rows, one row or all rows, and closes the statement in a
 * finally block. Every public call blocks until DBUtil.performBlocking has run its task on a
 * connection from __db.
 */
package com.belrorex.miexpenses.domain.dao;

import com.belrorex.miexpenses.domain.User;
import com.belrorex.miexpenses.domain.converter.DateConverter;
import com.belrorex.miexpenses.domain.converter.LengthUnitSystemConverter;
import com.belrorex.miexpenses.domain.converter.VolumeUnitSystemConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.IdQueryTask;
import unnamed.NameQueryTask;
import unnamed.QueryTask;
import unnamed.UserDaoTask;
import unnamed.UserListDaoTask;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

/**
 * Implements UserDao over the User table. Every public method hands its work to
 * DBUtil.performBlocking as a task object: writes pass false, true and reads pass true, false.
 * The static run* and query* methods are what those tasks reach.
 */
public final class UserDao_Impl implements UserDao {
  /**
   * Database passed to every DBUtil.performBlocking call; no other member of the class reads it.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter used for both single and list inserts. Its SQL is INSERT OR REPLACE, so
   * inserting a User whose id already exists overwrites that row instead of failing.
   */
  private final EntityInsertAdapter<User> __insertionAdapterOfUser;

  /**
   * Delete adapter keyed only on id, so the other fields of the passed User have no effect on
   * which row is removed.
   */
  private final EntityDeleteOrUpdateAdapter<User> __deletionAdapterOfUser;

  /**
   * Adapter for single-row updates. OR ABORT makes a constraint conflict fail the statement.
   */
  private final EntityDeleteOrUpdateAdapter<User> __updateAdapterOfUser;

  /**
   * Adapter used only for list updates. With OR REPLACE, SQLite deletes a row that conflicts on a
   * uniqueness constraint so the update can go ahead, unlike the single-row adapter.
   */
  private final EntityDeleteOrUpdateAdapter<User> __updateAdapterOfUserOrReplace;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertAdapter<User>() {
      @Override
      public String createQuery() {
        // Ten placeholders in the listed column order. The bind method below must fill indexes 1
        // to 10 in exactly this order, so adding a column means changing both places together.
        return "INSERT OR REPLACE INTO `User` (`id`,`version`,`updatedDate`,`userName`,`paid`,`country`,`currency_fk`,`lengthUnitSystem`,`volumeUnitSystem`,`preferenceDefaultVehicle_fk`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SQLiteStatement statement, User value) {
        // A null id is bound as SQL NULL rather than skipped, so every index from 1 to 10 is
        // always bound.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getId());
        }
        // version has no null branch, and the readers below read it back through an int cast.
        statement.bindLong(2, value.getVersion());
        // DateConverter turns the date into a Long timestamp. A null result stores NULL, which the
        // max(updatedDate) queries skip.
        final Long _tmp = DateConverter.toTimestamp(value.getUpdatedDate());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        if (value.getUserName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, value.getUserName());
        }
        // paid is stored as 1 or 0, and the readers treat any non-zero value as true.
        final int _tmp_1 = value.isPaid() ? 1 : 0;
        statement.bindLong(5, _tmp_1);
        if (value.getCountry() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, value.getCountry());
        }
        if (value.getCurrency_fk() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, value.getCurrency_fk());
        }
        // Unit systems are stored as text through their converters. The readers apply the inverse
        // converters, so both directions must agree on the text they use.
        final String _tmp_2 = LengthUnitSystemConverter.toString(value.getLengthUnitSystem());
        if (_tmp_2 == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp_2);
        }
        final String _tmp_3 = VolumeUnitSystemConverter.toString(value.getVolumeUnitSystem());
        if (_tmp_3 == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp_3);
        }
        if (value.getPreferenceDefaultVehicle_fk() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, value.getPreferenceDefaultVehicle_fk());
        }
      }
    };
    this.__deletionAdapterOfUser = new EntityDeleteOrUpdateAdapter<User>() {
      @Override
      public String createQuery() {
        return "DELETE FROM `User` WHERE `id` = ?";
      }

      @Override
      public void bind(SQLiteStatement statement, User value) {
        // With a null id the WHERE clause compares id to NULL, which is never true in SQL, so
        // nothing is deleted and the count is 0.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfUser = new EntityDeleteOrUpdateAdapter<User>() {
      @Override
      public String createQuery() {
        // SET includes id itself, bound to the same value as the WHERE key at index 11, so the row
        // keeps its id. A User is located only by its id.
        return "UPDATE OR ABORT `User` SET `id` = ?,`version` = ?,`updatedDate` = ?,`userName` = ?,`paid` = ?,`country` = ?,`currency_fk` = ?,`lengthUnitSystem` = ?,`volumeUnitSystem` = ?,`preferenceDefaultVehicle_fk` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SQLiteStatement statement, User value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getId());
        }
        statement.bindLong(2, value.getVersion());
        final Long _tmp = DateConverter.toTimestamp(value.getUpdatedDate());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        if (value.getUserName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, value.getUserName());
        }
        final int _tmp_1 = value.isPaid() ? 1 : 0;
        statement.bindLong(5, _tmp_1);
        if (value.getCountry() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, value.getCountry());
        }
        if (value.getCurrency_fk() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, value.getCurrency_fk());
        }
        final String _tmp_2 = LengthUnitSystemConverter.toString(value.getLengthUnitSystem());
        if (_tmp_2 == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp_2);
        }
        final String _tmp_3 = VolumeUnitSystemConverter.toString(value.getVolumeUnitSystem());
        if (_tmp_3 == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp_3);
        }
        if (value.getPreferenceDefaultVehicle_fk() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, value.getPreferenceDefaultVehicle_fk());
        }
        // Index 11 feeds WHERE id = ?. A null id matches no row, so the update changes nothing and
        // reports no error.
        if (value.getId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, value.getId());
        }
      }
    };
    this.__updateAdapterOfUserOrReplace = new EntityDeleteOrUpdateAdapter<User>() {
      @Override
      public String createQuery() {
        // Same column list and binding as the OR ABORT adapter; only the conflict clause differs.
        return "UPDATE OR REPLACE `User` SET `id` = ?,`version` = ?,`updatedDate` = ?,`userName` = ?,`paid` = ?,`country` = ?,`currency_fk` = ?,`lengthUnitSystem` = ?,`volumeUnitSystem` = ?,`preferenceDefaultVehicle_fk` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SQLiteStatement statement, User value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getId());
        }
        statement.bindLong(2, value.getVersion());
        final Long _tmp = DateConverter.toTimestamp(value.getUpdatedDate());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        if (value.getUserName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, value.getUserName());
        }
        final int _tmp_1 = value.isPaid() ? 1 : 0;
        statement.bindLong(5, _tmp_1);
        if (value.getCountry() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, value.getCountry());
        }
        if (value.getCurrency_fk() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, value.getCurrency_fk());
        }
        final String _tmp_2 = LengthUnitSystemConverter.toString(value.getLengthUnitSystem());
        if (_tmp_2 == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp_2);
        }
        final String _tmp_3 = VolumeUnitSystemConverter.toString(value.getVolumeUnitSystem());
        if (_tmp_3 == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp_3);
        }
        if (value.getPreferenceDefaultVehicle_fk() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, value.getPreferenceDefaultVehicle_fk());
        }
        if (value.getId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, value.getId());
        }
      }
    };
  }

  // Static entry points used by the task objects passed to DBUtil.performBlocking
  public static Long queryMaxUpdatedDate(final SQLiteConnection _cursor) {
    // max() is an aggregate, so the statement returns exactly one row even for an empty table.
    // That row holds NULL when no updatedDate is set, and the method then returns null.
    final SQLiteStatement _statement = _cursor.prepare("select max(updatedDate) from User");
    try {
      Long _result;
      if (_statement.step()) {
        final Long _tmp;
        if (_statement.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _statement.getLong(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _statement.close();
    }
  }

  /**
   * Returns a raw List with one User per row, or an empty list for an empty table. The SQL has no
   * ORDER BY, so the order is whatever SQLite yields.
   */
  public static List queryAll(final SQLiteConnection _cursor) {
    final SQLiteStatement _statement = _cursor.prepare("select * from User");
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if a column is missing, so a schema change fails here instead of producing wrong data.
      final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "id");
      final int _cursorIndexOfVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "version");
      final int _cursorIndexOfUpdatedDate = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "updatedDate");
      final int _cursorIndexOfUserName = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "userName");
      final int _cursorIndexOfPaid = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "paid");
      final int _cursorIndexOfCountry = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "country");
      final int _cursorIndexOfCurrencyFk = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "currency_fk");
      final int _cursorIndexOfLengthUnitSystem = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "lengthUnitSystem");
      final int _cursorIndexOfVolumeUnitSystem = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "volumeUnitSystem");
      final int _cursorIndexOfPreferenceDefaultVehicleFk = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "preferenceDefaultVehicle_fk");
      final List _result = new ArrayList();
      while (_statement.step()) {
        final User _item;
        // A fresh User is built for each row. A NULL column becomes null for the object-typed
        // fields.
        _item = new User();
        final Long _tmpId;
        if (_statement.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _statement.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final int _tmpVersion;
        // version is read as a long and narrowed to int, so a stored value outside the int range
        // wraps: for example 2^32 + 5 reads back as 5.
        _tmpVersion = (int) (_statement.getLong(_cursorIndexOfVersion));
        _item.setVersion(_tmpVersion);
        final Long _tmp;
        if (_statement.isNull(_cursorIndexOfUpdatedDate)) {
          _tmp = null;
        } else {
          _tmp = _statement.getLong(_cursorIndexOfUpdatedDate);
        }
        // DateConverter.toDate receives null for a NULL column and otherwise gets the stored
        // timestamp.
        _item.setUpdatedDate(DateConverter.toDate(_tmp));
        final String _tmpUserName;
        if (_statement.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _statement.getText(_cursorIndexOfUserName);
        }
        _item.setUserName(_tmpUserName);
        final boolean _tmpPaid;
        final int _tmp_1;
        // Any non-zero value, not only 1, becomes true; a stored 0 becomes false.
        _tmp_1 = (int) (_statement.getLong(_cursorIndexOfPaid));
        _tmpPaid = _tmp_1 != 0;
        _item.setPaid(_tmpPaid);
        final String _tmpCountry;
        if (_statement.isNull(_cursorIndexOfCountry)) {
          _tmpCountry = null;
        } else {
          _tmpCountry = _statement.getText(_cursorIndexOfCountry);
        }
        _item.setCountry(_tmpCountry);
        final Long _tmpCurrency_fk;
        if (_statement.isNull(_cursorIndexOfCurrencyFk)) {
          _tmpCurrency_fk = null;
        } else {
          _tmpCurrency_fk = _statement.getLong(_cursorIndexOfCurrencyFk);
        }
        _item.setCurrency_fk(_tmpCurrency_fk);
        final String _tmp_2;
        if (_statement.isNull(_cursorIndexOfLengthUnitSystem)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _statement.getText(_cursorIndexOfLengthUnitSystem);
        }
        _item.setLengthUnitSystem(LengthUnitSystemConverter.toLengthUnitSystem(_tmp_2));
        final String _tmp_3;
        if (_statement.isNull(_cursorIndexOfVolumeUnitSystem)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _statement.getText(_cursorIndexOfVolumeUnitSystem);
        }
        _item.setVolumeUnitSystem(VolumeUnitSystemConverter.toVolumeUnitSystem(_tmp_3));
        final Long _tmpPreferenceDefaultVehicle_fk;
        if (_statement.isNull(_cursorIndexOfPreferenceDefaultVehicleFk)) {
          _tmpPreferenceDefaultVehicle_fk = null;
        } else {
          _tmpPreferenceDefaultVehicle_fk = _statement.getLong(_cursorIndexOfPreferenceDefaultVehicleFk);
        }
        _item.setPreferenceDefaultVehicle_fk(_tmpPreferenceDefaultVehicle_fk);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The finally block releases the statement even when getColumnIndexOrThrow or a converter
      // throws partway through.
      _statement.close();
    }
  }

  /**
   * The run* methods are thin static bridges so the task objects can reach the private do*
   * methods. Each one only forwards the entity or list and the connection to its do* method on the
   * DAO it is given.
   */
  public static Object runUpdate(UserDao_Impl __dao, User entity, SQLiteConnection _cursor) {
    return __dao.doUpdate(entity, _cursor);
  }

  public static Object runInsertList(UserDao_Impl __dao, List entities, SQLiteConnection _cursor) {
    return __dao.doInsertList(entities, _cursor);
  }

  public static Object runUpdateList(UserDao_Impl __dao, List entities, SQLiteConnection _cursor) {
    return __dao.doUpdateList(entities, _cursor);
  }

  /**
   * Returns the first row that steps out, or null when nothing matches. If several users share a
   * name, the SQL has no ORDER BY, so which one comes back is up to SQLite.
   */
  public static User queryByUserName(final String userName, final SQLiteConnection _cursor) {
    final SQLiteStatement _statement = _cursor.prepare("select * from User where userName = ?");
    try {
      int _argIndex = 1;
      // A null name binds NULL, and userName = NULL is never true in SQL, so the result is null
      // rather than a user without a name.
      if (userName == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindText(_argIndex, userName);
      }
      final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "id");
      final int _cursorIndexOfVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "version");
      final int _cursorIndexOfUpdatedDate = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "updatedDate");
      final int _cursorIndexOfUserName = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "userName");
      final int _cursorIndexOfPaid = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "paid");
      final int _cursorIndexOfCountry = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "country");
      final int _cursorIndexOfCurrencyFk = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "currency_fk");
      final int _cursorIndexOfLengthUnitSystem = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "lengthUnitSystem");
      final int _cursorIndexOfVolumeUnitSystem = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "volumeUnitSystem");
      final int _cursorIndexOfPreferenceDefaultVehicleFk = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "preferenceDefaultVehicle_fk");
      final User _result;
      if (_statement.step()) {
        _result = new User();
        final Long _tmpId;
        if (_statement.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _statement.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final int _tmpVersion;
        _tmpVersion = (int) (_statement.getLong(_cursorIndexOfVersion));
        _result.setVersion(_tmpVersion);
        final Long _tmp;
        if (_statement.isNull(_cursorIndexOfUpdatedDate)) {
          _tmp = null;
        } else {
          _tmp = _statement.getLong(_cursorIndexOfUpdatedDate);
        }
        _result.setUpdatedDate(DateConverter.toDate(_tmp));
        final String _tmpUserName;
        if (_statement.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _statement.getText(_cursorIndexOfUserName);
        }
        _result.setUserName(_tmpUserName);
        final boolean _tmpPaid;
        final int _tmp_1;
        _tmp_1 = (int) (_statement.getLong(_cursorIndexOfPaid));
        _tmpPaid = _tmp_1 != 0;
        _result.setPaid(_tmpPaid);
        final String _tmpCountry;
        if (_statement.isNull(_cursorIndexOfCountry)) {
          _tmpCountry = null;
        } else {
          _tmpCountry = _statement.getText(_cursorIndexOfCountry);
        }
        _result.setCountry(_tmpCountry);
        final Long _tmpCurrency_fk;
        if (_statement.isNull(_cursorIndexOfCurrencyFk)) {
          _tmpCurrency_fk = null;
        } else {
          _tmpCurrency_fk = _statement.getLong(_cursorIndexOfCurrencyFk);
        }
        _result.setCurrency_fk(_tmpCurrency_fk);
        final String _tmp_2;
        if (_statement.isNull(_cursorIndexOfLengthUnitSystem)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _statement.getText(_cursorIndexOfLengthUnitSystem);
        }
        _result.setLengthUnitSystem(LengthUnitSystemConverter.toLengthUnitSystem(_tmp_2));
        final String _tmp_3;
        if (_statement.isNull(_cursorIndexOfVolumeUnitSystem)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _statement.getText(_cursorIndexOfVolumeUnitSystem);
        }
        _result.setVolumeUnitSystem(VolumeUnitSystemConverter.toVolumeUnitSystem(_tmp_3));
        final Long _tmpPreferenceDefaultVehicle_fk;
        if (_statement.isNull(_cursorIndexOfPreferenceDefaultVehicleFk)) {
          _tmpPreferenceDefaultVehicle_fk = null;
        } else {
          _tmpPreferenceDefaultVehicle_fk = _statement.getLong(_cursorIndexOfPreferenceDefaultVehicleFk);
        }
        _result.setPreferenceDefaultVehicle_fk(_tmpPreferenceDefaultVehicle_fk);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _statement.close();
    }
  }

  /**
   * Returns an empty list, so no converter classes are reported for this DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Passes on the delete count, which is 0 when no row had the entity's id.
   */
  public static Integer runDelete(UserDao_Impl __dao, User entity, SQLiteConnection _cursor) {
    return __dao.doDelete(entity, _cursor);
  }

  public static Object runInsert(UserDao_Impl __dao, User entity, SQLiteConnection _cursor) {
    return __dao.doInsert(entity, _cursor);
  }

  /**
   * A null id binds NULL and matches no row, so it gives null, just as an unknown id does.
   */
  public static User queryById(final Long id, final SQLiteConnection _cursor) {
    final SQLiteStatement _statement = _cursor.prepare("select * from User where id = ?");
    try {
      int _argIndex = 1;
      if (id == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, id);
      }
      final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "id");
      final int _cursorIndexOfVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "version");
      final int _cursorIndexOfUpdatedDate = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "updatedDate");
      final int _cursorIndexOfUserName = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "userName");
      final int _cursorIndexOfPaid = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "paid");
      final int _cursorIndexOfCountry = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "country");
      final int _cursorIndexOfCurrencyFk = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "currency_fk");
      final int _cursorIndexOfLengthUnitSystem = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "lengthUnitSystem");
      final int _cursorIndexOfVolumeUnitSystem = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "volumeUnitSystem");
      final int _cursorIndexOfPreferenceDefaultVehicleFk = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "preferenceDefaultVehicle_fk");
      final User _result;
      if (_statement.step()) {
        _result = new User();
        final Long _tmpId;
        if (_statement.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _statement.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final int _tmpVersion;
        _tmpVersion = (int) (_statement.getLong(_cursorIndexOfVersion));
        _result.setVersion(_tmpVersion);
        final Long _tmp;
        if (_statement.isNull(_cursorIndexOfUpdatedDate)) {
          _tmp = null;
        } else {
          _tmp = _statement.getLong(_cursorIndexOfUpdatedDate);
        }
        _result.setUpdatedDate(DateConverter.toDate(_tmp));
        final String _tmpUserName;
        if (_statement.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _statement.getText(_cursorIndexOfUserName);
        }
        _result.setUserName(_tmpUserName);
        final boolean _tmpPaid;
        final int _tmp_1;
        _tmp_1 = (int) (_statement.getLong(_cursorIndexOfPaid));
        _tmpPaid = _tmp_1 != 0;
        _result.setPaid(_tmpPaid);
        final String _tmpCountry;
        if (_statement.isNull(_cursorIndexOfCountry)) {
          _tmpCountry = null;
        } else {
          _tmpCountry = _statement.getText(_cursorIndexOfCountry);
        }
        _result.setCountry(_tmpCountry);
        final Long _tmpCurrency_fk;
        if (_statement.isNull(_cursorIndexOfCurrencyFk)) {
          _tmpCurrency_fk = null;
        } else {
          _tmpCurrency_fk = _statement.getLong(_cursorIndexOfCurrencyFk);
        }
        _result.setCurrency_fk(_tmpCurrency_fk);
        final String _tmp_2;
        if (_statement.isNull(_cursorIndexOfLengthUnitSystem)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _statement.getText(_cursorIndexOfLengthUnitSystem);
        }
        _result.setLengthUnitSystem(LengthUnitSystemConverter.toLengthUnitSystem(_tmp_2));
        final String _tmp_3;
        if (_statement.isNull(_cursorIndexOfVolumeUnitSystem)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _statement.getText(_cursorIndexOfVolumeUnitSystem);
        }
        _result.setVolumeUnitSystem(VolumeUnitSystemConverter.toVolumeUnitSystem(_tmp_3));
        final Long _tmpPreferenceDefaultVehicle_fk;
        if (_statement.isNull(_cursorIndexOfPreferenceDefaultVehicleFk)) {
          _tmpPreferenceDefaultVehicle_fk = null;
        } else {
          _tmpPreferenceDefaultVehicle_fk = _statement.getLong(_cursorIndexOfPreferenceDefaultVehicleFk);
        }
        _result.setPreferenceDefaultVehicle_fk(_tmpPreferenceDefaultVehicle_fk);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _statement.close();
    }
  }

  // Newest updatedDate over the user's vehicles, expenses, shares, own categories and reminders, and all users
  public static Long queryGlobalMaxUpdatedDate(final Long userId, final SQLiteConnection _cursor) {
    // All ten placeholders take the same userId, bound in turn below. Each IN set can hold only
    // userId itself, found in User or Share. Each branch yields one MAX, which is NULL when it
    // matches no rows, and the outer MAX ignores NULLs: branch values 500, 700, NULL and 300 give
    // 700. Category rows count only when their id is 100 or more.
    final SQLiteStatement _statement = _cursor.prepare("SELECT MAX(maxDate) FROM ( SELECT MAX(v.updatedDate) AS maxDate FROM Vehicle v   WHERE v.user_fk IN (     SELECT u.id FROM User u WHERE u.id = ?     UNION SELECT s.user_fk FROM Share s WHERE s.user_fk = ?) UNION ALL SELECT MAX(e.updatedDate) AS maxDate FROM Expense e   WHERE e.vehicle_fk IN (     SELECT v2.id FROM Vehicle v2       WHERE v2.user_fk IN (         SELECT u2.id FROM User u2 WHERE u2.id = ?         UNION SELECT s2.user_fk FROM Share s2 WHERE s2.user_fk = ?)) UNION ALL SELECT MAX(s3.updatedDate) AS maxDate FROM Share s3   WHERE s3.user_fk = ? OR s3.owner_fk = ? UNION ALL SELECT MAX(u3.updatedDate) AS maxDate FROM User u3 UNION ALL SELECT MAX(ec.updatedDate) AS maxDate FROM ExpenseCategory ec   WHERE ec.id >= 100     AND ec.user_fk IN (       SELECT u4.id FROM User u4 WHERE u4.id = ?       UNION SELECT s4.user_fk FROM Share s4 WHERE s4.user_fk = ?) UNION ALL SELECT MAX(r.updatedDate) AS maxDate FROM Reminder r   WHERE r.vehicle_fk IN (     SELECT v3.id FROM Vehicle v3       WHERE v3.user_fk IN (         SELECT u5.id FROM User u5 WHERE u5.id = ?         UNION SELECT s5.user_fk FROM Share s5 WHERE s5.user_fk = ?)))");
    try {
      // The binding order must match the order of the ? marks in the SQL. Every slot currently
      // takes userId, so the order only matters if one slot is ever given a different value.
      int _argIndex = 1;
      // With a null userId every filtered branch matches nothing. The result then comes only from
      // the unfiltered User branch: the newest updatedDate of any user, or null.
      if (userId == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, userId);
      }
      _argIndex = 2;
      if (userId == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, userId);
      }
      _argIndex = 3;
      if (userId == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, userId);
      }
      _argIndex = 4;
      if (userId == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, userId);
      }
      _argIndex = 5;
      if (userId == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, userId);
      }
      _argIndex = 6;
      if (userId == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, userId);
      }
      _argIndex = 7;
      if (userId == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, userId);
      }
      _argIndex = 8;
      if (userId == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, userId);
      }
      _argIndex = 9;
      if (userId == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, userId);
      }
      _argIndex = 10;
      if (userId == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, userId);
      }
      final Long _result;
      if (_statement.step()) {
        final Long _tmp;
        if (_statement.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _statement.getLong(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _statement.close();
    }
  }

  /**
   * handle binds the entity's id and runs the DELETE on the supplied connection; its row count
   * becomes the task's result.
   */
  private Integer doDelete(User entity, SQLiteConnection _cursor) {
    return __deletionAdapterOfUser.handle(_cursor, entity);
  }

  /**
   * The return type is Object only so the value fits as a task result; it is always null, and
   * insert ignores it.
   */
  private Object doInsert(User entity, SQLiteConnection _cursor) {
    __insertionAdapterOfUser.insert(_cursor, entity);
    return null;
  }

  /**
   * Every element goes through the same INSERT OR REPLACE statement on one connection, inside the
   * transaction that the public insert requested.
   */
  private Object doInsertList(List entities, SQLiteConnection _cursor) {
    __insertionAdapterOfUser.insert(_cursor, entities);
    return null;
  }

  /**
   * The updated-row count from handle is dropped, so update() cannot tell whether any row matched.
   */
  private Object doUpdate(User entity, SQLiteConnection _cursor) {
    __updateAdapterOfUser.handle(_cursor, entity);
    return null;
  }

  /**
   * Uses the OR REPLACE adapter, so a list update resolves conflicts differently from
   * update(User), which uses OR ABORT.
   */
  private Object doUpdateList(List entities, SQLiteConnection _cursor) {
    __updateAdapterOfUserOrReplace.handleMultiple(_cursor, entities);
    return null;
  }

  @Override
  public void insert(final User t) {
    // Writes pass isReadOnly false and inTransaction true, so the insert runs in a write
    // transaction and the call blocks until it finishes.
    DBUtil.performBlocking(__db, false, true, new UserDaoTask(this, t, 1));
  }

  @Override
  public void update(final User t) {
    // Uses the same task class as insert and delete; only the trailing number tells them apart.
    DBUtil.performBlocking(__db, false, true, new UserDaoTask(this, t, 0));
  }

  @Override
  public int delete(final User t) {
    // The task returns the Integer count from doDelete as an Object, and it is unboxed to int
    // here.
    return (Integer) DBUtil.performBlocking(__db, false, true, new UserDaoTask(this, t, 2));
  }

  @Override
  public void insert(final List<User> t) {
    // The whole list is inserted in one transaction, so a failure partway through rolls back every
    // row of it.
    DBUtil.performBlocking(__db, false, true, new UserListDaoTask(this, t, 0));
  }

  @Override
  public void update(final List<User> t) {
    // Uses one transaction for the whole list, and conflicts follow the OR REPLACE rule of
    // __updateAdapterOfUserOrReplace.
    DBUtil.performBlocking(__db, false, true, new UserListDaoTask(this, t, 1));
  }

  @Override
  public User getById(final Long id) {
    // Reads pass isReadOnly true and no transaction. The result is cast to User, and a null result
    // passes through as null.
    return (User) DBUtil.performBlocking(__db, true, false, new IdQueryTask(8, id));
  }

  @Override
  public User getByUserName(final String userName) {
    // The cast accepts a null result, so callers must handle a missing user.
    return (User) DBUtil.performBlocking(__db, true, false, new NameQueryTask(userName, 1));
  }

  @Override
  public Long getMaxUpdatedDate() {
    // The Long result may be null, and the cast passes that through.
    return (Long) DBUtil.performBlocking(__db, true, false, new QueryTask(13));
  }

  @Override
  public List<User> getAll() {
    // The raw List is cast to List<User> without its elements being checked.
    return (List) DBUtil.performBlocking(__db, true, false, new QueryTask(12));
  }

  @Override
  public Long getGlobalMaxUpdatedDate(final Long userId) {
    // Shares IdQueryTask with getById; only the leading number sets the two calls apart.
    return (Long) DBUtil.performBlocking(__db, true, false, new IdQueryTask(7, userId));
  }
}
