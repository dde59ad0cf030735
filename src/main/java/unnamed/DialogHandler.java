/*
 * Contract for a dialog that is shown for an item on an activity and is told which kj selection
 * was made.
 */
package unnamed;

import android.app.Activity;

public interface DialogHandler {
   void onSelected(kj selection);

   void show(Activity activity, w8 item, v30 dialogCallback);
}
