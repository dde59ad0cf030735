package unnamed;

import com.belrorex.miexpenses.application.async.AsyncTask;
import com.belrorex.miexpenses.application.service.notifications.NotificationService;

/**
 * Syncs the reminder data of a push message in the background; when something changed, the
 * notifications are worked out again from the new data.
 */
public final class ReminderSyncTask extends AsyncTask<Boolean> {
    public final NotificationService service;

    public ReminderSyncTask(NotificationService service) {
        this.service = service;
    }

    @Override
    public Boolean doInBackground(Object... params) {
        return NotificationService.syncReminderDataOf(service);
    }

    @Override
    public void onPostExecute(Boolean changed) {
        if (Boolean.TRUE.equals(changed)) {
            NotificationService.helperOf(service).execute(service);
        }
    }
}
