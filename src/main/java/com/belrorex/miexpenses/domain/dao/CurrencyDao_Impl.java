package com.belrorex.miexpenses.domain.dao;

import com.belrorex.miexpenses.domain.Currency;
import com.belrorex.miexpenses.domain.converter.DateConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.c21;
import unnamed.mr1;
import unnamed.rv;
import unnamed.sv;
import unnamed.t21;
import unnamed.zb0;

/**
 * Writes call zb0.J with (false, true); reads call it with (true, false).
 */
public final class CurrencyDao_Impl implements CurrencyDao {
    private final c21 __db;

    private final sv<Currency> __insertAdapterOfCurrency;

    private final rv<Currency> __deleteAdapterOfCurrency;

    private final rv<Currency> __updateAdapterOfCurrency;

    private final rv<Currency> __updateAdapterOfCurrency_1;

    public CurrencyDao_Impl(c21 __db) {
        this.__db = __db;
        this.__insertAdapterOfCurrency = new sv<Currency>() {
            @Override
            public String createQuery() {
                // OR REPLACE turns a key conflict into a replacement of the existing row, so
                // insert also works as an upsert.
                return "INSERT OR REPLACE INTO `Currency` (`id`,`iso`,`rate`,`name`,`orderId`,`updatedDate`,`deleted`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(t21 stmt, Currency value) {
                // Placeholder indexes 1 to 7 follow the column order in the query above; a null id
                // takes a separate call.
                if (value.getId() == null) {
                    stmt.e(1);
                } else {
                    stmt.d(1, value.getId());
                }
                if (value.getIso() == null) {
                    stmt.e(2);
                } else {
                    stmt.s(2, value.getIso());
                }
                // rate and orderId are primitives and are bound without a null branch.
                stmt.a(3, value.getRate());
                if (value.getName() == null) {
                    stmt.e(4);
                } else {
                    stmt.s(4, value.getName());
                }
                stmt.d(5, value.getOrderId());
                final Long _tmp = DateConverter.toTimestamp(value.getUpdatedDate());
                if (_tmp == null) {
                    stmt.e(6);
                } else {
                    stmt.d(6, _tmp);
                }
                // The boolean is stored as 1 or 0; getCount and getActive select rows with deleted
                // = 0.
                final int _tmp_1 = value.isDeleted() ? 1 : 0;
                stmt.d(7, _tmp_1);
            }
        };
        this.__deleteAdapterOfCurrency = new rv<Currency>() {
            @Override
            public String createQuery() {
                return "DELETE FROM `Currency` WHERE `id` = ?";
            }

            @Override
            public void bind(t21 stmt, Currency value) {
                if (value.getId() == null) {
                    stmt.e(1);
                } else {
                    stmt.d(1, value.getId());
                }
            }
        };
        this.__updateAdapterOfCurrency = new rv<Currency>() {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint conflict fail the statement; only the single-object
                // update uses it.
                return "UPDATE OR ABORT `Currency` SET `id` = ?,`iso` = ?,`rate` = ?,`name` = ?,`orderId` = ?,`updatedDate` = ?,`deleted` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(t21 stmt, Currency value) {
                if (value.getId() == null) {
                    stmt.e(1);
                } else {
                    stmt.d(1, value.getId());
                }
                if (value.getIso() == null) {
                    stmt.e(2);
                } else {
                    stmt.s(2, value.getIso());
                }
                stmt.a(3, value.getRate());
                if (value.getName() == null) {
                    stmt.e(4);
                } else {
                    stmt.s(4, value.getName());
                }
                stmt.d(5, value.getOrderId());
                final Long _tmp = DateConverter.toTimestamp(value.getUpdatedDate());
                if (_tmp == null) {
                    stmt.e(6);
                } else {
                    stmt.d(6, _tmp);
                }
                final int _tmp_1 = value.isDeleted() ? 1 : 0;
                stmt.d(7, _tmp_1);
                // Parameter 8 feeds the WHERE clause with the same id as parameter 1, so the row
                // key itself never changes.
                if (value.getId() == null) {
                    stmt.e(8);
                } else {
                    stmt.d(8, value.getId());
                }
            }
        };
        this.__updateAdapterOfCurrency_1 = new rv<Currency>() {
            @Override
            public String createQuery() {
                // OR REPLACE removes a conflicting row instead of failing; only the list update
                // uses it.
                return "UPDATE OR REPLACE `Currency` SET `id` = ?,`iso` = ?,`rate` = ?,`name` = ?,`orderId` = ?,`updatedDate` = ?,`deleted` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(t21 stmt, Currency value) {
                if (value.getId() == null) {
                    stmt.e(1);
                } else {
                    stmt.d(1, value.getId());
                }
                if (value.getIso() == null) {
                    stmt.e(2);
                } else {
                    stmt.s(2, value.getIso());
                }
                stmt.a(3, value.getRate());
                if (value.getName() == null) {
                    stmt.e(4);
                } else {
                    stmt.s(4, value.getName());
                }
                stmt.d(5, value.getOrderId());
                final Long _tmp = DateConverter.toTimestamp(value.getUpdatedDate());
                if (_tmp == null) {
                    stmt.e(6);
                } else {
                    stmt.d(6, _tmp);
                }
                final int _tmp_1 = value.isDeleted() ? 1 : 0;
                stmt.d(7, _tmp_1);
                if (value.getId() == null) {
                    stmt.e(8);
                } else {
                    stmt.d(8, value.getId());
                }
            }
        };
    }

    @Override
    public void insert(final Currency obj) {
        zb0.J(__db, false, true, (_connection) -> {
            __insertAdapterOfCurrency.insert(_connection, obj);
            return null;
        });
    }

    @Override
    public int delete(final Currency obj) {
        // Only one statement runs, so the sum is the result of that single delete.
        return zb0.J(__db, false, true, (_connection) -> {
            int _result = 0;
            _result += __deleteAdapterOfCurrency.handle(_connection, obj);
            return _result;
        });
    }

    @Override
    public void update(final Currency obj) {
        zb0.J(__db, false, true, (_connection) -> {
            __updateAdapterOfCurrency.handle(_connection, obj);
            return null;
        });
    }

    @Override
    public void insert(final List<Currency> list) {
        zb0.J(__db, false, true, (_connection) -> {
            __insertAdapterOfCurrency.insert(_connection, list);
            return null;
        });
    }

    @Override
    public void update(final List<Currency> list) {
        zb0.J(__db, false, true, (_connection) -> {
            // Conflicts are handled differently here than in update(Currency), which aborts.
            __updateAdapterOfCurrency_1.handleMultiple(_connection, list);
            return null;
        });
    }

    @Override
    public Long getMaxUpdatedDate() {
        final String _sql = "select max(updatedDate) from Currency";
        return zb0.J(__db, true, false, (_connection) -> {
            final t21 _stmt = _connection.V(_sql);
            try {
                final Long _result;
                // An aggregate query returns one row; the else branch only covers a missing row.
                if (_stmt.R()) {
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
                _stmt.close();
            }
        });
    }

    @Override
    public int getCount() {
        // The count is read as a long and cast to int, so values beyond the int range would wrap.
        final String _sql = "select count(1) from Currency where deleted = 0";
        return zb0.J(__db, true, false, (_connection) -> {
            final t21 _stmt = _connection.V(_sql);
            try {
                final int _result;
                if (_stmt.R()) {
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
    public List<Currency> getActive() {
        final String _sql = "select * from Currency where deleted = 0";
        return zb0.J(__db, true, false, (_connection) -> {
            // Column indexes are taken once before the loop, not for each row.
            final t21 _stmt = _connection.V(_sql);
            try {
                final int _cursorIndexOfId = mr1.s(_stmt, "id");
                final int _cursorIndexOfIso = mr1.s(_stmt, "iso");
                final int _cursorIndexOfRate = mr1.s(_stmt, "rate");
                final int _cursorIndexOfName = mr1.s(_stmt, "name");
                final int _cursorIndexOfOrderId = mr1.s(_stmt, "orderId");
                final int _cursorIndexOfUpdatedDate = mr1.s(_stmt, "updatedDate");
                final int _cursorIndexOfDeleted = mr1.s(_stmt, "deleted");
                final List<Currency> _result = new ArrayList<Currency>();
                while (_stmt.R()) {
                    final Currency _item;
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
                        _tmpIso = _stmt.I(_cursorIndexOfIso);
                    }
                    _item.setIso(_tmpIso);
                    final double _tmpRate;
                    _tmpRate = _stmt.getDouble(_cursorIndexOfRate);
                    _item.setRate(_tmpRate);
                    final String _tmpName;
                    if (_stmt.isNull(_cursorIndexOfName)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _stmt.I(_cursorIndexOfName);
                    }
                    _item.setName(_tmpName);
                    final int _tmpOrderId;
                    // orderId is stored wide and narrowed to int here.
                    _tmpOrderId = (int) (_stmt.getLong(_cursorIndexOfOrderId));
                    _item.setOrderId(_tmpOrderId);
                    final Long _tmp;
                    if (_stmt.isNull(_cursorIndexOfUpdatedDate)) {
                        _tmp = null;
                    } else {
                        _tmp = _stmt.getLong(_cursorIndexOfUpdatedDate);
                    }
                    _item.setUpdatedDate(DateConverter.toDate(_tmp));
                    final boolean _tmpDeleted;
                    final int _tmp_1;
                    // Any nonzero value reads as deleted, which matches the 1 or 0 written above.
                    _tmp_1 = (int) (_stmt.getLong(_cursorIndexOfDeleted));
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
        // "0 = 0" matches every row, including soft-deleted ones, so this is a hard delete of the
        // whole table.
        final String _sql = "delete from Currency where 0 = 0";
        zb0.J(__db, false, true, (_connection) -> {
            final t21 _stmt = _connection.V(_sql);
            try {
                _stmt.R();
                return null;
            } finally {
                _stmt.close();
            }
        });
    }

    /**
     * Empty because DateConverter is called directly rather than declared as a converter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
