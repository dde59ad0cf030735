/*
 * Routes one value to a ShareFragment handler chosen by the fixed callbackId. Ids 0 to 6 each map
 * to one static ShareFragment method, and the value is cast to the type that handler takes. A
 * value of another type for the chosen id fails with ClassCastException.
 */
package unnamed;

import com.belrorex.miexpenses.application.enumeration.ScreenCode;
import com.belrorex.miexpenses.application.screen.fragment.ShareFragment;
import com.belrorex.miexpenses.server.application.enumerations.RequestResult;

import java.util.List;

public final class ShareCallback implements ValueCallback {
   public final int callbackId;
   public final ShareFragment fragment;

   public ShareCallback(ShareFragment fragment, int callbackId) {
      this.callbackId = callbackId;
      this.fragment = fragment;
   }

   @Override
   public final void accept(Object data) {
      int id = this.callbackId;
      ShareFragment target = this.fragment;
      switch(id) {
      case 0:
         ShareFragment.onUsersLoaded(target, (List)data);
         break;
      case 1:
         ShareFragment.onSaveInProgress(target, (Boolean)data);
         break;
      case 2:
         ShareFragment.onRemoveInProgress(target, (Boolean)data);
         break;
      case 3:
         ShareFragment.onValidationResult(target, (RequestResult)data);
         break;
      case 4:
         ShareFragment.changeScreen(target, (ScreenCode)data);
         break;
      case 5:
         ShareFragment.onToastRequested(target, (Integer)data);
         break;
      case 6:
         ShareFragment.onPagerDataChanged(target, (Boolean)data);
         break;
      // Every id outside 0 to 6, negative ones included, lands here, with the value cast to
      // Boolean.
      default:
         ShareFragment.onReturnToVehicleList(target, (Boolean)data);
      }

   }
}
