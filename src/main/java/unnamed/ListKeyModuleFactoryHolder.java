/*
 * Keeps a single static instance of the expense category list view model's key provide factory.
 */
package unnamed;

import com.belrorex.miexpenses.application.viewmodel.ExpenseCategoryListViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class ListKeyModuleFactoryHolder {
    public static final ExpenseCategoryListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExpenseCategoryListViewModel_HiltModules_KeyModule_ProvideFactory();
}
