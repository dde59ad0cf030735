/*
 * Keeps a single static instance of the expense list view model's key provide factory.
 */
package unnamed;

import com.belrorex.miexpenses.application.viewmodel.ExpenseListViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class ProvideFactories {
    public static final ExpenseListViewModel_HiltModules_KeyModule_ProvideFactory expenseListViewModelKey = new ExpenseListViewModel_HiltModules_KeyModule_ProvideFactory();
}
