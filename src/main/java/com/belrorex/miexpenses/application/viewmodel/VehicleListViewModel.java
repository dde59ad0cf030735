/*
 * Loads and restores vehicles for a list view. loadVehicles raises isLoading and hands
 * fetchVehicles to runInBackground, which publishes the sorted repository list, then the empty
 * flag, then isLoading false. restoreVehicle raises isRestoring and hands off a remote undelete;
 * when that succeeds, the vehicle's deleted flag is also cleared in the local table.
 * loadRemovedVehicles runs on the calling thread and returns its list directly instead of
 * publishing it.
 */
package com.belrorex.miexpenses.application.viewmodel;

import android.util.Log;

import com.belrorex.miexpenses.application.repository.VehicleRepository;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.singleton.RemoteServiceInterface;
import com.belrorex.miexpenses.application.util.DbExecutor;
import com.belrorex.miexpenses.domain.Vehicle;
import com.belrorex.miexpenses.domain.dao.VehicleDao;
import com.belrorex.miexpenses.server.application.enumerations.RequestResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;


public class VehicleListViewModel extends BaseViewModel {

    private static final String TAG = "VehicleListViewModel";

    private final RemoteServiceInterface remoteService;
    private final VehicleRepository vehicleRepository;
    private final VehicleDao vehicleDao;

    /**
     * Starts as an empty list, so observers never receive null before the first fetch.
     */
    private final MutableLiveData<List<Vehicle>> vehicles = new MutableLiveData<>(new ArrayList<>());
    /**
     * Starts true, so observers see loading even before loadVehicles is first called.
     */
    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(true);
    private final MutableLiveData<Boolean> isRestoring = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> isListEmpty = new MutableLiveData<>(true);
    private final SingleLiveEvent<Boolean> restoreResultEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Integer> toastEvent = new SingleLiveEvent<>();

    @Inject
    public VehicleListViewModel(
            ApplicationSingleton app,
            RemoteServiceInterface remoteService,
            VehicleRepository vehicleRepository,
            VehicleDao vehicleDao) {
        super(app);
        this.remoteService = remoteService;
        this.vehicleRepository = vehicleRepository;
        this.vehicleDao = vehicleDao;
    }

    public LiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    public LiveData<Boolean> getIsRestoring() {
        return isRestoring;
    }

    public SingleLiveEvent<Boolean> getRestoreResultEvent() {
        return restoreResultEvent;
    }

    public LiveData<List<Vehicle>> getVehicles() {
        return vehicles;
    }

    public SingleLiveEvent<Integer> getToastEvent() {
        return toastEvent;
    }

    /**
     * Sorts the list object the repository returned in place, and turns a null result into a new
     * empty list. Example: two vehicles with equal dates named Alpha and Bravo come out Bravo
     * first.
     */
    public List<Vehicle> loadRemovedVehicles() {
        List<Vehicle> removedVehicles = vehicleRepository.getOwnRemoved();
        if (removedVehicles == null) {
            return new ArrayList<>();
        }
        // Most recently updated first, then by name in descending order
        Collections.sort(removedVehicles, (o1, o2) -> {
            final int compareDate = o2.getUpdatedDate().compareTo(o1.getUpdatedDate());
            if (compareDate == 0) {
                return o2.getName().compareTo(o1.getName());
            }
            return compareDate;
        });
        return removedVehicles;
    }

    public void loadVehicles() {
        postValue(isLoading, true);
        runInBackground(this::fetchVehicles);
    }

    public void restoreVehicle(Vehicle vehicle) {
        postValue(isRestoring, true);
        runInBackground(() -> restoreVehicleRemotely(vehicle));
    }

    /**
     * A null repository result is treated as no vehicles, so an empty list and isListEmpty true
     * are posted. isLoading is cleared last, after both.
     */
    private void fetchVehicles() {
        final List<Vehicle> result = vehicleRepository.getOwnAndAcceptedShares();
        final List<Vehicle> vehicleList = result != null ? result : new ArrayList<>();
        Collections.sort(vehicleList);
        postValue(vehicles, vehicleList);
        postValue(isListEmpty, vehicleList.isEmpty());
        postValue(isLoading, false);
    }

    /**
     * Any exception, including a null response or result, is logged and counts as not restored.
     * Only OK marks the vehicle undeleted, updates its row through DbExecutor and calls
     * setReload(true). isRestoring is reset and the outcome event fires in every case.
     */
    private void restoreVehicleRemotely(Vehicle vehicle) {
        boolean restored = false;
        try {
            restored = remoteService.restoreVehicle(vehicle).getRequestResult().equals(RequestResult.OK);
        } catch (Exception ex) {
            Log.e(TAG, "restoreVehicle()", ex);
        }
        if (restored) {
            vehicle.setDeleted(false);
            DbExecutor.executeVoid(() -> updateVehicleRecord(vehicle));
            ss.setReload(true);
        }
        postValue(isRestoring, false);
        restoreResultEvent.postValue(restored);
    }

    private void updateVehicleRecord(Vehicle vehicle) {
        vehicleDao.update(vehicle);
    }
}
