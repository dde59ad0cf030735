package unnamed;

import android.content.Context;
import android.content.Intent;

import com.google.common.base.Supplier;
import com.google.common.util.concurrent.Callables;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.belrorex.miexpenses.application.repository.ExpenseCategoryRepository;
import com.belrorex.miexpenses.application.repository.ExpenseRepository;
import com.belrorex.miexpenses.application.screen.adapter.ExpenseAdapter;
import com.belrorex.miexpenses.application.screen.adapter.NotificationAdapter;
import com.belrorex.miexpenses.application.screen.adapter.ReminderAdapter;
import com.belrorex.miexpenses.application.screen.adapter.ShareAdapter;
import com.belrorex.miexpenses.application.screen.adapter.StatisticsAdapter;
import com.belrorex.miexpenses.application.screen.adapter.VehicleAdapter;
import com.belrorex.miexpenses.application.screen.adapter.VehicleSpinnerAdapter;
import com.belrorex.miexpenses.application.screen.common.StatisticsRecord;
import com.belrorex.miexpenses.application.screen.fragment.ShareFragment;
import com.belrorex.miexpenses.application.service.DTOService;
import com.belrorex.miexpenses.application.viewmodel.ExpenseChartViewModel;
import com.belrorex.miexpenses.application.viewmodel.ShareListViewModel;
import com.belrorex.miexpenses.application.viewmodel.StatisticsViewModel;
import com.belrorex.miexpenses.domain.Expense;
import com.belrorex.miexpenses.domain.ExpenseCategory;
import com.belrorex.miexpenses.domain.Reminder;
import com.belrorex.miexpenses.domain.Share;
import com.belrorex.miexpenses.domain.User;
import com.belrorex.miexpenses.domain.Vehicle;

import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Runs the helper picked by caseId with the captured target and argument. Both must have the types
 * that case casts to, or ClassCastException is thrown before any work.
 */
public final class TaskDispatcher implements Callable {
   public final int caseId;
   public final Object target;
   public final Object argument;

   /**
    * caseId comes first here, then target, then argument.
    */
   public TaskDispatcher(int caseId, Object target, Object argument) {
      this.caseId = caseId;
      this.target = target;
      this.argument = argument;
   }

   @Override
   public final Object call() throws Exception {
      int caseId = this.caseId;
      Object argument = this.argument;
      Object target = this.target;
      // Creators pass fixed caseIds, so renumbering or reordering cases sends existing callers to
      // a different helper.
      switch(caseId) {
         case 0:
            return Callables.d((Supplier)target, (Callable)argument);
         // Cases 1 to 7 all need a DTOService target; they differ in argument type.
         case 1:
            return DTOService.getCategoryByIdTask((DTOService)target, (ExpenseCategory)argument);
         case 2:
            return DTOService.getExpenseByIdTask((DTOService)target, (Expense)argument);
         case 3:
            return DTOService.getUserTask((DTOService)target, (String)argument);
         case 4:
            return DTOService.getUserByIdTask((DTOService)target, (User)argument);
         case 5:
            return DTOService.getVehicleByIdTask((DTOService)target, (Vehicle)argument);
         case 6:
            return DTOService.getShareByIdTask((DTOService)target, (Share)argument);
         case 7:
            return DTOService.getReminderByIdTask((DTOService)target, (Reminder)argument);
         case 8:
            return ExpenseAdapter.loadCategoriesTask((ExpenseAdapter)target, (List)argument);
         case 9:
            return ExpenseCategoryRepository.getCategoriesByIdsTask((ExpenseCategoryRepository)target, (List)argument);
         // Cases 10 and 22 share a helper name but take different target and argument types.
         case 10:
            return ExpenseChartViewModel.randomColorTask((ExpenseChartViewModel)target, (StatisticsRecord)argument);
         case 11:
            return ExpenseChartViewModel.expensesForLoggedInUserTask((ExpenseChartViewModel)target, (Expense)argument);
         case 12:
            return ExpenseRepository.expenseCategoryTypesTask((ExpenseRepository)target, (Set)argument);
         case 13:
            return ExpenseRepository.activeExpensesTask((ExpenseRepository)target, (Vehicle)argument);
         case 14:
            return FcmBroadcastProcessor.b((Context)target, (Intent)argument);
         case 15:
            return NotificationAdapter.shareNotificationTask((NotificationAdapter)target, (Share)argument);
         case 16:
            return NotificationAdapter.reminderNotificationTask((NotificationAdapter)target, (Reminder)argument);
         case 17:
            return ReminderAdapter.reminderTask((ReminderAdapter)target, (Reminder)argument);
         case 18:
            return ShareAdapter.shareTask((ShareAdapter)target, (Share)argument);
         case 19:
            return ShareFragment.getUserTask((ShareFragment)target, (Share)argument);
         case 20:
            return ShareListViewModel.getUserFromTask((ShareListViewModel)target, (Share)argument);
         case 21:
            return StatisticsAdapter.getExpenseCategoryTask((StatisticsAdapter)target, (StatisticsRecord)argument);
         case 22:
            return StatisticsViewModel.randomColorTask((StatisticsViewModel)target, (Expense)argument);
         case 23:
            return VehicleAdapter.getVehicleShareTask((VehicleAdapter)target, (Share)argument);
         // Any caseId outside 0 to 23, negatives included, runs this last case.
         default:
            return VehicleSpinnerAdapter.getUserByIdTask((VehicleSpinnerAdapter)target, (Share)argument);
      }
   }
}
