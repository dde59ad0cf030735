/*
 * Loads either active or inactive reminders from ReminderRepository on a background thread, sorts
 * them, and publishes the list through LiveData together with loading and empty-state flags.
 */
package com.belrorex.miexpenses.application.viewmodel;

import com.belrorex.miexpenses.domain.Reminder;
import com.belrorex.miexpenses.application.repository.ReminderRepository;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

public class ReminderListViewModel extends BaseViewModel {
    private final ReminderRepository reminderRepository;

    /**
     * The list starts empty and isLoading starts at TRUE, so observers see a loading state until
     * the first load posts its results.
     */
    private final MutableLiveData reminders = new MutableLiveData(new ArrayList());
    private final MutableLiveData isListEmpty = new MutableLiveData(Boolean.TRUE);
    private final MutableLiveData isLoading = new MutableLiveData(Boolean.TRUE);

    @Inject
    public ReminderListViewModel(
            ApplicationSingleton applicationSingleton,
            ReminderRepository reminderRepository) {
        super(applicationSingleton);
        this.reminderRepository = reminderRepository;
    }

    public LiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    public LiveData<List<Reminder>> getReminders() {
        return reminders;
    }

    /**
     * There is no busy guard here, so each call starts another background load even if one is
     * already running.
     */
    public void loadReminders(boolean active) {
        postValue(isLoading, Boolean.TRUE);

        runInBackground(() -> loadRemindersInBackground(active));
    }

    private void loadRemindersInBackground(boolean active) {
        // The boolean argument chooses which repository query runs. A null result is replaced with
        // an empty list so that sorting and the isEmpty check still work.
        List list = active ? reminderRepository.getActive() : reminderRepository.getInactive();
        if (list == null) {
            list = new ArrayList<>();
        }
        // Collections.sort sorts the list in place using Reminder's natural ordering.
        Collections.sort(list);

        postValue(reminders, list);
        postValue(isListEmpty, list.isEmpty());

        // isLoading is cleared last, after the sorted list and the empty flag have been posted.
        postValue(isLoading, Boolean.FALSE);
    }
}
