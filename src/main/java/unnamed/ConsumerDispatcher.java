/*
 * Routes a Consumer callback to one of ten fixed actions, chosen by the caseId given at
 * construction. Some cases call screen handlers that receive feedback text, a logged-in user, a
 * theme name, a loaded currency or an inserted vehicle world. Others make an expense adapter store
 * a category, a reminder service update remaining mileage, or add the value to a collection, set
 * or list. Both fields are final, so an instance performs one action for its whole life.
 */
package unnamed;

import com.belrorex.miexpenses.application.screen.AppInitializer;
import com.belrorex.miexpenses.application.screen.MainScreen;
import com.belrorex.miexpenses.application.screen.adapter.ExpenseAdapter;
import com.belrorex.miexpenses.application.screen.fragment.PreferencesFragment;
import com.belrorex.miexpenses.application.screen.fragment.ReminderFragment;
import com.belrorex.miexpenses.application.service.ReminderService;
import com.belrorex.miexpenses.application.viewmodel.VehicleWorldViewModel;
import com.belrorex.miexpenses.domain.Currency;
import com.belrorex.miexpenses.domain.Expense;
import com.belrorex.miexpenses.domain.ExpenseCategory;
import com.belrorex.miexpenses.domain.Reminder;
import com.belrorex.miexpenses.domain.User;
import com.belrorex.miexpenses.domain.VehicleWorld;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.function.Consumer;

// Hands the consumed value, together with the captured target, to the callback chosen by caseId.
public final class ConsumerDispatcher implements Consumer {
   /**
    * Values 0 to 8 select a specific case; any other value falls to the vehicle-world default.
    */
   public final int caseId;
   /**
    * Cast to the type its case expects, so a target that does not match its caseId fails with
    * ClassCastException on the first value.
    */
   public final Object target;

   public ConsumerDispatcher(Object target, int caseId) {
      this.caseId = caseId;
      this.target = target;
   }

   @Override
   public final void accept(Object value) {
      int caseId = this.caseId;
      Object target = this.target;
      // The value is cast to match the case as well, for example to String in case 3 before it is
      // added to the HashSet.
      switch(caseId) {
         case 0:
            AppInitializer.onFeedbackEntered((AppInitializer)target, (String)value);
            break;
         case 1:
            ((Collection)target).add(value);
            break;
         case 2:
            ExpenseAdapter.putCategory((ExpenseAdapter)target, (ExpenseCategory)value);
            break;
         case 3:
            ((HashSet)target).add((String)value);
            break;
         case 4:
            ((List)target).add((Expense)value);
            break;
         case 5:
            MainScreen.runUpdateJustLoggedIn((MainScreen)target, (User)value);
            break;
         case 6:
            PreferencesFragment.updateBaseTheme((PreferencesFragment)target, (String)value);
            break;
         case 7:
            ReminderFragment.onCurrencyLoaded((ReminderFragment)target, (Currency)value);
            break;
         case 8:
            ((ReminderService)target).updateRemainingMileage((Reminder)value);
            break;
         default:
            VehicleWorldViewModel.onVehicleWorldInserted((VehicleWorldViewModel)target, (VehicleWorld)value);
      }

   }
}
