/*
 * Maps Share objects to and from the Share table through Room's SQLite connection API. Each public
 * method hands a lambda to DBUtil.performBlocking, which runs a private helper on a borrowed
 * connection. Writes run as not read-only and inside a transaction; reads run read-only and
 * outside one. Writes go through four statement adapters built once in the constructor, each
 * pairing an SQL string with a bind routine that fills placeholders by position. Reads prepare
 * their own SELECT, find column positions by name and copy each row into a new Share through the
 * same converters the writers use, so stored text, longs and 1/0 flags map back to the same
 * values.
 */
package com.belrorex.miexpenses.domain.dao;

import com.belrorex.miexpenses.domain.Share;
import com.belrorex.miexpenses.domain.converter.DateConverter;
import com.belrorex.miexpenses.domain.converter.ShareLevelConverter;
import com.belrorex.miexpenses.domain.converter.ShareStatusConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;


public final class ShareDao_Impl implements ShareDao {
  /**
   * Database whose connections each call borrows through DBUtil.performBlocking.
   */
  private final RoomDatabase __db;
  /**
   * Insert adapter whose statement replaces any existing row that clashes on a uniqueness or
   * primary-key constraint, so a conflicting insert overwrites instead of failing.
   */
  private final EntityInsertAdapter<Share> __insertAdapterOfShare;
  /**
   * Deletes by id alone; only the id is bound.
   */
  private final EntityDeleteOrUpdateAdapter<Share> __deleteAdapterOfShare;
  /**
   * Used for single-object updates; UPDATE OR ABORT makes a constraint conflict fail the statement
   * with an error instead of replacing the clashing row.
   */
  private final EntityDeleteOrUpdateAdapter<Share> __updateAdapterOfShare;
  // Used for list updates; conflicting rows are replaced instead of aborting.
  private final EntityDeleteOrUpdateAdapter<Share> __updateAdapterOfShare_1;

  /**
   * Builds all four adapters once; their SQL column lists and bind order must stay in step, since
   * placeholders are filled by position, not by name.
   */
  public ShareDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfShare = new EntityInsertAdapter<Share>() {
      @Override
      public String createQuery() {
        // The ten placeholders are filled in the listed column order, from 1 for id through 10 for
        // deleted.
        return "INSERT OR REPLACE INTO `Share` (`id`,`version`,`updatedDate`,`vehicle_fk`,`owner_fk`,`user_fk`,`shareLevel`,`shareStatus`,`pin`,`deleted`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SQLiteStatement stmt, Share value) {
        // Nullable wrapper fields are checked first and bound as SQL NULL, because passing a null
        // Long to bindLong would unbox it and throw a NullPointerException.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // version is a primitive int, so it is always bound as a number and never as NULL.
        stmt.bindLong(2, value.getVersion());
        final Long _tmp;
        // When the converter yields null, column 3 is bound as NULL instead of a number.
        _tmp = DateConverter.toTimestamp(value.getUpdatedDate());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (value.getVehicle_fk() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getVehicle_fk());
        }
        if (value.getOwner_fk() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getOwner_fk());
        }
        if (value.getUser_fk() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getUser_fk());
        }
        final String _tmp_1;
        // Level and status are stored as the text their converters produce; a null result is
        // stored as NULL.
        _tmp_1 = ShareLevelConverter.toString(value.getShareLevel());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindText(7, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = ShareStatusConverter.toString(value.getShareStatus());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindText(8, _tmp_2);
        }
        if (value.getPin() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindText(9, value.getPin());
        }
        final int _tmp_3;
        // The boolean is stored as an integer, 1 for true and 0 for false, matching the non-zero
        // test used when reading and the deleted = 0 filter in getActive.
        _tmp_3 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(10, _tmp_3);
      }
    };
    this.__deleteAdapterOfShare = new EntityDeleteOrUpdateAdapter<Share>() {
      @Override
      public String createQuery() {
        // Matches on id only; a Share with a null id binds NULL, and since id = NULL is never true
        // in SQL, nothing is deleted.
        return "DELETE FROM `Share` WHERE `id` = ?";
      }

      @Override
      public void bind(SQLiteStatement stmt, Share value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfShare = new EntityDeleteOrUpdateAdapter<Share>() {
      @Override
      public String createQuery() {
        // Eleven placeholders: ten SET values followed by the WHERE id. The id is written back to
        // itself, so the row keeps its key.
        return "UPDATE OR ABORT `Share` SET `id` = ?,`version` = ?,`updatedDate` = ?,`vehicle_fk` = ?,`owner_fk` = ?,`user_fk` = ?,`shareLevel` = ?,`shareStatus` = ?,`pin` = ?,`deleted` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SQLiteStatement stmt, Share value) {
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
        if (value.getVehicle_fk() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getVehicle_fk());
        }
        if (value.getOwner_fk() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getOwner_fk());
        }
        if (value.getUser_fk() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getUser_fk());
        }
        final String _tmp_1;
        _tmp_1 = ShareLevelConverter.toString(value.getShareLevel());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindText(7, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = ShareStatusConverter.toString(value.getShareStatus());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindText(8, _tmp_2);
        }
        if (value.getPin() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindText(9, value.getPin());
        }
        final int _tmp_3;
        _tmp_3 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(10, _tmp_3);
        // Placeholder 11 is the WHERE key; a null id matches no row, so the update changes
        // nothing.
        if (value.getId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getId());
        }
      }
    };
    this.__updateAdapterOfShare_1 = new EntityDeleteOrUpdateAdapter<Share>() {
      @Override
      public String createQuery() {
        // Same SET list and bind order as the single-object update; only the conflict clause
        // differs.
        return "UPDATE OR REPLACE `Share` SET `id` = ?,`version` = ?,`updatedDate` = ?,`vehicle_fk` = ?,`owner_fk` = ?,`user_fk` = ?,`shareLevel` = ?,`shareStatus` = ?,`pin` = ?,`deleted` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SQLiteStatement stmt, Share value) {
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
        if (value.getVehicle_fk() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getVehicle_fk());
        }
        if (value.getOwner_fk() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getOwner_fk());
        }
        if (value.getUser_fk() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getUser_fk());
        }
        final String _tmp_1;
        _tmp_1 = ShareLevelConverter.toString(value.getShareLevel());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindText(7, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = ShareStatusConverter.toString(value.getShareStatus());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindText(8, _tmp_2);
        }
        if (value.getPin() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindText(9, value.getPin());
        }
        final int _tmp_3;
        _tmp_3 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(10, _tmp_3);
        if (value.getId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final Share i) {
    // Blocks the caller until insertShare has run inside a write transaction.
    DBUtil.performBlocking(__db, false, true, _connection -> insertShare(i, _connection));
  }

  private Object insertShare(final Share i, SQLiteConnection _cursor) {
    // Returns null only because performBlocking needs a value back and an insert has none to
    // report.
    __insertAdapterOfShare.insert(_cursor, i);
    return null;
  }

  @Override
  public void insert(final List<Share> list) {
    // The whole list is written inside one transaction, so an exception partway through rolls back
    // the rows already inserted by this call.
    DBUtil.performBlocking(__db, false, true, _connection -> insertList(list, _connection));
  }

  private Object insertList(final List<Share> list, SQLiteConnection _cursor) {
    __insertAdapterOfShare.insert(_cursor, list);
    return null;
  }

  @Override
  public int delete(final Share deleted) {
    // Returns the number of rows removed: 1 when a row has the Share's id, 0 when none does.
    return DBUtil.performBlocking(__db, false, true, _connection -> deleteShare(deleted, _connection));
  }

  private Integer deleteShare(final Share deleted, SQLiteConnection _cursor) {
    int _total = 0;
    // handle executes the bound DELETE and returns the rows it affected, which becomes the
    // method's result.
    _total += __deleteAdapterOfShare.handle(_cursor, deleted);
    return _total;
  }

  @Override
  public void update(final Share obj) {
    // A constraint conflict makes this call throw, unlike update(List), which replaces.
    DBUtil.performBlocking(__db, false, true, _connection -> updateShare(obj, _connection));
  }

  private Object updateShare(final Share obj, SQLiteConnection _cursor) {
    __updateAdapterOfShare.handle(_cursor, obj);
    return null;
  }

  @Override
  public void update(final List<Share> list) {
    // One transaction covers the whole list, so a failure on one element rolls back the earlier
    // updates from the same call.
    DBUtil.performBlocking(__db, false, true, _connection -> updateList(list, _connection));
  }

  private Object updateList(final List<Share> list, SQLiteConnection _cursor) {
    // handleMultiple binds and runs the REPLACE statement once for each element, in list order.
    __updateAdapterOfShare_1.handleMultiple(_cursor, list);
    return null;
  }

  @Override
  public Share getById(final Long id) {
    // Read-only and outside a transaction; yields null when no row has the given id.
    return DBUtil.performBlocking(__db, true, false, _connection -> getById(id, _connection));
  }

  private static Share getById(Long id, SQLiteConnection _cursor) {
    // select * depends on the name lookups below, so the table's physical column order does not
    // matter.
    final String _sql = "select * from Share where id = ?";
    final SQLiteStatement _stmt = _cursor.prepare(_sql);
    try {
      int _argIndex = 1;
      // A null id binds NULL; id = NULL never matches in SQL, so the method then returns null.
      if (id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, id);
      }
      // Each lookup throws if the column is missing from the result, so a schema mismatch fails
      // before any row is read.
      final int _indexId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final int _indexVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "version");
      final int _indexUpdatedDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedDate");
      final int _indexVehicleId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "vehicle_fk");
      final int _indexOwnerId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "owner_fk");
      final int _indexUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_fk");
      final int _indexShareLevel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shareLevel");
      final int _indexShareStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shareStatus");
      final int _indexPin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pin");
      final int _indexDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deleted");
      final Share _result;
      // Only the first row is read; any further rows are ignored.
      if (_stmt.step()) {
        _result = new Share();
        final Long _tmpId;
        if (_stmt.isNull(_indexId)) {
          _tmpId = null;
        } else {
          _tmpId = _stmt.getLong(_indexId);
        }
        _result.setId(_tmpId);
        final int _tmpVersion;
        // version is read as a long and narrowed to int; there is no NULL check here, and SQLite
        // reads a NULL integer as 0.
        _tmpVersion = (int)(_stmt.getLong(_indexVersion));
        _result.setVersion(_tmpVersion);
        final Long _tmp;
        if (_stmt.isNull(_indexUpdatedDate)) {
          _tmp = null;
        } else {
          _tmp = _stmt.getLong(_indexUpdatedDate);
        }
        // The raw long, or null for a NULL column, goes through the same date converter family
        // used on write.
        _result.setUpdatedDate(DateConverter.toDate(_tmp));
        final Long _tmpVehicle_fk;
        if (_stmt.isNull(_indexVehicleId)) {
          _tmpVehicle_fk = null;
        } else {
          _tmpVehicle_fk = _stmt.getLong(_indexVehicleId);
        }
        _result.setVehicle_fk(_tmpVehicle_fk);
        final Long _tmpOwner_fk;
        if (_stmt.isNull(_indexOwnerId)) {
          _tmpOwner_fk = null;
        } else {
          _tmpOwner_fk = _stmt.getLong(_indexOwnerId);
        }
        _result.setOwner_fk(_tmpOwner_fk);
        final Long _tmpUser_fk;
        if (_stmt.isNull(_indexUserId)) {
          _tmpUser_fk = null;
        } else {
          _tmpUser_fk = _stmt.getLong(_indexUserId);
        }
        _result.setUser_fk(_tmpUser_fk);
        final String _tmp_1;
        if (_stmt.isNull(_indexShareLevel)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _stmt.getText(_indexShareLevel);
        }
        // Stored text is turned back into a ShareLevel by the converter that produced it on write.
        _result.setShareLevel(ShareLevelConverter.toShareLevel(_tmp_1));
        final String _tmp_2;
        if (_stmt.isNull(_indexShareStatus)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _stmt.getText(_indexShareStatus);
        }
        _result.setShareStatus(ShareStatusConverter.toShareStatus(_tmp_2));
        final String _tmpPin;
        if (_stmt.isNull(_indexPin)) {
          _tmpPin = null;
        } else {
          _tmpPin = _stmt.getText(_indexPin);
        }
        _result.setPin(_tmpPin);
        final boolean _tmpDeleted;
        final int _tmp_3;
        _tmp_3 = (int)(_stmt.getLong(_indexDeleted));
        // Any non-zero value counts as deleted; for example, a stored 1 gives true and 0 gives
        // false.
        _tmpDeleted = _tmp_3 != 0;
        _result.setDeleted(_tmpDeleted);
      } else {
        // No matching row: the method returns null rather than an empty Share.
        _result = null;
      }
      return _result;
    } finally {
      // Closing in finally releases the prepared statement even when a column lookup or conversion
      // throws.
      _stmt.close();
    }
  }

  @Override
  public List<Share> getAll() {
    // Returns every row, including rows flagged deleted.
    return DBUtil.performBlocking(__db, true, false, _connection -> getAll(_connection));
  }

  private static List getAll(SQLiteConnection _cursor) {
    final String _sql = "select * from Share";
    final SQLiteStatement _stmt = _cursor.prepare(_sql);
    try {
      final int _indexId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final int _indexVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "version");
      final int _indexUpdatedDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedDate");
      final int _indexVehicleId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "vehicle_fk");
      final int _indexOwnerId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "owner_fk");
      final int _indexUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_fk");
      final int _indexShareLevel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shareLevel");
      final int _indexShareStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shareStatus");
      final int _indexPin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pin");
      final int _indexDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deleted");
      // Starts empty, so a table with no rows gives an empty list, never null.
      final List<Share> _result = new ArrayList<Share>();
      // Each step moves to the next row and returns false after the last one, which ends the loop.
      while (_stmt.step()) {
        final Share _item;
        _item = new Share();
        final Long _tmpId;
        if (_stmt.isNull(_indexId)) {
          _tmpId = null;
        } else {
          _tmpId = _stmt.getLong(_indexId);
        }
        _item.setId(_tmpId);
        final int _tmpVersion;
        _tmpVersion = (int)(_stmt.getLong(_indexVersion));
        _item.setVersion(_tmpVersion);
        final Long _tmp;
        if (_stmt.isNull(_indexUpdatedDate)) {
          _tmp = null;
        } else {
          _tmp = _stmt.getLong(_indexUpdatedDate);
        }
        _item.setUpdatedDate(DateConverter.toDate(_tmp));
        final Long _tmpVehicle_fk;
        if (_stmt.isNull(_indexVehicleId)) {
          _tmpVehicle_fk = null;
        } else {
          _tmpVehicle_fk = _stmt.getLong(_indexVehicleId);
        }
        _item.setVehicle_fk(_tmpVehicle_fk);
        final Long _tmpOwner_fk;
        if (_stmt.isNull(_indexOwnerId)) {
          _tmpOwner_fk = null;
        } else {
          _tmpOwner_fk = _stmt.getLong(_indexOwnerId);
        }
        _item.setOwner_fk(_tmpOwner_fk);
        final Long _tmpUser_fk;
        if (_stmt.isNull(_indexUserId)) {
          _tmpUser_fk = null;
        } else {
          _tmpUser_fk = _stmt.getLong(_indexUserId);
        }
        _item.setUser_fk(_tmpUser_fk);
        final String _tmp_1;
        if (_stmt.isNull(_indexShareLevel)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _stmt.getText(_indexShareLevel);
        }
        _item.setShareLevel(ShareLevelConverter.toShareLevel(_tmp_1));
        final String _tmp_2;
        if (_stmt.isNull(_indexShareStatus)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _stmt.getText(_indexShareStatus);
        }
        _item.setShareStatus(ShareStatusConverter.toShareStatus(_tmp_2));
        final String _tmpPin;
        if (_stmt.isNull(_indexPin)) {
          _tmpPin = null;
        } else {
          _tmpPin = _stmt.getText(_indexPin);
        }
        _item.setPin(_tmpPin);
        final boolean _tmpDeleted;
        final int _tmp_3;
        _tmp_3 = (int)(_stmt.getLong(_indexDeleted));
        _tmpDeleted = _tmp_3 != 0;
        _item.setDeleted(_tmpDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  @Override
  public List<Share> getActive() {
    // Same row mapping as getAll, but rows are filtered in SQL rather than in Java.
    return DBUtil.performBlocking(__db, true, false, _connection -> getActive(_connection));
  }

  private static List getActive(SQLiteConnection _cursor) {
    // Rows written here with deleted false were stored as 0, so they qualify; rows stored as 1 are
    // left out.
    final String _sql = "select * from Share where deleted = 0";
    final SQLiteStatement _stmt = _cursor.prepare(_sql);
    try {
      final int _indexId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final int _indexVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "version");
      final int _indexUpdatedDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedDate");
      final int _indexVehicleId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "vehicle_fk");
      final int _indexOwnerId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "owner_fk");
      final int _indexUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_fk");
      final int _indexShareLevel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shareLevel");
      final int _indexShareStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shareStatus");
      final int _indexPin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pin");
      final int _indexDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deleted");
      final List<Share> _result = new ArrayList<Share>();
      while (_stmt.step()) {
        final Share _item;
        _item = new Share();
        final Long _tmpId;
        if (_stmt.isNull(_indexId)) {
          _tmpId = null;
        } else {
          _tmpId = _stmt.getLong(_indexId);
        }
        _item.setId(_tmpId);
        final int _tmpVersion;
        _tmpVersion = (int)(_stmt.getLong(_indexVersion));
        _item.setVersion(_tmpVersion);
        final Long _tmp;
        if (_stmt.isNull(_indexUpdatedDate)) {
          _tmp = null;
        } else {
          _tmp = _stmt.getLong(_indexUpdatedDate);
        }
        _item.setUpdatedDate(DateConverter.toDate(_tmp));
        final Long _tmpVehicle_fk;
        if (_stmt.isNull(_indexVehicleId)) {
          _tmpVehicle_fk = null;
        } else {
          _tmpVehicle_fk = _stmt.getLong(_indexVehicleId);
        }
        _item.setVehicle_fk(_tmpVehicle_fk);
        final Long _tmpOwner_fk;
        if (_stmt.isNull(_indexOwnerId)) {
          _tmpOwner_fk = null;
        } else {
          _tmpOwner_fk = _stmt.getLong(_indexOwnerId);
        }
        _item.setOwner_fk(_tmpOwner_fk);
        final Long _tmpUser_fk;
        if (_stmt.isNull(_indexUserId)) {
          _tmpUser_fk = null;
        } else {
          _tmpUser_fk = _stmt.getLong(_indexUserId);
        }
        _item.setUser_fk(_tmpUser_fk);
        final String _tmp_1;
        if (_stmt.isNull(_indexShareLevel)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _stmt.getText(_indexShareLevel);
        }
        _item.setShareLevel(ShareLevelConverter.toShareLevel(_tmp_1));
        final String _tmp_2;
        if (_stmt.isNull(_indexShareStatus)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _stmt.getText(_indexShareStatus);
        }
        _item.setShareStatus(ShareStatusConverter.toShareStatus(_tmp_2));
        final String _tmpPin;
        if (_stmt.isNull(_indexPin)) {
          _tmpPin = null;
        } else {
          _tmpPin = _stmt.getText(_indexPin);
        }
        _item.setPin(_tmpPin);
        final boolean _tmpDeleted;
        final int _tmp_3;
        _tmp_3 = (int)(_stmt.getLong(_indexDeleted));
        _tmpDeleted = _tmp_3 != 0;
        _item.setDeleted(_tmpDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  @Override
  public Long getMaxUpdatedDate(final Long userId) {
    // Returns the newest stored updatedDate among shares where the user is either the user or the
    // owner, or null when there are none.
    return DBUtil.performBlocking(__db, true, false, _connection -> getMaxUpdatedDate(userId, _connection));
  }

  private static Long getMaxUpdatedDate(Long userId, SQLiteConnection _cursor) {
    // max() is an aggregate, so the query yields one row even when nothing matches; that row then
    // holds NULL.
    final String _sql = "select max(s.updatedDate) from Share s where s.user_fk = ? or s.owner_fk = ?";
    final SQLiteStatement _stmt = _cursor.prepare(_sql);
    try {
      // The same id is matched against both the user and the owner column.
      int _argIndex = 1;
      if (userId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, userId);
      }
      // The second placeholder is the owner test: for example, userId 7 matches rows with user_fk
      // = 7 or owner_fk = 7.
      _argIndex = 2;
      if (userId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, userId);
      }
      final Long _result;
      if (_stmt.step()) {
        final Long _tmp;
        // Column 0 is the single aggregate value; NULL there means no matching rows and is
        // returned as null, not 0.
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
  }

  /**
   * Empty because the converters are called as static methods, so no converter instances have to
   * be supplied to the database.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
