/*
 * Routes a dialog button click to a static onDialogClick handler on one of five screen classes.
 * The handler is chosen by the code fixed at construction. The target is cast to the class that
 * matches that code, so the code and the target must agree, or the cast throws ClassCastException.
 * The button index that the dialog supplies is passed on unchanged.
 */
package unnamed;

import android.content.DialogInterface;

import com.belrorex.miexpenses.application.screen.DrawerManager;
import com.belrorex.miexpenses.application.screen.fragment.ExpenseCategoryFragment;
import com.belrorex.miexpenses.application.screen.fragment.ExpenseChartFragment;
import com.belrorex.miexpenses.application.screen.fragment.ShareFragment;
import com.belrorex.miexpenses.application.screen.fragment.VehicleListFragment;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final Object target;
    public final int which;

    public DialogClickListener(Object target, int which) {
        this.which = which;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // This switches on the field, not the parameter of the same name. For example, a listener
        // built with code 2 calls the chart fragment handler whichever button was pressed. Any
        // code outside 0 to 3 goes to the vehicle list handler.
        switch (this.which) {
            case 0:
                DrawerManager.onDialogClick((DrawerManager) target, dialog, which);
                break;
            case 1:
                ExpenseCategoryFragment.onDialogClick((ExpenseCategoryFragment) target, dialog, which);
                break;
            case 2:
                ExpenseChartFragment.onDialogClick((ExpenseChartFragment) target, dialog, which);
                break;
            case 3:
                ShareFragment.onDialogClick((ShareFragment) target, dialog, which);
                break;
            default:
                VehicleListFragment.onDialogClick((VehicleListFragment) target, dialog, which);
                break;
        }
    }
}
