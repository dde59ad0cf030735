/*
 * Backs the share editing screen by exposing the selected share, the chosen share level and
 * progress flags as LiveData, with one-shot SingleLiveEvent signals for toasts, pager refresh,
 * vehicle deletion and navigation. initShare seeds this state from ApplicationSingleton and
 * setShareLevel records the picked level. validateAndSave first asks the remote service to
 * validate the user name, then adds or modifies the share depending on the selected action type.
 * removeShare deletes the selected share remotely and then mirrors the result in the local DAOs.
 * Remote and database work is handed to runInBackground, and results come back through postValue.
 */
package com.belrorex.miexpenses.application.viewmodel;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.belrorex.miexpenses.application.enumeration.ActionType;
import com.belrorex.miexpenses.application.enumeration.ScreenCode;
import com.belrorex.miexpenses.application.enumeration.ShareLevel;
import com.belrorex.miexpenses.application.enumeration.ShareStatus;
import com.belrorex.miexpenses.application.service.UpdateService;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.singleton.RemoteServiceInterface;
import com.belrorex.miexpenses.application.util.DbExecutor;
import com.belrorex.miexpenses.domain.Share;
import com.belrorex.miexpenses.domain.User;
import com.belrorex.miexpenses.domain.dao.ShareDao;
import com.belrorex.miexpenses.domain.dao.UserDao;
import com.belrorex.miexpenses.domain.dao.VehicleDao;
import com.belrorex.miexpenses.server.application.dto.ShareRequest;
import com.belrorex.miexpenses.server.application.dto.ValidateRequest;
import com.belrorex.miexpenses.server.application.enumerations.RequestResult;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.StringResources;

public class ShareViewModel extends BaseViewModel {
    private static final String TAG = "ShareViewModel";
    private final MutableLiveData<Share> share = new MutableLiveData<>();
    /**
     * True when the selected share's user id equals the signed-in user's id. It stays false until
     * initShare finds both a share and a user.
     */
    private final MutableLiveData<Boolean> isReader = new MutableLiveData<>(false);
    /**
     * Holds a ShareLevel ordinal rather than the enum. saveShare maps it back through
     * ShareLevel.values(), so any value stored here must be a valid index into that array.
     */
    private final MutableLiveData<Integer> shareLevelOrdinal = new MutableLiveData<>(ShareLevel.READER.ordinal());
    private final MutableLiveData<List<String>> userList = new MutableLiveData<>(new ArrayList<>());
    private final MutableLiveData<Boolean> saveInProgress = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> removeInProgress = new MutableLiveData<>(false);
    private final MutableLiveData<RequestResult> validationResult = new MutableLiveData<>();
    /**
     * Each SingleLiveEvent delivers a posted value once, so a toast or navigation is not replayed
     * when an observer attaches again.
     */
    private final SingleLiveEvent<Integer> toastEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Boolean> pagerDataChangedEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Boolean> deleteVehicleEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<ScreenCode> navigationEvent = new SingleLiveEvent<>();

    private final RemoteServiceInterface remoteService;

    private final UserDao userDao;

    private final ShareDao shareDao;

    private final VehicleDao vehicleDao;

    private final UpdateService updateService;

    @Inject
    public ShareViewModel(final ApplicationSingleton ss, final RemoteServiceInterface remoteService, final UserDao userDao, final ShareDao shareDao, VehicleDao vehicleDao, UpdateService updateService) {
        super(ss);
        this.remoteService = remoteService;
        this.userDao = userDao;
        this.shareDao = shareDao;
        this.vehicleDao = vehicleDao;
        this.updateService = updateService;
    }

    public SingleLiveEvent<Boolean> getDeleteVehicleEvent() {
        return deleteVehicleEvent;
    }

    public SingleLiveEvent<ScreenCode> getNavigationEvent() {
        return navigationEvent;
    }

    public SingleLiveEvent<Boolean> getPagerDataChangedEvent() {
        return pagerDataChangedEvent;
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

    public LiveData<Integer> getShareLevelOrdinal() {
        return shareLevelOrdinal;
    }

    public SingleLiveEvent<Integer> getToastEvent() {
        return toastEvent;
    }

    public LiveData<List<String>> getUserList() {
        return userList;
    }

    public LiveData<RequestResult> getValidationResult() {
        return validationResult;
    }

    /**
     * Copies the selected share into the LiveData even when it is null. The reader flag and level
     * are refreshed only when both the share and the current user exist; otherwise they keep their
     * earlier values. Uses setValue, so it must be called on the main thread.
     */
    public void initShare() {
        final Share share0 = ss.getSelectedShare();
        share.setValue(share0);
        if (share0 != null && ss.getUser() != null) {
            final boolean isReader = share0.getUserId().equals(ss.getUser().getId());
            this.isReader.setValue(isReader);
            shareLevelOrdinal.setValue(share0.getShareLevel().ordinal());
        }
    }

    public void loadUsers() {
        runInBackground(this::loadUsersInternal);
    }

    /**
     * Collects user names from the local table without duplicates and keeps first-seen order, so
     * the names a, b, a become a, b. If the DAO call fails, the error is logged and whatever was
     * gathered, possibly an empty list, is still posted.
     */
    private void loadUsersInternal() {
        final List<String> readUsernames = new ArrayList<>();
        try {
            List<User> userList = DbExecutor.execute(userDao::getAll);
            userList.stream().
                    filter(user -> !readUsernames.contains(user.getUserName())).
                    forEach(user -> readUsernames.add(user.getUserName()));
        } catch (Exception e) {
            Log.e(TAG, "loadUsers() error", e);
        }
        postValue(userList, readUsernames);
    }

    /**
     * Raises removeInProgress before the background work starts. removeShareInternal lowers it
     * after both its success and its failure branch.
     */
    public void removeShare() {
        postValue(removeInProgress, true);
        runInBackground(this::removeShareInternal);
    }

    private void removeShareInternal() {
        boolean success = false;
        final Share selectedShare = ss.getSelectedShare();
        try {
            // A null response, a thrown exception or any result other than OK leaves success
            // false. A thrown exception is only logged.
            if (remoteService.removeShare(selectedShare).getRequestResult().equals(RequestResult.OK)) {
                success = true;
            }
        } catch (Exception e) {
            Log.e(TAG, "removeShare() error", e);
        }
        // On success the share is marked deleted and updated in the DAO rather than removed, and
        // then the pager is told to refresh.
        if (success) {
            toastEvent.postValue(StringResources.share_removed);
            ss.setReload(false);
            selectedShare.setDeleted(true);
            DbExecutor.executeVoid(() -> updateShareInDao(selectedShare));
            pagerDataChangedEvent.postValue(true);
            // If the share's user is the current user, the selected vehicle is deleted locally and
            // deleteVehicleEvent fires. Otherwise navigation returns to the share list.
            if (selectedShare.getUserId().equals(ss.getUser().getId())) {
                DbExecutor.executeVoid(this::deleteVehicleInDao);
                deleteVehicleEvent.postValue(true);
            } else {
                navigationEvent.postValue(ScreenCode.ShareList);
            }
        } else {
            toastEvent.postValue(StringResources.vehicle_not_removed);
        }
        postValue(removeInProgress, false);
    }

    private void updateShareInDao(final Share share) {
        shareDao.update(share);
    }

    private void deleteVehicleInDao() {
        vehicleDao.delete(ss.getSelectedVehicle());
    }

    /**
     * There is no range check here. An ordinal outside ShareLevel.values() makes the lookup in
     * saveShare throw, which is caught there and reported with share_request_not_sent.
     */
    public void setShareLevel(final int shareLevel) {
        shareLevelOrdinal.setValue(shareLevel);
    }

    public void validateAndSave(final String userName, final String pin) {
        runInBackground(() -> validateAndSaveInternal(userName, pin));
    }

    /**
     * Starts from NOK, so a failed or thrown validation call never leads to a save. The result is
     * posted first, and saveShare runs in the same call only when the result is exactly OK.
     */
    private void validateAndSaveInternal(final String userName, final String pin) {
        RequestResult validationResult0 = RequestResult.NOK;
        try {
            final ValidateRequest req = new ValidateRequest(ss.getUser(), new User(userName), ss.getSelectedVehicle());
            validationResult0 = remoteService.validateUser(req).getRequestResult();
        } catch (Exception e) {
            Log.e(TAG, "validateUser() error", e);
        }
        postValue(validationResult, validationResult0);
        if (validationResult0 == RequestResult.OK) {
            saveShare(userName, pin);
        }
    }

    /**
     * Edits the share held in the LiveData, or a fresh Share when none is set, according to the
     * selected action type. Any exception, including a null action type reaching the switch or a
     * bad level ordinal, is logged and reported as share_request_not_sent. The finally block
     * always clears saveInProgress.
     */
    private void saveShare(final String userName, final String pin) {
        postValue(saveInProgress, true);
        Share share0 = null;
        try {
            final ActionType ms = ss.getSelectedActionType();
            var share2Save = share.getValue();
            if (share2Save == null) {
                share2Save = new Share();
            }
            switch (ms) {
                case ModifyShare:
                    final Integer shareLevelValue1 = shareLevelOrdinal.getValue();
                    // A missing level falls back to ordinal 0, the first constant declared in
                    // ShareLevel.
                    final int shareLevelOrdinal1 = shareLevelValue1 != null ? shareLevelValue1 : 0;
                    share2Save.setShareLevel(ShareLevel.values()[shareLevelOrdinal1]);
                    // The pin is stored only for the OWNER level and only when one was given.
                    // Other levels leave any pin already on the object unchanged.
                    if (ShareLevel.OWNER.ordinal() == shareLevelOrdinal1 && pin != null) {
                        share2Save.setPin(pin);
                    }
                    // A null returned share skips the local update and leads to the failure toast
                    // below.
                    share0 = remoteService.updateShare(share2Save).getShare();
                    if (share0 != null) {
                        // Update local object
                        updateService.updateShare(share2Save, share0);
                    }
                    break;
                case AddShare:
                    // A new share starts undeleted and PENDING, tied to the selected vehicle and
                    // owned by the current user. The target user is identified only by name,
                    // inside the ShareRequest.
                    share2Save.setDeleted(false);
                    share2Save.setVehicle_fk(ss.getSelectedVehicle().getId());
                    share2Save.setOwner_fk(ss.getUser().getId());
                    final Integer shareLevelValue2 = shareLevelOrdinal.getValue();
                    final int shareLevelOrdinal2 = shareLevelValue2 != null ? shareLevelValue2 : 0;
                    ShareLevel shareLevel = ShareLevel.values()[shareLevelOrdinal2];
                    share2Save.setShareLevel(shareLevel);
                    share2Save.setShareStatus(ShareStatus.PENDING);
                    if (ShareLevel.OWNER.ordinal() == shareLevelOrdinal2 && pin != null) {
                        share2Save.setPin(pin);
                    }
                    share0 = remoteService.addShare(new ShareRequest(share2Save, userName)).getShare();
                    // The share is inserted locally only after the server returns it. The shared
                    // user is then looked up by name through checkUser and inserted into userDao.
                    if (share0 != null) {
                        shareDao.insert(share0);
                        pagerDataChangedEvent.postValue(true);
                        final User shareUser = remoteService.checkUser(new ValidateRequest(ss.getUser(), new User(userName))).getUser();
                        userDao.insert(shareUser);
                    }
                    break;
                // Any other action type leaves share0 null and so ends in the failure toast.
                default:
                    break;
            }
            if (share0 != null) {
                postValue(share, share0);
                toastEvent.postValue(StringResources.share_request_sent);
                navigationEvent.postValue(ScreenCode.ShareList);
            } else {
                toastEvent.postValue(StringResources.share_request_not_sent);
            }
        } catch (Exception e) {
            Log.e(TAG, "saveShare() error", e);
            toastEvent.postValue(StringResources.share_request_not_sent);
        } finally {
            postValue(saveInProgress, false);
        }
    }
}
