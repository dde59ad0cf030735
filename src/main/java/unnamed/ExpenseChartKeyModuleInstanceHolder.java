/*
 * Holds one shared ExpenseChartViewModel key-module factory, created when the class is first
 * initialized.
 */
package unnamed;

import com.belrorex.miexpenses.application.viewmodel.ExpenseChartViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class ExpenseChartKeyModuleInstanceHolder {
    public static final ExpenseChartViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExpenseChartViewModel_HiltModules_KeyModule_ProvideFactory();
}
