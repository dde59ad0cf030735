package unnamed;

import android.app.job.JobParameters;
import android.content.Context;
import android.graphics.Typeface;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.common.base.Supplier;
import com.google.common.cache.RemovalListener;
import com.google.common.cache.RemovalListeners;
import com.google.common.cache.RemovalNotification;
import com.google.common.util.concurrent.Callables;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.firebase.messaging.ImageDownload;
import com.belrorex.miexpenses.application.async.AsyncTask;
import com.belrorex.miexpenses.application.screen.AppInitializer;
import com.belrorex.miexpenses.application.screen.DrawerManager;
import com.belrorex.miexpenses.application.screen.MainScreen;
import com.belrorex.miexpenses.application.screen.common.NotificationsRecord;
import com.belrorex.miexpenses.application.service.ExpenseCategoryService;
import com.belrorex.miexpenses.application.service.ExpenseService;
import com.belrorex.miexpenses.application.service.ReminderService;
import com.belrorex.miexpenses.application.util.Common;
import com.belrorex.miexpenses.application.viewmodel.ExpenseCategoryViewModel;
import com.belrorex.miexpenses.application.viewmodel.ExpenseChartViewModel;
import com.belrorex.miexpenses.application.viewmodel.HomeViewModel;
import com.belrorex.miexpenses.domain.Expense;
import com.belrorex.miexpenses.domain.ExpenseCategory;
import com.belrorex.miexpenses.domain.Feedback;
import com.belrorex.miexpenses.domain.Reminder;
import com.belrorex.miexpenses.domain.Vehicle;

import java.util.concurrent.BlockingQueue;

/**
 * One Runnable class serves many callbacks. kind picks the action, and target and argument are
 * cast to the types that action expects.
 */
public final class DispatchRunnable2 implements Runnable {
   public final int kind;
   public final Object argument;
   public final Object target;

   /**
    * Nothing is cast here. A kind paired with the wrong target or argument type fails only in run,
    * with ClassCastException.
    */
   public DispatchRunnable2(final int kind, final Object target, final Object argument) {
      this.kind = kind;
      this.target = target;
      this.argument = argument;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      Object argument = this.argument;
      Object target = this.target;
      // Callers pick the action by number, so existing case numbers must not shift when cases are
      // added.
      switch(kind) {
      // The finally advances the sequence even when the runnable throws. The exception still
      // propagates once runNext returns.
      case 0: {
         TaskSequence sequence = (TaskSequence)target;
         Runnable runnable = (Runnable)argument;
         try {
            runnable.run();
         } finally {
            sequence.runNext();
         }
         return;
      }
      case 1:
         AppInitializer.processFeedback((AppInitializer)target, (Feedback)argument);
         return;
      case 2:
         // argument is passed on uncast, so any value, null included, reaches postResult.
         AsyncTask.postResult((AsyncTask)target, argument);
         return;
      case 3:
         Callables.b((Supplier)target, (Runnable)argument);
         return;
      case 4:
         Common.updateFloatingButton((Context)target, (FloatingActionButton)argument);
         return;
      case 5: {
         ResultCallbackHolder holder = (ResultCallbackHolder)target;
         CallbackResult result = (CallbackResult)argument;
         holder.getCallback().onResult(result);
         return;
      }
      // The error is unwrapped from its ErrorHolder before delivery. Case 7 passes a CallbackError
      // as it is.
      case 6: {
         ResultCallbackHolder holder = (ResultCallbackHolder)target;
         ErrorHolder errorHolder = (ErrorHolder)argument;
         holder.getCallback().onError(errorHolder.error);
         return;
      }
      case 7: {
         ResultCallbackHolder holder = (ResultCallbackHolder)target;
         CallbackError error = (CallbackError)argument;
         holder.getCallback().onError(error);
         return;
      }
      // argument reaches handle uncast.
      case 8:
         ((ResultHandler)target).handle(argument);
         return;
      // Cases 9 to 12 use ResultCallbackHost the way cases 5 to 7 use ResultCallbackHolder. Case
      // 11 adds CallbackFailure.
      case 9: {
         ResultCallbackHost host = (ResultCallbackHost)target;
         ErrorHolder errorHolder = (ErrorHolder)argument;
         host.getCallback().onError(errorHolder.error);
         return;
      }
      case 10: {
         ResultCallbackHost host = (ResultCallbackHost)target;
         CallbackResult result = (CallbackResult)argument;
         host.getCallback().onResult(result);
         return;
      }
      case 11: {
         ResultCallbackHost host = (ResultCallbackHost)target;
         CallbackFailure failure = (CallbackFailure)argument;
         host.getCallback().onError(failure);
         return;
      }
      case 12: {
         ResultCallbackHost host = (ResultCallbackHost)target;
         CallbackError error = (CallbackError)argument;
         host.getCallback().onError(error);
         return;
      }
      case 13:
         CredentialProviderPlayServicesImpl.$r8$lambda$AS0yfz0pVQO1Ewzm5zGeHqWtm6I((ResultHandler)target, (Exception)argument);
         return;
      case 14:
         // Same ResultHandler target as case 13, but with an ErrorHolder instead of an Exception.
         CredentialProviderPlayServicesImpl.$r8$lambda$EfEsA0oxTYc7AqOZZSNy2cLCz_o((ResultHandler)target, (ErrorHolder)argument);
         return;
      case 15:
         DrawerManager.showFragment((DrawerManager)target, (androidx.fragment.app.l)argument);
         return;
      case 16:
         ExpenseCategoryService.handleCategory((ExpenseCategoryService)target, (ExpenseCategory)argument);
         return;
      case 17:
         ExpenseCategoryViewModel.handleCategory((ExpenseCategoryViewModel)target, (ExpenseCategory)argument);
         return;
      case 18:
         ExpenseCategoryViewModel.handleText((ExpenseCategoryViewModel)target, (String)argument);
         return;
      case 19:
         ExpenseChartViewModel.handleFlags((ExpenseChartViewModel)target, (boolean[])argument);
         return;
      case 20:
         ExpenseService.handleExpense((ExpenseService)target, (Expense)argument);
         return;
      case 21:
         HomeViewModel.handleVehicle((HomeViewModel)target, (Vehicle)argument);
         return;
      case 22:
         ImageDownload.f((ImageDownload)target, (TaskCompletionSource)argument);
         return;
      case 23:
         JobInfoSchedulerService.a((JobInfoSchedulerService)target, (JobParameters)argument);
         return;
      case 24:
         MainScreen.handleMessage((MainScreen)target, (String)argument);
         return;
      case 25:
         MainScreen.handleNotifications((MainScreen)target, (NotificationsRecord)argument);
         return;
      case 26:
         MoreExecutors.c((BlockingQueue)target, (ListenableFuture)argument);
         return;
      case 27:
         ReminderService.handleReminder((ReminderService)target, (Reminder)argument);
         return;
      case 28:
         RemovalListeners.b((RemovalListener)target, (RemovalNotification)argument);
         return;
      // Every kind outside 0 to 28, negatives included, lands here, so target must then be a
      // FontResultCallback.
      default:
         ((FontResultCallback)target).onFontRetrieved((Typeface)argument);
      }
   }
}
