/*
 * Exposes the current notifications, an emptiness flag and a loading flag as LiveData.
 * loadNotifications raises the loading flag and hands fetchNotifications to runInBackground.
 * fetchNotifications reads NotificationHelper.getActual, sorts the result and posts the list
 * before clearing the flag.
 */
package com.belrorex.miexpenses.application.viewmodel;

import com.belrorex.miexpenses.domain.Notification;
import com.belrorex.miexpenses.application.service.notifications.NotificationHelper;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;


public class NotificationListViewModel extends BaseViewModel {
    private final MutableLiveData notifications = new MutableLiveData(new ArrayList<>());
    private final MutableLiveData isListEmpty = new MutableLiveData(true);
    private final MutableLiveData isLoading = new MutableLiveData(true);
    private final NotificationHelper notificationHelper;

    @Inject
    public NotificationListViewModel(ApplicationSingleton applicationSingleton, NotificationHelper notificationHelper) {
        super(applicationSingleton);
        this.notificationHelper = notificationHelper;
    }

    public LiveData<Boolean> getIsListEmpty() {
        return this.isListEmpty;
    }

    public LiveData<Boolean> getIsLoading() {
        return this.isLoading;
    }

    public LiveData<List<Notification>> getNotifications() {
        return this.notifications;
    }

    /**
     * Raises the flag before scheduling, so a repeated load shows loading again.
     */
    public void loadNotifications() {
        postValue(this.isLoading, true);
        runInBackground(this::fetchNotifications);
    }

    private void fetchNotifications() {
        // A null result is replaced by an empty list, so the sort and isEmpty calls below still
        // run; observers then see an empty list and isListEmpty true.
        List ns = this.notificationHelper.getActual();
        if (ns == null) {
            ns = new ArrayList<>();
        }
        // Sorts in place by the elements' natural order, so the list getActual returned is itself
        // reordered before it is posted.
        Collections.sort(ns);
        postValue(this.notifications, ns);
        postValue(this.isListEmpty, ns.isEmpty());
        // Cleared after the list and the emptiness flag are posted.
        postValue(this.isLoading, false);
    }
}
