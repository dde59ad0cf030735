/*
 * Declines a share offered in a notification. It asks the remote service to remove the share,
 * marks the locally stored share as deleted when that succeeds, and then reports back to the
 * notification list. onPreExecute and onPostExecute wrap the work in the adapter's start and end
 * share-action calls for this notification. The RequestResult returned by doInBackground is the
 * value that onPostExecute casts and checks.
 */
package com.belrorex.miexpenses.application.screen.adapter;

import com.belrorex.miexpenses.application.async.AsyncTask;
import com.belrorex.miexpenses.application.singleton.RemoteServiceInterface;
import com.belrorex.miexpenses.application.util.Common;
import com.belrorex.miexpenses.domain.Notification;
import com.belrorex.miexpenses.domain.Share;
import com.belrorex.miexpenses.domain.Vehicle;
import com.belrorex.miexpenses.server.application.enumerations.RequestResult;

import unnamed.StringResources;

public final class DeclineShareTask extends AsyncTask {
    public final Notification notification;
    public final Vehicle vehicle;
    public final NotificationAdapter.ViewHolder holder;

    public DeclineShareTask(NotificationAdapter.ViewHolder holder, Notification notification, Vehicle vehicle) {
        this.notification = notification;
        this.vehicle = vehicle;
        this.holder = holder;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        NotificationAdapter.ViewHolder holder = this.holder;
        RemoteServiceInterface remoteService = NotificationAdapter.getRemoteService(holder.adapter);
        Notification notification = this.notification;
        // Only a result equal to OK changes local data. Any other result leaves the stored share
        // untouched but is still returned, so onPostExecute can act on it.
        RequestResult requestResult = remoteService.removeShare(notification.getShare()).getRequestResult();
        if (RequestResult.OK.equals(requestResult)) {
            // The share is fetched again from the repository by the notification share's id, so
            // the deleted flag is saved on the stored row rather than on the notification's own
            // copy.
            Share share = NotificationAdapter.getShareRepository(holder.adapter).getById(notification.getShare().getId());
            share.setDeleted(true);
            NotificationAdapter.getShareDao(holder.adapter).update(share);
        }

        return requestResult;
    }

    @Override
    public final void onPostExecute(Object resultObject) {
        RequestResult result = (RequestResult) resultObject;
        NotificationAdapter.ViewHolder holder = this.holder;
        // The end call runs before the result check, so it happens on failure as well as success
        // and always pairs with the start call in onPreExecute.
        NotificationAdapter.endShareAction(holder.adapter, this.notification);
        if (RequestResult.OK.equals(result)) {
            // The %#% placeholder in the declined message is replaced with the vehicle's name
            // before the toast is shown.
            Common.showToastLong(NotificationAdapter.getFragmentActivity(holder.adapter).getString(StringResources.notification_share_declined).replace("%#%", this.vehicle.getName()), NotificationAdapter.getFragmentActivity(holder.adapter));
            NotificationAdapter.getNotificationCallback(holder.adapter).refreshAdapter();
        }

    }

    @Override
    public final void onPreExecute() {
        NotificationAdapter.startShareAction(this.holder.adapter, this.notification);
    }
}
