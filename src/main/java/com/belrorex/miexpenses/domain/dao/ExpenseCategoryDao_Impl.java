/*
 * Maps ExpenseCategory objects to rows of the ExpenseCategory table and back. Writes go through
 * four adapters built once in the constructor. Each adapter binds either the entity's eight
 * columns or only its id to a fixed SQL statement. Reads prepare their own statement, bind
 * parameters, walk the result rows and rebuild entities column by column. Public methods never
 * open a connection themselves: they wrap the work in a callable for DBUtil.performBlocking, and
 * the static run* methods forward a supplied connection to the private do* and update* methods.
 * Dates and the base type pass through DateConverter and ExpenseTypeConverter in both directions.
 */
package com.belrorex.miexpenses.domain.dao;

import com.belrorex.miexpenses.domain.ExpenseCategory;
import com.belrorex.miexpenses.domain.converter.DateConverter;
import com.belrorex.miexpenses.domain.converter.ExpenseTypeConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.CategoryCallable;
import unnamed.ExpenseCategoryQuery;
import unnamed.IdCallable;
import unnamed.IdsCallable;
import unnamed.ActiveCallable;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

/**
 * Implements ExpenseCategoryDao over one Database. Every public method hands a callable to
 * DBUtil.performBlocking; writes pass false, true and reads pass true, false.
 */
public final class ExpenseCategoryDao_Impl implements ExpenseCategoryDao {
    /**
     * Source of connections for every call; each public method passes it to DBUtil.performBlocking
     * rather than preparing statements on it directly.
     */
    private final RoomDatabase database;
    /**
     * Binds all eight columns into INSERT OR REPLACE, so inserting an entity whose id already
     * exists overwrites that row instead of failing.
     */
    private final EntityInsertAdapter<ExpenseCategory> insertAdapterOfExpenseCategory;
    /**
     * Binds only the id; delete returns the number of rows this removes.
     */
    private final EntityDeleteOrUpdateAdapter<ExpenseCategory> deleteAdapterOfExpenseCategory;
    /**
     * Single-entity update; OR ABORT makes a constraint conflict abort the statement instead of
     * replacing rows.
     */
    private final EntityDeleteOrUpdateAdapter<ExpenseCategory> updateAdapterOfExpenseCategory;
    /**
     * List update; OR REPLACE lets a conflicting row be replaced, unlike the single-entity
     * adapter.
     */
    private final EntityDeleteOrUpdateAdapter<ExpenseCategory> updateAdapterOfExpenseCategory_1;

    public ExpenseCategoryDao_Impl(RoomDatabase database) {
        this.database = database;
        // Parameter positions 1 to 8 follow the column list in createQuery; reordering either side
        // alone would write values into the wrong columns.
        this.insertAdapterOfExpenseCategory = new EntityInsertAdapter<ExpenseCategory>() {
            public void bind(SQLiteStatement stmt, ExpenseCategory v) {
                if (v.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, v.getId());
                }
                stmt.bindLong(2, (long) v.getVersion());
                // DateConverter may yield null, which is bound as SQL NULL instead of being
                // unboxed into bindLong.
                Long _tmp = DateConverter.toTimestamp(v.getUpdatedDate());
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, _tmp);
                }
                if (v.getUser_fk() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, v.getUser_fk());
                }
                if (v.getName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindText(5, v.getName());
                }
                String _tmp_1 = ExpenseTypeConverter.toString(v.getBaseType());
                if (_tmp_1 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindText(6, _tmp_1);
                }
                stmt.bindLong(7, (long) v.getOrderId());
                // The boolean is stored as 1 or 0; the readers below treat any nonzero value as
                // true.
                stmt.bindLong(8, (long) (v.isDeleted() ? 1 : 0));
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `ExpenseCategory` (`id`,`version`,`updatedDate`,`user_fk`,`name`,`baseType`,`orderId`,`deleted`) VALUES (?,?,?,?,?,?,?,?)";
            }
        };

        // An entity with a null id binds NULL, and `id = NULL` matches nothing in SQL, so delete
        // then reports 0 rows.
        this.deleteAdapterOfExpenseCategory = new EntityDeleteOrUpdateAdapter<ExpenseCategory>() {
            public void bind(SQLiteStatement stmt, ExpenseCategory value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `ExpenseCategory` WHERE `id` = ?";
            }
        };

        this.updateAdapterOfExpenseCategory = new EntityDeleteOrUpdateAdapter<ExpenseCategory>() {
            public void bind(SQLiteStatement stmt, ExpenseCategory v) {
                if (v.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, v.getId());
                }
                stmt.bindLong(2, (long) v.getVersion());
                Long _tmp = DateConverter.toTimestamp(v.getUpdatedDate());
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, _tmp);
                }
                if (v.getUser_fk() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, v.getUser_fk());
                }
                if (v.getName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindText(5, v.getName());
                }
                String _tmp_1 = ExpenseTypeConverter.toString(v.getBaseType());
                if (_tmp_1 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindText(6, _tmp_1);
                }
                stmt.bindLong(7, (long) v.getOrderId());
                stmt.bindLong(8, (long) (v.isDeleted() ? 1 : 0));
                // The id is bound twice: position 1 sets the id column and position 9 selects the
                // row in WHERE; with a null id the WHERE matches no row and nothing is updated.
                if (v.getId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, v.getId());
                }
            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `ExpenseCategory` SET `id` = ?,`version` = ?,`updatedDate` = ?,`user_fk` = ?,`name` = ?,`baseType` = ?,`orderId` = ?,`deleted` = ? WHERE `id` = ?";
            }
        };

        // Binding matches the single-entity update adapter field for field; only the conflict
        // clause in createQuery differs.
        this.updateAdapterOfExpenseCategory_1 = new EntityDeleteOrUpdateAdapter<ExpenseCategory>() {
            public void bind(SQLiteStatement stmt, ExpenseCategory v) {
                if (v.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, v.getId());
                }
                stmt.bindLong(2, (long) v.getVersion());
                Long _tmp = DateConverter.toTimestamp(v.getUpdatedDate());
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, _tmp);
                }
                if (v.getUser_fk() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, v.getUser_fk());
                }
                if (v.getName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindText(5, v.getName());
                }
                String _tmp_1 = ExpenseTypeConverter.toString(v.getBaseType());
                if (_tmp_1 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindText(6, _tmp_1);
                }
                stmt.bindLong(7, (long) v.getOrderId());
                stmt.bindLong(8, (long) (v.isDeleted() ? 1 : 0));
                if (v.getId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, v.getId());
                }
            }

            @Override
            public String createQuery() {
                return "UPDATE OR REPLACE `ExpenseCategory` SET `id` = ?,`version` = ?,`updatedDate` = ?,`user_fk` = ?,`name` = ?,`baseType` = ?,`orderId` = ?,`deleted` = ? WHERE `id` = ?";
            }
        };
    }

    // Entry points used by the callables handed to the database for blocking execution.
    public static Object runInsertCategory(ExpenseCategoryDao_Impl impl, ExpenseCategory category, SQLiteConnection o) {
        return impl.doInsertCategory(category, o);
    }

    public static Object runInsertCategories(ExpenseCategoryDao_Impl impl, List list, SQLiteConnection o) {
        return impl.doInsertCategories(list, o);
    }

    public static Integer runDeleteCategory(ExpenseCategoryDao_Impl impl, ExpenseCategory category, SQLiteConnection o) {
        return impl.doDeleteCategory(category, o);
    }

    /**
     * Read entry points are static and take no DAO instance, since reads use none of the adapter
     * fields.
     */
    public static ExpenseCategory runGetCategoryById(Long id, SQLiteConnection o) {
        return doGetCategoryById(id, o);
    }

    public static List runGetActiveCategories(SQLiteConnection o) {
        return doGetActiveCategories(o);
    }

    /**
     * The query must already hold one placeholder per id, as built by getByIds.
     */
    public static List runGetCategoriesByIds(String query, List ids, SQLiteConnection o) {
        return doGetCategoriesByIds(query, ids, o);
    }

    public static Long runQueryMaxUpdatedDate(Long userId, SQLiteConnection o) {
        return doQueryMaxUpdatedDate(userId, o);
    }

    public static Object runUpdateCategory(ExpenseCategoryDao_Impl impl, ExpenseCategory category, SQLiteConnection o) {
        return impl.updateCategory(category, o);
    }

    public static Object runUpdateCategories(ExpenseCategoryDao_Impl impl, List list, SQLiteConnection o) {
        return impl.updateCategories(list, o);
    }

    @Override
    public void insert(final ExpenseCategory category) {
        // Runs in write mode: not read-only and inside a transaction. The callable carries this
        // DAO and the entity.
        DBUtil.performBlocking(database, false, true, new CategoryCallable(this, category, 0));
    }

    @Override
    public void insert(final List<ExpenseCategory> categories) {
        DBUtil.performBlocking(database, false, true, new ExpenseCategoryQuery(this, categories, 1));
    }

    @Override
    public int delete(final ExpenseCategory category) {
        // The callable yields the adapter's affected-row count boxed as an Integer; intValue
        // unboxes it for the int return type.
        return ((Integer) DBUtil.performBlocking(database, false, true, new CategoryCallable(this, category, 1))).intValue();
    }

    @Override
    public void update(final ExpenseCategory category) {
        DBUtil.performBlocking(database, false, true, new CategoryCallable(this, category, 2));
    }

    @Override
    public void update(final List<ExpenseCategory> categories) {
        DBUtil.performBlocking(database, false, true, new ExpenseCategoryQuery(this, categories, 0));
    }

    @Override
    public List<ExpenseCategory> getActive() {
        // The read is read-only with no transaction, and it returns every row with deleted = 0 for
        // all users, since the query has no user filter.
        return (List) DBUtil.performBlocking(database, true, false, new ActiveCallable(5));
    }

    @Override
    public ExpenseCategory getById(final Long id) {
        return (ExpenseCategory) DBUtil.performBlocking(database, true, false, new IdCallable(1, id));
    }

    @Override
    public List<ExpenseCategory> getByIds(final List<Long> ids) {
        // A null list still gets one placeholder, which doGetCategoriesByIds binds to NULL, so `id
        // in (NULL)` matches no rows and an empty list comes back. Example: ids [3, 7, 9] builds
        // `select * from ExpenseCategory where id in (?,?,?)`.
        final int size = ids == null ? 1 : ids.size();
        StringBuilder u = new StringBuilder("select * from ExpenseCategory where id in (");
        StringUtil.appendPlaceholders(u, size);
        u.append(")");
        String sql = u.toString();
        // The SQL is built before the blocking call, so its placeholder count must match the ids
        // bound later inside the callable.
        return (List) DBUtil.performBlocking(database, true, false, new IdsCallable(sql, 0, ids));
    }

    @Override
    public Long getMaxUpdatedDate(final Long userId) {
        // The result is the raw stored timestamp as a Long, not converted back through
        // DateConverter, and it is null when no row qualifies.
        return (Long) DBUtil.performBlocking(database, true, false, new IdCallable(0, userId));
    }

    private Object updateCategory(ExpenseCategory category, SQLiteConnection o) {
        // handle runs the OR ABORT update for one entity; its row count is dropped and null is
        // returned to fit the callable's Object result.
        updateAdapterOfExpenseCategory.handle(o, category);
        return null;
    }

    private Object updateCategories(List<ExpenseCategory> list, SQLiteConnection o) {
        // handleMultiple runs the OR REPLACE update for each list element over the same
        // connection.
        updateAdapterOfExpenseCategory_1.handleMultiple(o, list);
        return null;
    }

    private Object doInsertCategory(ExpenseCategory category, SQLiteConnection o) {
        insertAdapterOfExpenseCategory.insert(o, category);
        return null;
    }

    private Object doInsertCategories(List<ExpenseCategory> list, SQLiteConnection o) {
        // Each list element goes through the same INSERT OR REPLACE statement, so a duplicate id
        // later in the list overwrites the earlier one.
        insertAdapterOfExpenseCategory.insert(o, list);
        return null;
    }

    private Integer doDeleteCategory(ExpenseCategory category, SQLiteConnection o) {
        return deleteAdapterOfExpenseCategory.handle(o, category);
    }

    private static List doGetActiveCategories(SQLiteConnection o) {
        String _tmp;
        String query = "select * from ExpenseCategory where deleted = 0";
        // The statement is closed in finally whether mapping succeeds or throws.
        SQLiteStatement _stmt = o.prepare(query);
        try {
            // Columns are looked up by name once before the loop; a missing column throws instead
            // of reading the wrong index.
            int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            int _cursorIndexOfVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "version");
            int _cursorIndexOfUpdatedDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedDate");
            int _cursorIndexOfUser_fk = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_fk");
            int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
            int _cursorIndexOfBaseType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "baseType");
            int _cursorIndexOfOrderId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderId");
            int _cursorIndexOfDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deleted");
            List arrayList = new ArrayList();
            while (_stmt.step()) {
                ExpenseCategory _item = new ExpenseCategory();
                // Nullable columns are checked with isNull first, because getLong on NULL would
                // yield 0 instead of null.
                Long valueOf = _stmt.isNull(_cursorIndexOfId) ? null : Long.valueOf(_stmt.getLong(_cursorIndexOfId));
                _item.setId(valueOf);
                // Version and orderId are read as long and narrowed to int, so stored values
                // beyond int range would wrap.
                _item.setVersion((int) _stmt.getLong(_cursorIndexOfVersion));
                Long l = _stmt.isNull(_cursorIndexOfUpdatedDate) ? null : Long.valueOf(_stmt.getLong(_cursorIndexOfUpdatedDate));
                _item.setUpdatedDate(DateConverter.toDate(l));
                l = _stmt.isNull(_cursorIndexOfUser_fk) ? null : Long.valueOf(_stmt.getLong(_cursorIndexOfUser_fk));
                _item.setUser_fk(l);
                _tmp = _stmt.isNull(_cursorIndexOfName) ? null : _stmt.getText(_cursorIndexOfName);
                _item.setName(_tmp);
                _tmp = _stmt.isNull(_cursorIndexOfBaseType) ? null : _stmt.getText(_cursorIndexOfBaseType);
                _item.setBaseType(ExpenseTypeConverter.toExpenseType(_tmp));
                _item.setOrderId((int) _stmt.getLong(_cursorIndexOfOrderId));
                boolean z = false;
                // Any nonzero stored value, not only 1, maps to deleted = true.
                if (((int) _stmt.getLong(_cursorIndexOfDeleted)) != 0) {
                    z = true;
                }
                _item.setDeleted(z);
                arrayList.add(_item);
            }
            List list = arrayList;
            return list;
        } finally {
            _stmt.close();
        }
    }

    private static ExpenseCategory doGetCategoryById(Long id, SQLiteConnection o) {
        String query = "select * from ExpenseCategory where id = ?";
        SQLiteStatement _stmt = o.prepare(query);
        try {
            String _tmp;
            // A null id binds NULL, and `id = NULL` is never true, so the method returns null,
            // just as for an unknown id.
            if (id == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindLong(1, id.longValue());
            }
            int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            int _cursorIndexOfVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "version");
            int _cursorIndexOfUpdatedDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedDate");
            int _cursorIndexOfUser_fk = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_fk");
            int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
            int _cursorIndexOfBaseType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "baseType");
            int _cursorIndexOfOrderId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderId");
            int _cursorIndexOfDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deleted");
            ExpenseCategory _result = null;
            // Only the first row is read; if nothing matches, _result stays null.
            if (_stmt.step()) {
                _result = new ExpenseCategory();
                _result.setId(_stmt.isNull(_cursorIndexOfId) ? null : Long.valueOf(_stmt.getLong(_cursorIndexOfId)));
                _result.setVersion((int) _stmt.getLong(_cursorIndexOfVersion));
                Long _tmp_1 = _stmt.isNull(_cursorIndexOfUpdatedDate) ? null : Long.valueOf(_stmt.getLong(_cursorIndexOfUpdatedDate));
                _result.setUpdatedDate(DateConverter.toDate(_tmp_1));
                _tmp_1 = _stmt.isNull(_cursorIndexOfUser_fk) ? null : Long.valueOf(_stmt.getLong(_cursorIndexOfUser_fk));
                _result.setUser_fk(_tmp_1);
                _tmp = _stmt.isNull(_cursorIndexOfName) ? null : _stmt.getText(_cursorIndexOfName);
                _result.setName(_tmp);
                _tmp = _stmt.isNull(_cursorIndexOfBaseType) ? null : _stmt.getText(_cursorIndexOfBaseType);
                _result.setBaseType(ExpenseTypeConverter.toExpenseType(_tmp));
                _result.setOrderId((int) _stmt.getLong(_cursorIndexOfOrderId));
                boolean z = false;
                if (((int) _stmt.getLong(_cursorIndexOfDeleted)) != 0) {
                    z = true;
                }
                _result.setDeleted(z);
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    private static List doGetCategoriesByIds(String query, List<Long> ids, SQLiteConnection o) {
        SQLiteStatement _stmt = o.prepare(query);
        try {
            String _tmp;
            // This mirrors getByIds: the null case fills the single placeholder that method added.
            if (ids == null) {
                _stmt.bindNull(1);
            } else {
                int _argIndex = 1;
                // Placeholders are numbered from 1 in list order. A null element binds NULL and
                // matches no row. A duplicate id still returns its row once, because IN only tests
                // membership.
                for (Long _id : ids) {
                    if (_id == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindLong(_argIndex, _id.longValue());
                    }
                    _argIndex++;
                }
            }
            int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            int _cursorIndexOfVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "version");
            int _cursorIndexOfUpdatedDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedDate");
            int _cursorIndexOfUser_fk = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_fk");
            int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
            int _cursorIndexOfBaseType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "baseType");
            int _cursorIndexOfOrderId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderId");
            int _cursorIndexOfDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deleted");
            List arrayList = new ArrayList();
            while (_stmt.step()) {
                ExpenseCategory _item = new ExpenseCategory();
                Long valueOf = _stmt.isNull(_cursorIndexOfId) ? null : Long.valueOf(_stmt.getLong(_cursorIndexOfId));
                _item.setId(valueOf);
                _item.setVersion((int) _stmt.getLong(_cursorIndexOfVersion));
                Long l = _stmt.isNull(_cursorIndexOfUpdatedDate) ? null : Long.valueOf(_stmt.getLong(_cursorIndexOfUpdatedDate));
                _item.setUpdatedDate(DateConverter.toDate(l));
                l = _stmt.isNull(_cursorIndexOfUser_fk) ? null : Long.valueOf(_stmt.getLong(_cursorIndexOfUser_fk));
                _item.setUser_fk(l);
                _tmp = _stmt.isNull(_cursorIndexOfName) ? null : _stmt.getText(_cursorIndexOfName);
                _item.setName(_tmp);
                _tmp = _stmt.isNull(_cursorIndexOfBaseType) ? null : _stmt.getText(_cursorIndexOfBaseType);
                _item.setBaseType(ExpenseTypeConverter.toExpenseType(_tmp));
                _item.setOrderId((int) _stmt.getLong(_cursorIndexOfOrderId));
                boolean z = false;
                if (((int) _stmt.getLong(_cursorIndexOfDeleted)) != 0) {
                    z = true;
                }
                _item.setDeleted(z);
                arrayList.add(_item);
            }
            List list = arrayList;
            return list;
        } finally {
            _stmt.close();
        }
    }

    private static Long doQueryMaxUpdatedDate(Long userId, SQLiteConnection o) {
        // Only rows with id >= 100 count, and only for a user_fk equal to userId that appears
        // either as a User id or as a Share user_fk.
        String str = "select max(ec.updatedDate) from ExpenseCategory ec where id >= 100 and ec.user_fk in (    select u.id from User u where u.id = ?     union select s.user_fk from Share s where s.user_fk = ?)";
        SQLiteStatement _stmt = o.prepare(str);
        try {
            if (userId == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindLong(1, userId.longValue());
            }
            // The second placeholder gets the same value as the first, since the SQL names the
            // user in both subqueries.
            if (userId == null) {
                _stmt.bindNull(2);
            } else {
                _stmt.bindLong(2, userId.longValue());
            }
            // The aggregate yields one row even with no matches, but max over no rows is NULL,
            // which maps to a null result rather than 0.
            if (!_stmt.step() || _stmt.isNull(0)) {
                return null;
            }
            return Long.valueOf(_stmt.getLong(0));
        } finally {
            _stmt.close();
        }
    }

    /**
     * Reports no required converter classes; Collections.emptyList returns an immutable list.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
