/*
 * Maps each ActionType ordinal to a switch case number: ModifyExpense gives 1, AddExpense 2, and
 * all others stay 0. Each store is wrapped so that a NoSuchFieldError for a missing constant
 * leaves its slot at 0.
 */
package unnamed;

import com.belrorex.miexpenses.application.enumeration.ActionType;

public abstract class ActionTypeMapping {
    public static final int[] $SwitchMap$com$belrorex$miexpenses$application$enumeration$ActionType = new int[ActionType.values().length];

    static {
        try {
            $SwitchMap$com$belrorex$miexpenses$application$enumeration$ActionType[ActionType.ModifyExpense.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$belrorex$miexpenses$application$enumeration$ActionType[ActionType.AddExpense.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
