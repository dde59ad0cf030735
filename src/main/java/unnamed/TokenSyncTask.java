/*
 * Background task that sends one messaging token with its registration id to the remote service
 * and, on success, stores it in preferences. Progress and outcome are reported only through
 * NotificationHelper.trackMessage, and the task result is always null.
 */
package unnamed;

import com.belrorex.miexpenses.application.async.AsyncTask;
import com.belrorex.miexpenses.application.service.notifications.NotificationHelper;
import com.belrorex.miexpenses.server.application.dto.FcmTokenRequest;
import com.belrorex.miexpenses.server.application.dto.ValidateResponse;
import com.belrorex.miexpenses.server.application.enumerations.RequestResult;

import java.util.Objects;

public final class TokenSyncTask extends AsyncTask {
    public final String token;
    public final String registrationId;
    public final NotificationHelper notificationHelper;

    public TokenSyncTask(NotificationHelper notificationHelper, String str, String str2) {
        this.token = str;
        this.registrationId = str2;
        this.notificationHelper = notificationHelper;
    }

    @Override
    public final Object doInBackground(Object... objArr) {
        String registrationId = this.registrationId;
        String channel = NotificationHelper.NOTIFICATION_CHANNEL;
        NotificationHelper notificationHelper = this.notificationHelper;
        String str = this.token;
        NotificationHelper.formatTokenLogPrefix(notificationHelper, str);
        // The log line uses formatTokenLogPrefix's result, while the request below is built from
        // the raw token.
        NotificationHelper.trackMessage(notificationHelper, "sending token: " + NotificationHelper.formatTokenLogPrefix(notificationHelper, str));
        try {
            FcmTokenRequest fcmTokenRequest = new FcmTokenRequest(registrationId, str);
            ValidateResponse validateResponse = NotificationHelper.getRemoteService(notificationHelper).setFcmToken(fcmTokenRequest);
            Objects.toString(validateResponse);
            // A null response is handled like a non-OK one. On OK the token is saved under
            // "lastSentFcmToken:" plus the registration id, for example "lastSentFcmToken:abc" for
            // id "abc", so each registration id keeps its own last sent token.
            if (validateResponse != null && RequestResult.OK.equals(validateResponse.getRequestResult())) {
                NotificationHelper.getPrefService(notificationHelper).save("lastSentFcmToken:" + registrationId, str);
                NotificationHelper.trackMessage(notificationHelper, "token sync OK");
                return null;
            }
            NotificationHelper.trackMessage(notificationHelper, "token sync non-OK response");
            return null;
        } catch (Exception e) {
            String failureChannel = NotificationHelper.NOTIFICATION_CHANNEL;
            // Any Exception from building or sending the request is logged by its simple class
            // name only and is not rethrown; Errors still propagate.
            NotificationHelper.trackMessage(notificationHelper, "token sync failed: ".concat(e.getClass().getSimpleName()));
            return null;
        }
    }
}
