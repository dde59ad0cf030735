/*
 * Routes touches on ExpenseFragment input views to a static handler chosen by selector: 0 expense
 * type, 1 category, 2 date, and any other value fuel type. The handler's boolean is returned as
 * the onTouch result and decides whether the event counts as consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.belrorex.miexpenses.application.screen.fragment.ExpenseFragment;

public final class ExpenseFragmentTouchListener implements View.OnTouchListener {
    public final ExpenseFragment fragment;
    /**
     * Fixed at construction; negative values and values above 2 select the fuel type handler.
     */
    public final int selector;

    public ExpenseFragmentTouchListener(ExpenseFragment expenseFragment, int i) {
        this.selector = i;
        this.fragment = expenseFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.selector) {
            case 0:
                return ExpenseFragment.onExpenseTypeTouched(this.fragment, view, motionEvent);
            case 1:
                return ExpenseFragment.onCategoryTouched(this.fragment, view, motionEvent);
            case 2:
                return ExpenseFragment.onDateTouched(this.fragment, view, motionEvent);
            default:
                return ExpenseFragment.onFuelTypeTouched(this.fragment, view, motionEvent);
        }
    }
}
