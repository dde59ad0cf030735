/*
 * Runs in two phases through the AsyncTask base. doInBackground copies the current user, points
 * the copy's default vehicle preference at this vehicle's id and sends it to the remote service.
 * onPostExecute then acts on the response. Only an OK result that carries a user is stored
 * locally, announced with a toast naming the vehicle and followed by a list refresh; every other
 * outcome shows the failure toast.
 */
package unnamed;

import com.belrorex.miexpenses.application.async.AsyncTask;
import com.belrorex.miexpenses.application.screen.adapter.VehicleAdapter;
import com.belrorex.miexpenses.application.util.Common;
import com.belrorex.miexpenses.domain.User;
import com.belrorex.miexpenses.domain.Vehicle;
import com.belrorex.miexpenses.server.application.dto.UserResponse;
import com.belrorex.miexpenses.server.application.enumerations.RequestResult;

import android.util.Log;

/**
 * Makes a vehicle the user's default on the server, then locally, and tells the user.
 */
public final class SetDefaultVehicleTask extends AsyncTask<UserResponse> {
    public final VehicleAdapter adapter;
    public final Vehicle vehicle;

    public SetDefaultVehicleTask(VehicleAdapter adapter, Vehicle vehicle) {
        this.adapter = adapter;
        this.vehicle = vehicle;
    }

    @Override
    public UserResponse doInBackground(Object... params) {
        try {
            User user = VehicleAdapter.accessApplicationSingleton(adapter).getUser();
            // The Gson round trip yields a separate User object, so the singleton's user is not
            // changed unless the server accepts the update.
            User update = Common.gson.fromJson(Common.gson.toJson(user), User.class);
            update.setPreferenceDefaultVehicle_fk(vehicle.getId());
            return VehicleAdapter.accessRemoteService(adapter).updateUser(update);
        } catch (Exception e) {
            // Any exception, from the copy or from the remote call, is logged and turned into
            // null, which onPostExecute treats as a failure.
            Log.e("SetDefaultVehicleTask", "updateUser failed", e);
            return null;
        }
    }

    @Override
    public void onPostExecute(UserResponse response) {
        if (response != null && RequestResult.OK.equals(response.getRequestResult()) && response.getUser() != null) {
            VehicleAdapter.runUpdateLocalUser(adapter, response);
            // The %#% placeholder in the localized text is replaced by the vehicle name, so a
            // vehicle named Van appears in the message in place of %#%.
            Common.showToastShort(VehicleAdapter.accessContext(adapter).getString(StringResources.vehicle_list_set_as_default_toast)
                    .replace("%#%", vehicle.getName()), VehicleAdapter.accessContext(adapter));
            // Redraws the adapter's rows so that they show the newly stored user.
            adapter.notifyDataSetChanged();
        } else {
            Common.showToastLong(StringResources.vehicle_list_set_as_default_failure, VehicleAdapter.accessContext(adapter));
        }
    }
}
