/*
 * Stores and loads Vehicle rows in a Room database, with reads that also follow the Share table.
 * The constructor builds four statement adapters that turn a Vehicle's fields into bound
 * parameters, using the converter classes for dates and enum-like fields: one insert, one delete,
 * and two updates that differ only in their conflict clause. Each write method runs its helper in
 * a read-write transaction, and each read method runs its helper read-only with no transaction.
 * The read helpers prepare SQL, bind the user or vehicle id, copy each result row into a new
 * Vehicle, and close the statement in a finally block on every path.
 */
package com.belrorex.miexpenses.domain.dao;

import com.belrorex.miexpenses.domain.Vehicle;
import com.belrorex.miexpenses.domain.converter.DateConverter;
import com.belrorex.miexpenses.domain.converter.FuelTypeConverter;
import com.belrorex.miexpenses.domain.converter.LengthUnitSystemConverter;
import com.belrorex.miexpenses.domain.converter.VehicleTypeConverter;
import com.belrorex.miexpenses.domain.converter.VehicleWorldValidationCodeConverter;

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


/**
 * Implements VehicleDao on top of a RoomDatabase. Each public method hands a private helper to
 * DBUtil.performBlocking, and the helper does the actual statement work on the connection
 * it is given.
 */
public final class VehicleDao_Impl implements VehicleDao {
  /**
   * Database passed to every DBUtil.performBlocking call; it provides the connection each helper
   * receives.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter that holds the INSERT OR REPLACE statement; both insert helpers use it for one
   * row or a list.
   */
  private final EntityInsertAdapter<Vehicle> __insertAdapterOfVehicle;

  /**
   * Delete adapter keyed only on id; deleteRow uses it, and its handle call reports how many rows
   * were removed.
   */
  private final EntityDeleteOrUpdateAdapter<Vehicle> __deleteAdapterOfVehicle;

  /**
   * Single-row update adapter with the OR ABORT conflict clause; only updateRow uses it.
   */
  private final EntityDeleteOrUpdateAdapter<Vehicle> __updateAdapterOfVehicle;

  /**
   * List update adapter with the OR REPLACE conflict clause; only updateRows uses it, so single
   * and list updates resolve constraint conflicts differently.
   */
  private final EntityDeleteOrUpdateAdapter<Vehicle> __updateAdapterOfVehicle_1;

  /**
   * All four adapters use the same 22-column order, id through status. Adding or renaming a
   * Vehicle column means changing every createQuery string, every bind method and all three
   * row-reading helpers together, or values land in the wrong column.
   */
  public VehicleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfVehicle = new EntityInsertAdapter<Vehicle>() {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes with an existing key is replaced by this one instead
        // of failing. Parameter positions 1 to 22 follow the column list left to right.
        return "INSERT OR REPLACE INTO `Vehicle` (`id`,`version`,`updatedDate`,`user_fk`,`vehicleType`,`name`,`plateNumber`,`vin`,`brand`,`model`,`fuelType`,`fuelTypeCount`,`fuelType2`,`fuelVolume`,`fuelVolume2`,`engineVolume`,`releaseYear`,`mileage`,`lengthUnitSystem`,`comparator`,`deleted`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SQLiteStatement stmt, Vehicle value) {
        // id is a boxed Long and may be null. In that case SQL NULL is bound, and what the table
        // then stores for id depends on its column definition.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // version is read as a primitive, so it cannot be null and is bound as a long directly.
        stmt.bindLong(2, value.getVersion());
        // The date is stored as the Long that DateConverter.toTimestamp returns; a null result
        // becomes SQL NULL, and the read helpers turn it back with DateConverter.toDate.
        final Long _tmp = DateConverter.toTimestamp(value.getUpdatedDate());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (value.getUser_fk() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getUser_fk());
        }
        // The converter's string form is what gets stored, and the read helpers pass it back
        // through VehicleTypeConverter.toVehicleType. A null from the converter binds NULL instead
        // of text.
        final String _tmp_1 = VehicleTypeConverter.toString(value.getVehicleType());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindText(5, _tmp_1);
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindText(6, value.getName());
        }
        if (value.getPlateNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindText(7, value.getPlateNumber());
        }
        if (value.getVin() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindText(8, value.getVin());
        }
        if (value.getBrand() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindText(9, value.getBrand());
        }
        if (value.getModel() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindText(10, value.getModel());
        }
        final String _tmp_2 = FuelTypeConverter.toString(value.getFuelType());
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindText(11, _tmp_2);
        }
        // fuelTypeCount and the numeric fields below are primitives, so they are bound without a
        // null check and can never be stored as NULL by this adapter.
        stmt.bindLong(12, value.getFuelTypeCount());
        final String _tmp_3 = FuelTypeConverter.toString(value.getFuelType2());
        if (_tmp_3 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindText(13, _tmp_3);
        }
        stmt.bindLong(14, value.getFuelVolume());
        stmt.bindLong(15, value.getFuelVolume2());
        stmt.bindLong(16, value.getEngineVolume());
        stmt.bindLong(17, value.getReleaseYear());
        stmt.bindLong(18, value.getMileage());
        final String _tmp_4 = LengthUnitSystemConverter.toString(value.getLengthUnitSystem());
        if (_tmp_4 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindText(19, _tmp_4);
        }
        if (value.getComparator() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getComparator());
        }
        // The boolean is stored as 1 for true and 0 for false. The read helpers rely on this when
        // they filter on deleted = 0 or deleted = 1.
        final int _tmp_5 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(21, _tmp_5);
        // The status value is stored as the text from VehicleWorldValidationCodeConverter, or NULL
        // if that converter returns null.
        final String _tmp_6 = VehicleWorldValidationCodeConverter.toString(value.getStatus());
        if (_tmp_6 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindText(22, _tmp_6);
        }
      }
    };
    this.__deleteAdapterOfVehicle = new EntityDeleteOrUpdateAdapter<Vehicle>() {
      @Override
      public String createQuery() {
        // Only the id identifies the row to delete; every other field of the passed Vehicle is
        // ignored.
        return "DELETE FROM `Vehicle` WHERE `id` = ?";
      }

      @Override
      public void bind(SQLiteStatement stmt, Vehicle value) {
        // With a null id the statement compares id = NULL, which SQL never treats as true, so
        // nothing is deleted and the reported count is 0.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfVehicle = new EntityDeleteOrUpdateAdapter<Vehicle>() {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict, such as changing id to one that already exists,
        // fail the statement instead of replacing the other row. Parameter 23 is the WHERE id.
        return "UPDATE OR ABORT `Vehicle` SET `id` = ?,`version` = ?,`updatedDate` = ?,`user_fk` = ?,`vehicleType` = ?,`name` = ?,`plateNumber` = ?,`vin` = ?,`brand` = ?,`model` = ?,`fuelType` = ?,`fuelTypeCount` = ?,`fuelType2` = ?,`fuelVolume` = ?,`fuelVolume2` = ?,`engineVolume` = ?,`releaseYear` = ?,`mileage` = ?,`lengthUnitSystem` = ?,`comparator` = ?,`deleted` = ?,`status` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SQLiteStatement stmt, Vehicle value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // Positions 1 to 22 are bound exactly as in the insert adapter, so the SET list writes
        // every column, including id itself.
        stmt.bindLong(2, value.getVersion());
        final Long _tmp = DateConverter.toTimestamp(value.getUpdatedDate());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (value.getUser_fk() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getUser_fk());
        }
        final String _tmp_1 = VehicleTypeConverter.toString(value.getVehicleType());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindText(5, _tmp_1);
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindText(6, value.getName());
        }
        if (value.getPlateNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindText(7, value.getPlateNumber());
        }
        if (value.getVin() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindText(8, value.getVin());
        }
        if (value.getBrand() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindText(9, value.getBrand());
        }
        if (value.getModel() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindText(10, value.getModel());
        }
        final String _tmp_2 = FuelTypeConverter.toString(value.getFuelType());
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindText(11, _tmp_2);
        }
        stmt.bindLong(12, value.getFuelTypeCount());
        final String _tmp_3 = FuelTypeConverter.toString(value.getFuelType2());
        if (_tmp_3 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindText(13, _tmp_3);
        }
        stmt.bindLong(14, value.getFuelVolume());
        stmt.bindLong(15, value.getFuelVolume2());
        stmt.bindLong(16, value.getEngineVolume());
        stmt.bindLong(17, value.getReleaseYear());
        stmt.bindLong(18, value.getMileage());
        final String _tmp_4 = LengthUnitSystemConverter.toString(value.getLengthUnitSystem());
        if (_tmp_4 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindText(19, _tmp_4);
        }
        if (value.getComparator() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getComparator());
        }
        final int _tmp_5 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(21, _tmp_5);
        final String _tmp_6 = VehicleWorldValidationCodeConverter.toString(value.getStatus());
        if (_tmp_6 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindText(22, _tmp_6);
        }
        // The WHERE parameter reuses the same id as the SET value in position 1, so the row keeps
        // its id. A null id matches no row, and the update changes nothing.
        if (value.getId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getId());
        }
      }
    };
    this.__updateAdapterOfVehicle_1 = new EntityDeleteOrUpdateAdapter<Vehicle>() {
      @Override
      public String createQuery() {
        // Same SET list as the single-row update, but OR REPLACE lets a conflicting row be
        // replaced instead of aborting the statement.
        return "UPDATE OR REPLACE `Vehicle` SET `id` = ?,`version` = ?,`updatedDate` = ?,`user_fk` = ?,`vehicleType` = ?,`name` = ?,`plateNumber` = ?,`vin` = ?,`brand` = ?,`model` = ?,`fuelType` = ?,`fuelTypeCount` = ?,`fuelType2` = ?,`fuelVolume` = ?,`fuelVolume2` = ?,`engineVolume` = ?,`releaseYear` = ?,`mileage` = ?,`lengthUnitSystem` = ?,`comparator` = ?,`deleted` = ?,`status` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SQLiteStatement stmt, Vehicle value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindLong(2, value.getVersion());
        final Long _tmp = DateConverter.toTimestamp(value.getUpdatedDate());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (value.getUser_fk() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getUser_fk());
        }
        final String _tmp_1 = VehicleTypeConverter.toString(value.getVehicleType());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindText(5, _tmp_1);
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindText(6, value.getName());
        }
        if (value.getPlateNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindText(7, value.getPlateNumber());
        }
        if (value.getVin() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindText(8, value.getVin());
        }
        if (value.getBrand() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindText(9, value.getBrand());
        }
        if (value.getModel() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindText(10, value.getModel());
        }
        final String _tmp_2 = FuelTypeConverter.toString(value.getFuelType());
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindText(11, _tmp_2);
        }
        stmt.bindLong(12, value.getFuelTypeCount());
        final String _tmp_3 = FuelTypeConverter.toString(value.getFuelType2());
        if (_tmp_3 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindText(13, _tmp_3);
        }
        stmt.bindLong(14, value.getFuelVolume());
        stmt.bindLong(15, value.getFuelVolume2());
        stmt.bindLong(16, value.getEngineVolume());
        stmt.bindLong(17, value.getReleaseYear());
        stmt.bindLong(18, value.getMileage());
        final String _tmp_4 = LengthUnitSystemConverter.toString(value.getLengthUnitSystem());
        if (_tmp_4 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindText(19, _tmp_4);
        }
        if (value.getComparator() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getComparator());
        }
        final int _tmp_5 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(21, _tmp_5);
        final String _tmp_6 = VehicleWorldValidationCodeConverter.toString(value.getStatus());
        if (_tmp_6 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindText(22, _tmp_6);
        }
        // As in the single-row adapter, position 23 repeats the id for the WHERE clause; a null id
        // leaves the entity's row untouched.
        if (value.getId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getId());
        }
      }
    };
  }

  /**
   * The two flags are the read-only flag and the transaction flag: false and true give a writable
   * connection inside a transaction. The calling thread waits until the insert finishes.
   */
  @Override
  public void insert(final Vehicle value) {
    DBUtil.performBlocking(__db, false, true, (connection) -> insertRow(value, connection));
  }

  /**
   * Because the whole list is handled inside one transaction, an exception on any row stops the
   * batch, and the transaction is not committed.
   */
  @Override
  public void insert(final List<Vehicle> values) {
    DBUtil.performBlocking(__db, false, true, (connection) -> insertRows(values, connection));
  }

  /**
   * Uses the OR ABORT adapter, so a constraint conflict raises an exception out of this call.
   */
  @Override
  public void update(final Vehicle entity) {
    DBUtil.performBlocking(__db, false, true, (connection) -> updateRow(entity, connection));
  }

  /**
   * Returns the number of rows removed, which deleteRow passes back through performBlocking: 1
   * when a row with that id existed, 0 otherwise.
   */
  @Override
  public int delete(final Vehicle entity) {
    return DBUtil.performBlocking(__db, false, true, (connection) -> deleteRow(entity, connection));
  }

  /**
   * Uses the OR REPLACE adapter, unlike the single-entity update above, so conflicts inside the
   * batch replace existing rows instead of aborting.
   */
  @Override
  public void update(final List<Vehicle> entities) {
    DBUtil.performBlocking(__db, false, true, (connection) -> updateRows(entities, connection));
  }

  /**
   * Read-only and outside a transaction (flags true, false); returns null when no row has this id
   * or when id is null.
   */
  @Override
  public Vehicle getById(final Long id) {
    return DBUtil.performBlocking(__db, true, false, (connection) -> readById(id, connection));
  }

  /**
   * Returns every row whose deleted column is 0, from all users; the list is empty, not null, when
   * there are none.
   */
  @Override
  public List<Vehicle> getActive() {
    return DBUtil.performBlocking(__db, true, false, (connection) -> readActive(connection));
  }

  /**
   * Returns the newest stored updatedDate among vehicles the user owns or has through Share. The
   * value is the raw stored Long timestamp, not a converted date.
   */
  @Override
  public Long getMaxUpdatedDate(final Long user_fk) {
    return DBUtil.performBlocking(__db, true, false, (connection) -> readMaxUpdatedDate(user_fk, connection));
  }

  /**
   * Returns the ids of vehicles the user owns plus those shared with the user, with duplicates
   * removed by the query.
   */
  @Override
  public List<Long> getOwnIdListByUserId(final Long userId) {
    return DBUtil.performBlocking(__db, true, false, (connection) -> readOwnIdListByUserId(userId, connection));
  }

  /**
   * Returns only the user's own vehicles whose deleted column is exactly 1; shared vehicles are
   * not included.
   */
  @Override
  public List<Vehicle> getOwnRemovedByUserId(final Long userId) {
    return DBUtil.performBlocking(__db, true, false, (connection) -> readOwnRemovedByUserId(userId, connection));
  }

  /**
   * Returns Object so it can serve as the result of the performBlocking lambda; the null it
   * returns is discarded by the void insert method.
   */
  private Object insertRow(Vehicle vehicle, SQLiteConnection connection) {
    this.__insertAdapterOfVehicle.insert(connection, vehicle);
    return null;
  }

  /**
   * The list is passed as a raw List; the adapter's list insert binds and executes the insert
   * statement once for each element.
   */
  private Object insertRows(List vehicles, SQLiteConnection connection) {
    this.__insertAdapterOfVehicle.insert(connection, vehicles);
    return null;
  }

  /**
   * handle returns an affected-row count, which is dropped here because update returns nothing.
   */
  private Object updateRow(Vehicle vehicle, SQLiteConnection connection) {
    this.__updateAdapterOfVehicle.handle(connection, vehicle);
    return null;
  }

  /**
   * handleMultiple applies the OR REPLACE update to each element in turn; its count is ignored.
   */
  private Object updateRows(List vehicles, SQLiteConnection connection) {
    this.__updateAdapterOfVehicle_1.handleMultiple(connection, vehicles);
    return null;
  }

  /**
   * Starts from 0 and adds the adapter's count, so the Integer returned through delete is exactly
   * the number of rows the DELETE removed.
   */
  private Integer deleteRow(Vehicle vehicle, SQLiteConnection connection) {
    int _result = 0;
    // The count is 0 when the id is null or no longer present, and 1 when the row existed.
    _result += this.__deleteAdapterOfVehicle.handle(connection, vehicle);
    return _result;
  }

  private static List<Vehicle> readActive(SQLiteConnection connection) {
    // Only rows with deleted = 0 are returned. A row whose deleted column is NULL, or any value
    // other than 0, is left out.
    final SQLiteStatement _stmt = connection.prepare("select * from Vehicle where deleted = 0");
    try {
      // Column positions are looked up by name once, before the loop, because select * does not
      // fix the order. A missing column makes getColumnIndexOrThrow throw, and the statement is
      // still closed in the finally block.
      final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final int _cursorIndexOfVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "version");
      final int _cursorIndexOfUpdatedDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedDate");
      final int _cursorIndexOfUserFk = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_fk");
      final int _cursorIndexOfVehicleType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "vehicleType");
      final int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
      final int _cursorIndexOfPlateNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "plateNumber");
      final int _cursorIndexOfVin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "vin");
      final int _cursorIndexOfBrand = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "brand");
      final int _cursorIndexOfModel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "model");
      final int _cursorIndexOfFuelType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fuelType");
      final int _cursorIndexOfFuelTypeCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fuelTypeCount");
      final int _cursorIndexOfFuelType2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fuelType2");
      final int _cursorIndexOfFuelVolume = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fuelVolume");
      final int _cursorIndexOfFuelVolume2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fuelVolume2");
      final int _cursorIndexOfEngineVolume = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "engineVolume");
      final int _cursorIndexOfReleaseYear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "releaseYear");
      final int _cursorIndexOfMileage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mileage");
      final int _cursorIndexOfLengthUnitSystem = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lengthUnitSystem");
      final int _cursorIndexOfComparator = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "comparator");
      final int _cursorIndexOfDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deleted");
      final int _cursorIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
      // Filled in cursor order; the query has no ORDER BY, so callers must not rely on any
      // particular order.
      final List<Vehicle> _result = new ArrayList<Vehicle>();
      // Each step moves to the next row and returns false after the last one, so zero matching
      // rows leave the list empty.
      while (_stmt.step()) {
        final Vehicle _item;
        _item = new Vehicle();
        final Long _tmpId;
        // Nullable columns are checked with isNull first, so a stored NULL becomes a Java null
        // instead of the 0 that getLong would give.
        if (_stmt.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _stmt.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final int _tmpVersion;
        // int fields are read as long and narrowed with a cast, which keeps only the low 32 bits:
        // a stored 4294967297 would come back as 1.
        _tmpVersion = (int) (_stmt.getLong(_cursorIndexOfVersion));
        _item.setVersion(_tmpVersion);
        final Long _tmp;
        if (_stmt.isNull(_cursorIndexOfUpdatedDate)) {
          _tmp = null;
        } else {
          _tmp = _stmt.getLong(_cursorIndexOfUpdatedDate);
        }
        // The stored Long, or null, is turned back into the entity's date type by
        // DateConverter.toDate, which mirrors toTimestamp in the adapters.
        _item.setUpdatedDate(DateConverter.toDate(_tmp));
        final Long _tmpUser_fk;
        if (_stmt.isNull(_cursorIndexOfUserFk)) {
          _tmpUser_fk = null;
        } else {
          _tmpUser_fk = _stmt.getLong(_cursorIndexOfUserFk);
        }
        _item.setUser_fk(_tmpUser_fk);
        final String _tmp_1;
        if (_stmt.isNull(_cursorIndexOfVehicleType)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _stmt.getText(_cursorIndexOfVehicleType);
        }
        _item.setVehicleType(VehicleTypeConverter.toVehicleType(_tmp_1));
        final String _tmpName;
        if (_stmt.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _stmt.getText(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpPlateNumber;
        if (_stmt.isNull(_cursorIndexOfPlateNumber)) {
          _tmpPlateNumber = null;
        } else {
          _tmpPlateNumber = _stmt.getText(_cursorIndexOfPlateNumber);
        }
        _item.setPlateNumber(_tmpPlateNumber);
        final String _tmpVin;
        if (_stmt.isNull(_cursorIndexOfVin)) {
          _tmpVin = null;
        } else {
          _tmpVin = _stmt.getText(_cursorIndexOfVin);
        }
        _item.setVin(_tmpVin);
        final String _tmpBrand;
        if (_stmt.isNull(_cursorIndexOfBrand)) {
          _tmpBrand = null;
        } else {
          _tmpBrand = _stmt.getText(_cursorIndexOfBrand);
        }
        _item.setBrand(_tmpBrand);
        final String _tmpModel;
        if (_stmt.isNull(_cursorIndexOfModel)) {
          _tmpModel = null;
        } else {
          _tmpModel = _stmt.getText(_cursorIndexOfModel);
        }
        _item.setModel(_tmpModel);
        final String _tmp_2;
        if (_stmt.isNull(_cursorIndexOfFuelType)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _stmt.getText(_cursorIndexOfFuelType);
        }
        _item.setFuelType(FuelTypeConverter.toFuelType(_tmp_2));
        final int _tmpFuelTypeCount;
        _tmpFuelTypeCount = (int) (_stmt.getLong(_cursorIndexOfFuelTypeCount));
        _item.setFuelTypeCount(_tmpFuelTypeCount);
        final String _tmp_3;
        if (_stmt.isNull(_cursorIndexOfFuelType2)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _stmt.getText(_cursorIndexOfFuelType2);
        }
        _item.setFuelType2(FuelTypeConverter.toFuelType(_tmp_3));
        final int _tmpFuelVolume;
        _tmpFuelVolume = (int) (_stmt.getLong(_cursorIndexOfFuelVolume));
        _item.setFuelVolume(_tmpFuelVolume);
        final int _tmpFuelVolume2;
        _tmpFuelVolume2 = (int) (_stmt.getLong(_cursorIndexOfFuelVolume2));
        _item.setFuelVolume2(_tmpFuelVolume2);
        final int _tmpEngineVolume;
        _tmpEngineVolume = (int) (_stmt.getLong(_cursorIndexOfEngineVolume));
        _item.setEngineVolume(_tmpEngineVolume);
        final int _tmpReleaseYear;
        _tmpReleaseYear = (int) (_stmt.getLong(_cursorIndexOfReleaseYear));
        _item.setReleaseYear(_tmpReleaseYear);
        final int _tmpMileage;
        _tmpMileage = (int) (_stmt.getLong(_cursorIndexOfMileage));
        _item.setMileage(_tmpMileage);
        final String _tmp_4;
        if (_stmt.isNull(_cursorIndexOfLengthUnitSystem)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _stmt.getText(_cursorIndexOfLengthUnitSystem);
        }
        _item.setLengthUnitSystem(LengthUnitSystemConverter.toLengthUnitSystem(_tmp_4));
        final Long _tmpComparator;
        if (_stmt.isNull(_cursorIndexOfComparator)) {
          _tmpComparator = null;
        } else {
          _tmpComparator = _stmt.getLong(_cursorIndexOfComparator);
        }
        _item.setComparator(_tmpComparator);
        final boolean _tmpDeleted;
        final int _tmp_5;
        _tmp_5 = (int) (_stmt.getLong(_cursorIndexOfDeleted));
        // Any non-zero value reads as true, not only the 1 that the adapters write; 0 and NULL
        // both read as false, since getLong gives 0 for NULL.
        _tmpDeleted = _tmp_5 != 0;
        _item.setDeleted(_tmpDeleted);
        final String _tmp_6;
        if (_stmt.isNull(_cursorIndexOfStatus)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _stmt.getText(_cursorIndexOfStatus);
        }
        // The status text goes back through the converter; a NULL column passes null to the
        // converter.
        _item.setStatus(VehicleWorldValidationCodeConverter.toVehicleWorldValidationCode(_tmp_6));
        _result.add(_item);
      }
      // Returned as built; the list is never null, only empty when nothing matched.
      return _result;
    } catch (Throwable thrown) {
      // Any throwable, checked or not, leaves unchanged through rethrow, so callers see the
      // original exception type.
      throw rethrow(thrown);
    } finally {
      // Runs on success and on failure, so the prepared statement is released whether the loop
      // completes or throws.
      _stmt.close();
    }
  }

  private static Vehicle readById(Long id, SQLiteConnection connection) {
    // Matches on id only and does not filter on deleted, so a soft-deleted vehicle is still
    // returned.
    final SQLiteStatement _stmt = connection.prepare("select * from Vehicle where id = ?");
    try {
      int _argIndex = 1;
      // A null id binds NULL; id = NULL is never true in SQL, so no row matches and the method
      // returns null.
      if (id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, id);
      }
      final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final int _cursorIndexOfVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "version");
      final int _cursorIndexOfUpdatedDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedDate");
      final int _cursorIndexOfUserFk = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_fk");
      final int _cursorIndexOfVehicleType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "vehicleType");
      final int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
      final int _cursorIndexOfPlateNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "plateNumber");
      final int _cursorIndexOfVin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "vin");
      final int _cursorIndexOfBrand = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "brand");
      final int _cursorIndexOfModel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "model");
      final int _cursorIndexOfFuelType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fuelType");
      final int _cursorIndexOfFuelTypeCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fuelTypeCount");
      final int _cursorIndexOfFuelType2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fuelType2");
      final int _cursorIndexOfFuelVolume = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fuelVolume");
      final int _cursorIndexOfFuelVolume2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fuelVolume2");
      final int _cursorIndexOfEngineVolume = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "engineVolume");
      final int _cursorIndexOfReleaseYear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "releaseYear");
      final int _cursorIndexOfMileage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mileage");
      final int _cursorIndexOfLengthUnitSystem = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lengthUnitSystem");
      final int _cursorIndexOfComparator = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "comparator");
      final int _cursorIndexOfDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deleted");
      final int _cursorIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
      final Vehicle _result;
      // Only the first row is read; since id is matched exactly, at most one row is expected.
      if (_stmt.step()) {
        _result = new Vehicle();
        final Long _tmpId;
        if (_stmt.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _stmt.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final int _tmpVersion;
        _tmpVersion = (int) (_stmt.getLong(_cursorIndexOfVersion));
        _result.setVersion(_tmpVersion);
        final Long _tmp;
        if (_stmt.isNull(_cursorIndexOfUpdatedDate)) {
          _tmp = null;
        } else {
          _tmp = _stmt.getLong(_cursorIndexOfUpdatedDate);
        }
        _result.setUpdatedDate(DateConverter.toDate(_tmp));
        final Long _tmpUser_fk;
        if (_stmt.isNull(_cursorIndexOfUserFk)) {
          _tmpUser_fk = null;
        } else {
          _tmpUser_fk = _stmt.getLong(_cursorIndexOfUserFk);
        }
        _result.setUser_fk(_tmpUser_fk);
        final String _tmp_1;
        if (_stmt.isNull(_cursorIndexOfVehicleType)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _stmt.getText(_cursorIndexOfVehicleType);
        }
        _result.setVehicleType(VehicleTypeConverter.toVehicleType(_tmp_1));
        final String _tmpName;
        if (_stmt.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _stmt.getText(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpPlateNumber;
        if (_stmt.isNull(_cursorIndexOfPlateNumber)) {
          _tmpPlateNumber = null;
        } else {
          _tmpPlateNumber = _stmt.getText(_cursorIndexOfPlateNumber);
        }
        _result.setPlateNumber(_tmpPlateNumber);
        final String _tmpVin;
        if (_stmt.isNull(_cursorIndexOfVin)) {
          _tmpVin = null;
        } else {
          _tmpVin = _stmt.getText(_cursorIndexOfVin);
        }
        _result.setVin(_tmpVin);
        final String _tmpBrand;
        if (_stmt.isNull(_cursorIndexOfBrand)) {
          _tmpBrand = null;
        } else {
          _tmpBrand = _stmt.getText(_cursorIndexOfBrand);
        }
        _result.setBrand(_tmpBrand);
        final String _tmpModel;
        if (_stmt.isNull(_cursorIndexOfModel)) {
          _tmpModel = null;
        } else {
          _tmpModel = _stmt.getText(_cursorIndexOfModel);
        }
        _result.setModel(_tmpModel);
        final String _tmp_2;
        if (_stmt.isNull(_cursorIndexOfFuelType)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _stmt.getText(_cursorIndexOfFuelType);
        }
        _result.setFuelType(FuelTypeConverter.toFuelType(_tmp_2));
        final int _tmpFuelTypeCount;
        _tmpFuelTypeCount = (int) (_stmt.getLong(_cursorIndexOfFuelTypeCount));
        _result.setFuelTypeCount(_tmpFuelTypeCount);
        final String _tmp_3;
        if (_stmt.isNull(_cursorIndexOfFuelType2)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _stmt.getText(_cursorIndexOfFuelType2);
        }
        _result.setFuelType2(FuelTypeConverter.toFuelType(_tmp_3));
        final int _tmpFuelVolume;
        _tmpFuelVolume = (int) (_stmt.getLong(_cursorIndexOfFuelVolume));
        _result.setFuelVolume(_tmpFuelVolume);
        final int _tmpFuelVolume2;
        _tmpFuelVolume2 = (int) (_stmt.getLong(_cursorIndexOfFuelVolume2));
        _result.setFuelVolume2(_tmpFuelVolume2);
        final int _tmpEngineVolume;
        _tmpEngineVolume = (int) (_stmt.getLong(_cursorIndexOfEngineVolume));
        _result.setEngineVolume(_tmpEngineVolume);
        final int _tmpReleaseYear;
        _tmpReleaseYear = (int) (_stmt.getLong(_cursorIndexOfReleaseYear));
        _result.setReleaseYear(_tmpReleaseYear);
        final int _tmpMileage;
        _tmpMileage = (int) (_stmt.getLong(_cursorIndexOfMileage));
        _result.setMileage(_tmpMileage);
        final String _tmp_4;
        if (_stmt.isNull(_cursorIndexOfLengthUnitSystem)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _stmt.getText(_cursorIndexOfLengthUnitSystem);
        }
        _result.setLengthUnitSystem(LengthUnitSystemConverter.toLengthUnitSystem(_tmp_4));
        final Long _tmpComparator;
        if (_stmt.isNull(_cursorIndexOfComparator)) {
          _tmpComparator = null;
        } else {
          _tmpComparator = _stmt.getLong(_cursorIndexOfComparator);
        }
        _result.setComparator(_tmpComparator);
        final boolean _tmpDeleted;
        final int _tmp_5;
        _tmp_5 = (int) (_stmt.getLong(_cursorIndexOfDeleted));
        _tmpDeleted = _tmp_5 != 0;
        _result.setDeleted(_tmpDeleted);
        final String _tmp_6;
        if (_stmt.isNull(_cursorIndexOfStatus)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _stmt.getText(_cursorIndexOfStatus);
        }
        _result.setStatus(VehicleWorldValidationCodeConverter.toVehicleWorldValidationCode(_tmp_6));
      } else {
        // No row matched, so the caller gets null instead of an empty Vehicle.
        _result = null;
      }
      return _result;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    } finally {
      _stmt.close();
    }
  }

  /**
   * Both placeholders take the same userId, so ownership and sharing are checked for the same
   * user.
   */
  private static Long readMaxUpdatedDate(Long userId, SQLiteConnection connection) {
    // The subquery collects the user's own vehicle ids and the vehicle_fk of their Share rows, and
    // MAX runs over those vehicles. MAX skips NULL dates and yields NULL when no vehicle
    // qualifies; for example, dates 100 and 250 give 250.
    final SQLiteStatement _stmt = connection.prepare("select max(v.updatedDate) from Vehicle v where v.id in (      select v2.id from Vehicle v2 where v2.user_fk = ?       union select s.vehicle_fk from Share s where s.user_fk = ?)");
    try {
      int _argIndex = 1;
      if (userId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, userId);
      }
      // The second placeholder, in the Share part of the union, gets the same value as the first.
      _argIndex = 2;
      if (userId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, userId);
      }
      final Long _result;
      // An aggregate without GROUP BY returns one row, so the result comes from the NULL check on
      // column 0.
      if (_stmt.step()) {
        final Long _tmp;
        // A NULL maximum, meaning no qualifying vehicle or no dates at all, is returned as null
        // and not as 0.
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
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    } finally {
      _stmt.close();
    }
  }

  private static List<Long> readOwnIdListByUserId(Long userId, SQLiteConnection connection) {
    // UNION removes duplicates, so a vehicle the user owns that is also shared with them appears
    // once. For example, owning 5 and being shared 5 and 7 gives 5 and 7.
    final SQLiteStatement _stmt = connection.prepare("select v.id from Vehicle v where v.user_fk = ? union select s.vehicle_fk from Share s where s.user_fk = ?");
    try {
      int _argIndex = 1;
      // A null userId binds NULL to both placeholders; user_fk = NULL never matches, so the list
      // comes back empty.
      if (userId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, userId);
      }
      _argIndex = 2;
      if (userId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, userId);
      }
      final List<Long> _result = new ArrayList<Long>();
      // Each row holds one value in column 0; rows are added in cursor order, which the query does
      // not fix.
      while (_stmt.step()) {
        final Long _item;
        // A Share row with a NULL vehicle_fk would add a null element, so callers should expect
        // possible nulls in the list.
        if (_stmt.isNull(0)) {
          _item = null;
        } else {
          _item = _stmt.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    } finally {
      _stmt.close();
    }
  }

  private static List<Vehicle> readOwnRemovedByUserId(Long userId, SQLiteConnection connection) {
    // Matches deleted = 1 exactly and user_fk only, so vehicles shared with the user are excluded.
    // A row with another non-zero deleted value is not returned here, even though the row mapping
    // would read it as deleted.
    final SQLiteStatement _stmt = connection.prepare("select * from Vehicle where deleted = 1 and user_fk = ?");
    try {
      int _argIndex = 1;
      // With a null userId, user_fk = NULL matches nothing and an empty list is returned.
      if (userId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, userId);
      }
      final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final int _cursorIndexOfVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "version");
      final int _cursorIndexOfUpdatedDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedDate");
      final int _cursorIndexOfUserFk = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_fk");
      final int _cursorIndexOfVehicleType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "vehicleType");
      final int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
      final int _cursorIndexOfPlateNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "plateNumber");
      final int _cursorIndexOfVin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "vin");
      final int _cursorIndexOfBrand = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "brand");
      final int _cursorIndexOfModel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "model");
      final int _cursorIndexOfFuelType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fuelType");
      final int _cursorIndexOfFuelTypeCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fuelTypeCount");
      final int _cursorIndexOfFuelType2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fuelType2");
      final int _cursorIndexOfFuelVolume = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fuelVolume");
      final int _cursorIndexOfFuelVolume2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fuelVolume2");
      final int _cursorIndexOfEngineVolume = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "engineVolume");
      final int _cursorIndexOfReleaseYear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "releaseYear");
      final int _cursorIndexOfMileage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mileage");
      final int _cursorIndexOfLengthUnitSystem = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lengthUnitSystem");
      final int _cursorIndexOfComparator = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "comparator");
      final int _cursorIndexOfDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deleted");
      final int _cursorIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
      final List<Vehicle> _result = new ArrayList<Vehicle>();
      // Rows are mapped exactly as in readActive; every Vehicle returned here has deleted read
      // back as true, because the filter only admits 1.
      while (_stmt.step()) {
        final Vehicle _item;
        _item = new Vehicle();
        final Long _tmpId;
        if (_stmt.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _stmt.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final int _tmpVersion;
        _tmpVersion = (int) (_stmt.getLong(_cursorIndexOfVersion));
        _item.setVersion(_tmpVersion);
        final Long _tmp;
        if (_stmt.isNull(_cursorIndexOfUpdatedDate)) {
          _tmp = null;
        } else {
          _tmp = _stmt.getLong(_cursorIndexOfUpdatedDate);
        }
        _item.setUpdatedDate(DateConverter.toDate(_tmp));
        final Long _tmpUser_fk;
        if (_stmt.isNull(_cursorIndexOfUserFk)) {
          _tmpUser_fk = null;
        } else {
          _tmpUser_fk = _stmt.getLong(_cursorIndexOfUserFk);
        }
        _item.setUser_fk(_tmpUser_fk);
        final String _tmp_1;
        if (_stmt.isNull(_cursorIndexOfVehicleType)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _stmt.getText(_cursorIndexOfVehicleType);
        }
        _item.setVehicleType(VehicleTypeConverter.toVehicleType(_tmp_1));
        final String _tmpName;
        if (_stmt.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _stmt.getText(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpPlateNumber;
        if (_stmt.isNull(_cursorIndexOfPlateNumber)) {
          _tmpPlateNumber = null;
        } else {
          _tmpPlateNumber = _stmt.getText(_cursorIndexOfPlateNumber);
        }
        _item.setPlateNumber(_tmpPlateNumber);
        final String _tmpVin;
        if (_stmt.isNull(_cursorIndexOfVin)) {
          _tmpVin = null;
        } else {
          _tmpVin = _stmt.getText(_cursorIndexOfVin);
        }
        _item.setVin(_tmpVin);
        final String _tmpBrand;
        if (_stmt.isNull(_cursorIndexOfBrand)) {
          _tmpBrand = null;
        } else {
          _tmpBrand = _stmt.getText(_cursorIndexOfBrand);
        }
        _item.setBrand(_tmpBrand);
        final String _tmpModel;
        if (_stmt.isNull(_cursorIndexOfModel)) {
          _tmpModel = null;
        } else {
          _tmpModel = _stmt.getText(_cursorIndexOfModel);
        }
        _item.setModel(_tmpModel);
        final String _tmp_2;
        if (_stmt.isNull(_cursorIndexOfFuelType)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _stmt.getText(_cursorIndexOfFuelType);
        }
        _item.setFuelType(FuelTypeConverter.toFuelType(_tmp_2));
        final int _tmpFuelTypeCount;
        _tmpFuelTypeCount = (int) (_stmt.getLong(_cursorIndexOfFuelTypeCount));
        _item.setFuelTypeCount(_tmpFuelTypeCount);
        final String _tmp_3;
        if (_stmt.isNull(_cursorIndexOfFuelType2)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _stmt.getText(_cursorIndexOfFuelType2);
        }
        _item.setFuelType2(FuelTypeConverter.toFuelType(_tmp_3));
        final int _tmpFuelVolume;
        _tmpFuelVolume = (int) (_stmt.getLong(_cursorIndexOfFuelVolume));
        _item.setFuelVolume(_tmpFuelVolume);
        final int _tmpFuelVolume2;
        _tmpFuelVolume2 = (int) (_stmt.getLong(_cursorIndexOfFuelVolume2));
        _item.setFuelVolume2(_tmpFuelVolume2);
        final int _tmpEngineVolume;
        _tmpEngineVolume = (int) (_stmt.getLong(_cursorIndexOfEngineVolume));
        _item.setEngineVolume(_tmpEngineVolume);
        final int _tmpReleaseYear;
        _tmpReleaseYear = (int) (_stmt.getLong(_cursorIndexOfReleaseYear));
        _item.setReleaseYear(_tmpReleaseYear);
        final int _tmpMileage;
        _tmpMileage = (int) (_stmt.getLong(_cursorIndexOfMileage));
        _item.setMileage(_tmpMileage);
        final String _tmp_4;
        if (_stmt.isNull(_cursorIndexOfLengthUnitSystem)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _stmt.getText(_cursorIndexOfLengthUnitSystem);
        }
        _item.setLengthUnitSystem(LengthUnitSystemConverter.toLengthUnitSystem(_tmp_4));
        final Long _tmpComparator;
        if (_stmt.isNull(_cursorIndexOfComparator)) {
          _tmpComparator = null;
        } else {
          _tmpComparator = _stmt.getLong(_cursorIndexOfComparator);
        }
        _item.setComparator(_tmpComparator);
        final boolean _tmpDeleted;
        final int _tmp_5;
        _tmp_5 = (int) (_stmt.getLong(_cursorIndexOfDeleted));
        _tmpDeleted = _tmp_5 != 0;
        _item.setDeleted(_tmpDeleted);
        final String _tmp_6;
        if (_stmt.isNull(_cursorIndexOfStatus)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _stmt.getText(_cursorIndexOfStatus);
        }
        _item.setStatus(VehicleWorldValidationCodeConverter.toVehicleWorldValidationCode(_tmp_6));
        _result.add(_item);
      }
      return _result;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    } finally {
      _stmt.close();
    }
  }

  /**
   * Returns an empty list because the converter classes are called directly as static methods in
   * this class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Rethrows any throwable unchanged without declaring it as checked.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so no ClassCastException occurs and the original
    // throwable is thrown as is. The RuntimeException return type only lets callers write throw
    // rethrow(...) so the compiler sees the catch block end.
    throw (T) thrown;
  }
}
