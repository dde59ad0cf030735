/*
 * Click listener whose action field would pick a behaviour, but the switch has only a default
 * branch, so every click takes the same path. The stored VehicleWorldViewHolder's adapter yields a
 * listener through VehicleWorldListAdapter.getListener. That listener's onCardClicked then
 * receives the stored VehicleWorldProxy.
 */
package unnamed;

import android.view.View;

import com.belrorex.miexpenses.application.screen.adapter.VehicleWorldListAdapter;
import com.belrorex.miexpenses.application.screen.adapter.VehicleWorldViewHolder;
import com.belrorex.miexpenses.domain.VehicleWorldProxy;

public final class ViewClickListener implements View.OnClickListener {
    public final int action;
    public final Object holder;
    public final Object payload;

    /**
     * Holder and payload are kept as Object, so a wrong type surfaces only as a ClassCastException
     * at click time.
     */
    public ViewClickListener(int i, Object obj, Object obj2) {
        this.action = i;
        this.holder = obj;
        this.payload = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            // Every action lands here, so holder must be a VehicleWorldViewHolder and payload a
            // VehicleWorldProxy.
            default:
                VehicleWorldViewHolder vehicleWorldViewHolder = (VehicleWorldViewHolder) this.holder;
                VehicleWorldProxy vehicleWorldProxy = (VehicleWorldProxy) this.payload;
                // The listener is fetched when the click happens, not at construction, so one set
                // on the adapter later is still reached.
                VehicleWorldListAdapter.getListener(vehicleWorldViewHolder.adapter).onCardClicked(vehicleWorldProxy);
                return;
        }
    }
}
