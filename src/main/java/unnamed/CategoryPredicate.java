/*
 * Tests a reminder or an expense against one fixed category through the category service. The kind
 * given at construction decides which check runs, and which cast is applied to every tested value.
 */
package unnamed;

import com.belrorex.miexpenses.application.service.ExpenseCategoryService;
import com.belrorex.miexpenses.domain.Expense;
import com.belrorex.miexpenses.domain.ExpenseCategory;
import com.belrorex.miexpenses.domain.Reminder;

import java.util.function.Predicate;

/**
 * Tests whether a reminder or an expense belongs to a given category.
 */
public final class CategoryPredicate implements Predicate {
    // selects which test is applied
    public final int kind;

    public final ExpenseCategory ExpenseCategory;

    public CategoryPredicate(ExpenseCategory category, int kind) {
        this.kind = kind;
        this.ExpenseCategory = category;
    }

    @Override
    public final boolean test(Object value) {
        boolean result;
        // Kind 0 expects Reminder values and any other kind expects Expense values; a value of the
        // wrong type throws ClassCastException at the cast.
        switch (this.kind) {
            case 0:
                ExpenseCategory category = this.ExpenseCategory;
                result = ExpenseCategoryService.isReminderOfCategory(category, (Reminder) value);
                break;
            default:
                // The argument order differs from the reminder case: here the expense comes first
                // and the category second.
                result = ExpenseCategoryService.isExpenseOfCategory((Expense) value, this.ExpenseCategory);
        }
        return result;
    }
}
