/*
 * A Callable that, when called, looks up the owner of a Share through the vehicle spinner adapter.
 * The stored target and argument are cast to those two types.
 */
package unnamed;


import com.belrorex.miexpenses.application.screen.adapter.VehicleSpinnerAdapter;
import com.belrorex.miexpenses.domain.Share;

import java.util.concurrent.Callable;

public final class TaskDispatcher implements Callable {
   public final int caseId;
   public final Object target;
   public final Object argument;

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
      switch(caseId) {
         // Every caseId runs the owner look-up of the vehicle spinner.
         default:
            return VehicleSpinnerAdapter.getShareOwner((VehicleSpinnerAdapter)target, (Share)argument);
      }
   }
}
