/*
 * Runnable that defers one of two calls chosen by kind. Kind 2 hands argument to
 * AsyncTask.deliverResult for target. Kind 4 calls Common.updateFloatingButton with target as the
 * Context and argument as the FloatingActionButton.
 */
package unnamed;

import android.content.Context;


import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belrorex.miexpenses.application.async.AsyncTask;
import com.belrorex.miexpenses.application.util.Common;


public final class DispatchRunnable2 implements Runnable {
   public final int kind;
   public final Object argument;
   public final Object target;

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
      // Any other kind falls through and run returns doing nothing; a target of the wrong type for
      // its kind fails with ClassCastException.
      switch(kind) {
      case 2:
         // argument is passed on uncast, so any value, null included, reaches deliverResult.
         AsyncTask.deliverResult((AsyncTask)target, argument);
         return;
      case 4:
         Common.updateFloatingButton((Context)target, (FloatingActionButton)argument);
         return;
      }
   }
}
