/*
 * Dispatches a dialog button click to one of three static fragment handlers, picked by the kind
 * fixed at construction. The stored activity is passed along with the dialog and the clicked
 * button index unchanged.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import com.belrorex.miexpenses.application.screen.fragment.ExpenseFragment;
import com.belrorex.miexpenses.application.screen.fragment.StatisticsFragment;

/**
 * A functional interface (callback) that can be used to
 * 		react to click events on dialogs.
 */
public final class ActivityClickListener implements DialogInterface.OnClickListener {
    // selects which handler is called
    public final int kind;

    /**
     * Activity handed to whichever handler runs; it is held for as long as the listener lives.
     */
    public final FragmentActivity activity;

    public ActivityClickListener(FragmentActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only 0 and 1 are matched, so any other kind, such as 2 or -1, goes to the to-date picker
        // handler.
        switch (this.kind) {
            case 0:
                FragmentActivity expenseActivity = this.activity;
                ExpenseFragment.dismissHideKeyboardDialog(expenseActivity, dialog, which);
                break;
            case 1:
                FragmentActivity fromActivity = this.activity;
                StatisticsFragment.dismissFromDatePicker(fromActivity, dialog, which);
                break;
            default:
                FragmentActivity toActivity = this.activity;
                StatisticsFragment.dismissToDatePicker(toActivity, dialog, which);
        }
    }
}
