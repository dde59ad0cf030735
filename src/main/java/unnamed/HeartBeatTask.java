/*
 * Wraps one of two static DefaultHeartBeatController operations as a Callable, so it can be
 * submitted to an executor and its result collected later. The mode chosen at construction selects
 * the operation, and the controller is passed through unchanged.
 */
package unnamed;

import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;

public final class HeartBeatTask implements Callable {
   public final int mode;
   public final DefaultHeartBeatController controller;

   public HeartBeatTask(DefaultHeartBeatController controller, int mode) {
      this.mode = mode;
      this.controller = controller;
   }

   @Override
   public final Object call() throws IOException, JSONException {
      Object result;
      switch (this.mode) {
         // Mode 0 runs a; every other value, including negative ones, runs d.
         case 0:
            result = DefaultHeartBeatController.a(this.controller);
            break;
         default:
            result = DefaultHeartBeatController.d(this.controller);
      }

      return result;
   }
}
