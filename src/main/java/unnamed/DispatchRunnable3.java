/*
 * Defers one call until run. Kind selects the routine, target is cast to that routine's type and
 * passed in, and the boolean is passed along unchanged. Kinds 0 to 3 start the load routine of the
 * category, expense, reminder and share list view models. Any other kind hands target to
 * ViewUtils.a as a View.
 */
package unnamed;

import android.view.View;

import com.google.android.material.internal.ViewUtils;
import com.belrorex.miexpenses.application.viewmodel.ExpenseCategoryListViewModel;
import com.belrorex.miexpenses.application.viewmodel.ExpenseListViewModel;
import com.belrorex.miexpenses.application.viewmodel.ReminderListViewModel;
import com.belrorex.miexpenses.application.viewmodel.ShareListViewModel;

public final class DispatchRunnable3 implements Runnable {
    /**
     * Must agree with the runtime type of target, or run throws ClassCastException.
     */
    public final int kind;
    public final Object target;
    public final boolean enabled;

    public DispatchRunnable3(int i, Object obj, boolean z) {
        this.kind = i;
        this.target = obj;
        this.enabled = z;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ExpenseCategoryListViewModel.loadCategoriesTask((ExpenseCategoryListViewModel) this.target, this.enabled);
                break;
            case 1:
                ExpenseListViewModel.invokeLoadExpenses((ExpenseListViewModel) this.target, this.enabled);
                break;
            case 2:
                ReminderListViewModel.runLoadReminders((ReminderListViewModel) this.target, this.enabled);
                break;
            case 3:
                ShareListViewModel.runLoadShares((ShareListViewModel) this.target, this.enabled);
                break;
            default:
                ViewUtils.a((View) this.target, this.enabled);
                break;
        }
    }
}
