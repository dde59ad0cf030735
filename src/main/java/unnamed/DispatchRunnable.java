/*
 * Packs a deferred call into a Runnable. The constructor stores a selector, a target and an
 * argument, and run switches on the selector, casts both objects and passes them to one static
 * method. Selectors 3 to 8 persist a single domain object through its DAO via UpdateService, 9 and
 * 10 go to VehicleService, and 12 loads models for a vehicle list view model. The casts are
 * unchecked, so target and argument must have the types the selector expects or run throws
 * ClassCastException.
 */
package unnamed;

import android.content.res.Resources;

import com.belrorex.miexpenses.application.screen.WelcomeScreen;
import com.belrorex.miexpenses.application.service.UpdateService;
import com.belrorex.miexpenses.application.service.VehicleService;
import com.belrorex.miexpenses.application.viewmodel.VehicleWorldListViewModel;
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

public final class DispatchRunnable implements Runnable {
    /**
     * Second value passed on: a domain entity, a List, Resources or a String, depending on
     * selector.
     */
    public final Object argument;
    /**
     * First value passed on: a DAO, VehicleService, VehicleWorldListViewModel or WelcomeScreen,
     * depending on selector.
     */
    public final Object target;
    /**
     * Picks the branch in run; values with no case, such as 0, 1, 2 or 11, fall to default.
     */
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
        // Any other selector runs the country-detection callback.
        switch (selector) {
            // Each persist case pairs a DAO with the entity of the same type, e.g. selector 3
            // needs a ReminderDao target and a Reminder argument.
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
                // Raw List cast: the element types are not checked at this point.
                VehicleService.persistVehicles((VehicleService) target, (List) argument);
                return;
            case 10:
                VehicleService.persistVehicle((VehicleService) target, (Vehicle) argument);
                return;
            case 12:
                VehicleWorldListViewModel.runLoadModels((VehicleWorldListViewModel) target, (Resources) argument);
                return;
            default:
                // A null argument passes the String cast and reaches runApplyCountry as null.
                WelcomeScreen.runApplyCountry((WelcomeScreen) target, (String) argument);
                return;
        }
    }
}
