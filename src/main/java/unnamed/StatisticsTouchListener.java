/*
 * Passes touch events on a statistics input field to one of two static StatisticsFragment handlers
 * and returns that handler's result. The first handler is used when caseId is 0, the second
 * otherwise.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.belrorex.miexpenses.application.screen.fragment.StatisticsFragment;

public final class StatisticsTouchListener implements View.OnTouchListener {
   public final int caseId;
   public final EditText field;

   public StatisticsTouchListener(EditText field, int caseId) {
      this.caseId = caseId;
      this.field = field;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      int caseId = this.caseId;
      EditText field = this.field;
      switch(caseId) {
         case 0:
            return StatisticsFragment.onFirstInputTouch(field, view, event);
         default:
            return StatisticsFragment.onSecondInputTouch(field, view, event);
      }
   }
}
