package unnamed;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.belrorex.miexpenses.application.screen.adapter.ExpenseAdapter;
import com.belrorex.miexpenses.application.screen.adapter.ExpenseCategoryAdapter;
import com.belrorex.miexpenses.application.screen.adapter.ExpenseFuelAdapter;
import com.belrorex.miexpenses.application.screen.adapter.NotificationAdapter;
import com.belrorex.miexpenses.application.screen.adapter.ReminderAdapter;
import com.belrorex.miexpenses.application.screen.adapter.ShareAdapter;
import com.belrorex.miexpenses.application.screen.adapter.StatisticsAdapter;
import com.belrorex.miexpenses.application.screen.adapter.VehicleAdapter;
import com.belrorex.miexpenses.application.screen.adapter.VehicleWorldListAdapter;
import com.belrorex.miexpenses.application.screen.adapter.VehicleWorldViewHolder;
import com.belrorex.miexpenses.domain.VehicleWorldProxy;

/**
 * One listener class serves many click handlers. The action selects the handler, and holder and
 * payload are cast to that handler's types.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int action;
    public final Object holder;
    public final Object payload;

    /**
     * Arguments are action, holder, payload. A holder or payload of the wrong type fails with
     * ClassCastException only when clicked.
     */
    public ViewClickListener(int i, Object obj, Object obj2) {
        this.action = i;
        this.holder = obj;
        this.payload = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ExpenseAdapter.ViewHolder.lambda$render$0((ExpenseAdapter.ViewHolder) this.holder, (ExpenseAdapter) this.payload, view);
                return;
            case 1:
                ExpenseCategoryAdapter.ViewHolder.lambda$render$1((ExpenseCategoryAdapter.ViewHolder) this.holder, (ExpenseCategoryAdapter) this.payload, view);
                return;
            case 2:
                ExpenseFuelAdapter.ViewHolder.lambda$render$0((ExpenseFuelAdapter.ViewHolder) this.holder, (ExpenseFuelAdapter) this.payload, view);
                return;
            case 3:
                NotificationAdapter.ViewHolder.lambda$render$1((NotificationAdapter.ViewHolder) this.holder, (NotificationAdapter) this.payload, view);
                return;
            case 4:
                ReminderAdapter.ViewHolder.lambda$render$0((ReminderAdapter.ViewHolder) this.holder, (ReminderAdapter) this.payload, view);
                return;
            case 5:
                ShareAdapter.ViewHolder.lambda$render$3((ShareAdapter.ViewHolder) this.holder, (ShareAdapter) this.payload, view);
                return;
            case 6:
                // Here holder must be the Snackbar and payload an OnClickListener.
                Snackbar.a((Snackbar) this.holder, (View.OnClickListener) this.payload, view);
                return;
            case 7:
                StatisticsAdapter.ViewHolder.lambda$render$2((StatisticsAdapter.ViewHolder) this.holder, (StatisticsAdapter) this.payload, view);
                return;
            case 8:
                VehicleAdapter.ViewHolder.lambda$render$0((VehicleAdapter.ViewHolder) this.holder, (VehicleAdapter) this.payload, view);
                return;
            // Any action outside 0 to 8 lands here, so holder must be a VehicleWorldViewHolder and
            // payload a VehicleWorldProxy.
            default:
                VehicleWorldViewHolder vehicleWorldViewHolder = (VehicleWorldViewHolder) this.holder;
                VehicleWorldProxy vehicleWorldProxy = (VehicleWorldProxy) this.payload;
                // Passes the clicked proxy to the adapter's listener.
                VehicleWorldListAdapter.getListener(vehicleWorldViewHolder.adapter).onCardClicked(vehicleWorldProxy);
                return;
        }
    }
}
