/*
 * Keeps a single ExpenseViewModel key-module factory in a static final field, made on first class
 * initialization.
 */
package unnamed;

import com.belrorex.miexpenses.application.viewmodel.ExpenseViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class ExpenseKeyModuleHolder {
    public static final ExpenseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExpenseViewModel_HiltModules_KeyModule_ProvideFactory();
}
