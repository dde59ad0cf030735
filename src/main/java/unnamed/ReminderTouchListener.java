/*
 * Routes touch events on the reminder form's fields to the ReminderFragment static handler chosen
 * by type, and returns that handler's result as the consumed flag that View.OnTouchListener
 * expects.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.belrorex.miexpenses.application.screen.fragment.ReminderFragment;

public final class ReminderTouchListener implements View.OnTouchListener {
    public final int type;
    public final ReminderFragment fragment;

    public ReminderTouchListener(ReminderFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Types 0 to 5 select start date, threshold, expense type, category, periodicity and
        // value; every other type, including negatives, falls to the vehicle field handler.
        switch (type) {
            case 0:
                return ReminderFragment.onStartDateFieldTouch(fragment, view, motionEvent);
            case 1:
                return ReminderFragment.onThresholdFieldTouch(fragment, view, motionEvent);
            case 2:
                return ReminderFragment.onExpenseTypeTouch(fragment, view, motionEvent);
            case 3:
                return ReminderFragment.onCategoryTouch(fragment, view, motionEvent);
            case 4:
                return ReminderFragment.onPeriodicityFieldTouch(fragment, view, motionEvent);
            case 5:
                return ReminderFragment.onValueFieldTouch(fragment, view, motionEvent);
            default:
                return ReminderFragment.onVehicleFieldTouch(fragment, view, motionEvent);
        }
    }
}
