/*
 * Stores and reads VehicleWorld rows in a SQLite table through Room. The constructor builds four
 * statement adapters. Each pairs a SQL text with a bind routine that copies entity getters into
 * 1-based positional parameters, in the column order of that SQL. Every write method runs one of
 * these adapters through DBUtil.performBlocking in a transaction on the shared RoomDatabase. Read
 * methods prepare their own SELECT, copy columns by name into new VehicleWorld objects through
 * setters, and close the statement in a finally block. The aggregate methods return a single sum
 * or count over the whole table, and the two update overloads handle conflicts differently: one
 * aborts, the other replaces.
 */
package com.belrorex.miexpenses.domain.dao;

import com.belrorex.miexpenses.domain.VehicleWorld;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;


/**
 * Implements VehicleWorldDao over the RoomDatabase given to the constructor; apart from that
 * database it holds only the final adapters, which are set once in the constructor and reused by
 * every call.
 */
public final class VehicleWorldDao_Impl implements VehicleWorldDao {
  /**
   * Database on which every read and write below runs its blocking work.
   */
  private final RoomDatabase __db;

  /**
   * Shared by both insert overloads, so a single insert and a list insert resolve conflicts the
   * same way.
   */
  private final EntityInsertAdapter __insertAdapterOfVehicleWorld;

  /**
   * Binds only the id, so a delete matches the row by key and ignores every other field of the
   * passed entity.
   */
  private final EntityDeleteOrUpdateAdapter __deleteAdapterOfVehicleWorld;

  /**
   * Used only by update(VehicleWorld); its statement aborts on a constraint conflict.
   */
  private final EntityDeleteOrUpdateAdapter __updateAdapterOfVehicleWorld;

  /**
   * Used only by update(List); its statement replaces on conflict, so the two update overloads
   * behave differently when a new value collides with a unique or primary key constraint.
   */
  private final EntityDeleteOrUpdateAdapter __updateAdapterOfVehicleWorld_1;

  public VehicleWorldDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfVehicleWorld = new EntityInsertAdapter<VehicleWorld>() {
      @Override
      public String createQuery() {
        // OR REPLACE makes SQLite delete any existing row that would violate a uniqueness or
        // primary key constraint before inserting, so inserting an entity whose id already exists
        // overwrites that row instead of failing. The 17 column names fix the parameter positions
        // that bind must follow.
        return "INSERT OR REPLACE INTO `VehicleWorld` (`id`,`uid`,`country`,`brand`,`model`,`year`,`mainFuelType`,`mainFuelVolume`,`mainFuelConsumption`,`secondaryFuelType`,`secondaryFuelVolume`,`secondaryFuelConsumption`,`volumeTotal`,`mileageTotal`,`costTotal`,`costPerMileageUnit`,`costPerMileageUnitFull`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SQLiteStatement accessor, VehicleWorld entity) {
        if (entity.getId() == null) {
          accessor.bindNull(1);
        } else {
          accessor.bindLong(1, entity.getId());
        }
        if (entity.getUid() == null) {
          accessor.bindNull(2);
        } else {
          accessor.bindLong(2, entity.getUid());
        }
        if (entity.getCountry() == null) {
          accessor.bindNull(3);
        } else {
          accessor.bindText(3, entity.getCountry());
        }
        if (entity.getBrand() == null) {
          accessor.bindNull(4);
        } else {
          accessor.bindText(4, entity.getBrand());
        }
        if (entity.getModel() == null) {
          accessor.bindNull(5);
        } else {
          accessor.bindText(5, entity.getModel());
        }
        // Year and both fuel types are int getters bound as longs; widening loses nothing, and the
        // readers narrow them back with a cast.
        accessor.bindLong(6, entity.getYear());
        accessor.bindLong(7, entity.getMainFuelType());
        accessor.bindDouble(8, entity.getMainFuelVolume());
        accessor.bindDouble(9, entity.getMainFuelConsumption());
        accessor.bindLong(10, entity.getSecondaryFuelType());
        accessor.bindDouble(11, entity.getSecondaryFuelVolume());
        accessor.bindDouble(12, entity.getSecondaryFuelConsumption());
        accessor.bindDouble(13, entity.getVolumeTotal());
        accessor.bindDouble(14, entity.getMileageTotal());
        accessor.bindDouble(15, entity.getCostTotal());
        accessor.bindDouble(16, entity.getCostPerMileageUnit());
        accessor.bindDouble(17, entity.getCostPerMileageUnitFull());
      }
    };
    this.__deleteAdapterOfVehicleWorld = new EntityDeleteOrUpdateAdapter<VehicleWorld>() {
      @Override
      public String createQuery() {
        // With a null id the parameter is NULL, and `id = NULL` is never true in SQL, so no row is
        // deleted and the count is 0.
        return "DELETE FROM `VehicleWorld` WHERE `id` = ?";
      }

      @Override
      public void bind(SQLiteStatement accessor, VehicleWorld entity) {
        if (entity.getId() == null) {
          accessor.bindNull(1);
        } else {
          accessor.bindLong(1, entity.getId());
        }
      }
    };
    this.__updateAdapterOfVehicleWorld = new EntityDeleteOrUpdateAdapter<VehicleWorld>() {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation cancel this statement and raise an error out of
        // handle. The id is bound twice, as the first SET value and as the WHERE key, so the row
        // keeps its key; for an entity with id 7, 7 is bound at positions 1 and 18, giving SET id
        // = 7 ... WHERE id = 7.
        return "UPDATE OR ABORT `VehicleWorld` SET `id` = ?,`uid` = ?,`country` = ?,`brand` = ?,`model` = ?,`year` = ?,`mainFuelType` = ?,`mainFuelVolume` = ?,`mainFuelConsumption` = ?,`secondaryFuelType` = ?,`secondaryFuelVolume` = ?,`secondaryFuelConsumption` = ?,`volumeTotal` = ?,`mileageTotal` = ?,`costTotal` = ?,`costPerMileageUnit` = ?,`costPerMileageUnitFull` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SQLiteStatement accessor, VehicleWorld entity) {
        if (entity.getId() == null) {
          accessor.bindNull(1);
        } else {
          accessor.bindLong(1, entity.getId());
        }
        if (entity.getUid() == null) {
          accessor.bindNull(2);
        } else {
          accessor.bindLong(2, entity.getUid());
        }
        if (entity.getCountry() == null) {
          accessor.bindNull(3);
        } else {
          accessor.bindText(3, entity.getCountry());
        }
        if (entity.getBrand() == null) {
          accessor.bindNull(4);
        } else {
          accessor.bindText(4, entity.getBrand());
        }
        if (entity.getModel() == null) {
          accessor.bindNull(5);
        } else {
          accessor.bindText(5, entity.getModel());
        }
        accessor.bindLong(6, entity.getYear());
        accessor.bindLong(7, entity.getMainFuelType());
        accessor.bindDouble(8, entity.getMainFuelVolume());
        accessor.bindDouble(9, entity.getMainFuelConsumption());
        accessor.bindLong(10, entity.getSecondaryFuelType());
        accessor.bindDouble(11, entity.getSecondaryFuelVolume());
        accessor.bindDouble(12, entity.getSecondaryFuelConsumption());
        accessor.bindDouble(13, entity.getVolumeTotal());
        accessor.bindDouble(14, entity.getMileageTotal());
        accessor.bindDouble(15, entity.getCostTotal());
        accessor.bindDouble(16, entity.getCostPerMileageUnit());
        accessor.bindDouble(17, entity.getCostPerMileageUnitFull());
        // Position 18 feeds the WHERE clause; a null id binds NULL, which matches no row, so
        // nothing is updated.
        if (entity.getId() == null) {
          accessor.bindNull(18);
        } else {
          accessor.bindLong(18, entity.getId());
        }
      }
    };
    this.__updateAdapterOfVehicleWorld_1 = new EntityDeleteOrUpdateAdapter<VehicleWorld>() {
      @Override
      public String createQuery() {
        // Same SET list and key binding as the abort variant, but with OR REPLACE SQLite removes
        // the other row that holds a conflicting unique value and completes this update rather
        // than failing.
        return "UPDATE OR REPLACE `VehicleWorld` SET `id` = ?,`uid` = ?,`country` = ?,`brand` = ?,`model` = ?,`year` = ?,`mainFuelType` = ?,`mainFuelVolume` = ?,`mainFuelConsumption` = ?,`secondaryFuelType` = ?,`secondaryFuelVolume` = ?,`secondaryFuelConsumption` = ?,`volumeTotal` = ?,`mileageTotal` = ?,`costTotal` = ?,`costPerMileageUnit` = ?,`costPerMileageUnitFull` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SQLiteStatement accessor, VehicleWorld entity) {
        if (entity.getId() == null) {
          accessor.bindNull(1);
        } else {
          accessor.bindLong(1, entity.getId());
        }
        if (entity.getUid() == null) {
          accessor.bindNull(2);
        } else {
          accessor.bindLong(2, entity.getUid());
        }
        if (entity.getCountry() == null) {
          accessor.bindNull(3);
        } else {
          accessor.bindText(3, entity.getCountry());
        }
        if (entity.getBrand() == null) {
          accessor.bindNull(4);
        } else {
          accessor.bindText(4, entity.getBrand());
        }
        if (entity.getModel() == null) {
          accessor.bindNull(5);
        } else {
          accessor.bindText(5, entity.getModel());
        }
        accessor.bindLong(6, entity.getYear());
        accessor.bindLong(7, entity.getMainFuelType());
        accessor.bindDouble(8, entity.getMainFuelVolume());
        accessor.bindDouble(9, entity.getMainFuelConsumption());
        accessor.bindLong(10, entity.getSecondaryFuelType());
        accessor.bindDouble(11, entity.getSecondaryFuelVolume());
        accessor.bindDouble(12, entity.getSecondaryFuelConsumption());
        accessor.bindDouble(13, entity.getVolumeTotal());
        accessor.bindDouble(14, entity.getMileageTotal());
        accessor.bindDouble(15, entity.getCostTotal());
        accessor.bindDouble(16, entity.getCostPerMileageUnit());
        accessor.bindDouble(17, entity.getCostPerMileageUnitFull());
        if (entity.getId() == null) {
          accessor.bindNull(18);
        } else {
          accessor.bindLong(18, entity.getId());
        }
      }
    };
  }

  /**
   * Runs in a writable transaction (not read-only, in a transaction); the lambda returns null
   * because performBlocking needs a value even for work that has no result.
   */
  @Override
  public void insert(final VehicleWorld world) {
    DBUtil.performBlocking(__db, false, true, (connection) -> {
      __insertAdapterOfVehicleWorld.insert(connection, world);
      return null;
    });
  }

  /**
   * Returns the number of rows removed: 1 when a row with the entity's id existed, and 0 when none
   * did, including when the id is null. With a single entity, _total simply equals the result of
   * handle.
   */
  @Override
  public int delete(final VehicleWorld world) {
    return DBUtil.performBlocking(__db, false, true, (connection) -> {
      int _total = 0;
      _total += __deleteAdapterOfVehicleWorld.handle(connection, world);
      return _total;
    });
  }

  /**
   * The affected-row count from handle is discarded, so a caller cannot tell whether the id
   * matched; an entity with no stored row is not an error and changes nothing.
   */
  @Override
  public void update(final VehicleWorld world) {
    DBUtil.performBlocking(__db, false, true, (connection) -> {
      __updateAdapterOfVehicleWorld.handle(connection, world);
      return null;
    });
  }

  /**
   * Runs on a read-only connection without a transaction. A null id binds NULL, which no row
   * matches, so the method then returns null.
   */
  @Override
  public VehicleWorld getById(final Long id) {
    final String _sql = "select * from VehicleWorld where id = ?";
    return DBUtil.performBlocking(__db, true, false, (connection) -> {
      final SQLiteStatement _stmt = connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, id);
        }
        // Column positions are looked up by name once, before stepping, because the order of
        // select * follows the table definition; getColumnIndexOrThrow fails if any of the 17
        // expected columns is absent.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
        final int _columnIndexOfCountry = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "country");
        final int _columnIndexOfBrand = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "brand");
        final int _columnIndexOfModel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "model");
        final int _columnIndexOfYear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "year");
        final int _columnIndexOfMainFuelType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mainFuelType");
        final int _columnIndexOfMainFuelVolume = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mainFuelVolume");
        final int _columnIndexOfMainFuelConsumption = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mainFuelConsumption");
        final int _columnIndexOfSecondaryFuelType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "secondaryFuelType");
        final int _columnIndexOfSecondaryFuelVolume = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "secondaryFuelVolume");
        final int _columnIndexOfSecondaryFuelConsumption = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "secondaryFuelConsumption");
        final int _columnIndexOfVolumeTotal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "volumeTotal");
        final int _columnIndexOfMileageTotal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mileageTotal");
        final int _columnIndexOfCostTotal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "costTotal");
        final int _columnIndexOfCostPerMileageUnit = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "costPerMileageUnit");
        final int _columnIndexOfCostPerMileageUnitFull = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "costPerMileageUnitFull");
        final VehicleWorld _result;
        // step is called once, so only the first matching row is read; when no row matches, the
        // result is null rather than an empty object.
        if (_stmt.step()) {
          _result = new VehicleWorld();
          final Long _tmpId;
          // Nullable columns are tested with isNull before reading, because getLong would return 0
          // for a NULL and an absent id would look like id 0.
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId);
          }
          _result.setId(_tmpId);
          final Long _tmpUid;
          if (_stmt.isNull(_columnIndexOfUid)) {
            _tmpUid = null;
          } else {
            _tmpUid = _stmt.getLong(_columnIndexOfUid);
          }
          _result.setUid(_tmpUid);
          final String _tmpCountry;
          if (_stmt.isNull(_columnIndexOfCountry)) {
            _tmpCountry = null;
          } else {
            _tmpCountry = _stmt.getText(_columnIndexOfCountry);
          }
          _result.setCountry(_tmpCountry);
          final String _tmpBrand;
          if (_stmt.isNull(_columnIndexOfBrand)) {
            _tmpBrand = null;
          } else {
            _tmpBrand = _stmt.getText(_columnIndexOfBrand);
          }
          _result.setBrand(_tmpBrand);
          final String _tmpModel;
          if (_stmt.isNull(_columnIndexOfModel)) {
            _tmpModel = null;
          } else {
            _tmpModel = _stmt.getText(_columnIndexOfModel);
          }
          _result.setModel(_tmpModel);
          final int _tmpYear;
          // Primitive columns are read without a null check, so a stored NULL comes back as 0 or
          // 0.0. The cast keeps only the low 32 bits of the long; for example, 4294967297 would
          // become 1.
          _tmpYear = (int) (_stmt.getLong(_columnIndexOfYear));
          _result.setYear(_tmpYear);
          final int _tmpMainFuelType;
          _tmpMainFuelType = (int) (_stmt.getLong(_columnIndexOfMainFuelType));
          _result.setMainFuelType(_tmpMainFuelType);
          final double _tmpMainFuelVolume;
          _tmpMainFuelVolume = _stmt.getDouble(_columnIndexOfMainFuelVolume);
          _result.setMainFuelVolume(_tmpMainFuelVolume);
          final double _tmpMainFuelConsumption;
          _tmpMainFuelConsumption = _stmt.getDouble(_columnIndexOfMainFuelConsumption);
          _result.setMainFuelConsumption(_tmpMainFuelConsumption);
          final int _tmpSecondaryFuelType;
          _tmpSecondaryFuelType = (int) (_stmt.getLong(_columnIndexOfSecondaryFuelType));
          _result.setSecondaryFuelType(_tmpSecondaryFuelType);
          final double _tmpSecondaryFuelVolume;
          _tmpSecondaryFuelVolume = _stmt.getDouble(_columnIndexOfSecondaryFuelVolume);
          _result.setSecondaryFuelVolume(_tmpSecondaryFuelVolume);
          final double _tmpSecondaryFuelConsumption;
          _tmpSecondaryFuelConsumption = _stmt.getDouble(_columnIndexOfSecondaryFuelConsumption);
          _result.setSecondaryFuelConsumption(_tmpSecondaryFuelConsumption);
          final double _tmpVolumeTotal;
          _tmpVolumeTotal = _stmt.getDouble(_columnIndexOfVolumeTotal);
          _result.setVolumeTotal(_tmpVolumeTotal);
          final double _tmpMileageTotal;
          _tmpMileageTotal = _stmt.getDouble(_columnIndexOfMileageTotal);
          _result.setMileageTotal(_tmpMileageTotal);
          final double _tmpCostTotal;
          _tmpCostTotal = _stmt.getDouble(_columnIndexOfCostTotal);
          _result.setCostTotal(_tmpCostTotal);
          final double _tmpCostPerMileageUnit;
          _tmpCostPerMileageUnit = _stmt.getDouble(_columnIndexOfCostPerMileageUnit);
          _result.setCostPerMileageUnit(_tmpCostPerMileageUnit);
          final double _tmpCostPerMileageUnitFull;
          _tmpCostPerMileageUnitFull = _stmt.getDouble(_columnIndexOfCostPerMileageUnitFull);
          _result.setCostPerMileageUnitFull(_tmpCostPerMileageUnitFull);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // Closing in finally releases the statement whether mapping returns normally or throws.
        _stmt.close();
      }
    });
  }

  @Override
  public List<VehicleWorld> getAll() {
    final String _sql = "select * from VehicleWorld";
    return DBUtil.performBlocking(__db, true, false, (connection) -> {
      final SQLiteStatement _stmt = connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
        final int _columnIndexOfCountry = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "country");
        final int _columnIndexOfBrand = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "brand");
        final int _columnIndexOfModel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "model");
        final int _columnIndexOfYear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "year");
        final int _columnIndexOfMainFuelType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mainFuelType");
        final int _columnIndexOfMainFuelVolume = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mainFuelVolume");
        final int _columnIndexOfMainFuelConsumption = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mainFuelConsumption");
        final int _columnIndexOfSecondaryFuelType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "secondaryFuelType");
        final int _columnIndexOfSecondaryFuelVolume = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "secondaryFuelVolume");
        final int _columnIndexOfSecondaryFuelConsumption = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "secondaryFuelConsumption");
        final int _columnIndexOfVolumeTotal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "volumeTotal");
        final int _columnIndexOfMileageTotal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mileageTotal");
        final int _columnIndexOfCostTotal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "costTotal");
        final int _columnIndexOfCostPerMileageUnit = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "costPerMileageUnit");
        final int _columnIndexOfCostPerMileageUnitFull = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "costPerMileageUnitFull");
        // The list is created before the loop, so an empty table yields an empty list, never null.
        final List<VehicleWorld> _result = new ArrayList<VehicleWorld>();
        while (_stmt.step()) {
          final VehicleWorld _item;
          _item = new VehicleWorld();
          final Long _tmpId;
          // As in getById, isNull keeps a NULL id or uid as null instead of 0.
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId);
          }
          _item.setId(_tmpId);
          final Long _tmpUid;
          if (_stmt.isNull(_columnIndexOfUid)) {
            _tmpUid = null;
          } else {
            _tmpUid = _stmt.getLong(_columnIndexOfUid);
          }
          _item.setUid(_tmpUid);
          final String _tmpCountry;
          if (_stmt.isNull(_columnIndexOfCountry)) {
            _tmpCountry = null;
          } else {
            _tmpCountry = _stmt.getText(_columnIndexOfCountry);
          }
          _item.setCountry(_tmpCountry);
          final String _tmpBrand;
          if (_stmt.isNull(_columnIndexOfBrand)) {
            _tmpBrand = null;
          } else {
            _tmpBrand = _stmt.getText(_columnIndexOfBrand);
          }
          _item.setBrand(_tmpBrand);
          final String _tmpModel;
          if (_stmt.isNull(_columnIndexOfModel)) {
            _tmpModel = null;
          } else {
            _tmpModel = _stmt.getText(_columnIndexOfModel);
          }
          _item.setModel(_tmpModel);
          final int _tmpYear;
          // The int narrowing described for getById applies here to year and both fuel types on
          // every row.
          _tmpYear = (int) (_stmt.getLong(_columnIndexOfYear));
          _item.setYear(_tmpYear);
          final int _tmpMainFuelType;
          _tmpMainFuelType = (int) (_stmt.getLong(_columnIndexOfMainFuelType));
          _item.setMainFuelType(_tmpMainFuelType);
          final double _tmpMainFuelVolume;
          _tmpMainFuelVolume = _stmt.getDouble(_columnIndexOfMainFuelVolume);
          _item.setMainFuelVolume(_tmpMainFuelVolume);
          final double _tmpMainFuelConsumption;
          _tmpMainFuelConsumption = _stmt.getDouble(_columnIndexOfMainFuelConsumption);
          _item.setMainFuelConsumption(_tmpMainFuelConsumption);
          final int _tmpSecondaryFuelType;
          _tmpSecondaryFuelType = (int) (_stmt.getLong(_columnIndexOfSecondaryFuelType));
          _item.setSecondaryFuelType(_tmpSecondaryFuelType);
          final double _tmpSecondaryFuelVolume;
          _tmpSecondaryFuelVolume = _stmt.getDouble(_columnIndexOfSecondaryFuelVolume);
          _item.setSecondaryFuelVolume(_tmpSecondaryFuelVolume);
          final double _tmpSecondaryFuelConsumption;
          _tmpSecondaryFuelConsumption = _stmt.getDouble(_columnIndexOfSecondaryFuelConsumption);
          _item.setSecondaryFuelConsumption(_tmpSecondaryFuelConsumption);
          final double _tmpVolumeTotal;
          _tmpVolumeTotal = _stmt.getDouble(_columnIndexOfVolumeTotal);
          _item.setVolumeTotal(_tmpVolumeTotal);
          final double _tmpMileageTotal;
          _tmpMileageTotal = _stmt.getDouble(_columnIndexOfMileageTotal);
          _item.setMileageTotal(_tmpMileageTotal);
          final double _tmpCostTotal;
          _tmpCostTotal = _stmt.getDouble(_columnIndexOfCostTotal);
          _item.setCostTotal(_tmpCostTotal);
          final double _tmpCostPerMileageUnit;
          _tmpCostPerMileageUnit = _stmt.getDouble(_columnIndexOfCostPerMileageUnit);
          _item.setCostPerMileageUnit(_tmpCostPerMileageUnit);
          final double _tmpCostPerMileageUnitFull;
          _tmpCostPerMileageUnitFull = _stmt.getDouble(_columnIndexOfCostPerMileageUnitFull);
          _item.setCostPerMileageUnitFull(_tmpCostPerMileageUnitFull);
          // Each row gets its own new VehicleWorld, so the entries in the returned list share no
          // state.
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public double getTotalCost() {
    final String _sql = "select sum(costTotal) from VehicleWorld";
    return DBUtil.performBlocking(__db, true, false, (connection) -> {
      final SQLiteStatement _stmt = connection.prepare(_sql);
      try {
        final double _result;
        if (_stmt.step()) {
          final double _tmp;
          _tmp = _stmt.getDouble(0);
          _result = _tmp;
        } else {
          // This fallback matches the value an empty table already produces through the NULL sum.
          _result = 0.0;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public double getTotalPath() {
    final String _sql = "select sum(mileageTotal) from VehicleWorld";
    return DBUtil.performBlocking(__db, true, false, (connection) -> {
      final SQLiteStatement _stmt = connection.prepare(_sql);
      try {
        final double _result;
        if (_stmt.step()) {
          final double _tmp;
          _tmp = _stmt.getDouble(0);
          _result = _tmp;
        } else {
          _result = 0.0;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public double getTotalVolume() {
    final String _sql = "select sum(volumeTotal) from VehicleWorld";
    return DBUtil.performBlocking(__db, true, false, (connection) -> {
      final SQLiteStatement _stmt = connection.prepare(_sql);
      try {
        final double _result;
        if (_stmt.step()) {
          final double _tmp;
          _tmp = _stmt.getDouble(0);
          _result = _tmp;
        } else {
          _result = 0.0;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public int getCount() {
    final String _sql = "select count(1) from VehicleWorld";
    return DBUtil.performBlocking(__db, true, false, (connection) -> {
      final SQLiteStatement _stmt = connection.prepare(_sql);
      try {
        final int _result;
        if (_stmt.step()) {
          final int _tmp;
          _tmp = (int) (_stmt.getLong(0));
          _result = _tmp;
        } else {
          _result = 0;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void insert(final List<VehicleWorld> worlds) {
    DBUtil.performBlocking(__db, false, true, (connection) -> {
      __insertAdapterOfVehicleWorld.insert(connection, worlds);
      return null;
    });
  }

  @Override
  public void update(final List<VehicleWorld> worlds) {
    DBUtil.performBlocking(__db, false, true, (connection) -> {
      __updateAdapterOfVehicleWorld_1.handleMultiple(connection, worlds);
      return null;
    });
  }

  /**
   * The empty list reports that this implementation needs no type converters, since every field is
   * bound and read as a long, double or text column directly.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
