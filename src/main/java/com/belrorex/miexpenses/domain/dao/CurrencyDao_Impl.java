/*
 * Persists Currency entities in the Currency table through a RoomDatabase, binding entity fields
 * to SQL parameters with four adapters built once in the constructor and reading rows back column
 * by column. Every public method runs its work inside DBUtil.performBlocking, which hands a
 * connection to a lambda and blocks the caller until it returns. Writes delegate to the adapters,
 * while reads prepare a raw SQL statement, step through its rows and close the statement in a
 * finally block. updatedDate passes through DateConverter in both directions and the deleted flag
 * is stored as 1 or 0, so getCount and getActive see only rows whose flag is 0.
 */
package com.belrorex.miexpenses.domain.dao;

import com.belrorex.miexpenses.domain.Currency;
import com.belrorex.miexpenses.domain.converter.DateConverter;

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
 * Writes call DBUtil.performBlocking with (false, true); reads call it with (true, false).
 */
public final class CurrencyDao_Impl implements CurrencyDao {
    /**
     * Database supplied by the caller; every method obtains its connection from it through
     * DBUtil.performBlocking.
     */
    private final RoomDatabase __db;

    /**
     * Shared by both insert overloads; its statement uses OR REPLACE, so inserting a Currency that
     * conflicts with a stored row replaces that row instead of failing.
     */
    private final EntityInsertAdapter<Currency> __insertAdapterOfCurrency;

    /**
     * Deletes by id only; every other field of the passed Currency is ignored.
     */
    private final EntityDeleteOrUpdateAdapter<Currency> __deleteAdapterOfCurrency;

    /**
     * Used by update(Currency); OR ABORT makes a constraint conflict raise an error and undo that
     * statement's changes.
     */
    private final EntityDeleteOrUpdateAdapter<Currency> __updateAdapterOfCurrency;

    /**
     * Used by update(List); unlike the single-row adapter it uses OR REPLACE, so a row conflicting
     * with the new values on a unique constraint is removed rather than the update failing.
     */
    private final EntityDeleteOrUpdateAdapter<Currency> __updateAdapterOfCurrency_1;

    public CurrencyDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfCurrency = new EntityInsertAdapter<Currency>() {
            @Override
            public String createQuery() {
                // Parameter positions 1 to 7 follow this column list, and bind below must fill
                // them in the same order.
                return "INSERT OR REPLACE INTO `Currency` (`id`,`iso`,`rate`,`name`,`orderId`,`updatedDate`,`deleted`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SQLiteStatement stmt, Currency value) {
                // A null id is bound as SQL NULL rather than skipped, keeping the later positions
                // aligned.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getIso() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindText(2, value.getIso());
                }
                // rate is a primitive double, so it is always bound and needs no null check.
                stmt.bindDouble(3, value.getRate());
                if (value.getName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindText(4, value.getName());
                }
                stmt.bindLong(5, value.getOrderId());
                // The date is stored as whatever Long DateConverter returns; a null result becomes
                // NULL in column 6.
                final Long _tmp = DateConverter.toTimestamp(value.getUpdatedDate());
                if (_tmp == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, _tmp);
                }
                // deleted is encoded as 1 for true and 0 for false, the values the deleted = 0
                // filters in getCount and getActive rely on.
                final int _tmp_1 = value.isDeleted() ? 1 : 0;
                stmt.bindLong(7, _tmp_1);
            }
        };
        this.__deleteAdapterOfCurrency = new EntityDeleteOrUpdateAdapter<Currency>() {
            @Override
            public String createQuery() {
                // With a null id the WHERE clause compares against NULL, which is never true, so
                // nothing is deleted and delete returns 0.
                return "DELETE FROM `Currency` WHERE `id` = ?";
            }

            @Override
            public void bind(SQLiteStatement stmt, Currency value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
            }
        };
        this.__updateAdapterOfCurrency = new EntityDeleteOrUpdateAdapter<Currency>() {
            @Override
            public String createQuery() {
                // Parameters 1 to 7 set every column and parameter 8 selects the row; both carry
                // the same id, so the key never changes, and a Currency with a null id matches no
                // row.
                return "UPDATE OR ABORT `Currency` SET `id` = ?,`iso` = ?,`rate` = ?,`name` = ?,`orderId` = ?,`updatedDate` = ?,`deleted` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SQLiteStatement stmt, Currency value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getIso() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindText(2, value.getIso());
                }
                stmt.bindDouble(3, value.getRate());
                if (value.getName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindText(4, value.getName());
                }
                stmt.bindLong(5, value.getOrderId());
                final Long _tmp = DateConverter.toTimestamp(value.getUpdatedDate());
                if (_tmp == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, _tmp);
                }
                final int _tmp_1 = value.isDeleted() ? 1 : 0;
                stmt.bindLong(7, _tmp_1);
                // Position 8 repeats the id for the WHERE clause and must come after the seven SET
                // values.
                if (value.getId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getId());
                }
            }
        };
        this.__updateAdapterOfCurrency_1 = new EntityDeleteOrUpdateAdapter<Currency>() {
            @Override
            public String createQuery() {
                return "UPDATE OR REPLACE `Currency` SET `id` = ?,`iso` = ?,`rate` = ?,`name` = ?,`orderId` = ?,`updatedDate` = ?,`deleted` = ? WHERE `id` = ?";
            }

            // Binds exactly as the OR ABORT adapter does, including the repeated id at position 8;
            // only the conflict clause in the query differs.
            @Override
            public void bind(SQLiteStatement stmt, Currency value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getIso() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindText(2, value.getIso());
                }
                stmt.bindDouble(3, value.getRate());
                if (value.getName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindText(4, value.getName());
                }
                stmt.bindLong(5, value.getOrderId());
                final Long _tmp = DateConverter.toTimestamp(value.getUpdatedDate());
                if (_tmp == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, _tmp);
                }
                final int _tmp_1 = value.isDeleted() ? 1 : 0;
                stmt.bindLong(7, _tmp_1);
                if (value.getId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getId());
                }
            }
        };
    }

    @Override
    public void insert(final Currency obj) {
        // Blocks the caller until the insert has run inside its own write transaction.
        DBUtil.performBlocking(__db, false, true, (_connection) -> {
            __insertAdapterOfCurrency.insert(_connection, obj);
            return null;
        });
    }

    @Override
    public int delete(final Currency obj) {
        return DBUtil.performBlocking(__db, false, true, (_connection) -> {
            // handle returns the number of rows removed, so the result is 0 when no row has that
            // id.
            int _result = 0;
            _result += __deleteAdapterOfCurrency.handle(_connection, obj);
            return _result;
        });
    }

    @Override
    public void update(final Currency obj) {
        DBUtil.performBlocking(__db, false, true, (_connection) -> {
            // The affected-row count from handle is dropped, so a caller cannot tell whether any
            // row matched.
            __updateAdapterOfCurrency.handle(_connection, obj);
            return null;
        });
    }

    @Override
    public void insert(final List<Currency> list) {
        DBUtil.performBlocking(__db, false, true, (_connection) -> {
            // All rows go through the one insert adapter inside the single transaction opened
            // here.
            __insertAdapterOfCurrency.insert(_connection, list);
            return null;
        });
    }

    @Override
    public void update(final List<Currency> list) {
        DBUtil.performBlocking(__db, false, true, (_connection) -> {
            // handleMultiple binds and runs the OR REPLACE update once per element within this one
            // transaction.
            __updateAdapterOfCurrency_1.handleMultiple(_connection, list);
            return null;
        });
    }

    @Override
    public Long getMaxUpdatedDate() {
        // There is no deleted filter, so rows flagged deleted still count toward the maximum.
        final String _sql = "select max(updatedDate) from Currency";
        return DBUtil.performBlocking(__db, true, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                final Long _result;
                // An aggregate yields one row even on an empty table; there max gives NULL, so the
                // method returns null. Example: stored values 100 and 250 return 250.
                if (_stmt.step()) {
                    final Long _tmp;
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
                // Closing in finally releases the statement even when reading the result throws.
                _stmt.close();
            }
        });
    }

    @Override
    public int getCount() {
        final String _sql = "select count(1) from Currency where deleted = 0";
        return DBUtil.performBlocking(__db, true, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                final int _result;
                if (_stmt.step()) {
                    final int _tmp;
                    // The count is read as a long and narrowed to int.
                    _tmp = (int) (_stmt.getLong(0));
                    _result = _tmp;
                } else {
                    // Reached only if step reports no row, in which case 0 is returned.
                    _result = 0;
                }
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }

    @Override
    public List<Currency> getActive() {
        final String _sql = "select * from Currency where deleted = 0";
        return DBUtil.performBlocking(__db, true, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                // Column positions are looked up by name once before the loop; a missing column
                // throws here instead of letting values be misread.
                final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                final int _cursorIndexOfIso = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "iso");
                final int _cursorIndexOfRate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rate");
                final int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
                final int _cursorIndexOfOrderId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderId");
                final int _cursorIndexOfUpdatedDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedDate");
                final int _cursorIndexOfDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deleted");
                final List<Currency> _result = new ArrayList<Currency>();
                // Each step advances one row; an empty result leaves the list empty, never null.
                while (_stmt.step()) {
                    final Currency _item;
                    // Built with the no-argument constructor and filled through setters, so
                    // Currency must provide both.
                    _item = new Currency();
                    final Long _tmpId;
                    if (_stmt.isNull(_cursorIndexOfId)) {
                        _tmpId = null;
                    } else {
                        _tmpId = _stmt.getLong(_cursorIndexOfId);
                    }
                    _item.setId(_tmpId);
                    final String _tmpIso;
                    if (_stmt.isNull(_cursorIndexOfIso)) {
                        _tmpIso = null;
                    } else {
                        _tmpIso = _stmt.getText(_cursorIndexOfIso);
                    }
                    _item.setIso(_tmpIso);
                    final double _tmpRate;
                    _tmpRate = _stmt.getDouble(_cursorIndexOfRate);
                    _item.setRate(_tmpRate);
                    final String _tmpName;
                    if (_stmt.isNull(_cursorIndexOfName)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _stmt.getText(_cursorIndexOfName);
                    }
                    _item.setName(_tmpName);
                    final int _tmpOrderId;
                    // orderId is read as a long and narrowed to the entity's int.
                    _tmpOrderId = (int) (_stmt.getLong(_cursorIndexOfOrderId));
                    _item.setOrderId(_tmpOrderId);
                    final Long _tmp;
                    if (_stmt.isNull(_cursorIndexOfUpdatedDate)) {
                        _tmp = null;
                    } else {
                        _tmp = _stmt.getLong(_cursorIndexOfUpdatedDate);
                    }
                    // The stored Long, or null for a NULL column, is turned back into the entity's
                    // date type by DateConverter.
                    _item.setUpdatedDate(DateConverter.toDate(_tmp));
                    final boolean _tmpDeleted;
                    final int _tmp_1;
                    _tmp_1 = (int) (_stmt.getLong(_cursorIndexOfDeleted));
                    // Any nonzero value reads as true; since the query keeps only deleted = 0,
                    // every returned item has deleted false.
                    _tmpDeleted = _tmp_1 != 0;
                    _item.setDeleted(_tmpDeleted);
                    _result.add(_item);
                }
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }

    @Override
    public void deleteAll() {
        // The always-true 0 = 0 condition removes every row regardless of its deleted flag, unlike
        // the filtered reads.
        final String _sql = "delete from Currency where 0 = 0";
        DBUtil.performBlocking(__db, false, true, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                // One step runs the DELETE; it produces no rows, so its result is not checked.
                _stmt.step();
                return null;
            } finally {
                _stmt.close();
            }
        });
    }

    /**
     * Lists no type converter classes; the DateConverter calls in this class are made directly.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
