/*
 * Accepts a vehicle share from a notification in two phases. In the background it sends an owner
 * accept that carries the note when the share level is OWNER, and a plain share accept otherwise.
 * On an OK response it also updates the locally stored share found by id. If the request throws,
 * the response becomes NOK. On the UI thread it removes the notification. On OK it then flags the
 * app state for a reload and moves to the main screen, and on NOK or NOK_PIN it shows an error
 * toast.
 */
package unnamed;

import android.util.Log;

import com.belrorex.miexpenses.application.async.AsyncTask;
import com.belrorex.miexpenses.application.enumeration.ScreenCode;
import com.belrorex.miexpenses.application.enumeration.ShareLevel;
import com.belrorex.miexpenses.application.screen.adapter.NotificationAdapter;
import com.belrorex.miexpenses.application.util.Common;
import com.belrorex.miexpenses.domain.Notification;
import com.belrorex.miexpenses.domain.Share;
import com.belrorex.miexpenses.domain.Vehicle;
import com.belrorex.miexpenses.server.application.dto.ShareOwnerAcceptRequest;
import com.belrorex.miexpenses.server.application.dto.ShareResponse;
import com.belrorex.miexpenses.server.application.enumerations.RequestResult;

public final class ShareAcceptTask extends AsyncTask {

   public final Notification notification;
   public final Vehicle vehicle;
   public final String note;
   public final NotificationAdapter adapter;

   public ShareAcceptTask(NotificationAdapter adapter, Notification notification, Vehicle vehicle, String note) {
      super();
      this.notification = notification;
      this.note = note;
      this.vehicle = vehicle;
      this.adapter = adapter;
   }

   @Override
   public final Object doInBackground(Object[] params) {
      ShareResponse response;
      try {
         Notification notification = this.notification;
         NotificationAdapter adapter = this.adapter;
         // Only OWNER-level shares send the note, wrapped in a ShareOwnerAcceptRequest; other
         // levels send just the share.
         if (ShareLevel.OWNER.equals(notification.getShare().getShareLevel())) {
            ShareOwnerAcceptRequest request = new ShareOwnerAcceptRequest(notification.getShare(),
                  note);
            request.toString();
            response = NotificationAdapter.getShareClient(adapter).acceptOwner(request);
         } else {
            response = NotificationAdapter.getShareClient(adapter).acceptShare(notification.getShare());
         }
      } catch (Exception ex) {
         Log.e("NotificationAdapter", ex.getMessage(), ex);
         response = new ShareResponse();
         response.setRequestResult(RequestResult.NOK);
      }
      // The local record changes only on success: the stored share with the response's id is read
      // from the DAO and passed to updateShare together with the server's share. This step sits
      // outside the try block, so its exceptions are not turned into NOK.
      if (RequestResult.OK.equals(response.getRequestResult())) {
         Share share = response.getShare();
         NotificationAdapter.getShareManager(adapter).updateShare(
               NotificationAdapter.getShareDao(adapter).getById(share.getId()), share);
      }
      return response;
   }

   @Override
   public final void onPostExecute(Object result) {
      ShareResponse response = (ShareResponse) result;
      NotificationAdapter adapter = this.adapter;
      Notification notification = this.notification;
      // The notification is removed before the result is checked, so it goes away whether or not
      // the accept succeeded.
      NotificationAdapter.removeNotification(adapter, notification);
      switch (response.getRequestResult()) {
         case OK:
            // Requests a full remote load and a reload and clears the selection before the app
            // switches to the main screen.
            NotificationAdapter.getAppState(adapter).setFullRemoteLoad(true);
            NotificationAdapter.getAppState(adapter).setReload(true);
            NotificationAdapter.getAppState(adapter).setNoneSelected();
            String message = NotificationAdapter.getContext(adapter).getString(StringResources.notification_share_active);
            // Every %#% placeholder in the resource text is replaced with the vehicle's name.
            message = message.replace("%#%", vehicle.getName());
            Common.showToastShort(message, NotificationAdapter.getContext(adapter));
            NotificationAdapter.getScreenChanger(adapter).changeScreenAction(ScreenCode.MainScreen);
            break;
         case NOK:
            Common.showToastLong("Failed to accept share", NotificationAdapter.getContext(adapter));
            break;
         case NOK_PIN:
            Common.showToastLong("PIN code is incorrect", NotificationAdapter.getContext(adapter));
            break;
         // Any other result shows nothing, and the notification has already been removed by then.
         default:
            break;
      }
   }
}
