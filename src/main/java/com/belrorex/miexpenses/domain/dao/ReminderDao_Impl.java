/*
 * Stores and loads Reminder rows by turning each entity's twenty fields into bound SQL parameters
 * and each result row back into a Reminder. Writes go from the public insert, update and delete
 * methods through a callable and a static entry point into a private helper. That helper hands the
 * entity or list to one of four adapters built in the constructor. Reads reach static query
 * methods that prepare a statement, bind arguments, step through rows and close the statement in a
 * finally block. Dates pass through DateConverter as nullable longs, the periodicity through
 * PeriodicityTypeConverter as text, and booleans as 1 or 0.
 */
package com.belrorex.miexpenses.domain.dao;

import com.belrorex.miexpenses.domain.Reminder;
import com.belrorex.miexpenses.domain.converter.DateConverter;
import com.belrorex.miexpenses.domain.converter.PeriodicityTypeConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ActiveRemindersCallable;
import unnamed.QueryCallable;
import unnamed.ReminderByIdCallable;
import unnamed.ReminderWriteCallable;
import unnamed.RemindersWriteCallable;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

/**
 * Room-style DAO for the Reminder table, built from prepared statements. Reads and writes run
 * inside DBUtil.performBlocking on the wrapped database, and each callable calls one of the static
 * entry points below.
 */
public final class ReminderDao_Impl implements ReminderDao {

	/**
	 * Database that every performBlocking call in this DAO runs on; all reads and writes share it.
	 */
	private final RoomDatabase __db;
	/**
	 * Deletes the row matching the entity's id; used only by deleteOne, whose count of affected
	 * rows becomes the result of delete.
	 */
	private final EntityDeleteOrUpdateAdapter __deleteAdapterOfReminder;
	/**
	 * Shared by insertOne and insertAll, so single and list inserts use the same INSERT OR REPLACE
	 * statement and binding.
	 */
	private final EntityInsertAdapter __insertAdapterOfReminder;

	/**
	 * Uses UPDATE OR ABORT and is used only by updateOne, so a single update that hits a
	 * constraint conflict is aborted instead of replacing the other row.
	 */
	private final EntityDeleteOrUpdateAdapter __updateAdapterOfReminder;

	/**
	 * Same SET list as the field above but with UPDATE OR REPLACE, and used only by updateAll, so
	 * list updates resolve a constraint conflict by replacing the conflicting row instead of
	 * aborting.
	 */
	private final EntityDeleteOrUpdateAdapter __updateAdapterOfReminder_1;


	/**
	 * Builds the four adapters once per DAO; each pairs a fixed SQL string with a bind method
	 * whose parameter positions must match that string's placeholders one for one.
	 */
	public ReminderDao_Impl(final RoomDatabase database) {
		this.__db = database;

		this.__insertAdapterOfReminder = new EntityInsertAdapter() {
			@Override
			public String createQuery() {
				// Twenty columns and twenty placeholders; the position of each column here is the
				// index used in bind below, so adding or reordering a column means changing both.
				// OR REPLACE makes an insert that conflicts with an existing row replace that row
				// instead of failing.
				return "INSERT OR REPLACE INTO `Reminder` (`id`,`version`,`updatedDate`,`vehicle_fk`,`name`,`expenseType`,`periodicityType`,`mileage`,`startMileage`,`months`,`startDate`,`onceMileage`,`onceDate`,`postponed`,`reminderDays`,`reminderMileage`,`remainingMileageCalculated`,`deleted`,`defaultCostIndicator`,`defaultCost`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
			}

			// Typed overload reached through the Object bridge below; nullable wrapper fields bind
			// SQL NULL, and primitive fields are widened to long or bound as double.
			public void bind(final SQLiteStatement statement, final Reminder entity) {
				// The id is a nullable Long, so it is checked before use; passing a null Long to
				// bindLong would throw NullPointerException on unboxing.
				if (entity.getId() == null) statement.bindNull(1);
				else statement.bindLong(1, entity.getId()
				);
				statement.bindLong(2, (long) entity.getVersion()
				);
				// DateConverter turns the Date into a nullable Long, and a null result is stored
				// as NULL instead of a number.
				final Long tmp = DateConverter.toTimestamp(entity.getUpdatedDate()
				);
				if (tmp == null) statement.bindNull(3);
				else statement.bindLong(3, tmp
				);
				if (entity.getVehicle_fk() == null) statement.bindNull(4);
				else statement.bindLong(4, entity.getVehicle_fk()
				);
				if (entity.getName() == null) statement.bindNull(5);
				else statement.bindText(5, entity.getName());
				if (entity.getExpenseType() == null) statement.bindNull(6);
				else statement.bindLong(6, entity.getExpenseType()
				);
				// Periodicity is stored as the text produced by PeriodicityTypeConverter and is
				// read back with toPeriodicityType in the query methods.
				final String _tmp = PeriodicityTypeConverter.toString(entity.getPeriodicityType());
				if (_tmp == null) statement.bindNull(7);
				else statement.bindText(7, _tmp);
				statement.bindLong(8, (long) entity.getMileage()
				);
				statement.bindLong(9, (long) entity.getStartMileage()
				);
				statement.bindLong(10, (long) entity.getMonths()
				);
				final Long tmp_1 = DateConverter.toTimestamp(entity.getStartDate()
				);
				if (tmp_1 == null) statement.bindNull(11);
				else statement.bindLong(11, tmp_1
				);
				statement.bindLong(12, (long) entity.getOnceMileage()
				);
				final Long tmp_2 = DateConverter.toTimestamp(entity.getOnceDate()
				);
				if (tmp_2 == null) statement.bindNull(13);
				else statement.bindLong(13, tmp_2
				);
				// Booleans are stored as integer 1 or 0; the readers treat any nonzero value as
				// true.
				final int tmp_3 = entity.isPostponed() ? 1 : 0;
				statement.bindLong(14, (long) tmp_3
				);
				statement.bindLong(15, (long) entity.getReminderDays()
				);
				statement.bindLong(16, (long) entity.getReminderMileage()
				);
				// Fractional fields go through bindDouble so the decimal part is kept, unlike the
				// int fields above, which are widened to long.
				statement.bindDouble(17, entity.getRemainingMileageCalculated()
				);
				final int tmp_4 = entity.isDeleted() ? 1 : 0;
				statement.bindLong(18, (long) tmp_4
				);
				final int tmp_5 = entity.isDefaultCostIndicator() ? 1 : 0;
				statement.bindLong(19, (long) tmp_5
				);
				statement.bindDouble(20, entity.getDefaultCost()
				);
			}

			// Bridge for the untyped adapter API; the cast throws ClassCastException if anything
			// other than a Reminder is passed.
			@Override
			public void bind(final SQLiteStatement statement, final Object entity) {
				this.bind(statement, (Reminder) entity);
			}
		};
		this.__deleteAdapterOfReminder = new EntityDeleteOrUpdateAdapter() {
			@Override
			public String createQuery() {
				// Only the id is bound, so every other field of the passed entity is ignored; with
				// a null id, id = NULL matches no row and nothing is deleted.
				return "DELETE FROM `Reminder` WHERE `id` = ?";
			}

			public void bind(final SQLiteStatement statement, final Reminder entity) {
				if (entity.getId() == null) statement.bindNull(1);
				else statement.bindLong(1, entity.getId()
				);
			}

			@Override
			public void bind(final SQLiteStatement statement, final Object entity) {
				this.bind(statement, (Reminder) entity);
			}
		};
		this.__updateAdapterOfReminder = new EntityDeleteOrUpdateAdapter() {
			@Override
			public String createQuery() {
				// Parameters 1 to 20 set every column including id, and parameter 21 feeds the
				// WHERE id. Both come from the same getter, so the id is rewritten to its own
				// value and a row is updated but never renumbered through this statement.
				return "UPDATE OR ABORT `Reminder` SET `id` = ?,`version` = ?,`updatedDate` = ?,`vehicle_fk` = ?,`name` = ?,`expenseType` = ?,`periodicityType` = ?,`mileage` = ?,`startMileage` = ?,`months` = ?,`startDate` = ?,`onceMileage` = ?,`onceDate` = ?,`postponed` = ?,`reminderDays` = ?,`reminderMileage` = ?,`remainingMileageCalculated` = ?,`deleted` = ?,`defaultCostIndicator` = ?,`defaultCost` = ? WHERE `id` = ?";
			}

			public void bind(final SQLiteStatement statement, final Reminder entity) {
				if (entity.getId() == null) statement.bindNull(1);
				else statement.bindLong(1, entity.getId()
				);
				statement.bindLong(2, (long) entity.getVersion()
				);
				final Long tmp = DateConverter.toTimestamp(entity.getUpdatedDate()
				);
				if (tmp == null) statement.bindNull(3);
				else statement.bindLong(3, tmp
				);
				if (entity.getVehicle_fk() == null) statement.bindNull(4);
				else statement.bindLong(4, entity.getVehicle_fk()
				);
				if (entity.getName() == null) statement.bindNull(5);
				else statement.bindText(5, entity.getName());
				if (entity.getExpenseType() == null) statement.bindNull(6);
				else statement.bindLong(6, entity.getExpenseType()
				);
				final String _tmp = PeriodicityTypeConverter.toString(entity.getPeriodicityType());
				if (_tmp == null) statement.bindNull(7);
				else statement.bindText(7, _tmp);
				statement.bindLong(8, (long) entity.getMileage()
				);
				statement.bindLong(9, (long) entity.getStartMileage()
				);
				statement.bindLong(10, (long) entity.getMonths()
				);
				final Long tmp_1 = DateConverter.toTimestamp(entity.getStartDate()
				);
				if (tmp_1 == null) statement.bindNull(11);
				else statement.bindLong(11, tmp_1
				);
				statement.bindLong(12, (long) entity.getOnceMileage()
				);
				final Long tmp_2 = DateConverter.toTimestamp(entity.getOnceDate()
				);
				if (tmp_2 == null) statement.bindNull(13);
				else statement.bindLong(13, tmp_2
				);
				final int tmp_3 = entity.isPostponed() ? 1 : 0;
				statement.bindLong(14, (long) tmp_3
				);
				statement.bindLong(15, (long) entity.getReminderDays()
				);
				statement.bindLong(16, (long) entity.getReminderMileage()
				);
				statement.bindDouble(17, entity.getRemainingMileageCalculated()
				);
				final int tmp_4 = entity.isDeleted() ? 1 : 0;
				statement.bindLong(18, (long) tmp_4
				);
				final int tmp_5 = entity.isDefaultCostIndicator() ? 1 : 0;
				statement.bindLong(19, (long) tmp_5
				);
				statement.bindDouble(20, entity.getDefaultCost()
				);
				// WHERE id parameter; if the id is null, id = NULL is never true and the update
				// touches no row.
				if (entity.getId() == null) statement.bindNull(21);
				else statement.bindLong(21, entity.getId()
				);
			}

			@Override
			public void bind(final SQLiteStatement statement, final Object entity) {
				this.bind(statement, (Reminder) entity);
			}
		};
		this.__updateAdapterOfReminder_1 = new EntityDeleteOrUpdateAdapter() {
			@Override
			public String createQuery() {
				// Identical SET list and binding to the UPDATE OR ABORT adapter; only the conflict
				// clause differs.
				return "UPDATE OR REPLACE `Reminder` SET `id` = ?,`version` = ?,`updatedDate` = ?,`vehicle_fk` = ?,`name` = ?,`expenseType` = ?,`periodicityType` = ?,`mileage` = ?,`startMileage` = ?,`months` = ?,`startDate` = ?,`onceMileage` = ?,`onceDate` = ?,`postponed` = ?,`reminderDays` = ?,`reminderMileage` = ?,`remainingMileageCalculated` = ?,`deleted` = ?,`defaultCostIndicator` = ?,`defaultCost` = ? WHERE `id` = ?";
			}

			public void bind(final SQLiteStatement statement, final Reminder entity) {
				if (entity.getId() == null) statement.bindNull(1);
				else statement.bindLong(1, entity.getId()
				);
				statement.bindLong(2, (long) entity.getVersion()
				);
				final Long tmp = DateConverter.toTimestamp(entity.getUpdatedDate()
				);
				if (tmp == null) statement.bindNull(3);
				else statement.bindLong(3, tmp
				);
				if (entity.getVehicle_fk() == null) statement.bindNull(4);
				else statement.bindLong(4, entity.getVehicle_fk()
				);
				if (entity.getName() == null) statement.bindNull(5);
				else statement.bindText(5, entity.getName());
				if (entity.getExpenseType() == null) statement.bindNull(6);
				else statement.bindLong(6, entity.getExpenseType()
				);
				final String _tmp = PeriodicityTypeConverter.toString(entity.getPeriodicityType());
				if (_tmp == null) statement.bindNull(7);
				else statement.bindText(7, _tmp);
				statement.bindLong(8, (long) entity.getMileage()
				);
				statement.bindLong(9, (long) entity.getStartMileage()
				);
				statement.bindLong(10, (long) entity.getMonths()
				);
				final Long tmp_1 = DateConverter.toTimestamp(entity.getStartDate()
				);
				if (tmp_1 == null) statement.bindNull(11);
				else statement.bindLong(11, tmp_1
				);
				statement.bindLong(12, (long) entity.getOnceMileage()
				);
				final Long tmp_2 = DateConverter.toTimestamp(entity.getOnceDate()
				);
				if (tmp_2 == null) statement.bindNull(13);
				else statement.bindLong(13, tmp_2
				);
				final int tmp_3 = entity.isPostponed() ? 1 : 0;
				statement.bindLong(14, (long) tmp_3
				);
				statement.bindLong(15, (long) entity.getReminderDays()
				);
				statement.bindLong(16, (long) entity.getReminderMileage()
				);
				statement.bindDouble(17, entity.getRemainingMileageCalculated()
				);
				final int tmp_4 = entity.isDeleted() ? 1 : 0;
				statement.bindLong(18, (long) tmp_4
				);
				final int tmp_5 = entity.isDefaultCostIndicator() ? 1 : 0;
				statement.bindLong(19, (long) tmp_5
				);
				statement.bindDouble(20, entity.getDefaultCost()
				);
				if (entity.getId() == null) statement.bindNull(21);
				else statement.bindLong(21, entity.getId()
				);
			}

			@Override
			public void bind(final SQLiteStatement statement, final Object entity) {
				this.bind(statement, (Reminder) entity);
			}
		};

	}

	// Entry points used by the callables handed to DBUtil.performBlocking.
	public static Long queryMaxUpdatedDateByVehicleIdList(final String _sql, final List<Long> ids, final SQLiteConnection conn) {
		// Passes the SQL built by the instance method through unchanged, so the static query binds
		// against exactly the placeholders that were generated for this list.
		return _lambda$getMaxUpdatedDateByVehicleIdList$0(_sql, ids, conn);
	}

	public static List<TypeCount> queryReminderCountGroupByType(final String _sql, final List<Long> ids, final SQLiteConnection conn) {
		return _lambda$getReminderCountGroupByType$0(_sql, ids, conn);
	}

	/**
	 * Write entry points take the DAO instance because the adapters are instance fields, while the
	 * query entry points are static and need only the connection and the arguments.
	 */
	public static Object runInsert(final ReminderDao_Impl dao, final Reminder model, final SQLiteConnection conn) {
		return dao.insertOne(model, conn);
	}

	public static Object runUpdate(final ReminderDao_Impl dao, final Reminder model, final SQLiteConnection conn) {
		return dao.updateOne(model, conn);
	}

	public static List<Reminder> queryActive(final SQLiteConnection conn) {
		return _lambda$getActive$0(conn);
	}

	public static Object runInsertAll(final ReminderDao_Impl dao, final List<Reminder> collection, final SQLiteConnection conn) {
		return dao.insertAll(collection, conn);
	}

	/**
	 * Only write entry point with a typed result: the number of rows the delete adapter affected.
	 */
	public static Integer runDelete(final ReminderDao_Impl dao, final Reminder model, final SQLiteConnection conn) {
		return dao.deleteOne(model, conn);
	}

	public static Object runUpdateAll(final ReminderDao_Impl dao, final List<Reminder> collection, final SQLiteConnection conn) {
		return dao.updateAll(collection, conn);
	}

	public static Reminder queryById(final Long id, final SQLiteConnection conn) {
		return _lambda$getById$0(id, conn);
	}

	/**
	 * Runs in a transaction (third argument true) and not read-only (second argument false); the
	 * result is the affected row count, 0 when no row has the entity's id.
	 */
	@Override
	public int delete(final Reminder reminders) {

		return (java.lang.Integer) DBUtil.performBlocking(
				this.__db, false, true, new ReminderWriteCallable(this, reminders, 1));
	}

	/**
	 * Read-only and outside a transaction, like the other three queries in this class.
	 */
	@Override
	public List<Reminder> getActive() {
		return (List<Reminder>) DBUtil.performBlocking(
				this.__db, true, false, new ActiveRemindersCallable(6));
	}

	/**
	 * Returns null both when no row has the id and when the id itself is null, since the statement
	 * then binds NULL and id = NULL matches nothing.
	 */
	@Override
	public Reminder getById(final Long id) {

		return (com.belrorex.miexpenses.domain.Reminder) DBUtil.performBlocking(
				this.__db, true, false, new ReminderByIdCallable(4, id));
	}

	/**
	 * Returns the largest updatedDate among reminders of the given vehicles, deleted ones included
	 * since the SQL has no deleted filter; null when no reminder matches or every match has a null
	 * updatedDate, because max skips NULLs.
	 */
	@Override
	public Long getMaxUpdatedDateByVehicleIdList(final List<Long> ids) {
		final StringBuilder _stringBuilder = new StringBuilder("select max(updatedDate) from Reminder where vehicle_fk in (");
		// A null list still reserves one placeholder, bound to NULL later, so the SQL stays well
		// formed; for ids [3, 7] the size is 2 and the text becomes "... in (?,?)". The same list
		// must reach the binding step unchanged, because placeholders and bound values are counted
		// separately.
		final int _inputSize = ids == null ? 1 : ids.size();
		StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
		_stringBuilder.append(")");
		final String _sql;
		_sql = _stringBuilder.toString();

		return (java.lang.Long) DBUtil.performBlocking(
				this.__db, true, false, new QueryCallable(_sql, 4, ids));
	}

	/**
	 * Counts non-deleted reminders per expenseType for the given vehicles; reminders with a null
	 * expenseType form one group of their own.
	 */
	@Override
	public List<TypeCount> getReminderCountGroupByType(final List<Long> ids) {
		final StringBuilder _stringBuilder = new StringBuilder("select expenseType, count(*) as cnt from Reminder where deleted = 0"
				+ "   and vehicle_fk in (");
		// Same sizing rule as the max-date query: one placeholder for a null list, otherwise one
		// per id.
		final int _inputSize = ids == null ? 1 : ids.size();
		StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
		_stringBuilder.append(")");
		_stringBuilder.append(" group by expenseType");
		final String _sql;
		_sql = _stringBuilder.toString();

		return (List<com.belrorex.miexpenses.domain.dao.TypeCount>) DBUtil.performBlocking(
				this.__db, true, false, new QueryCallable(_sql, 3, ids));
	}

	/**
	 * The callable's result is discarded, so a caller learns nothing about whether a row was
	 * replaced.
	 */
	@Override
	public void insert(final Reminder reminders) {
		DBUtil.performBlocking(this.__db, false, true, new ReminderWriteCallable(this, reminders, 2));
	}

	@Override
	public void update(final Reminder reminders) {
		DBUtil.performBlocking(this.__db, false, true, new ReminderWriteCallable(this, reminders, 0));
	}

	@Override
	public void insert(final List<Reminder> reminders) {
		DBUtil.performBlocking(this.__db, false, true, new RemindersWriteCallable(this, reminders, 1));
	}

	@Override
	public void update(final List<Reminder> reminders) {
		DBUtil.performBlocking(this.__db, false, true, new RemindersWriteCallable(this, reminders, 0));
	}

	/**
	 * Returns null because the callable result is typed Object; the id the row gets is not read
	 * back into the entity.
	 */
	private Object insertOne(
            final Reminder model,
            final SQLiteConnection conn
	) {
		this.__insertAdapterOfReminder.insert(conn, model);
		return null;
	}

	/**
	 * When run through performBlocking inside a transaction, as the public write methods request,
	 * a failure partway through the list rolls back the rows already written.
	 */
	private Object insertAll(
            final List<Reminder> collection,
            final SQLiteConnection conn
	) {
		this.__insertAdapterOfReminder.insert(conn, collection);
		return null;
	}

	/**
	 * The affected-row count from handle is dropped, so a caller of update cannot tell whether any
	 * row matched the id.
	 */
	private Object updateOne(
            final Reminder model,
            final SQLiteConnection conn
	) {
		this.__updateAdapterOfReminder.handle(conn, model);
		return null;
	}

	/**
	 * handleMultiple binds and runs the UPDATE OR REPLACE statement once for each element of the
	 * list.
	 */
	private Object updateAll(
            final List<Reminder> collection,
            final SQLiteConnection conn
	) {
		this.__updateAdapterOfReminder_1.handleMultiple(conn, collection);
		return null;
	}

	/**
	 * Returns the affected-row count from the delete adapter, which delete unboxes to int.
	 */
	private Integer deleteOne(final Reminder model, final SQLiteConnection conn) {
		return this.__deleteAdapterOfReminder.handle(conn, model);
	}

	/**
	 * Reads every reminder whose deleted flag is 0, in whatever order SQLite returns them since
	 * there is no ORDER BY; an empty table gives an empty list, never null.
	 */
	private static List<com.belrorex.miexpenses.domain.Reminder> _lambda$getActive$0(
            final SQLiteConnection _sqLiteConnection
    ) {
		final String _sql = "select * from Reminder where deleted = 0";
		try {
			final SQLiteStatement _statement;
			_statement = _sqLiteConnection.prepare(_sql);
			try {
				// Column positions of select * are looked up by name once before the loop, so
				// every row reuses them and the mapping does not depend on the table's column
				// order.
				final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndex(_statement, "id");
				final int _columnIndexOfVersion = SQLiteStatementUtil.getColumnIndex(_statement, "version");
				final int _columnIndexOfUpdatedDate = SQLiteStatementUtil.getColumnIndex(_statement, "updatedDate");
				final int _columnIndexOfVehicleFk = SQLiteStatementUtil.getColumnIndex(_statement, "vehicle_fk");
				final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndex(_statement, "name");
				final int _columnIndexOfExpenseType = SQLiteStatementUtil.getColumnIndex(_statement, "expenseType");
				final int _columnIndexOfPeriodicityType = SQLiteStatementUtil.getColumnIndex(_statement, "periodicityType");
				final int _columnIndexOfMileage = SQLiteStatementUtil.getColumnIndex(_statement, "mileage");
				final int _columnIndexOfStartMileage = SQLiteStatementUtil.getColumnIndex(_statement, "startMileage");
				final int _columnIndexOfMonths = SQLiteStatementUtil.getColumnIndex(_statement, "months");
				final int _columnIndexOfStartDate = SQLiteStatementUtil.getColumnIndex(_statement, "startDate");
				final int _columnIndexOfOnceMileage = SQLiteStatementUtil.getColumnIndex(_statement, "onceMileage");
				final int _columnIndexOfOnceDate = SQLiteStatementUtil.getColumnIndex(_statement, "onceDate");
				final int _columnIndexOfPostponed = SQLiteStatementUtil.getColumnIndex(_statement, "postponed");
				final int _columnIndexOfReminderDays = SQLiteStatementUtil.getColumnIndex(_statement, "reminderDays");
				final int _columnIndexOfReminderMileage = SQLiteStatementUtil.getColumnIndex(_statement, "reminderMileage");
				final int _columnIndexOfRemainingMileageCalculated = SQLiteStatementUtil.getColumnIndex(_statement, "remainingMileageCalculated");
				final int _columnIndexOfDeleted = SQLiteStatementUtil.getColumnIndex(_statement, "deleted");
				final int _columnIndexOfDefaultCostIndicator = SQLiteStatementUtil.getColumnIndex(_statement, "defaultCostIndicator");
				final int _columnIndexOfDefaultCost = SQLiteStatementUtil.getColumnIndex(_statement, "defaultCost");
				final List<com.belrorex.miexpenses.domain.Reminder> _result = new ArrayList<com.belrorex.miexpenses.domain.Reminder>();
				// Each step advances one row; a false result ends the loop, even on the first call
				// when nothing matched.
				while (_statement.step()) {
					final com.belrorex.miexpenses.domain.Reminder _item;
					_item = new com.belrorex.miexpenses.domain.Reminder();
					final Long _tmpId;
					// Nullable columns are checked with isNull first, because getLong on NULL
					// returns 0 and would turn a missing id into 0.
					if (_statement.isNull(_columnIndexOfId)) {
						_tmpId = null;
					} else {
						_tmpId = _statement.getLong(_columnIndexOfId);
					}
					_item.setId(_tmpId);
					final int _tmpVersion;
					// Non-null int fields are read as long and narrowed, so a stored value outside
					// int range wraps: 4294967301 (2^32 + 5) comes back as 5. A NULL in such a
					// column reads as 0.
					_tmpVersion = (int) (_statement.getLong(_columnIndexOfVersion));
					_item.setVersion(_tmpVersion);
					final Long _tmp;
					if (_statement.isNull(_columnIndexOfUpdatedDate)) {
						_tmp = null;
					} else {
						_tmp = _statement.getLong(_columnIndexOfUpdatedDate);
					}
					// DateConverter.toDate receives null for a NULL column, so the entity can end
					// up with a null Date.
					_item.setUpdatedDate(DateConverter.toDate(_tmp));
					final Long _tmpVehicle_fk;
					if (_statement.isNull(_columnIndexOfVehicleFk)) {
						_tmpVehicle_fk = null;
					} else {
						_tmpVehicle_fk = _statement.getLong(_columnIndexOfVehicleFk);
					}
					_item.setVehicle_fk(_tmpVehicle_fk);
					final String _tmpName;
					if (_statement.isNull(_columnIndexOfName)) {
						_tmpName = null;
					} else {
						_tmpName = _statement.getText(_columnIndexOfName);
					}
					_item.setName(_tmpName);
					final Long _tmpExpenseType;
					if (_statement.isNull(_columnIndexOfExpenseType)) {
						_tmpExpenseType = null;
					} else {
						_tmpExpenseType = _statement.getLong(_columnIndexOfExpenseType);
					}
					_item.setExpenseType(_tmpExpenseType);
					final String _tmp_1;
					if (_statement.isNull(_columnIndexOfPeriodicityType)) {
						_tmp_1 = null;
					} else {
						_tmp_1 = _statement.getText(_columnIndexOfPeriodicityType);
					}
					_item.setPeriodicityType(PeriodicityTypeConverter.toPeriodicityType(_tmp_1));
					final int _tmpMileage;
					_tmpMileage = (int) (_statement.getLong(_columnIndexOfMileage));
					_item.setMileage(_tmpMileage);
					final int _tmpStartMileage;
					_tmpStartMileage = (int) (_statement.getLong(_columnIndexOfStartMileage));
					_item.setStartMileage(_tmpStartMileage);
					final int _tmpMonths;
					_tmpMonths = (int) (_statement.getLong(_columnIndexOfMonths));
					_item.setMonths(_tmpMonths);
					final Long _tmp_2;
					if (_statement.isNull(_columnIndexOfStartDate)) {
						_tmp_2 = null;
					} else {
						_tmp_2 = _statement.getLong(_columnIndexOfStartDate);
					}
					_item.setStartDate(DateConverter.toDate(_tmp_2));
					final int _tmpOnceMileage;
					_tmpOnceMileage = (int) (_statement.getLong(_columnIndexOfOnceMileage));
					_item.setOnceMileage(_tmpOnceMileage);
					final Long _tmp_3;
					if (_statement.isNull(_columnIndexOfOnceDate)) {
						_tmp_3 = null;
					} else {
						_tmp_3 = _statement.getLong(_columnIndexOfOnceDate);
					}
					_item.setOnceDate(DateConverter.toDate(_tmp_3));
					final boolean _tmpPostponed;
					final int _tmp_4;
					_tmp_4 = (int) (_statement.getLong(_columnIndexOfPostponed));
					// Any nonzero stored value counts as true, which matches the 1 and 0 written
					// by the adapters.
					_tmpPostponed = _tmp_4 != 0;
					_item.setPostponed(_tmpPostponed);
					final int _tmpReminderDays;
					_tmpReminderDays = (int) (_statement.getLong(_columnIndexOfReminderDays));
					_item.setReminderDays(_tmpReminderDays);
					final int _tmpReminderMileage;
					_tmpReminderMileage = (int) (_statement.getLong(_columnIndexOfReminderMileage));
					_item.setReminderMileage(_tmpReminderMileage);
					final double _tmpRemainingMileageCalculated;
					_tmpRemainingMileageCalculated = _statement.getDouble(_columnIndexOfRemainingMileageCalculated);
					_item.setRemainingMileageCalculated(_tmpRemainingMileageCalculated);
					final boolean _tmpDeleted;
					final int _tmp_5;
					_tmp_5 = (int) (_statement.getLong(_columnIndexOfDeleted));
					_tmpDeleted = _tmp_5 != 0;
					_item.setDeleted(_tmpDeleted);
					final boolean _tmpDefaultCostIndicator;
					final int _tmp_6;
					_tmp_6 = (int) (_statement.getLong(_columnIndexOfDefaultCostIndicator));
					_tmpDefaultCostIndicator = _tmp_6 != 0;
					_item.setDefaultCostIndicator(_tmpDefaultCostIndicator);
					final double _tmpDefaultCost;
					_tmpDefaultCost = _statement.getDouble(_columnIndexOfDefaultCost);
					_item.setDefaultCost(_tmpDefaultCost);
					_result.add(_item);
				}
				return _result;
			} finally {
				// Closed in finally so the prepared statement is released whether the loop
				// finishes or a getter throws.
				_statement.close();
			}
		} catch (final Throwable err) {
			// Nothing is wrapped: the original throwable, checked or not, propagates as it is.
			throw rethrowUnchecked(err);
		}
	}

	/**
	 * Reads at most one row: step runs once, and a Reminder is built only if that step produced a
	 * row; otherwise the result is null.
	 */
	private static com.belrorex.miexpenses.domain.Reminder _lambda$getById$0(
            final Long id,
            final SQLiteConnection _sqLiteConnection
    ) {
		final String _sql = "select * from Reminder where id = ?";
		try {
			final SQLiteStatement _statement;
			_statement = _sqLiteConnection.prepare(_sql);
			try {
				final int _argIndex = 1;
				// A null id binds NULL, and id = NULL is never true in SQL, so the lookup then
				// returns null.
				if (id == null) {
					_statement.bindNull(_argIndex);
				} else {
					_statement.bindLong(_argIndex, id);
				}
				final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndex(_statement, "id");
				final int _columnIndexOfVersion = SQLiteStatementUtil.getColumnIndex(_statement, "version");
				final int _columnIndexOfUpdatedDate = SQLiteStatementUtil.getColumnIndex(_statement, "updatedDate");
				final int _columnIndexOfVehicleFk = SQLiteStatementUtil.getColumnIndex(_statement, "vehicle_fk");
				final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndex(_statement, "name");
				final int _columnIndexOfExpenseType = SQLiteStatementUtil.getColumnIndex(_statement, "expenseType");
				final int _columnIndexOfPeriodicityType = SQLiteStatementUtil.getColumnIndex(_statement, "periodicityType");
				final int _columnIndexOfMileage = SQLiteStatementUtil.getColumnIndex(_statement, "mileage");
				final int _columnIndexOfStartMileage = SQLiteStatementUtil.getColumnIndex(_statement, "startMileage");
				final int _columnIndexOfMonths = SQLiteStatementUtil.getColumnIndex(_statement, "months");
				final int _columnIndexOfStartDate = SQLiteStatementUtil.getColumnIndex(_statement, "startDate");
				final int _columnIndexOfOnceMileage = SQLiteStatementUtil.getColumnIndex(_statement, "onceMileage");
				final int _columnIndexOfOnceDate = SQLiteStatementUtil.getColumnIndex(_statement, "onceDate");
				final int _columnIndexOfPostponed = SQLiteStatementUtil.getColumnIndex(_statement, "postponed");
				final int _columnIndexOfReminderDays = SQLiteStatementUtil.getColumnIndex(_statement, "reminderDays");
				final int _columnIndexOfReminderMileage = SQLiteStatementUtil.getColumnIndex(_statement, "reminderMileage");
				final int _columnIndexOfRemainingMileageCalculated = SQLiteStatementUtil.getColumnIndex(_statement, "remainingMileageCalculated");
				final int _columnIndexOfDeleted = SQLiteStatementUtil.getColumnIndex(_statement, "deleted");
				final int _columnIndexOfDefaultCostIndicator = SQLiteStatementUtil.getColumnIndex(_statement, "defaultCostIndicator");
				final int _columnIndexOfDefaultCost = SQLiteStatementUtil.getColumnIndex(_statement, "defaultCost");
				final com.belrorex.miexpenses.domain.Reminder _result;
				if (_statement.step()) {
					_result = new com.belrorex.miexpenses.domain.Reminder();
					final Long _tmpId;
					if (_statement.isNull(_columnIndexOfId)) {
						_tmpId = null;
					} else {
						_tmpId = _statement.getLong(_columnIndexOfId);
					}
					_result.setId(_tmpId);
					final int _tmpVersion;
					_tmpVersion = (int) (_statement.getLong(_columnIndexOfVersion));
					_result.setVersion(_tmpVersion);
					final Long _tmp;
					if (_statement.isNull(_columnIndexOfUpdatedDate)) {
						_tmp = null;
					} else {
						_tmp = _statement.getLong(_columnIndexOfUpdatedDate);
					}
					_result.setUpdatedDate(DateConverter.toDate(_tmp));
					final Long _tmpVehicle_fk;
					if (_statement.isNull(_columnIndexOfVehicleFk)) {
						_tmpVehicle_fk = null;
					} else {
						_tmpVehicle_fk = _statement.getLong(_columnIndexOfVehicleFk);
					}
					_result.setVehicle_fk(_tmpVehicle_fk);
					final String _tmpName;
					if (_statement.isNull(_columnIndexOfName)) {
						_tmpName = null;
					} else {
						_tmpName = _statement.getText(_columnIndexOfName);
					}
					_result.setName(_tmpName);
					final Long _tmpExpenseType;
					if (_statement.isNull(_columnIndexOfExpenseType)) {
						_tmpExpenseType = null;
					} else {
						_tmpExpenseType = _statement.getLong(_columnIndexOfExpenseType);
					}
					_result.setExpenseType(_tmpExpenseType);
					final String _tmp_1;
					if (_statement.isNull(_columnIndexOfPeriodicityType)) {
						_tmp_1 = null;
					} else {
						_tmp_1 = _statement.getText(_columnIndexOfPeriodicityType);
					}
					_result.setPeriodicityType(PeriodicityTypeConverter.toPeriodicityType(_tmp_1));
					final int _tmpMileage;
					_tmpMileage = (int) (_statement.getLong(_columnIndexOfMileage));
					_result.setMileage(_tmpMileage);
					final int _tmpStartMileage;
					_tmpStartMileage = (int) (_statement.getLong(_columnIndexOfStartMileage));
					_result.setStartMileage(_tmpStartMileage);
					final int _tmpMonths;
					_tmpMonths = (int) (_statement.getLong(_columnIndexOfMonths));
					_result.setMonths(_tmpMonths);
					final Long _tmp_2;
					if (_statement.isNull(_columnIndexOfStartDate)) {
						_tmp_2 = null;
					} else {
						_tmp_2 = _statement.getLong(_columnIndexOfStartDate);
					}
					_result.setStartDate(DateConverter.toDate(_tmp_2));
					final int _tmpOnceMileage;
					_tmpOnceMileage = (int) (_statement.getLong(_columnIndexOfOnceMileage));
					_result.setOnceMileage(_tmpOnceMileage);
					final Long _tmp_3;
					if (_statement.isNull(_columnIndexOfOnceDate)) {
						_tmp_3 = null;
					} else {
						_tmp_3 = _statement.getLong(_columnIndexOfOnceDate);
					}
					_result.setOnceDate(DateConverter.toDate(_tmp_3));
					final boolean _tmpPostponed;
					final int _tmp_4;
					_tmp_4 = (int) (_statement.getLong(_columnIndexOfPostponed));
					_tmpPostponed = _tmp_4 != 0;
					_result.setPostponed(_tmpPostponed);
					final int _tmpReminderDays;
					_tmpReminderDays = (int) (_statement.getLong(_columnIndexOfReminderDays));
					_result.setReminderDays(_tmpReminderDays);
					final int _tmpReminderMileage;
					_tmpReminderMileage = (int) (_statement.getLong(_columnIndexOfReminderMileage));
					_result.setReminderMileage(_tmpReminderMileage);
					final double _tmpRemainingMileageCalculated;
					_tmpRemainingMileageCalculated = _statement.getDouble(_columnIndexOfRemainingMileageCalculated);
					_result.setRemainingMileageCalculated(_tmpRemainingMileageCalculated);
					final boolean _tmpDeleted;
					final int _tmp_5;
					_tmp_5 = (int) (_statement.getLong(_columnIndexOfDeleted));
					_tmpDeleted = _tmp_5 != 0;
					_result.setDeleted(_tmpDeleted);
					final boolean _tmpDefaultCostIndicator;
					final int _tmp_6;
					_tmp_6 = (int) (_statement.getLong(_columnIndexOfDefaultCostIndicator));
					_tmpDefaultCostIndicator = _tmp_6 != 0;
					_result.setDefaultCostIndicator(_tmpDefaultCostIndicator);
					final double _tmpDefaultCost;
					_tmpDefaultCost = _statement.getDouble(_columnIndexOfDefaultCost);
					_result.setDefaultCost(_tmpDefaultCost);
				} else {
					_result = null;
				}
				return _result;
			} finally {
				_statement.close();
			}
		} catch (final Throwable err) {
			throw rethrowUnchecked(err);
		}
	}

	/**
	 * Unlike getById, this prepares SQL built by the caller, whose placeholder count must equal
	 * the number of values bound below.
	 */
	private static Long _lambda$getMaxUpdatedDateByVehicleIdList$0(
            final String _sql,
            final List<Long> ids,
            final SQLiteConnection _sqlCursor
    ) {
		try {
			final SQLiteStatement _statement;
			_statement = _sqlCursor.prepare(_sql);
			try {
				// Binds ids in list order starting at index 1: for [3, 7], 3 goes to index 1 and 7
				// to index 2, matching the two placeholders. A null element binds NULL and so
				// matches no vehicle.
				int _argIndex = 1;
				// Fills the single placeholder that the caller reserved for a null list.
				if (ids == null) {
					_statement.bindNull(_argIndex);
				} else {
					for (final Long _item : ids) {
						if (_item == null) {
							_statement.bindNull(_argIndex);
						} else {
							_statement.bindLong(_argIndex, _item);
						}
						_argIndex++;
					}
				}
				final Long _result;
				// An aggregate max without GROUP BY yields exactly one row, and that row holds
				// NULL when nothing matched, so the isNull check is what turns the no-match case
				// into null.
				if (_statement.step() && !_statement.isNull(0)) {
					_result = _statement.getLong(0);
				} else {
					_result = null;
				}
				return _result;
			} finally {
				_statement.close();
			}
		} catch (final Throwable err) {
			throw rethrowUnchecked(err);
		}
	}

	/**
	 * Reads grouped counts by column position, 0 for expenseType and 1 for cnt, so the select list
	 * in getReminderCountGroupByType must keep that order.
	 */
	private static List<com.belrorex.miexpenses.domain.dao.TypeCount> _lambda$getReminderCountGroupByType$0(
            final String _sql,
            final List<Long> ids,
            final SQLiteConnection _sqlCursor
    ) {
		try {
			final SQLiteStatement _statement;
			_statement = _sqlCursor.prepare(_sql);
			try {
				// Binding follows the same order and NULL rules as the max-date query.
				int _argIndex = 1;
				if (ids == null) {
					_statement.bindNull(_argIndex);
				} else {
					for (final Long _item : ids) {
						if (_item == null) {
							_statement.bindNull(_argIndex);
						} else {
							_statement.bindLong(_argIndex, _item);
						}
						_argIndex++;
					}
				}
				// Starts empty, so vehicles with no non-deleted reminders give an empty list, not
				// null.
				final List<com.belrorex.miexpenses.domain.dao.TypeCount> _result = new ArrayList<com.belrorex.miexpenses.domain.dao.TypeCount>();
				while (_statement.step()) {
					final com.belrorex.miexpenses.domain.dao.TypeCount _item_1;
					_item_1 = new com.belrorex.miexpenses.domain.dao.TypeCount();
					final Long _tmpExpenseType;
					// A NULL expenseType group is kept with a null type instead of being dropped.
					if (_statement.isNull(0)) {
						_tmpExpenseType = null;
					} else {
						_tmpExpenseType = _statement.getLong(0);
					}
					_item_1.setExpenseType(_tmpExpenseType);
					final int _tmpCnt;
					// count(*) is never NULL, so it is read without an isNull check and narrowed
					// to int.
					_tmpCnt = (int) (_statement.getLong(1));
					_item_1.setCnt(_tmpCnt);
					_result.add(_item_1);
				}
				return _result;
			} finally {
				_statement.close();
			}
		} catch (final Throwable err) {
			throw rethrowUnchecked(err);
		}
	}

	/**
	 * Returns an empty list; every conversion in this class is a static call on DateConverter or
	 * PeriodicityTypeConverter.
	 */
	public static List<Class<?>> getRequiredConverters() {
		return Collections.emptyList();
	}

	// Rethrows any throwable without declaring it as checked.
	private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable thrown) throws T {
		// Under erasure the cast to T does nothing at run time, and since callers leave T
		// unconstrained it is inferred as RuntimeException, so a checked exception escapes without
		// a throws clause. Callers write throw before the call so the compiler knows control does
		// not continue.
		throw (T) thrown;
	}
}
