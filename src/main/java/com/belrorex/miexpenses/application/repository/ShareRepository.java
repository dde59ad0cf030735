/*
 * Answers questions about vehicle shares for the user and selected vehicle held in
 * ApplicationSingleton. Database reads go through DbExecutor: getAll returns every share, and
 * getActive returns the subset the DAO chooses. The public queries then filter those lists in
 * memory by status, vehicle id and user id. getById alone goes through the singleton's cache and
 * falls back to a direct read if the cache call throws. Results depend on which user and vehicle
 * the singleton holds when each method runs.
 */
package com.belrorex.miexpenses.application.repository;

import com.google.common.collect.Lists;
import com.belrorex.miexpenses.application.enumeration.ShareStatus;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.util.DbExecutor;
import com.belrorex.miexpenses.domain.Share;
import com.belrorex.miexpenses.domain.Vehicle;
import com.belrorex.miexpenses.domain.dao.ShareDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class ShareRepository {
    private final ApplicationSingleton ss;
    private final ShareDao shareDao;

    @Inject
    public ShareRepository(ShareDao shareDao, ApplicationSingleton ss) {
        this.shareDao = shareDao;
        this.ss = ss;
    }

    private List<Share> getAll() {
        return (List<Share>) DbExecutor.execute(shareDao::getAll);
    }

    private List<Share> getActive() {
        return (List<Share>) DbExecutor.execute(shareDao::getActive);
    }

    /**
     * Returns the accepted shares of the selected vehicle. Without a selected vehicle it returns
     * an empty list, which also keeps the filter below from dereferencing a null vehicle.
     */
    public List<Share> getActual() {
        Vehicle selectedVehicle = ss.getSelectedVehicle();
        if (selectedVehicle == null) {
            return Lists.newArrayList();
        }
        return getActive().stream()
                .filter(this::isAcceptedForSelectedVehicle)
                .collect(Collectors.toList());
    }

    private boolean isAcceptedForSelectedVehicle(Share share) {
        // ACCEPTED.equals makes a null status count as not accepted instead of throwing. The
        // selected vehicle is read again for each share, so it must stay non-null while the stream
        // runs.
        return ShareStatus.ACCEPTED.equals(share.getShareStatus()) && share.getVehicleId().equals(ss.getSelectedVehicle().getId());
    }

    public Share getById(Long shareId) {
        // The prefix keeps share ids apart from other cached kinds. For example, id 42 gives
        // "share42", while VehicleRepository uses "vehicle42".
        String key = "share" + shareId;
        Share result;
        try {
            // On a miss, the loader reads through DbExecutor and the cache stores the result. Any
            // exception, including one thrown by the loader, drops to the uncached read below, so
            // a failing lookup is tried once more without the cache.
            result = (Share) ss.getCache().get(key, () -> loadShareViaExecutor(shareId));
        } catch (Exception e) {
            result = (Share) DbExecutor.execute(() -> fetchShareFromDao(shareId));
        }
        return result;
    }

    private Share loadShareViaExecutor(Long shareId) {
        return (Share) DbExecutor.execute(() -> findShareInDao(shareId));
    }

    private Share findShareInDao(Long shareId) {
        return shareDao.getById(shareId);
    }

    /**
     * The first match in getAll order wins. With skipDeleted false, deleted shares can
     * match too. Returns null when there is no vehicle, no user or no match.
     */
    public Share getByVehicle(Vehicle vehicle, boolean skipDeleted) {
        Share share = null;
        // The user is checked before getAll so that the loop can read the user id without a null
        // test.
        if (vehicle == null || ss.getUser() == null) {
            return null;
        }

        List<Share> shares = getAll();
        for (Share shareToCheck : shares) {
            if (!skipDeleted || !shareToCheck.isDeleted()) {
                if (shareToCheck.getUserId().equals(ss.getUser().getId()) && shareToCheck.getVehicleId().equals(vehicle.getId())) {
                    share = shareToCheck;
                    break;
                }
            }
        }

        return share;
    }

    private Share fetchShareFromDao(Long shareId) {
        return shareDao.getById(shareId);
    }

    /**
     * Maps each vehicle id to the current user's non-deleted share, built from all shares rather
     * than the active subset. If the user has two such shares for one vehicle, the later one in
     * getAll order replaces the earlier, unlike getByVehicle, where the first wins. Returns an
     * empty map when no user is set.
     */
    public Map<Long, Share> getActiveShareMapForCurrentUser() {
        if (ss.getUser() == null) {
            return new HashMap<>();
        }
        Long currentUserUid = ss.getUser().getId();
        Map<Long, Share> shareMap = new HashMap<>();

        for (Share share : getAll()) {
            if (!share.isDeleted() && share.getUserId().equals(currentUserUid)) {
                shareMap.put(share.getVehicleId(), share);
            }
        }

        return shareMap;
    }

    /**
     * Same pattern as getActual, but selects PENDING shares of the selected vehicle.
     */
    public List<Share> getPending() {
        if (ss.getSelectedVehicle() == null) {
            return Lists.newArrayList();
        }
        return getActive().stream()
                .filter(this::isPendingForSelectedVehicle)
                .collect(Collectors.toList());
    }

    private boolean isPendingForSelectedVehicle(Share share) {
        return ShareStatus.PENDING.equals(share.getShareStatus()) && share.getVehicleId().equals(ss.getSelectedVehicle().getId());
    }

    /**
     * Lists the active shares of the given vehicle that belong to other users, leaving out the
     * current user's own share. Share status is not checked here.
     */
    public List<Share> getSharesByVehicle(Vehicle vehicle) {
        if (vehicle == null || ss.getUser() == null) {
            return Lists.newArrayList();
        }
        return getActive().stream()
                .filter(share -> vehicle.getId().equals(share.getVehicleId()) && !share.getUserId().equals(ss.getUser().getId()))
                .collect(Collectors.toList());
    }

    /**
     * True when any active share of the vehicle is ACCEPTED, whoever holds it. The user check only
     * gates the call; the user id is not compared.
     */
    public boolean isShared(Vehicle vehicle) {
        if (vehicle == null || ss.getUser() == null) {
            return false;
        }
        return getActive().stream()
                .anyMatch(x -> vehicle.getId().equals(x.getVehicleId()) && ShareStatus.ACCEPTED.equals(x.getShareStatus()));
    }
}
