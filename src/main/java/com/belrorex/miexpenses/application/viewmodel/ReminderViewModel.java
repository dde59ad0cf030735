/*
 * Backs a reminder add/edit screen. init copies the selected reminder and action type from ss into
 * LiveData and plain fields, and the screen then edits those fields through the setters.
 * saveReminder or removeReminder send a Reminder to the remote service on a background task,
 * mirror the result in the local DAO, and post a toast and a list-changed flag, plus navigation to
 * ScreenCode.ReminderList on success, before clearing their in-progress flag. loadInitialData
 * looks up the vehicle, expense type and category names and delivers them once as an InitialData
 * event. init must run before loadInitialData and saveReminder, since both read what it sets.
 */
package com.belrorex.miexpenses.application.viewmodel;

import android.util.Log;

import com.belrorex.miexpenses.application.enumeration.ActionType;
import com.belrorex.miexpenses.application.enumeration.PeriodicityType;
import com.belrorex.miexpenses.application.enumeration.ScreenCode;
import com.belrorex.miexpenses.application.repository.ReminderRepository;
import com.belrorex.miexpenses.application.repository.ShareRepository;
import com.belrorex.miexpenses.application.repository.VehicleRepository;
import com.belrorex.miexpenses.application.service.ReminderService;
import com.belrorex.miexpenses.application.service.UpdateService;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.singleton.RemoteServiceInterface;
import com.belrorex.miexpenses.domain.Reminder;
import com.belrorex.miexpenses.domain.Share;
import com.belrorex.miexpenses.domain.dao.ExpenseCategoryDao;
import com.belrorex.miexpenses.domain.dao.ReminderDao;
import com.belrorex.miexpenses.server.application.enumerations.RequestResult;

import java.time.ZoneId;
import java.time.ZonedDateTime;

import javax.inject.Inject;

import unnamed.StringResources;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

public class ReminderViewModel extends BaseViewModel {
    private final static String TAG = ReminderViewModel.class.getSimpleName();
    private final RemoteServiceInterface remoteService;
    private final ShareRepository shareRepository;
    private final ReminderRepository reminderRepository;
    private final ReminderService reminderService;
    private final VehicleRepository vehicleRepository;
    private final ExpenseCategoryDao expenseCategoryDao;
    private final ReminderDao reminderDao;
    private final UpdateService updateService;
    /**
     * Reminder being edited. It is null until init finds a selected reminder, and a non-null value
     * here makes later init calls return early.
     */
    private final MutableLiveData<Reminder> reminder = new MutableLiveData<>();
    /**
     * Decides in doSaveReminder whether the reminder is added or modified; in the shown code only
     * init sets it.
     */
    private final MutableLiveData<ActionType> actionType = new MutableLiveData<>();
    private final MutableLiveData<Share> share = new MutableLiveData<>();
    /**
     * Both start as false, are set true before each background save or removal, and are set back
     * to false when it ends, whatever the outcome.
     */
    private final MutableLiveData<Boolean> saveInProgress = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> removeInProgress = new MutableLiveData<>(false);
    /**
     * One-shot signals posted from the background paths: the screen to move to, a string resource
     * id for a toast, and a flag that the reminder list data changed.
     */
    private final SingleLiveEvent<ScreenCode> navigationEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Integer> toastEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Boolean> pagerDataChangedEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<InitialData> initialDataEvent = new SingleLiveEvent<>();
    /**
     * Editable form values. They are volatile because the UI thread writes them through the
     * setters while background tasks read them, and doLoadInitialData writes expenseTypeOrdinal,
     * so each thread sees the latest write. -1 marks a number not yet set, and the dates and
     * periodicity stay null until init or a setter fills them.
     */
    private volatile long vehicleId = -1;
    private volatile PeriodicityType periodicityType;
    private volatile long expenseTypeOrdinal = -1;
    private volatile long expenseCategoryOrdinal = -1;
    private volatile ZonedDateTime onceDate;
    private volatile ZonedDateTime startDate;
    private volatile int startMileage = -1;
    private volatile int reminderDays = -1;
    private volatile int reminderMileage = -1;
    private volatile int eachMonths = -1;
    private volatile int eachMileage = -1;

    @Inject
    public ReminderViewModel(ApplicationSingleton ss,
                             RemoteServiceInterface remoteService,
                             ShareRepository shareRepository,
                             ReminderRepository reminderRepository,
                             ReminderService reminderService,
                             VehicleRepository vehicleRepository,
                             ExpenseCategoryDao expenseCategoryDao,
                             ReminderDao reminderDao,
                             UpdateService updateService) {
        super(ss);
        this.remoteService = remoteService;
        this.shareRepository = shareRepository;
        this.reminderRepository = reminderRepository;
        this.reminderService = reminderService;
        this.vehicleRepository = vehicleRepository;
        this.expenseCategoryDao = expenseCategoryDao;
        this.reminderDao = reminderDao;
        this.updateService = updateService;
    }

    public LiveData<ActionType> getActionType() {
        return actionType;
    }

    public int getEachMileage() {
        return eachMileage;
    }

    public int getEachMonths() {
        return eachMonths;
    }

    public long getExpenseCategoryOrdinal() {
        return expenseCategoryOrdinal;
    }

    public long getExpenseTypeOrdinal() {
        return expenseTypeOrdinal;
    }

    public SingleLiveEvent<InitialData> getInitialDataEvent() {
        return initialDataEvent;
    }

    public SingleLiveEvent<ScreenCode> getNavigationEvent() {
        return navigationEvent;
    }

    public ZonedDateTime getOnceDate() {
        return onceDate;
    }

    public SingleLiveEvent<Boolean> getPagerDataChangedEvent() {
        return pagerDataChangedEvent;
    }

    public PeriodicityType getPeriodicityType() {
        return periodicityType;
    }

    public LiveData<Reminder> getReminder() {
        return reminder;
    }

    public int getReminderDays() {
        return reminderDays;
    }

    public int getReminderMileage() {
        return reminderMileage;
    }

    public LiveData<Boolean> getRemoveInProgress() {
        return removeInProgress;
    }

    public LiveData<Boolean> getSaveInProgress() {
        return saveInProgress;
    }

    public LiveData<Share> getShare() {
        return share;
    }

    public ZonedDateTime getStartDate() {
        return startDate;
    }

    public int getStartMileage() {
        return startMileage;
    }

    public SingleLiveEvent<Integer> getToastEvent() {
        return toastEvent;
    }

    public long getVehicleId() {
        return vehicleId;
    }

    /**
     * Returns at once if a reminder is already held, so repeated calls keep the values loaded and
     * edited since the first call. If ss has no selected reminder, the LiveData values become null
     * and the fields keep their defaults, so a later call tries again.
     */
    public void init() {
        if (reminder.getValue() != null) {
            return;
        }
        final var r = ss.getSelectedReminder();
        final var at = ss.getSelectedActionType();
        reminder.setValue(r);
        actionType.setValue(at);
        if (r != null) {
            vehicleId = r.getVehicleId();
            periodicityType = r.getPeriodicityType();
            // The reminder's expense type value is kept as the category ordinal; doLoadInitialData
            // later derives the base type from it.
            expenseCategoryOrdinal = r.getExpenseType();
            // Stored dates are turned into instants and expressed in the device's default time
            // zone.
            onceDate = r.getOnceDate().toInstant().atZone(ZoneId.systemDefault());
            startDate = r.getStartDate().toInstant().atZone(ZoneId.systemDefault());
            startMileage = r.getStartMileage();
            reminderDays = r.getReminderDays();
            reminderMileage = r.getReminderMileage();
            eachMonths = r.getMonths();
            eachMileage = r.getMileage();
            // Looks up the vehicle by the id copied above, so this must follow the field
            // assignments.
            final var s = shareRepository.getByVehicle(vehicleRepository.getById(vehicleId), true);
            share.setValue(s);
        }
    }

    public void loadInitialData() {
        // The lookup uses vehicleId and expenseCategoryOrdinal, which stay -1 until init or the
        // setters fill them.
        runInBackground(this::doLoadInitialData);
    }

    public void removeReminder() {
        // Nothing happens when no reminder is held, and removeInProgress is then never raised.
        final var r = reminder.getValue();
        if (r == null) {
            return;
        }
        postValue(removeInProgress, true);
        runInBackground(() -> doRemoveReminder(r));
    }

    public void saveReminder(Reminder r) {
        // The flag is raised before the task starts, so it is already true while the save runs;
        // doSaveReminder lowers it at the end.
        postValue(saveInProgress, true);
        runInBackground(() -> doSaveReminder(r));
    }

    public void setEachMileage(int eachMileage) {
        this.eachMileage = eachMileage;
    }

    public void setEachMonths(int eachMonths) {
        this.eachMonths = eachMonths;
    }

    public void setExpenseCategoryOrdinal(long expenseCategoryOrdinal) {
        this.expenseCategoryOrdinal = expenseCategoryOrdinal;
    }

    public void setExpenseTypeOrdinal(long expenseTypeOrdinal) {
        this.expenseTypeOrdinal = expenseTypeOrdinal;
    }

    public void setOnceDate(ZonedDateTime onceDate) {
        this.onceDate = onceDate;
    }

    public void setPeriodicityType(PeriodicityType type) {
        this.periodicityType = type;
    }

    public void setReminderDays(int reminderDays) {
        this.reminderDays = reminderDays;
    }

    public void setReminderMileage(int reminderMileage) {
        this.reminderMileage = reminderMileage;
    }

    public void setReminderValue(Reminder reminder) {
        this.reminder.setValue(reminder);
    }

    public void setShareValue(Share share) {
        this.share.setValue(share);
    }

    public void setStartDate(ZonedDateTime startDate) {
        this.startDate = startDate;
    }

    public void setStartMileage(int startMileage) {
        this.startMileage = startMileage;
    }

    public void setVehicleId(long vehicleId) {
        this.vehicleId = vehicleId;
    }

    private void doLoadInitialData() {
        try {
            // Any lookup that returns null or throws ends in the catch, which only logs, so no
            // InitialData event is posted in that case.
            final var vehicleName = vehicleRepository.getById(vehicleId).getName();
            // The base type's enum ordinal is then used as an id into expenseCategoryDao, so base
            // type rows must have ids equal to those ordinals. Example: category 12 with base type
            // ordinal 3 gives expenseTypeOrdinal 3, hasCategory true and the name of row 12; a
            // category whose id is already 3 gives hasCategory false and a null categoryName.
            final long baseTypeOrdinal = expenseCategoryDao.getById(expenseCategoryOrdinal).getBaseType().ordinal();
            // Written here on the background thread; the volatile field lets the UI read it
            // through getExpenseTypeOrdinal.
            expenseTypeOrdinal = baseTypeOrdinal;
            final var expenseTypeName = expenseCategoryDao.getById(baseTypeOrdinal).getName();
            final var hasCategory = expenseCategoryOrdinal != baseTypeOrdinal;
            final String categoryName;
            if (hasCategory) {
                categoryName = expenseCategoryDao.getById(expenseCategoryOrdinal).getName();
            } else {
                categoryName = null;
            }
            // Without a held reminder, the cost defaults to 0 and the indicator to false.
            final var reminderValue = reminder.getValue();
            initialDataEvent.postValue(new InitialData(
                    vehicleName,
                    expenseTypeName,
                    categoryName,
                    baseTypeOrdinal,
                    hasCategory,
                    reminderValue != null ? reminderValue.getDefaultCost() : 0d,
                    reminderValue != null && reminderValue.isDefaultCostIndicator()));
        } catch (Exception e) {
            Log.e(TAG, "loadInitialData() error", e);
        }
    }

    private void doRemoveReminder(Reminder r) {
        // success turns true only when the remote call answers RequestResult.OK. It is set before
        // the local update, so if reminderDao.update throws, the exception is logged and the
        // success path below still runs.
        var success = false;
        try {
            success = remoteService.removeReminder(r).getRequestResult().equals(RequestResult.OK);
            if (success) {
                // The reminder stays in the local store, marked deleted, instead of being removed
                // from the DAO.
                r.setDeleted(true);
                reminderDao.update(r);
            }
        } catch (Exception e) {
            Log.e(TAG, "removeReminder() error", e);
        }
        // The events are posted outside the try, so a toast always follows and the in-progress
        // flag always clears, even after an exception.
        if (success) {
            ss.setReload(false);
            pagerDataChangedEvent.postValue(true);
            toastEvent.postValue(StringResources.reminder_removed);
            navigationEvent.postValue(ScreenCode.ReminderList);
        } else {
            toastEvent.postValue(StringResources.vehicle_not_removed);
        }
        postValue(removeInProgress, false);
    }

    private void doSaveReminder(Reminder r) {
        // Stays null unless the remote call returns a reminder; this one value decides which
        // events are posted below.
        Reminder savedReminder = null;
        try {
            // actionType comes from init. If it is null, the switch throws a NullPointerException,
            // the catch logs it, and the not-saved toast follows.
            switch (actionType.getValue()) {
                case AddReminder:
                    // The row stored locally is the reminder returned by the remote service, not
                    // the argument r.
                    savedReminder = remoteService.addReminder(r).getReminder();
                    if (savedReminder != null) {
                        reminderDao.insert(savedReminder);
                    }
                    break;
                case ModifyReminder:
                    // Modified reminders are sent with the postponed flag cleared.
                    r.setPostponed(false);
                    savedReminder = remoteService.updateReminder(r).getReminder();
                    if (savedReminder != null) {
                        // Both the submitted reminder and the one returned by the remote service
                        // are passed on.
                        updateService.updateReminder(r, savedReminder);
                    }
                    break;
                // Any other action type sends nothing and ends as not saved.
                default:
                    break;
            }
            if (savedReminder != null) {
                // Runs only after the local insert or update has been done for the saved reminder.
                reminderService.updateRemainingMileage(savedReminder);
            }
        } catch (Exception e) {
            Log.e(TAG, "saveReminder() error", e);
        }
        // As with removal, an exception thrown after savedReminder was assigned still leads to the
        // saved toast and navigation.
        if (savedReminder != null) {
            pagerDataChangedEvent.postValue(true);
            toastEvent.postValue(StringResources.reminder_saved);
            navigationEvent.postValue(ScreenCode.ReminderList);
        } else {
            toastEvent.postValue(StringResources.reminder_not_saved);
        }
        postValue(saveInProgress, false);
    }

    /**
     * Immutable bundle of display values delivered once through initialDataEvent; categoryName is
     * null whenever hasCategory is false.
     */
    public static final class InitialData {
        private final String vehicleName;
        private final String expenseTypeName;
        private final String categoryName;

        private final long baseTypeOrdinal;

        public long baseTypeOrdinal() {
            return baseTypeOrdinal;
        }

        public String categoryName() {
            return categoryName;
        }

        public double defaultCost() {
            return defaultCost;
        }

        public boolean defaultCostIndicator() {
            return defaultCostIndicator;
        }

        public String expenseTypeName() {
            return expenseTypeName;
        }

        public boolean hasCategory() {
            return hasCategory;
        }

        public String vehicleName() {
            return vehicleName;
        }

        private final boolean hasCategory;
        private final double defaultCost;
        private final boolean defaultCostIndicator;

        public InitialData(String vehicleName,
                           String expenseTypeName,
                           String categoryName,
                           long baseTypeOrdinal,
                           boolean hasCategory,
                           double defaultCost,
                           boolean defaultCostIndicator) {
            this.vehicleName = vehicleName;
            this.expenseTypeName = expenseTypeName;
            this.categoryName = categoryName;
            this.baseTypeOrdinal = baseTypeOrdinal;
            this.hasCategory = hasCategory;
            this.defaultCost = defaultCost;
            this.defaultCostIndicator = defaultCostIndicator;
        }
    }

}
