/*
 * Passes all seven constructor arguments unchanged and in order to BaseArgs, adding no state or
 * behavior of its own.
 */
package unnamed;

import android.os.Bundle;

import java.util.Set;

public final class ViewModelArgs extends BaseArgs {
   public ViewModelArgs(
      int value, Bundle data, Bundle extraData, String type, Set set, boolean firstOption, boolean secondOption
   ) {
      super(value, data, extraData, type, set, firstOption, secondOption);
   }
}
