/*
 * Feeds a share list screen. loadShares takes either the current or the pending shares, keeps
 * those where ss's user is the participant or the owner, sorts them, and posts the list with empty
 * and loading flags. loadOwnerText posts one of two labels supplied by the caller, or a name
 * derived from the share owner, for the selected vehicle. Both run on a background task and fall
 * back to an empty list or the not-owner text when ss has no user or no selected vehicle.
 */
package com.belrorex.miexpenses.application.viewmodel;

import com.belrorex.miexpenses.application.repository.ShareRepository;
import com.belrorex.miexpenses.application.service.UserService;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.util.DbExecutor;
import com.belrorex.miexpenses.domain.Share;
import com.belrorex.miexpenses.domain.User;
import com.belrorex.miexpenses.domain.dao.UserDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

public class ShareListViewModel extends BaseViewModel {
    private final ShareRepository shareRepository;
    private final UserService userService;
    private final UserDao userDao;
    /**
     * Starts as an empty list with the empty and loading flags both true, so observers see a
     * loading state until the first loadShares finishes.
     */
    private final MutableLiveData<List<Share>> shares = new MutableLiveData<>(new ArrayList<>());
    private final MutableLiveData<Boolean> isListEmpty = new MutableLiveData<>(true);
    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(true);
    private final MutableLiveData<String> ownerText = new MutableLiveData<>("");

    @Inject
    public ShareListViewModel(ApplicationSingleton ss,
                              ShareRepository shareRepository,
                              UserService userService,
                              UserDao userDao) {
        super(ss);
        this.shareRepository = shareRepository;
        this.userService = userService;
        this.userDao = userDao;
    }

    public LiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    public LiveData<String> getOwnerText() {
        return ownerText;
    }

    public LiveData<List<Share>> getShares() {
        return shares;
    }

    public void loadOwnerText(String notOwnerText, String ownerText) {
        runInBackground(() -> doLoadOwnerText(notOwnerText, ownerText));
    }

    public void loadShares(boolean current) {
        postValue(isLoading, true);
        runInBackground(() -> doLoadShares(current));
    }

    /**
     * Checks in order: a missing user or vehicle gives notOwnerText; the user owning the vehicle
     * (vehicle userId 7 equal to user id 7) gives ownerText; no share for the vehicle gives
     * notOwnerText; otherwise it posts userService.getFirstPartOfUserName for the share's owner.
     */
    private void doLoadOwnerText(String notOwnerText, String ownerText) {
        if (ss.getUser() == null || ss.getSelectedVehicle() == null) {
            postValue(this.ownerText, notOwnerText);
            return;
        }
        final var isOwner = ss.getSelectedVehicle().getUserId().equals(ss.getUser().getId());
        if (isOwner) {
            postValue(this.ownerText, ownerText);
            return;
        }
        final var share = shareRepository.getByVehicle(ss.getSelectedVehicle(), true);
        if (share == null) {
            postValue(this.ownerText, notOwnerText);
            return;
        }
        try {
            // The DAO read goes through DbExecutor.execute and its result is cast to User; any
            // exception there falls back to notOwnerText.
            final var owner = (User) DbExecutor.execute(() -> loadOwnerFromDao(share));
            postValue(this.ownerText, userService.getFirstPartOfUserName(owner));
        } catch (Exception ex) {
            postValue(this.ownerText, notOwnerText);
        }
    }

    private User loadOwnerFromDao(Share share) {
        return userDao.getById(share.getOwnerId());
    }

    private void doLoadShares(boolean current) {
        if (ss.getUser() == null || ss.getSelectedVehicle() == null) {
            postValue(this.shares, new ArrayList<>());
            postValue(this.isListEmpty, true);
            postValue(this.isLoading, false);
            return;
        }
        final var uid = ss.getUser().getId();
        // collect builds a new list, so the sort below does not reorder the repository's list;
        // Collections.sort needs Share to be comparable.
        final var source = current ? shareRepository.getActual() : shareRepository.getPending();
        final var shares = source.stream()
            .filter(x -> matchesUserOrOwner(uid, x))
            .collect(Collectors.toList());
        Collections.sort(shares);
        postValue(this.shares, shares);
        postValue(this.isListEmpty, shares.isEmpty());
        postValue(this.isLoading, false);
    }

    /**
     * Boxed Long ids are compared with equals, so equal values match even when they are different
     * objects.
     */
    private static boolean matchesUserOrOwner(Long uid, Share x) {
        return x.getUserId().equals(uid) || x.getOwnerId().equals(uid);
    }

}
