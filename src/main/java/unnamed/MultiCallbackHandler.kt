package unnamed

import android.os.Build
import android.util.Log
import android.view.View
import android.view.WindowInsetsController
import androidx.profileinstaller.ProfileInstallReceiver
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.belrorex.miexpenses.application.enumeration.ExpenseType
import com.belrorex.miexpenses.application.enumeration.FuelType
import com.belrorex.miexpenses.application.screen.fragment.StatisticsPieChartFragment
import com.belrorex.miexpenses.application.service.ConverterService
import com.belrorex.miexpenses.application.util.Common
import com.belrorex.miexpenses.application.viewmodel.WelcomeViewModel
import java.util.TreeMap
import kotlin.coroutines.coroutineContext

/**
 * Each override casts target to the one type it expects, so an instance can only serve the
 * callbacks that match what it was built with. Any other call fails at the cast.
 */
class MultiCallbackHandler :
  FailureCallback,
  SuspendAction,
  InstallResultCallback,
  OnChartValueSelectedListener,
  CursorProvider,
  ArgumentBinder,
  ResultCallback,
  CancelListener,
  KeyedValueStore {
  /**
   * Exposed as a plain field so Java callers can read and set it directly.
   */
  @JvmField
  var target: Any? = null

  constructor(
    decorView: View?,
  ) {
    // From API 30 (R) the soft-keyboard controller is used. Below that the legacy holder is used,
    // and the return keeps the fallback from overwriting target.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      val controller = SoftKeyboardController(decorView)
      controller.view = decorView
      target = controller
      return
    }

    target = LegacyViewHolder(decorView)
  }

  constructor(source: ProfileSource) {
    target = source
  }

  constructor(
    controller: WindowInsetsController?,
  ) {
    // No view is attached here; the insets controller is supplied directly instead.
    target = SoftKeyboardController(null).apply { this.insetsController = controller }
  }

  constructor(value: Any?) {
    target = value
  }

  /**
   * target stays null, so it must be assigned before any callback runs, or the first cast throws.
   */
  constructor()

  override fun onValueSelected(
    e: Entry?,
    h: Highlight?,
  ) {
    val th = target as StatisticsPieChartFragment
    if (e == null) {
      return
    }

    // The highlight's x is used as an index into the records, so a slice with x = 2.0 shows record
    // 2. This needs h to be non-null whenever e is.
    val record = th.getViewModel().statisticsRecordsValue[h!!.x.toInt()]
    // No toast is shown until both the user and the currency map are loaded.
    val user = th.getViewModel().user.value ?: return
    val currencyMap = th.getViewModel().currencyMapID.value ?: return

    // For fuel records the volume and its unit follow the cost. Electric fuel uses the kWh string.
    // Other fuels index the short-unit array by volumeUnitSystem.ordinal, so that array must list
    // units in the enum's order.
    val toastText =
      "${th.getExpenseCategoryName(record)}: " +
        "${
          ConverterService.displaySmartDouble(
            record.cost,
            "0.00",
          )
        }" +
        " ${currencyMap[user.currency_fk]!!.iso}" +
        " ${
          if (ExpenseType.Fuel == record.expenseType) {
            "${
              ConverterService.displaySmartDouble(
                record.volume,
                "0.00",
              )
            }" +
              " ${
                if (FuelType.Electric == record.fuelType) {
                  th.getString(StringResources.general_volume_type_electric_kwh)
                } else {
                  th.resources.getStringArray(ArrayResources.VolumeTypeShortArray)[user.volumeUnitSystem.ordinal]
                }
              }"
          } else {
            ""
          }
        }"

    // Toast を表示
    Common.showToastShort(
      toastText,
      th.getFragmentActivity(),
    )
  }

  /**
   * Stores the action in the map kept in [target], keyed first by its start and then by its end.
   */
  fun putKeyedValue(negativeCache: RangeAction) {
    val address = negativeCache.start
    val size = negativeCache.end
    // target must be the LinkedHashMap of start to TreeMap, or the cast fails here.
    @Suppress("UNCHECKED_CAST")
    val entries = target as LinkedHashMap<Int, TreeMap<Int, RangeAction>>

    // The first action for a start creates its inner TreeMap, so actions sharing a start are kept
    // sorted by end. The outer map keeps starts in insertion order.
    val sizeMap = entries.getOrPut(address) { TreeMap<Int, RangeAction>() }

    when {
      sizeMap.containsKey(size) -> {
        // An action for this pair already exists; it is replaced below
        sizeMap[size].toString()
        negativeCache.toString()
      }
    }

    // A later action with the same start and end replaces the earlier one.
    sizeMap.put(size, negativeCache)
  }

  /**
   * Valid only when target is ProfileData.
   */
  override val label: String?
    get() = (target as ProfileData).label

  /**
   * Opens a cursor on the wrapped [ProfileSource]; [type] is not used.
   */
  override fun createCursor(type: String): ResultCursor? = ProfileCursor((target as ProfileSource).openCursor())

  override fun bindArguments(binder: SqlStatementBinder) {
    val targetEntry = target
    targetEntry as ProfileData

    // Positions start at 1 because SQLite bind indexes are 1-based, so slot 0 of every value array
    // is never read. Codes 1 to 5 pick long, double, string, blob or null. Any other code leaves
    // that position unbound.
    for (position in 1 until targetEntry.entryType.size) {
      when (targetEntry.entryType[position]) {
        1 -> binder.bindLong(position, targetEntry.intsValue[position])
        2 -> binder.bindDouble(position, targetEntry.doublesValue[position])
        3 -> binder.bindString(
          position,
          targetEntry.stringsValue[position]!!,
        )
        4 -> binder.bindBlob(
          position,
          targetEntry.byteArrayValue[position]!!,
        )
        5 -> binder.bindNull(position)
      }
    }
  }

  override fun onNothingSelected() {}

  override fun onCancel() {
    (target as androidx.fragment.app.y).a()
  }

  override fun onInstallResult(
    resultCode: Int,
    resultData: Any?,
  ) {
    val resultCodeString =
      when (resultCode) {
        1 -> "RESULT_INSTALL_SUCCESS"
        2 -> "RESULT_ALREADY_INSTALLED"
        3 -> "RESULT_UNSUPPORTED_ART_VERSION"
        4 -> "RESULT_NOT_WRITABLE"
        5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
        6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
        7 -> "RESULT_IO_EXCEPTION"
        8 -> "RESULT_PARSE_EXCEPTION"
        10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
        11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
        else -> ""
      }

    // Only codes 6, 7 and 8 are logged, and only then must resultData be a Throwable or null.
    // Every code, including unknown ones that map to an empty string, is still recorded on the
    // receiver.
    if (resultCode == 6 ||
      resultCode == 7 ||
      resultCode == 8
    ) {
      Log.e(
        "ProfileInstaller",
        resultCodeString,
        resultData as Throwable?,
      )
    }

    (target as ProfileInstallReceiver).resultCode = resultCode
  }

  override suspend fun invokeSuspend(
    collector: CoroutineScopeHolder,
  ) {
    // Runs the stored block with a collector bound to the caller's context
    val scopedCollector = ScopedCollector(collector, coroutineContext)
    // The finally block releases the intercepted continuation even when the block throws or the
    // coroutine is cancelled.
    try {
      @Suppress("UNCHECKED_CAST")
      val block = target as suspend (ScopedCollector) -> Unit
      block.invoke(scopedCollector)
    } finally {
      scopedCollector.releaseIntercepted()
    }
  }

  override fun onSignInFailed(e: Any?) {
    // Throws ClassCastException if the failure is not a SignInException.
    e as SignInException
    Log.e(
      "WelcomeViewModel",
      "Google Sign-In failed: ${e.javaClass.simpleName}",
      e,
    )

    // The in-flight flag is cleared before progress and the toast are posted, so a new sign-in can
    // start while the failure is still being shown. User setup is cleared last.
    val viewModel = target as WelcomeViewModel
    viewModel.googleSignInInFlight.set(false)
    viewModel.postValue(viewModel.googleSignInProgress, false)
    viewModel.toastEventField.postValue(StringResources.welcome_failed_authorize_google)

    viewModel.clearUserSetup()
  }

  override fun onResult(authCredentialResult: Any?) {
    // The result must be a SignInResult; it is handed to the view model unchanged.
    authCredentialResult as SignInResult

    (target as WelcomeViewModel).onGoogleCredentialResult(authCredentialResult)
  }

  companion object {
    /**
     * Every statement uses IF NOT EXISTS, so running this on an existing database leaves current
     * tables and indexes in place.
     */
    fun createTables(connection: DatabaseHolder) {
      val bundleNavigationBarNone = connection.database
      // Dependency refers to WorkSpec before WorkSpec is created. SQLite does not check a foreign
      // key's parent table at CREATE time, so this order is accepted.
      bundleNavigationBarNone.execSQL("CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
      bundleNavigationBarNone.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)")
      bundleNavigationBarNone.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)")
      bundleNavigationBarNone.execSQL("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))")
      bundleNavigationBarNone.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)")
      bundleNavigationBarNone.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)")
      bundleNavigationBarNone.execSQL("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
      bundleNavigationBarNone.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)")
      bundleNavigationBarNone.execSQL("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
      bundleNavigationBarNone.execSQL("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
      bundleNavigationBarNone.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)")
      bundleNavigationBarNone.execSQL("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
      bundleNavigationBarNone.execSQL("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))")
      bundleNavigationBarNone.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
      // INSERT OR REPLACE on a fixed id keeps exactly one row in room_master_table, so a rerun
      // overwrites the hash instead of adding a row.
      bundleNavigationBarNone.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')")
    }

    /**
     * Tables are compared one by one in this order. The first mismatch returns at once with both
     * the expected and the found description. Success is returned only when all seven tables match
     * what createTables builds, so the two must change together.
     */
    fun validateSchema(db: DatabaseHolder): SchemaCheckResult {
      val columnInfo = HashMap<String, ColumnSchema>(2)
      // The fourth argument matches each column's place in the primary key. Here work_spec_id and
      // prerequisite_id are 1 and 2 of the composite key, and 0 elsewhere means the column is not
      // part of the key.
      columnInfo.put("work_spec_id", ColumnSchema("work_spec_id", "TEXT", true, 1, null, 1))
      columnInfo.put("prerequisite_id", ColumnSchema("prerequisite_id", "TEXT", true, 2, null, 1))
      val foreignKeys = HashSet<ForeignKeySchema>(2)
      foreignKeys.add(ForeignKeySchema("WorkSpec", "CASCADE", "CASCADE", listOf("work_spec_id"), listOf("id")))
      foreignKeys.add(ForeignKeySchema("WorkSpec", "CASCADE", "CASCADE", listOf("prerequisite_id"), listOf("id")))
      val indices = HashSet<IndexSchema>(2)
      indices.add(IndexSchema("index_Dependency_work_spec_id", listOf("work_spec_id")))
      indices.add(IndexSchema("index_Dependency_prerequisite_id", listOf("prerequisite_id")))
      val infoDependency = TableSchema("Dependency", columnInfo, foreignKeys, indices)
      val existingDependency = TableSchema.read(db, "Dependency")
      if (!infoDependency.equals(existingDependency)) {
        return SchemaCheckResult(false, "Dependency(androidx.work.impl.model.Dependency).\n Expected:\n" + infoDependency + "\n" + " Found:\n" + existingDependency)
      }
      val columnInfo2 = HashMap<String, ColumnSchema>(25)
      columnInfo2.put("id", ColumnSchema("id", "TEXT", true, 1, null, 1))
      columnInfo2.put("state", ColumnSchema("state", "INTEGER", true, 0, null, 1))
      columnInfo2.put("worker_class_name", ColumnSchema("worker_class_name", "TEXT", true, 0, null, 1))
      // Nullable columns here are exactly those declared without NOT NULL in createTables.
      columnInfo2.put("input_merger_class_name", ColumnSchema("input_merger_class_name", "TEXT", false, 0, null, 1))
      columnInfo2.put("input", ColumnSchema("input", "BLOB", true, 0, null, 1))
      columnInfo2.put("output", ColumnSchema("output", "BLOB", true, 0, null, 1))
      columnInfo2.put("initial_delay", ColumnSchema("initial_delay", "INTEGER", true, 0, null, 1))
      columnInfo2.put("interval_duration", ColumnSchema("interval_duration", "INTEGER", true, 0, null, 1))
      columnInfo2.put("flex_duration", ColumnSchema("flex_duration", "INTEGER", true, 0, null, 1))
      columnInfo2.put("run_attempt_count", ColumnSchema("run_attempt_count", "INTEGER", true, 0, null, 1))
      columnInfo2.put("backoff_policy", ColumnSchema("backoff_policy", "INTEGER", true, 0, null, 1))
      columnInfo2.put("backoff_delay_duration", ColumnSchema("backoff_delay_duration", "INTEGER", true, 0, null, 1))
      columnInfo2.put("period_start_time", ColumnSchema("period_start_time", "INTEGER", true, 0, null, 1))
      columnInfo2.put("minimum_retention_duration", ColumnSchema("minimum_retention_duration", "INTEGER", true, 0, null, 1))
      columnInfo2.put("schedule_requested_at", ColumnSchema("schedule_requested_at", "INTEGER", true, 0, null, 1))
      columnInfo2.put("run_in_foreground", ColumnSchema("run_in_foreground", "INTEGER", true, 0, null, 1))
      columnInfo2.put("out_of_quota_policy", ColumnSchema("out_of_quota_policy", "INTEGER", true, 0, null, 1))
      columnInfo2.put("required_network_type", ColumnSchema("required_network_type", "INTEGER", false, 0, null, 1))
      columnInfo2.put("requires_charging", ColumnSchema("requires_charging", "INTEGER", true, 0, null, 1))
      columnInfo2.put("requires_device_idle", ColumnSchema("requires_device_idle", "INTEGER", true, 0, null, 1))
      columnInfo2.put("requires_battery_not_low", ColumnSchema("requires_battery_not_low", "INTEGER", true, 0, null, 1))
      columnInfo2.put("requires_storage_not_low", ColumnSchema("requires_storage_not_low", "INTEGER", true, 0, null, 1))
      columnInfo2.put("trigger_content_update_delay", ColumnSchema("trigger_content_update_delay", "INTEGER", true, 0, null, 1))
      columnInfo2.put("trigger_max_content_delay", ColumnSchema("trigger_max_content_delay", "INTEGER", true, 0, null, 1))
      columnInfo2.put("content_uri_triggers", ColumnSchema("content_uri_triggers", "BLOB", false, 0, null, 1))
      // WorkSpec is the parent of the other tables' foreign keys and has none of its own.
      val foreignKeys2 = HashSet<ForeignKeySchema>(0)
      val indices2 = HashSet<IndexSchema>(2)
      indices2.add(IndexSchema("index_WorkSpec_schedule_requested_at", listOf("schedule_requested_at")))
      indices2.add(IndexSchema("index_WorkSpec_period_start_time", listOf("period_start_time")))
      val infoWorkSpec = TableSchema("WorkSpec", columnInfo2, foreignKeys2, indices2)
      val existingWorkSpec = TableSchema.read(db, "WorkSpec")
      if (!infoWorkSpec.equals(existingWorkSpec)) {
        return SchemaCheckResult(false, "WorkSpec(androidx.work.impl.model.WorkSpec).\n Expected:\n" + infoWorkSpec + "\n" + " Found:\n" + existingWorkSpec)
      }
      val columnInfo3 = HashMap<String, ColumnSchema>(2)
      columnInfo3.put("tag", ColumnSchema("tag", "TEXT", true, 1, null, 1))
      columnInfo3.put("work_spec_id", ColumnSchema("work_spec_id", "TEXT", true, 2, null, 1))
      val foreignKeys3 = HashSet<ForeignKeySchema>(1)
      foreignKeys3.add(ForeignKeySchema("WorkSpec", "CASCADE", "CASCADE", listOf("work_spec_id"), listOf("id")))
      val indices3 = HashSet<IndexSchema>(1)
      indices3.add(IndexSchema("index_WorkTag_work_spec_id", listOf("work_spec_id")))
      val infoWorkTag = TableSchema("WorkTag", columnInfo3, foreignKeys3, indices3)
      val existingWorkTag = TableSchema.read(db, "WorkTag")
      if (!infoWorkTag.equals(existingWorkTag)) {
        return SchemaCheckResult(false, "WorkTag(androidx.work.impl.model.WorkTag).\n Expected:\n" + infoWorkTag + "\n" + " Found:\n" + existingWorkTag)
      }
      val columnInfo4 = HashMap<String, ColumnSchema>(2)
      columnInfo4.put("work_spec_id", ColumnSchema("work_spec_id", "TEXT", true, 1, null, 1))
      columnInfo4.put("system_id", ColumnSchema("system_id", "INTEGER", true, 0, null, 1))
      val foreignKeys4 = HashSet<ForeignKeySchema>(1)
      foreignKeys4.add(ForeignKeySchema("WorkSpec", "CASCADE", "CASCADE", listOf("work_spec_id"), listOf("id")))
      // SystemIdInfo has no secondary index; its key column is the primary key.
      val indices4 = HashSet<IndexSchema>(0)
      val infoSystemIdInfo = TableSchema("SystemIdInfo", columnInfo4, foreignKeys4, indices4)
      val existingSystemIdInfo = TableSchema.read(db, "SystemIdInfo")
      if (!infoSystemIdInfo.equals(existingSystemIdInfo)) {
        return SchemaCheckResult(false, "SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n Expected:\n" + infoSystemIdInfo + "\n" + " Found:\n" + existingSystemIdInfo)
      }
      val columnInfo5 = HashMap<String, ColumnSchema>(2)
      columnInfo5.put("name", ColumnSchema("name", "TEXT", true, 1, null, 1))
      columnInfo5.put("work_spec_id", ColumnSchema("work_spec_id", "TEXT", true, 2, null, 1))
      val foreignKeys5 = HashSet<ForeignKeySchema>(1)
      foreignKeys5.add(ForeignKeySchema("WorkSpec", "CASCADE", "CASCADE", listOf("work_spec_id"), listOf("id")))
      val indices5 = HashSet<IndexSchema>(1)
      indices5.add(IndexSchema("index_WorkName_work_spec_id", listOf("work_spec_id")))
      val infoWorkName = TableSchema("WorkName", columnInfo5, foreignKeys5, indices5)
      val existingWorkName = TableSchema.read(db, "WorkName")
      if (!infoWorkName.equals(existingWorkName)) {
        return SchemaCheckResult(false, "WorkName(androidx.work.impl.model.WorkName).\n Expected:\n" + infoWorkName + "\n" + " Found:\n" + existingWorkName)
      }
      val columnInfo6 = HashMap<String, ColumnSchema>(2)
      columnInfo6.put("work_spec_id", ColumnSchema("work_spec_id", "TEXT", true, 1, null, 1))
      columnInfo6.put("progress", ColumnSchema("progress", "BLOB", true, 0, null, 1))
      val foreignKeys6 = HashSet<ForeignKeySchema>(1)
      foreignKeys6.add(ForeignKeySchema("WorkSpec", "CASCADE", "CASCADE", listOf("work_spec_id"), listOf("id")))
      val indices6 = HashSet<IndexSchema>(0)
      val infoWorkProgress = TableSchema("WorkProgress", columnInfo6, foreignKeys6, indices6)
      val existingWorkProgress = TableSchema.read(db, "WorkProgress")
      if (!infoWorkProgress.equals(existingWorkProgress)) {
        return SchemaCheckResult(false, "WorkProgress(androidx.work.impl.model.WorkProgress).\n Expected:\n" + infoWorkProgress + "\n" + " Found:\n" + existingWorkProgress)
      }
      val columnInfo7 = HashMap<String, ColumnSchema>(2)
      columnInfo7.put("key", ColumnSchema("key", "TEXT", true, 1, null, 1))
      columnInfo7.put("long_value", ColumnSchema("long_value", "INTEGER", false, 0, null, 1))
      // Preference stands alone, with no foreign keys or indexes, and long_value may be null.
      val foreignKeys7 = HashSet<ForeignKeySchema>(0)
      val indices7 = HashSet<IndexSchema>(0)
      val infoPreference = TableSchema("Preference", columnInfo7, foreignKeys7, indices7)
      val existingPreference = TableSchema.read(db, "Preference")
      if (!infoPreference.equals(existingPreference)) {
        return SchemaCheckResult(false, "Preference(androidx.work.impl.model.Preference).\n Expected:\n" + infoPreference + "\n" + " Found:\n" + existingPreference)
      }
      return SchemaCheckResult(true, null)
    }
  }
}
