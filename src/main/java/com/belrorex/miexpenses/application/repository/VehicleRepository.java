/*
 * Selects which active vehicles the current user may see, edit or still has to accept. It does
 * this by combining the DAO's active vehicle list with the user's share map from ShareRepository.
 * Each public list query fetches that map once, then filters vehicles in memory with helper
 * predicates looked up by vehicle id. A vehicle with no map entry passes the validity test.
 * getById uses the ApplicationSingleton cache with a direct DAO fallback. getOwn and getOwnRemoved
 * read the user id without a null check, so they need a user to be set.
 */
package com.belrorex.miexpenses.application.repository;

import com.belrorex.miexpenses.application.enumeration.ShareStatus;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.util.Common;
import com.belrorex.miexpenses.application.util.DbExecutor;
import com.belrorex.miexpenses.domain.Share;
import com.belrorex.miexpenses.domain.Vehicle;
import com.belrorex.miexpenses.domain.dao.VehicleDao;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;


public class VehicleRepository {

    private final ShareRepository shareRepository;
    private final VehicleDao vehicleDao;
    private final ApplicationSingleton ss;

    @Inject
    public VehicleRepository(VehicleDao vehicleDao, ShareRepository shareRepository, ApplicationSingleton ss) {
        this.vehicleDao = vehicleDao;
        this.shareRepository = shareRepository;
        this.ss = ss;
    }

    private List<Vehicle> getActive() {
        return (List<Vehicle>) DbExecutor.execute(vehicleDao::getActive);
    }

    /**
     * Applies the ownership test after the share filter of getAvailable, keeping vehicles whose
     * userId equals the current user's id.
     */
    public List<Vehicle> getOwn() {
        return getAvailable().stream()
                .filter(this::isOwnedVehicle)
                .collect(Collectors.toList());
    }

    /**
     * A vehicle is available unless the user's share for it is deleted or not ACCEPTED. Vehicles
     * without an entry in the map pass.
     */
    public List<Vehicle> getAvailable() {
        Map<Long, Share> shareMap = shareRepository.getActiveShareMapForCurrentUser();
        return getActive().stream()
                .filter(vehicle -> isAvailableVehicle(shareMap, vehicle))
                .collect(Collectors.toList());
    }

    /**
     * The map is fetched once and reused for both the accepted-share filter and the editor check,
     * so both tests see the same snapshot of shares.
     */
    public List<Vehicle> getOwnAndWriter() {
        Map<Long, Share> activeShareMapForCurrentUser = shareRepository.getActiveShareMapForCurrentUser();
        return getOwnAndAcceptedSharesWithMap(activeShareMapForCurrentUser).stream()
                .filter(vehicle -> isEditableByShare(activeShareMapForCurrentUser, vehicle))
                .collect(Collectors.toList());
    }

    public List<Vehicle> getOwnAndAcceptedShares() {
        Map<Long, Share> activeShareMapForCurrentUser = shareRepository.getActiveShareMapForCurrentUser();

        return getOwnAndAcceptedSharesWithMap(activeShareMapForCurrentUser);
    }

    /**
     * Applies two filters in order. The first drops vehicles whose share is not accepted. The
     * second keeps only vehicles that Common.isAcceptedShare approves for the current user, and it
     * also requires a non-null user.
     */
    private List<Vehicle> getOwnAndAcceptedSharesWithMap(Map<Long, Share> activeShareMapForCurrentUser) {
        return getActive().stream()
                .filter(vehicle -> hasValidShare(activeShareMapForCurrentUser, vehicle))
                .filter(vehicle -> hasAcceptedShareAccess(activeShareMapForCurrentUser, vehicle))
                .collect(Collectors.toList());
    }

    /**
     * Keeps the active vehicles for which the current user holds a non-deleted PENDING share.
     */
    public List<Vehicle> getShareAcceptancePending() {
        Map<Long, Share> activeShareMapForCurrentUser = shareRepository.getActiveShareMapForCurrentUser();
        return getActive().stream()
                .filter(vehicle -> isShareAcceptancePendingVehicle(activeShareMapForCurrentUser, vehicle))
                .collect(Collectors.toList());
    }

    public Vehicle getById(long vehicleId) {
        Vehicle result;
        String key = "vehicle" + vehicleId;
        try {
            // Same cache pattern as ShareRepository.getById. Any exception from the cache or the
            // loader falls back to the uncached DAO read below.
            result = (Vehicle) ss.getCache().get(key, () -> loadVehicleViaExecutor(vehicleId));
        } catch (Exception e) {
            result = (Vehicle) DbExecutor.execute(() -> fetchVehicleFromDao(vehicleId));
        }
        return result;
    }

    private Vehicle loadVehicleViaExecutor(long vehicleId) {
        return (Vehicle) DbExecutor.execute(() -> findVehicleInDao(vehicleId));
    }

    private Vehicle findVehicleInDao(long vehicleId) {
        return vehicleDao.getById(vehicleId);
    }

    public List<Vehicle> getOwnRemoved() {
        // The user id is read inside the executor call, so a missing user fails there.
        return (List<Vehicle>) DbExecutor.execute(this::listOwnRemovedVehicles);
    }

    private boolean isOwnedVehicle(Vehicle vehicle) {
        return vehicle.getUserId().equals(ss.getUser().getId());
    }

    private List listOwnRemovedVehicles() {
        return vehicleDao.getOwnRemovedByUserId(ss.getUser().getId());
    }

    private boolean isEditableByShare(Map<Long, Share> shareMap, Vehicle vehicle) {
        // When the map has no entry for the vehicle, null is passed as the share to
        // Common.isVehicleEditorByShare.
        return Common.isVehicleEditorByShare(shareMap.get(vehicle.getId()), ss.getUser());
    }

    private boolean hasAcceptedShareAccess(Map<Long, Share> shareMap, Vehicle vehicle) {
        // The null check on the user short-circuits before Common is called.
        return ss.getUser() != null && Common.isAcceptedShare(vehicle, shareMap.get(vehicle.getId()), ss.getUser());
    }

    private boolean hasValidShare(Map<Long, Share> shareMap, Vehicle vehicle) {
        return !invalidShareByVehicle(vehicle, shareMap);
    }

    private boolean isAvailableVehicle(Map<Long, Share> shareMap, Vehicle vehicle) {
        return !invalidShareByVehicle(vehicle, shareMap);
    }

    private Vehicle fetchVehicleFromDao(long vehicleId) {
        return vehicleDao.getById(vehicleId);
    }

    /**
     * A vehicle is invalid when a share exists and is deleted or not ACCEPTED; no share means
     * valid. For example, a PENDING share makes the vehicle invalid, so getAvailable hides it
     * while getShareAcceptancePending lists it.
     */
    private boolean invalidShareByVehicle(Vehicle vehicle, Map<Long, Share> shareMap) {
        Share share = shareMap.get(vehicle.getId());
        return share != null && (share.isDeleted() || !ShareStatus.ACCEPTED.equals(share.getShareStatus()));
    }

    private boolean isShareAcceptancePendingVehicle(Map<Long, Share> shareMap, Vehicle vehicle) {
        return isPendingShare(vehicle, shareMap);
    }

    private boolean invalidShareByVehicle(Vehicle vehicle) {
        Share share = shareRepository.getByVehicle(vehicle, true);
        return share != null && (share.isDeleted() || !ShareStatus.ACCEPTED.equals(share.getShareStatus()));
    }

    private boolean isPendingShare(Vehicle vehicle, Map<Long, Share> shareMap) {
        Share share = shareMap.get(vehicle.getId());
        // PENDING.equals makes a null status count as not pending.
        return share != null && !share.isDeleted() && ShareStatus.PENDING.equals(share.getShareStatus());
    }

    private boolean isPendingShare(Vehicle vehicle) {
        Share share = shareRepository.getByVehicle(vehicle, true);
        return share != null && !share.isDeleted() && ShareStatus.PENDING.equals(share.getShareStatus());
    }
}
