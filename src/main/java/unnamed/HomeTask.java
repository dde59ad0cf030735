/*
 * Runnable that calls a static HomeViewModel method with the stored view model and context:
 * runLoadLocalData for mode 0, runSyncWithServer otherwise.
 */
package unnamed;

import android.content.Context;

import com.belrorex.miexpenses.application.viewmodel.HomeViewModel;

public final class HomeTask implements Runnable {
   public final int mode;
   public final HomeViewModel viewModel;
   public final Context context;

   public HomeTask(HomeViewModel viewModel, Context context, int mode) {
      this.mode = mode;
      this.viewModel = viewModel;
      this.context = context;
   }

   @Override
   public final void run() {
      switch(this.mode) {
      case 0:
         HomeViewModel.runLoadLocalData(this.viewModel, this.context);
         break;
      // Every nonzero mode, negative ones included, takes this branch.
      default:
         HomeViewModel.runSyncWithServer(this.viewModel, this.context);
      }

   }
}
