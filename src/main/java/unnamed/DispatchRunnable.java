package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.belrorex.miexpenses.application.screen.WelcomeScreen;
import com.belrorex.miexpenses.application.service.UpdateService;
import com.belrorex.miexpenses.application.service.VehicleService;
import com.belrorex.miexpenses.application.viewmodel.ShareViewModel;
import com.belrorex.miexpenses.application.viewmodel.VehicleViewModel;
import com.belrorex.miexpenses.application.viewmodel.VehicleWorldListViewModel;
import com.belrorex.miexpenses.application.viewmodel.VehicleWorldViewModel;
import com.belrorex.miexpenses.domain.Expense;
import com.belrorex.miexpenses.domain.ExpenseCategory;
import com.belrorex.miexpenses.domain.Reminder;
import com.belrorex.miexpenses.domain.Share;
import com.belrorex.miexpenses.domain.User;
import com.belrorex.miexpenses.domain.Vehicle;
import com.belrorex.miexpenses.domain.dao.ExpenseCategoryDao;
import com.belrorex.miexpenses.domain.dao.ExpenseDao;
import com.belrorex.miexpenses.domain.dao.ReminderDao;
import com.belrorex.miexpenses.domain.dao.ShareDao;
import com.belrorex.miexpenses.domain.dao.UserDao;
import com.belrorex.miexpenses.domain.dao.VehicleDao;

import java.util.List;

/**
 * One Runnable type for many jobs. The selector picks the job, and target and argument are cast to
 * the types that job expects. A mismatched pair fails with ClassCastException only when run.
 */
public final class DispatchRunnable implements Runnable {
    public final Object argument;
    public final Object target;
    public final int selector;

    public DispatchRunnable(int i, Object obj, Object obj2) {
        this.selector = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        int selector = this.selector;
        Object argument = this.argument;
        Object target = this.target;
        // Any selector outside 0 to 14 runs the country-detection callback.
        switch (selector) {
            case 0:
                ((ResultCallback) target).onResult((SignInResult) argument);
                return;
            case 1:
                ShareViewModel.updateShareRecord((ShareViewModel) target, (Share) argument);
                return;
            case 2:
                Runnable runnable = (Runnable) target;
                OrderedExecutor executor = (OrderedExecutor) argument;
                // scheduleNext sits in finally, so the executor moves on even when this task
                // throws; the exception still propagates.
                try {
                    runnable.run();
                    return;
                } finally {
                    executor.scheduleNext();
                }
            case 3:
                UpdateService.persistReminder((ReminderDao) target, (Reminder) argument);
                return;
            case 4:
                UpdateService.persistExpenseCategory((ExpenseCategoryDao) target, (ExpenseCategory) argument);
                return;
            case 5:
                UpdateService.persistShare((ShareDao) target, (Share) argument);
                return;
            case 6:
                UpdateService.persistUser((UserDao) target, (User) argument);
                return;
            case 7:
                UpdateService.persistExpense((ExpenseDao) target, (Expense) argument);
                return;
            case 8:
                UpdateService.persistVehicle((VehicleDao) target, (Vehicle) argument);
                return;
            case 9:
                VehicleService.persistVehicles((VehicleService) target, (List) argument);
                return;
            case 10:
                VehicleService.persistVehicle((VehicleService) target, (Vehicle) argument);
                return;
            case 11:
                VehicleViewModel.loadModelsInBackground((VehicleViewModel) target, (String) argument);
                return;
            case 12:
                VehicleWorldListViewModel.runLoadModels((VehicleWorldListViewModel) target, (Resources) argument);
                return;
            case 13:
                VehicleWorldViewModel.runLoadLocalData((VehicleWorldViewModel) target, (Context) argument);
                return;
            case 14:
                // Stamps each view with the current time under one tag and clears the other tag.
                ViewTagConfig tagConfig = (ViewTagConfig) target;
                View[] views = (View[]) argument;
                int timestampTagId = tagConfig.timestampTagId;
                int index = 0;
                // An id of -1 turns stamping off. Each view gets its own nanoTime reading, so
                // stamps in one pass differ slightly.
                if (timestampTagId != -1) {
                    for (View view : views) {
                        view.setTag(tagConfig.timestampTagId, Long.valueOf(System.nanoTime()));
                    }
                }
                // An id of -1 turns clearing off. Clearing runs after stamping, so if both ids are
                // equal, every view ends with a null tag.
                if (tagConfig.clearTagId != -1) {
                    int length = views.length;
                    while (index < length) {
                        views[index].setTag(tagConfig.clearTagId, null);
                        index++;
                    }
                    return;
                }
                return;
            default:
                WelcomeScreen.onCountryDetected((WelcomeScreen) target, (String) argument);
                return;
        }
    }
}
