/*
 * Holds the state for adding, editing and removing one vehicle. init copies the selected vehicle,
 * the action type and any matching share into observable state once. saveVehicle and removeVehicle
 * then call the remote service through runInBackground and mirror a successful result into the
 * local vehicle table. They answer through one-shot events for navigation, toasts, saved names,
 * save failure or a RemoveResult. The action type captured by init decides whether a save adds or
 * updates, so init must run before saveVehicle.
 */
package com.belrorex.miexpenses.application.viewmodel;

import android.util.Log;

import com.belrorex.miexpenses.application.enumeration.ActionType;
import com.belrorex.miexpenses.application.enumeration.ScreenCode;
import com.belrorex.miexpenses.application.repository.ExpenseRepository;
import com.belrorex.miexpenses.application.repository.ReminderRepository;
import com.belrorex.miexpenses.application.repository.ShareRepository;
import com.belrorex.miexpenses.application.repository.VehicleRepository;
import com.belrorex.miexpenses.application.service.UpdateService;
import com.belrorex.miexpenses.application.service.VehicleService;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.singleton.RemoteServiceInterface;
import com.belrorex.miexpenses.application.util.Equality;
import com.belrorex.miexpenses.domain.Share;
import com.belrorex.miexpenses.domain.Vehicle;
import com.belrorex.miexpenses.domain.dao.VehicleDao;
import com.belrorex.miexpenses.server.application.dto.StringRequest;
import com.belrorex.miexpenses.server.application.enumerations.RequestResult;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import unnamed.StringResources;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class VehicleViewModel extends BaseViewModel {

    private static final String TAG = "VehicleViewModel";

    private final RemoteServiceInterface remoteService;
    private final ShareRepository shareRepository;
    private final VehicleService vehicleService;
    private final ExpenseRepository expenseRepository;
    private final ReminderRepository reminderRepository;
    private final VehicleDao vehicleDao;
    private final UpdateService updateService;

    /**
     * Null until init finds a selected vehicle; after a successful save it holds the server's
     * copy, not the edited input.
     */
    private final MutableLiveData<Vehicle> vehicle = new MutableLiveData<>();
    /**
     * Set by init and read by saveVehicleRemotely to choose between adding and updating.
     */
    private final MutableLiveData<ActionType> actionType = new MutableLiveData<>();
    private final MutableLiveData<List<String>> models = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isReader = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> saveInProgress = new MutableLiveData<>(false);
    private final MutableLiveData<Share> share = new MutableLiveData<>();
    private final SingleLiveEvent<ScreenCode> navigationEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Integer> toastEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> vehicleSavedEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<RemoveResult> removeResultEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Boolean> saveFailedEvent = new SingleLiveEvent<>();

    @Inject
    public VehicleViewModel(
            ApplicationSingleton app,
            RemoteServiceInterface remoteService,
            ShareRepository shareRepository,
            VehicleRepository vehicleRepository,
            VehicleService vehicleService,
            ExpenseRepository expenseRepository,
            ReminderRepository reminderRepository,
            VehicleDao vehicleDao,
            UpdateService updateService) {
        super(app);
        this.remoteService = remoteService;
        this.shareRepository = shareRepository;
        this.vehicleService = vehicleService;
        this.expenseRepository = expenseRepository;
        this.reminderRepository = reminderRepository;
        this.vehicleDao = vehicleDao;
        this.updateService = updateService;
    }

    public LiveData<Boolean> getIsReader() {
        return isReader;
    }

    public LiveData<List<String>> getModels() {
        return models;
    }

    public SingleLiveEvent<ScreenCode> getNavigationEvent() {
        return navigationEvent;
    }

    public SingleLiveEvent<RemoveResult> getRemoveResultEvent() {
        return removeResultEvent;
    }

    public SingleLiveEvent<Boolean> getSaveFailedEvent() {
        return saveFailedEvent;
    }

    public LiveData<Boolean> getSaveInProgress() {
        return saveInProgress;
    }

    public LiveData<Share> getShare() {
        return share;
    }

    public SingleLiveEvent<Integer> getToastEvent() {
        return toastEvent;
    }

    public LiveData<Vehicle> getVehicle() {
        return vehicle;
    }

    public SingleLiveEvent<String> getVehicleSavedEvent() {
        return vehicleSavedEvent;
    }

    /**
     * Uses setValue, so it must be called on the main thread. It returns early once vehicle holds
     * a value, so later posts are not overwritten. If no vehicle was selected, vehicle stays null
     * and the next call reads the selection again.
     */
    public void init() {
        if (vehicle.getValue() != null) {
            return;
        }
        Vehicle selectedVehicle = ss.getSelectedVehicle();
        ActionType selectedActionType = ss.getSelectedActionType();
        vehicle.setValue(selectedVehicle);
        actionType.setValue(selectedActionType);

        // The share lookup runs only for a non-null vehicle, so no selection means no share and
        // isReader false.
        Share selectedShare = selectedVehicle != null ? shareRepository.getByVehicle(selectedVehicle, true) : null;
        share.setValue(selectedShare);
        isReader.setValue(selectedShare != null);
    }

    public boolean isShared() {
        return share.getValue() != null;
    }

    public void loadModels(String brandName) {
        runInBackground(() -> fetchModelsByBrand(brandName));
    }

    public void removeVehicle(Vehicle vehicle) {
        runInBackground(() -> removeVehicleRemotely(vehicle));
    }

    public void saveVehicle(Vehicle vehicle) {
        postValue(saveInProgress, true);
        runInBackground(() -> saveVehicleRemotely(vehicle));
    }

    /**
     * Sorts the server's list in place before posting. A null list makes the sort throw, so it
     * ends in the catch like a failed call, and the field is then posted as null, which observers
     * must handle. In the catch, models names the field again, because the local list exists only
     * inside the try.
     */
    private void fetchModelsByBrand(String brandName) {
        try {
            List<String> models = remoteService.getModelByBrand(new StringRequest(brandName)).getStringList();
            Collections.sort(models);
            postValue(this.models, models);
        } catch (Exception ex) {
            Log.e(TAG, "loadModels() error", ex);
            postValue(models, null);
        }
    }

    /**
     * On OK, the vehicle is marked deleted and written straight to vehicleDao inside this
     * background job, then a toast and a return to the vehicle list are posted. Any other result
     * or an exception triggers a second remote call. There a non-empty version from getServerInfo
     * is the sole test of reachability.
     */
    private void removeVehicleRemotely(Vehicle vehicle) {
        boolean removed;
        try {
            removed = remoteService.removeVehicle(vehicle).getRequestResult().equals(RequestResult.OK);
        } catch (Exception ex) {
            Log.e(TAG, "removeVehicle() error", ex);
            removed = false;
        }

        if (removed) {
            ss.setReload(false);
            vehicle.setDeleted(true);
            vehicleDao.update(vehicle);
            toastEvent.postValue(StringResources.vehicle_removed);
            navigationEvent.postValue(ScreenCode.VehicleList);
        } else {
            boolean serverReachable;
            try {
                serverReachable = !Equality.isEmptyOrNull(remoteService.getServerInfo().getVersion());
            } catch (Exception ex) {
                serverReachable = false;
            }

            // Dependent record counts are only reported when the server answered
            int expenseCount = 0;
            int reminderCount = 0;
            int shareCount = 0;
            // Example: a reachable server with 3 expenses, no reminders and 1 share posts
            // RemoveResult(false, true, 3, 0, 1). An unreachable one posts (false, false, 0, 0,
            // 0), so readers must check serverReachable before trusting a zero.
            if (serverReachable) {
                expenseCount = expenseRepository.getExpensesByVehicle(vehicle).size();
                reminderCount = reminderRepository.getRemindersByVehicle(vehicle).size();
                shareCount = shareRepository.getSharesByVehicle(vehicle).size();
            }
            // removed is always false on this path; success is signalled only through the toast
            // and navigation events.
            removeResultEvent.postValue(new RemoveResult(false, serverReachable, expenseCount, reminderCount, shareCount));
        }
    }

    /**
     * A null action makes the switch throw. Any action other than AddVehicle or ModifyVehicle
     * leaves savedVehicle null. Both cases end in saveFailedEvent.
     */
    private void saveVehicleRemotely(Vehicle vehicle) {
        ActionType action = actionType.getValue();
        Vehicle savedVehicle = null;
        try {
            switch (action) {
                case AddVehicle:
                    // The local row is inserted from the vehicle the server returned, not from the
                    // input.
                    savedVehicle = remoteService.addVehicle(vehicle).getVehicle();
                    if (savedVehicle != null) {
                        vehicleDao.insert(savedVehicle);
                    }
                    break;
                case ModifyVehicle:
                    savedVehicle = remoteService.updateVehicle(vehicle).getVehicle();
                    if (savedVehicle != null) {
                        // updateService receives both the edited input and the server's copy.
                        updateService.updateVehicle(vehicle, savedVehicle);
                    }
                    break;
                default:
                    break;
            }

            if (savedVehicle != null) {
                vehicleService.updateVehicleComparator(savedVehicle, true);
            }
        } catch (Exception ex) {
            // An exception raised after savedVehicle is assigned, such as from the local insert,
            // the update or the comparator call, is only logged. savedVehicle stays set, so the
            // success branch below still runs.
            Log.e(TAG, "saveVehicle() error", ex);
        }

        if (savedVehicle != null) {
            postValue(this.vehicle, savedVehicle);
            ss.setReload(false);
            // Only an add stores the saved vehicle as the new selection; a modify leaves the
            // selection as it was.
            if (ActionType.AddVehicle.equals(action)) {
                ss.setSelectedVehicle(savedVehicle);
            }
            vehicleSavedEvent.postValue(savedVehicle.getName());
            navigationEvent.postValue(ScreenCode.VehicleList);
        } else {
            saveFailedEvent.postValue(true);
        }
        // Cleared last on both paths, after the outcome events have been posted.
        postValue(saveInProgress, false);
    }

    /**
     * Immutable outcome of a removal attempt. Each boolean has three equivalent accessors and each
     * count has two, so callers may use any naming style and get the same value.
     */
    public final static class RemoveResult {
        private final boolean removed;
        private final boolean serverReachable;
        private final int expenseCount;
        private final int reminderCount;
        private final int shareCount;

        public RemoveResult(boolean removed, boolean serverReachable, int expenseCount, int reminderCount, int shareCount) {
            this.removed = removed;
            this.serverReachable = serverReachable;
            this.expenseCount = expenseCount;
            this.reminderCount = reminderCount;
            this.shareCount = shareCount;
        }

        public int expenseCount() {
            return expenseCount;
        }

        public int getExpenseCount() {
            return expenseCount;
        }

        public int getReminderCount() {
            return reminderCount;
        }

        public boolean getRemoved() {
            return removed;
        }

        public boolean getServerReachable() {
            return serverReachable;
        }

        public int getShareCount() {
            return shareCount;
        }

        public boolean isRemoved() {
            return removed;
        }

        public boolean isServerReachable() {
            return serverReachable;
        }

        public int reminderCount() {
            return reminderCount;
        }

        public boolean removed() {
            return removed;
        }

        public boolean serverReachable() {
            return serverReachable;
        }

        public int shareCount() {
            return shareCount;
        }
    }
}
