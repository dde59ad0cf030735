/*
 * Backs the screen that adds, edits and removes one expense of the selected vehicle. init() picks
 * the expense to show (from getSelectedExpense(), else a draft kept in preferences), loads the
 * vehicle's share and starts a background load of its expenses, while loadInitialData() turns a
 * chosen category into type and category ordinals. saveExpense() and removeExpense() set a
 * progress flag, then work on a background thread: they call the remote service when online or
 * keep an offline list in RemoteDto when not, and report back through LiveData values and one-shot
 * events. A successful online add can also raise the vehicle mileage and move the reminder tied to
 * the expense forward. The volatile fields are written from background tasks and read by the
 * screen.
 */
package com.belrorex.miexpenses.application.viewmodel;

import android.util.Log;

import com.belrorex.miexpenses.application.dto.RemoteDto;
import com.belrorex.miexpenses.application.enumeration.ActionType;
import com.belrorex.miexpenses.application.enumeration.ExpenseType;
import com.belrorex.miexpenses.application.enumeration.PeriodicityType;
import com.belrorex.miexpenses.application.enumeration.ScreenCode;
import com.belrorex.miexpenses.application.enumeration.ShareLevel;
import com.belrorex.miexpenses.application.repository.ExpenseCategoryRepository;
import com.belrorex.miexpenses.application.repository.ExpenseRepository;
import com.belrorex.miexpenses.application.repository.ReminderRepository;
import com.belrorex.miexpenses.application.repository.ShareRepository;
import com.belrorex.miexpenses.application.service.ExpenseService;
import com.belrorex.miexpenses.application.service.UpdateService;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.singleton.PreferenceService;
import com.belrorex.miexpenses.application.singleton.RemoteServiceInterface;
import com.belrorex.miexpenses.application.util.Common;
import com.belrorex.miexpenses.domain.Expense;
import com.belrorex.miexpenses.domain.ExpenseCategory;
import com.belrorex.miexpenses.domain.Reminder;
import com.belrorex.miexpenses.domain.Share;
import com.belrorex.miexpenses.domain.Vehicle;
import com.belrorex.miexpenses.domain.dao.ExpenseCategoryDao;
import com.belrorex.miexpenses.domain.dao.ExpenseDao;
import com.belrorex.miexpenses.domain.dao.ReminderDao;
import com.belrorex.miexpenses.domain.dao.VehicleDao;
import com.belrorex.miexpenses.server.application.dto.ReminderResponse;
import com.belrorex.miexpenses.server.application.enumerations.RequestResult;

import java.time.ZoneId;
import java.time.ZonedDateTime;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import unnamed.StringResources;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

public class ExpenseViewModel extends BaseViewModel {
    private static final String TAG = ExpenseViewModel.class.getSimpleName();

    private final ShareRepository shareRepository;
    private final ExpenseRepository expenseRepository;
    private final ReminderRepository reminderRepository;
    private final ExpenseCategoryRepository categoryRepository;
    private final ExpenseService expenseService;
    private final PreferenceService prefService;
    private final RemoteServiceInterface remoteService;
    private final ExpenseCategoryDao expenseCategoryDao;
    private final ExpenseDao expenseDao;
    private final VehicleDao vehicleDao;
    private final ReminderDao reminderDao;
    private final UpdateService updateService;

    /**
     * The expense being added or edited; init() returns early once this holds a value, so its
     * non-null state marks initialisation as done.
     */
    private final MutableLiveData expense = new MutableLiveData<>();
    /**
     * Set only in init(); saveExpenseTask switches on it to choose between the update and the add
     * path.
     */
    private final MutableLiveData actionType = new MutableLiveData<>();
    /**
     * Share of the selected vehicle. A null value counts as full write access in
     * updateMileageForSelectedVehicle.
     */
    private final MutableLiveData share = new MutableLiveData<>();
    private final MutableLiveData expenses = new MutableLiveData<>();
    /**
     * Both flags start false; each is set true before its background task and set back to false
     * when that task ends.
     */
    private final MutableLiveData saveInProgress = new MutableLiveData<>(false);
    private final MutableLiveData removeInProgress = new MutableLiveData<>(false);
    private final SingleLiveEvent<ScreenCode> navigationEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Integer> toastEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> toastStringEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Boolean> pagerDataChangedEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Boolean> saveFailedEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<InitialData> initialDataEvent = new SingleLiveEvent<>();

    /**
     * -1 means nothing chosen yet. For a local category this holds the category id rather than an
     * ExpenseType ordinal, and the category ordinal stays -1.
     */
    private volatile long expenseTypeOrdinal = -1;
    private volatile long expenseCategoryOrdinal = -1;
    private volatile ExpenseType currentBaseType;
    private volatile int fuelTypeOrdinal = -1;
    private volatile ZonedDateTime expenseDate;
    private volatile Reminder selectedReminder;
    /**
     * Maps category id to base type. loadExpensesFromDatabase builds a new map and swaps the
     * reference in one step, so a reader sees either the old map or the full new one.
     */
    private volatile Map<Long, ExpenseType> categoryBaseTypeMap = new HashMap<>();

    @Inject
    public ExpenseViewModel(ApplicationSingleton applicationSingleton,
                            RemoteServiceInterface remoteServiceInterface,
                            ShareRepository shareRepository,
                            ExpenseRepository expenseRepository,
                            ReminderRepository reminderRepository,
                            ExpenseCategoryRepository categoryRepository,
                            ExpenseService expenseService,
                            PreferenceService preferenceService,
                            ExpenseCategoryDao expenseCategoryDao,
                            ExpenseDao expenseDao,
                            VehicleDao vehicleDao,
                            ReminderDao reminderDao,
                            UpdateService updateService) {
        super(applicationSingleton);
        this.remoteService = remoteServiceInterface;
        this.shareRepository = shareRepository;
        this.expenseRepository = expenseRepository;
        this.reminderRepository = reminderRepository;
        this.categoryRepository = categoryRepository;
        this.expenseService = expenseService;
        this.prefService = preferenceService;
        this.expenseCategoryDao = expenseCategoryDao;
        this.expenseDao = expenseDao;
        this.vehicleDao = vehicleDao;
        this.reminderDao = reminderDao;
        this.updateService = updateService;
    }

    /**
     * The guard only holds after a non-null expense was set; if init() ends with no expense, a
     * later call runs the whole setup again.
     */
    public void init() {
        if (this.expense.getValue() != null) {
            return;
        }

        ActionType action = this.ss.getSelectedActionType();
        this.actionType.setValue(action);

        // An expense picked elsewhere wins; otherwise the draft saved in preferences is resumed.
        Expense expenseToUse = this.ss.getSelectedExpense();

        if (expenseToUse == null) {
            expenseToUse = this.prefService.loadExpenseInProgress();
        }

        if (expenseToUse != null) {
            // A draft or selection that belongs to another vehicle is dropped and its saved draft
            // deleted, so the screen opens empty instead of showing a foreign expense.
            boolean vehiclesMatch = this.ss.getSelectedVehicle().getId()
                    .equals(expenseToUse.getVehicleId());
            if (!vehiclesMatch) {
                this.prefService.removeExpenseInProgress();
                expenseToUse = null;
            }
        }

        this.expense.setValue(expenseToUse);

        // Captured here so that a later add can advance this reminder in
        // updateReminderOnExpenseSave.
        this.selectedReminder = this.ss.getSelectedReminder();

        Share shareValue = this.shareRepository.getByVehicle(this.ss.getSelectedVehicle(), true);
        this.share.setValue(shareValue);

        // Only the expense list loads off the main thread; the share lookup above runs on the
        // caller's thread.
        loadExpensesInBackground();
    }

    public LiveData<Expense> getExpense() {
        return this.expense;
    }

    public LiveData<Share> getShare() {
        return this.share;
    }

    public LiveData<Boolean> getRemoveInProgress() {
        return this.removeInProgress;
    }

    public LiveData<List<Expense>> getExpenses() {
        return this.expenses;
    }

    public LiveData<Boolean> getSaveInProgress() {
        return this.saveInProgress;
    }

    public SingleLiveEvent<ScreenCode> getNavigationEvent() {
        return this.navigationEvent;
    }

    public SingleLiveEvent<Integer> getToastEvent() {
        return this.toastEvent;
    }

    public SingleLiveEvent<String> getToastStringEvent() {
        return this.toastStringEvent;
    }

    public SingleLiveEvent<Boolean> getPagerDataChangedEvent() {
        return pagerDataChangedEvent;
    }

    public SingleLiveEvent<Boolean> getSaveFailedEvent() {
        return saveFailedEvent;
    }

    public SingleLiveEvent<InitialData> getInitialDataEvent() {
        return initialDataEvent;
    }

    public long getExpenseTypeOrdinal() {
        return this.expenseTypeOrdinal;
    }

    public void setExpenseTypeOrdinal(long ordinal) {
        this.expenseTypeOrdinal = ordinal;
    }

    public long getExpenseCategoryOrdinal() {
        return this.expenseCategoryOrdinal;
    }

    public void setExpenseCategoryOrdinal(long ordinal) {
        this.expenseCategoryOrdinal = ordinal;
    }

    public ExpenseType getCurrentBaseType() {
        return this.currentBaseType;
    }

    public void setCurrentBaseType(ExpenseType type) {
        this.currentBaseType = type;
    }

    public int getFuelTypeOrdinal() {
        return this.fuelTypeOrdinal;
    }

    public void setFuelTypeOrdinal(int ordinal) {
        this.fuelTypeOrdinal = ordinal;
    }

    public ZonedDateTime getExpenseDate() {
        return this.expenseDate;
    }

    public void setExpenseDate(ZonedDateTime date) {
        this.expenseDate = date;
    }

    public Reminder getSelectedReminder() {
        return this.selectedReminder;
    }

    public void setSelectedReminder(Reminder reminder) {
        this.selectedReminder = reminder;
    }

    public Map<Long, ExpenseType> getCategoryBaseTypeMap() {
        return this.categoryBaseTypeMap;
    }

    /**
     * Returns at once. The result comes through initialDataEvent, and nothing is posted when the
     * id matches no category or the lookup throws.
     */
    public void loadInitialData(long selectedCategoryId) {
        runInBackground(() -> loadInitialDataInBackground(selectedCategoryId));
    }

    private void loadInitialDataInBackground(long selectedCategoryId) {
        try {
            ExpenseCategory category = this.expenseCategoryDao.getById(selectedCategoryId);
            if (category == null) {
                return;
            }

            ExpenseType baseType = category.getBaseType();
            long baseTypeOrdinal = baseType.ordinal();

            // Set before the event is built, so getCurrentBaseType() can already return the new
            // type while the event is still pending.
            this.currentBaseType = baseType;

            boolean isLocal = category.isLocal();
            String localExpenseTypeText = null;
            String currentExpenseCategoryText = null;
            long currentExpenseCategoryOrdinal = category.getId();

            if (isLocal) {
                // A local category stands as the expense type itself
                localExpenseTypeText = category.getName();
                // The category id stands in the type slot and the category slot is cleared to -1.
                this.expenseTypeOrdinal = category.getId();
                this.expenseCategoryOrdinal = -1;
            } else {
                // For a shared category the type slot takes the enum ordinal and the category slot
                // the id. Example: base type ordinal 3 and category id 42 give expenseTypeOrdinal
                // 3 and expenseCategoryOrdinal 42, and the type name is read from the category
                // whose id is 3.
                this.expenseTypeOrdinal = baseTypeOrdinal;
                this.expenseCategoryOrdinal = category.getId();

                ExpenseCategory baseExpenseTypeCategory = this.expenseCategoryDao.getById(
                    baseTypeOrdinal);
                // A missing base category gives an empty type name rather than null, while the
                // category name stays null only on the local path.
                localExpenseTypeText = baseExpenseTypeCategory != null
                    ? baseExpenseTypeCategory.getName() : "";
                currentExpenseCategoryText = category.getName();
            }

            this.initialDataEvent.postValue(new InitialData(
                isLocal,
                baseTypeOrdinal,
                localExpenseTypeText,
                currentExpenseCategoryOrdinal,
                currentExpenseCategoryText,
                baseType
            ));
        } catch (Exception e) {
            Log.e(TAG, "loadInitialData() error", e);
        }
    }

    /**
     * Uses setValue, which LiveData allows only on the main thread; the background tasks use
     * postValue instead.
     */
    public void setExpenseValue(Expense expense) {
        this.expense.setValue(expense);
    }

    public void saveExpense(Expense expenseToSave) {

        // The flag is raised before the task is queued so the screen can block a second save at
        // once.
        this.postValue(this.saveInProgress, true);

        this.runInBackground(() -> this.saveExpenseTask(expenseToSave));
    }

    private void saveExpenseTask(Expense expenseToSave) {
        Expense resultExpense = null;

        // A null action type makes the switch throw inside the try; the error is logged and the
        // save ends in saveFailedEvent.
        ActionType currentActionType = (ActionType) this.actionType.getValue();

        // Read once and reused below for both the modify path and the comparator update; the add
        // path checks isOnlineSocket() instead.
        boolean openedAndConnected = Common.isOnline();

        try {

            switch (currentActionType) {
                case ModifyExpense:
                    if (openedAndConnected) {
                        // The server's copy replaces the input, and the vehicle mileage may be
                        // raised from it.
                        resultExpense = this.remoteService.updateExpense(expenseToSave).getExpense();
                        updateMileageForSelectedVehicle(resultExpense);
                    } else {
                        // Offline edits keep the input as the result and only persist the offline
                        // DTO; the expense is not added to the offline list, so the later toast is
                        // expense_saved.
                        resultExpense = expenseToSave;
                        this.prefService.saveOfflineDTO();
                    }
                    break;

                case AddExpense:
                    if (Common.isOnlineSocket()) {
                        resultExpense = this.remoteService.addExpense(expenseToSave).getExpense();
                        // Only a returned expense is stored locally;
                        // updateMileageForSelectedVehicle already ignores a null one.
                        if (resultExpense != null) {
                            this.expenseDao.insert(resultExpense);
                        }
                        updateMileageForSelectedVehicle(resultExpense);
                        updateReminderOnExpenseSave(resultExpense);
                    } else {
                        resultExpense = expenseToSave;

                        // Check if OfflineDTO exists
                        if (this.ss.getOfflineDTO() == null) {
                            this.ss.setOfflineDTO(new RemoteDto());
                        }

                        // Check if expenses is initialized. Initialize if needed
                        if (this.ss.getOfflineDTO().getExpenses() == null) {
                            this.ss.getOfflineDTO().setExpenses(new ArrayList<>());
                        }

                        this.ss.getOfflineDTO().getExpenses().add(expenseToSave);

                        this.prefService.saveOfflineDTO();
                    }
                    break;
            }

            // The comparator update runs only on this online path.
            if (resultExpense != null && openedAndConnected) {
                // The comparator call's return value replaces the result, so what is posted below
                // is that returned expense.
                resultExpense = this.expenseService
                    .updateExpenseComparator(resultExpense, true);
            }
        } catch (Exception ex) {
            Log.e(TAG, "saveExpense() error", ex);
        }

        // A non-null result is the only success test; an exception anywhere in the try leaves it
        // null.
        if (resultExpense != null) {

            this.postValue(this.expense, resultExpense);

            this.ss.setReload(false);

            // An add only signals the pager to refresh, while a modify merges the result into the
            // locally stored expense.
            if (ActionType.AddExpense.equals(currentActionType)) {

                this.pagerDataChangedEvent.postValue(true);

            } else {

                // No merge happens when the result has no id or no local expense matches it.
                Expense expenseToUpdate = resultExpense.getId() == null ? null : this.expenseRepository.getById(resultExpense.getId());
                if (expenseToUpdate != null) {
                    this.updateService.updateExpense(expenseToUpdate, resultExpense);
                }
            }

            // The toast reports an offline save exactly when the input now sits in the offline
            // list, which only the offline add path does.
            if (this.ss.getOfflineDTO() != null
                    && this.ss.getOfflineDTO().getExpenses() != null
                    && this.ss.getOfflineDTO().getExpenses().contains(expenseToSave)) {

                this.toastEvent.postValue(StringResources.expense_saved_offline);

            } else {

                this.toastEvent.postValue(StringResources.expense_saved);
            }

            // The draft is cleared only after success, so a failed save keeps it for the next
            // init().
            this.prefService.removeExpenseInProgress();

            this.navigationEvent.postValue(ScreenCode.ExpenseList);
        } else {
            this.saveFailedEvent.postValue(true);
        }

        // Reached on both outcomes, so the progress flag clears whether the save succeeded or not.
        this.postValue(this.saveInProgress, false);
    }

    /**
     * Does nothing when no expense is loaded; the progress flag is not touched in that case.
     */
    public void removeExpense() {
        Expense expenseToDelete = (Expense) this.expense.getValue();

        if (expenseToDelete == null) {
            return;
        }

        this.postValue(this.removeInProgress, true);

        this.runInBackground(() -> this.removeExpenseInBackground(expenseToDelete));
    }

    private void removeExpenseInBackground(Expense expenseToDelete) {
        boolean status = false;
        boolean openedAndConnected = Common.isOnline();

        try {

            // The server is called only when online and the expense is not waiting in the offline
            // list; an unsent offline expense is removed from that list instead.
            if (openedAndConnected && (this.ss.getOfflineDTO() == null
                || this.ss.getOfflineDTO().getExpenses() == null
                || !this.ss.getOfflineDTO().getExpenses().contains(expenseToDelete))) {
                status = this.remoteService.removeExpense(expenseToDelete)
                    .getRequestResult().equals(RequestResult.OK);
            } else {
                // remove() returns false if the expense is not in the list; with no offline DTO or
                // list this line throws, the error is logged and status stays false.
                status = this.ss.getOfflineDTO().getExpenses().remove(expenseToDelete);
                this.prefService.saveOfflineDTO();
            }
        } catch (Exception e) {
            Log.e(TAG, "removeExpense() error", e);
        }

        if (status) {
            this.prefService.removeExpenseInProgress();

            // The local row is kept and marked deleted rather than removed.
            expenseToDelete.setDeleted(true);
            this.expenseDao.update(expenseToDelete);

            this.pagerDataChangedEvent.postValue(true);

            this.ss.setReload(false);
            this.toastEvent.postValue(StringResources.expense_removed);
            this.navigationEvent.postValue(ScreenCode.ExpenseList);
        } else {
            this.toastEvent.postValue(StringResources.vehicle_not_removed);
        }

        this.postValue(this.removeInProgress, false);
    }

    private void loadExpensesInBackground() {
        this.runInBackground(() -> loadExpensesFromDatabase());
    }

    /**
     * Runs on a background thread and publishes the sorted list with postValue.
     */
    private void loadExpensesFromDatabase() {
        try {
            List<Expense> expenses = this.expenseRepository
                .getExpensesByVehicle(this.ss.getSelectedVehicle());

            Map<Long, ExpenseType> baseTypeMap = new HashMap<>();
            for (Expense expense : expenses) {
                // HashMap.computeIfAbsent stores nothing when the function returns null, so a type
                // id with no category is looked up again for each of its expenses and never
                // appears in the map.
                baseTypeMap.computeIfAbsent(expense.getExpenseType(), key -> {
                    ExpenseCategory category = this.categoryRepository.getById(expense.getExpenseType());
                    return category != null ? category.getBaseType() : null;
                });
            }
            this.categoryBaseTypeMap = baseTypeMap;

            // Sorted in place by Expense's natural order before posting.
            Collections.sort(expenses);

            this.postValue(this.expenses, expenses);
        } catch (Exception ex) {
            Log.e(TAG, "loadExpensesInBackground() error", ex);
        }
    }

    private void updateMileageForSelectedVehicle(Expense expense) {

        Share shareValue = (Share) this.share.getValue();
        // Write access means either no share at all or a share at WRITER level.
        boolean shareWrite = shareValue == null || shareValue.getShareLevel()
            .equals(ShareLevel.WRITER);

        // Mileage only rises. Example: vehicle at 12000 and expense at 12500.7 give 12500, since
        // the cast drops the fraction; an expense at 11000 changes nothing.
        if (shareWrite && expense != null &&
            (int) expense.getMileage() > this.ss.getSelectedVehicle().getMileage()) {

            // The in-memory vehicle is raised even offline; only the server update below needs a
            // connection.
            this.ss.getSelectedVehicle().setMileage((int) expense.getMileage());

            if (Common.isOnline()) {
                Vehicle vehicle = this.ss.getSelectedVehicle();
                Vehicle updatedVehicle = this.remoteService.updateVehicle(vehicle).getVehicle();
                this.updateService.updateVehicle(vehicle, updatedVehicle);
                this.ss.setSelectedVehicle(vehicle);
            }
        }
    }

    private void updateReminderOnExpenseSave(Expense savedExpense) {
        // With no reminder picked at init, the save goes on without touching reminders.
        if (this.selectedReminder == null) {
            Log.e(TAG, "updateReminderOnExpenseSave: selectedReminder is null, skipping");
            return;
        }

        String reminderCacheKey = "reminder" + this.selectedReminder.getId();
        try {
            // The cached entry is dropped before the reminder is read back; a failure here is
            // logged and does not stop the update.
            this.ss.getCache().invalidate(reminderCacheKey);
        } catch (Exception e) {
            Log.e(TAG, "updateReminderOnExpenseSave: cache invalidation failed", e);
        }

        Reminder reminder = this.reminderRepository.getById(this.selectedReminder.getId());
        if (reminder == null) {
            Log.e(TAG, "updateReminderOnExpenseSave: reminder not found in DB, id=" + this.selectedReminder.getId());
            return;
        }

        // Offline saves leave the reminder unchanged; there is no offline queue for reminders.
        boolean isOnline = Common.isOnline();
        if (!isOnline) {
            Log.e(TAG, "updateReminderOnExpenseSave: offline, skipping reminder update");
            return;
        }

        try {
            // One-off reminders are marked postponed rather than rescheduled.
            if (PeriodicityType.OnceDate.equals(reminder.getPeriodicityType()) ||
                PeriodicityType.OnceMileage.equals(reminder.getPeriodicityType())) {
                reminder.setPostponed(true);
            } else if (PeriodicityType.EachDayOfMonth.equals(reminder.getPeriodicityType())) {
                // The current due date is read in the device zone and passed to
                // Common.getOnceDateForEachDayOfMonth with the reminder's months to get the next
                // due date.
                ZonedDateTime currentOnce = reminder.getOnceDate().toInstant()
                    .atZone(ZoneId.systemDefault());
                ZonedDateTime newDate = Common.getOnceDateForEachDayOfMonth(
                    reminder.getMonths(), true, currentOnce);
                // The new date is stored at 12:00 local time of its day, whatever time of day the
                // computed date carried.
                Timestamp newOnceDate = new Timestamp(
                    newDate.toLocalDate()
                        .atStartOfDay(ZoneId.systemDefault())
                        .withHour(12)
                        .toInstant()
                        .toEpochMilli()
                );
                reminder.setOnceDate(newOnceDate);
            } else {
                // Other periodic reminders restart from this expense: its mileage, cut to int,
                // becomes the start mileage, and today at 12:00 local becomes the start date.
                reminder.setStartMileage((int) savedExpense.getMileage());
                reminder.setStartDate(new Timestamp(
                    ZonedDateTime.now()
                        .toLocalDate()
                        .atStartOfDay(ZoneId.systemDefault())
                        .withHour(12)
                        .toInstant()
                        .toEpochMilli()
                ));
            }

            // A null response or a response without a reminder is logged and leaves the local
            // reminder unchanged, although the in-memory object has already been modified.
            ReminderResponse response = this.remoteService.updateReminder(reminder);
            if (response == null) {
                Log.e(TAG, "updateReminderOnExpenseSave: server returned null response");
                return;
            }
            Reminder updatedReminder = response.getReminder();
            if (updatedReminder == null) {
                Log.e(TAG, "updateReminderOnExpenseSave: server returned null reminder in response");
                return;
            }

            // The server copy is merged into the local one and its cache key is invalidated again,
            // so the next read does not see the entry stored before the update.
            this.updateService.updateReminder(reminder, updatedReminder);
            this.ss.getCache().invalidate("reminder" + updatedReminder.getId());
        } catch (Exception ex) {
            Log.e(TAG, "updateReminderOnExpenseSave: failed to update reminder, id=" + reminder.getId(), ex);
        }
    }

    /**
     * Immutable values posted once through initialDataEvent from the background loader. isLocal
     * tells the screen whether expenseTypeName is a local category name or the name of the base
     * type's category, and in the local case categoryName is null.
     */
    public static final class InitialData {
        private final boolean isLocal;
        private final long baseTypeOrdinal;
        private final String expenseTypeName;
        private final long categoryId;
        private final String categoryName;
        private final ExpenseType baseType;

        public InitialData(boolean isLocal, long baseTypeOrdinal, String expenseTypeName,
                           long categoryId, String categoryName, ExpenseType baseType) {
            this.isLocal = isLocal;
            this.baseTypeOrdinal = baseTypeOrdinal;
            this.expenseTypeName = expenseTypeName;
            this.categoryId = categoryId;
            this.categoryName = categoryName;
            this.baseType = baseType;
        }

        public boolean isLocal() {
            return isLocal;
        }

        public long baseTypeOrdinal() {
            return baseTypeOrdinal;
        }

        public String expenseTypeName() {
            return expenseTypeName;
        }

        public long categoryId() {
            return categoryId;
        }

        public String categoryName() {
            return categoryName;
        }

        public ExpenseType baseType() {
            return baseType;
        }
    }

}
