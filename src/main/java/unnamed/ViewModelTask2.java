/*
 * Runs one view-model action for a stored id as a Runnable, with the action picked by kind at
 * construction.
 */
package unnamed;

import com.belrorex.miexpenses.application.viewmodel.BaseViewModel;
import com.belrorex.miexpenses.application.viewmodel.ExpenseViewModel;
import com.belrorex.miexpenses.application.viewmodel.HomeViewModel;

public final class ViewModelTask2 implements Runnable {
    public final int kind;
    public final BaseViewModel model;
    public final long id;

    public ViewModelTask2(BaseViewModel model, long id, int kind) {
        this.kind = kind;
        this.model = model;
        this.id = id;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        long id = this.id;
        BaseViewModel model = this.model;
        // Kind 0 loads initial data on an ExpenseViewModel; any other kind reports a selected
        // vehicle to a HomeViewModel, and model must be that subclass or the cast throws
        // ClassCastException.
        switch (kind) {
            case 0: {
                ExpenseViewModel.loadInitialDataTask((ExpenseViewModel) model, id);
            }
            break;
            default: {
                HomeViewModel.runVehicleSelected((HomeViewModel) model, id);
            }
        }
    }
}
