/*
 * Forwards an observed value to one of two static handlers on the stored fragment. With kind 0 the
 * value is cast to Boolean as a loading flag; with any other kind it is cast to a List of
 * reminders.
 */
package unnamed;

import com.belrorex.miexpenses.application.screen.fragment.ReminderListFragment;

import java.util.List;

/**
 * Passes an observed loading state or reminder list on to a {@link ReminderListFragment}.
 */
public final class ReminderListCallback implements ValueCallback {

    // selects which handler is called
    public final int kind;

    public final ReminderListFragment fragment;

    public ReminderListCallback(ReminderListFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object reminders) {
        // A value of the wrong type for the kind throws ClassCastException at the cast, before any
        // handler runs.
        switch (this.kind) {
            case 0:
                ReminderListFragment loadingFragment = this.fragment;
                ReminderListFragment.handleLoadingState(loadingFragment, (Boolean) reminders);
                break;
            default:
                ReminderListFragment listFragment = this.fragment;
                ReminderListFragment.handleRemindersChanged(listFragment, (List) reminders);
        }
    }
}
