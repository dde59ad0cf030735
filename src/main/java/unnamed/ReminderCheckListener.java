/*
 * Forwards a checked-state change, together with the button and its new state, to a static
 * ReminderFragment handler chosen by kind. Kind 0 goes to the each-mileage-or-months handler, and
 * any other value goes to the default-cost-indicator handler.
 */
package unnamed;

import android.widget.CompoundButton;

import com.belrorex.miexpenses.application.screen.fragment.ReminderFragment;

public final class ReminderCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final ReminderFragment fragment;

    public ReminderCheckListener(ReminderFragment reminderFragment, int i) {
        this.kind = i;
        this.fragment = reminderFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.kind) {
            case 0:
                ReminderFragment.onEachMileageOrMonthsChecked(this.fragment, compoundButton, z);
                break;
            default:
                ReminderFragment.onDefaultCostIndicatorChanged(this.fragment, compoundButton, z);
                break;
        }
    }
}
