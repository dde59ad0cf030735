/*
 * Drives the vehicle-world statistics screen. executeLoader chooses one of three outcomes, using
 * the reload time stamp kept in the shared ApplicationSingleton: fetch from the remote service,
 * rebuild from the local database, or signal that there is nothing to show. A server load reads
 * the id list and status map, fetches the records in batches sized by connection quality, and
 * stores them through VehicleWorldDao. It also writes each own or shared vehicle's status through
 * VehicleDao. Both load paths end in prepareStatistics, which publishes display strings through
 * LiveData the UI observes; failures post toastEvent and emptyDataEvent and clear isLoading.
 */
package com.belrorex.miexpenses.application.viewmodel;

import android.content.Context;
import android.util.Log;

import com.belrorex.miexpenses.application.enumeration.LengthUnitSystem;
import com.belrorex.miexpenses.application.enumeration.VehicleType;
import com.belrorex.miexpenses.application.enumeration.VolumeUnitSystem;
import com.belrorex.miexpenses.application.repository.VehicleRepository;
import com.belrorex.miexpenses.application.service.ConverterService;
import com.belrorex.miexpenses.application.service.VehicleWorldService;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.singleton.RemoteServiceInterface;
import com.belrorex.miexpenses.application.util.Common;
import com.belrorex.miexpenses.application.util.Connectivity;
import com.belrorex.miexpenses.application.util.DbExecutor;
import com.belrorex.miexpenses.application.util.Equality;
import com.belrorex.miexpenses.domain.Vehicle;
import com.belrorex.miexpenses.domain.VehicleWorld;
import com.belrorex.miexpenses.domain.dao.VehicleDao;
import com.belrorex.miexpenses.domain.dao.VehicleWorldDao;
import com.belrorex.miexpenses.server.application.dto.LongListDto;
import com.belrorex.miexpenses.server.application.dto.VehicleWorldDto;
import com.belrorex.miexpenses.server.application.dto.VehicleWorldResponse;

import java.time.Instant;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.stream.IntStream;

import javax.inject.Inject;

import unnamed.ArrayRes;
import androidx.lifecycle.MutableLiveData;
import unnamed.StringResources;
import androidx.lifecycle.LiveData;

public class VehicleWorldViewModel extends BaseViewModel {
    /**
     * Smallest batch size for server fetches, used when the connection is not reported fast or the
     * connectivity check throws.
     */
    static final int STEP = 20;
    private static final String TAG = VehicleWorldViewModel.class.getSimpleName();
    private final MutableLiveData isLoading = new MutableLiveData<>(false);
    private final MutableLiveData isServerLoading = new MutableLiveData<>(false);
    private final MutableLiveData loadingProgress = new MutableLiveData<>(0);
    private final MutableLiveData loadingMax = new MutableLiveData<>(0);
    private final MutableLiveData loadingMessage = new MutableLiveData<>();
    private final MutableLiveData statisticsData = new MutableLiveData<>();
    /**
     * Filled by prepareStatistics with the vehicles whose status is not empty.
     */
    private final MutableLiveData statusList = new MutableLiveData<>(new ArrayList<Vehicle>());
    private final MutableLiveData isStatusListEmpty = new MutableLiveData<>(true);
    private final MutableLiveData showButton = new MutableLiveData<>(false);
    /**
     * toastEvent carries string resource ids for one-shot messages; emptyDataEvent is true when
     * the 60-second gate blocks a server load and no local rows exist, and false after any failed
     * load.
     */
    private final SingleLiveEvent<Integer> toastEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Boolean> emptyDataEvent = new SingleLiveEvent<>();
    private final RemoteServiceInterface remoteService;
    private final VehicleWorldService service;
    private final ConverterService converter;
    private final VehicleRepository vehicleRepository;
    private final VehicleWorldDao vehicleWorldDao;
    private final VehicleDao vehicleDao;

    @Inject
    public VehicleWorldViewModel(ApplicationSingleton ss, RemoteServiceInterface remoteService, VehicleWorldService service, ConverterService converter, VehicleRepository vehicleRepository, VehicleWorldDao vehicleWorldDao, VehicleDao vehicleDao) {
        super(ss);
        this.remoteService = remoteService;
        this.service = service;
        this.converter = converter;
        this.vehicleRepository = vehicleRepository;
        this.vehicleWorldDao = vehicleWorldDao;
        this.vehicleDao = vehicleDao;
    }

    public SingleLiveEvent<Boolean> getEmptyDataEvent() {
        return emptyDataEvent;
    }

    public LiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    public LiveData<Boolean> getIsServerLoading() {
        return isServerLoading;
    }

    public LiveData<Integer> getLoadingMax() {
        return loadingMax;
    }

    public LiveData<String> getLoadingMessage() {
        return loadingMessage;
    }

    public LiveData<Integer> getLoadingProgress() {
        return loadingProgress;
    }

    public LiveData<Boolean> getShowButton() {
        return showButton;
    }

    public LiveData<WorldStatisticsData> getStatisticsData() {
        return statisticsData;
    }

    public LiveData<List<Vehicle>> getStatusList() {
        return statusList;
    }

    public SingleLiveEvent<Integer> getToastEvent() {
        return toastEvent;
    }

    /**
     * Reloads only when there is no stamp or more than 600 seconds have passed, and returns
     * whether it did; that also clears the 60-second gate in executeLoader, so this path takes the
     * server branch.
     */
    public boolean performReload(Context context) {
        if (ss.getLastVehicleWorldReload() == null || Instant.now().isAfter(ss.getLastVehicleWorldReload().plusSeconds(600L))) {
            executeLoader(context);
            return true;
        }
        return false;
    }

    /**
     * The stamp is set before the server call starts, so a second call within a minute falls to
     * the local branch even if the first call is still running or failed. Example: last reload 30
     * s ago and 0 rows in VehicleWorldDao posts emptyDataEvent true; with rows it rebuilds from
     * them.
     */
    public void executeLoader(Context context) {
        if (ss.getLastVehicleWorldReload() == null || Instant.now().isAfter(ss.getLastVehicleWorldReload().plusSeconds(60L))) {
            ss.setLastVehicleWorldReload(Instant.now());
            loadFromServer(context);
        } else {
            if (DbExecutor.execute(vehicleWorldDao::getCount) > 0) {
                loadLocalData(context);
            } else {
                emptyDataEvent.postValue(true);
            }
        }
    }

    /**
     * Loading flags are raised before the background work starts; a connectivity check that throws
     * counts as a slow, non-Wi-Fi link.
     */
    private void loadFromServer(Context context) {
        postValue(isLoading, true);
        postValue(isServerLoading, true);
        postValue(loadingProgress, 0);
        postValue(loadingMessage, context.getString(StringResources.general_please_wait));
        boolean fastInternet;
        boolean wifi;
        try {
            fastInternet = Connectivity.isConnectedFast(context);
            wifi = Connectivity.isConnectedWifi(context);
        } catch (Exception ex) {
            fastInternet = false;
            wifi = false;
        }
        // Lambda captures must be effectively final, hence these copies of the try/catch results.
        final boolean finalFastInternet = fastInternet;
        final boolean finalWifi = wifi;
        runInBackground(() -> {
            // ok stays false when offline, when ss reports unhealthy, or on any exception; all
            // three lead to the failure branch below.
            boolean ok = false;
            try {
                if (Common.isOnlineSocket() && ss.isHealthy()) {
                    // Records are collected first and inserted only after every batch has
                    // returned, so an exception while fetching leaves the table unchanged.
                    VehicleWorldDto result = new VehicleWorldDto();
                    result.setVehicleWorldList(new ArrayList<>());
                    VehicleWorldResponse status = remoteService.getVehicleWorldStatus(ss.getUser());
                    int max = status.getVehicleWorldIds().size();
                    postValue(loadingMax, max);
                    // Batch size depends on the connection quality
                    int sub = finalFastInternet ? (finalWifi ? 150 : 50) : STEP;
                    // Fast Wi-Fi uses 150, fast non-Wi-Fi 50, anything else STEP, and rangeClosed
                    // runs max / sub + 1 passes. With max 120 and sub 50 the slices are [0,50),
                    // [50,100) and [100,120); after the second pass the message shows 83 percent,
                    // 100 of 120.
                    IntStream.rangeClosed(0, max / sub).forEach(i -> {
                        int from = i * sub, to = Math.min(from + sub, max);
                        List<Long> subst = status.getVehicleWorldIds().subList(from, to);
                        LongListDto longListDto = new LongListDto();
                        longListDto.setLongList(subst);
                        List<VehicleWorld> worlds = remoteService.getVehicleWorldDto(longListDto).getVehicleWorldList();
                        result.getVehicleWorldList().addAll(worlds);
                        postValue(loadingProgress, to);
                        postValue(loadingMessage, String.format(context.getString(StringResources.general_loading_progress), (int) (to * 100d / max), to, max));
                    });
                    result.getVehicleWorldList().forEach(vw -> vehicleWorldDao.insert(vw));
                    // Each own or accepted-shared vehicle gets whatever the status map holds for
                    // its id; vehicles left without a status are dropped by the isEmptyOrNull
                    // check in prepareStatistics.
                    vehicleRepository.getOwnAndAcceptedShares().forEach(vehicle -> {
                        vehicle.setStatus(status.getStatusMap().get(vehicle.getId()));
                        vehicleDao.update(vehicle);
                    });
                    ok = true;
                }
            } catch (Exception ex) {
                Log.e(TAG, "loadFromServer()", ex);
            }
            // isServerLoading drops on both outcomes. On success isLoading stays up until
            // prepareStatistics finishes.
            postValue(isServerLoading, false);
            if (ok) {
                prepareStatistics(context);
            } else {
                toastEvent.postValue(StringResources.vehicle_world_loader_failed);
                emptyDataEvent.postValue(false);
                postValue(isLoading, false);
            }
        });
    }

    /**
     * Rebuilds from stored rows on the background runner; prepareStatistics handles its own
     * failures, so this catch only sees what escapes it.
     */
    private void loadLocalData(Context context) {
        postValue(isLoading, true);
        runInBackground(() -> {
            try {
                prepareStatistics(context);
            } catch (Exception ex) {
                Log.e(TAG, "loadLocalData()", ex);
                emptyDataEvent.postValue(false);
                postValue(isLoading, false);
            }
        });
    }

    /**
     * Runs on the background runner in both load paths. The unit labels replace the "…"
     * placeholder with the array entry at the unit enum's ordinal. The short-name arrays must
     * therefore list units in the same order as LengthUnitSystem and VolumeUnitSystem.
     */
    private void prepareStatistics(Context context) {
        try {
            List<Vehicle> data = new ArrayList<>();
            vehicleRepository.getOwnAndAcceptedShares().forEach(vehicle -> {
                if (!Equality.isEmptyOrNull(vehicle.getStatus())) {
                    data.add(vehicle);
                }
            });
            String pathLabel = context.getString(StringResources.vehicle_world_path)
                    .replace("…", context.getResources().getStringArray(ArrayRes.LengthTypeShortArray)[ss.getUser().getLengthUnitSystem().ordinal()]);
            String volumeLabel = context.getString(StringResources.vehicle_world_volume)
                    .replace("…", context.getResources().getStringArray(ArrayRes.VolumeTypeShortArray)[ss.getUser().getVolumeUnitSystem().ordinal()]);
            // A user currency missing from the map makes requireNonNull throw; the catch then
            // reports failure exactly like a server error.
            String costLabel = context.getString(StringResources.vehicle_world_cost).replace("…", Objects.requireNonNull(ss.getCurrencyMapID().get(ss.getUser().getCurrency_fk())).getIso());
            String vehiclesCount = String.format(Locale.getDefault(), "%d", service.getVehicleCount());
            String countriesCount = String.format(Locale.getDefault(), "%d", service.getCountryCount());
            // Totals from VehicleWorldService go to the converter with VehicleType.Car and
            // Kilometers, Liters, or the id of the EUR currency as the given units. They are then
            // formatted with the 0.0# pattern.
            String pathValue = ConverterService.getSmartDouble(converter.getMileageForDisplay(service.getTotalPath(), VehicleType.Car, LengthUnitSystem.Kilometers), context, "0.0#");
            String volumeValue = ConverterService.getSmartDouble(converter.getVolumeForDisplay(service.getTotalVolume(), VolumeUnitSystem.Liters), context, "0.0#");
            String costValue = ConverterService.getSmartDouble(converter.getCostForDisplay(service.getTotalCost(), Objects.requireNonNull(ss.getCurrencyMapISO().get("EUR")).getId()), context, "0.0#");
            WorldStatisticsData statisticsData = new WorldStatisticsData(pathLabel, volumeLabel, costLabel, vehiclesCount, countriesCount, pathValue, volumeValue, costValue);
            // All results are posted before isLoading is cleared, and showButton is set only here,
            // on success.
            postValue(this.statisticsData, statisticsData);
            postValue(statusList, data);
            postValue(isStatusListEmpty, Equality.isEmptyOrNull(data));
            postValue(showButton, true);
            postValue(isLoading, false);
        } catch (Exception ex) {
            Log.e(TAG, "prepareStatistics()", ex);
            toastEvent.postValue(StringResources.vehicle_world_loader_failed);
            emptyDataEvent.postValue(false);
            postValue(isLoading, false);
        }
    }

    /**
     * Immutable bundle of already formatted labels and values, so the view only binds text.
     */
    public static final class WorldStatisticsData {
        private final String pathLabel;
        private final String volumeLabel;
        private final String costLabel;
        private final String vehiclesCount;
        private final String countriesCount;
        private final String pathValue;
        private final String volumeValue;
        private final String costValue;

        public WorldStatisticsData(String pathLabel, String volumeLabel, String costLabel, String vehiclesCount, String countriesCount, String pathValue, String volumeValue, String costValue) {
            this.pathLabel = pathLabel;
            this.volumeLabel = volumeLabel;
            this.costLabel = costLabel;
            this.vehiclesCount = vehiclesCount;
            this.countriesCount = countriesCount;
            this.pathValue = pathValue;
            this.volumeValue = volumeValue;
            this.costValue = costValue;
        }

        public String costLabel() {
            return costLabel;
        }

        public String costValue() {
            return costValue;
        }

        public String countriesCount() {
            return countriesCount;
        }

        public String pathLabel() {
            return pathLabel;
        }

        public String pathValue() {
            return pathValue;
        }

        public String vehiclesCount() {
            return vehiclesCount;
        }

        public String volumeLabel() {
            return volumeLabel;
        }

        public String volumeValue() {
            return volumeValue;
        }
    }
}
