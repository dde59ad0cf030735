/*
 * Keeps a single static instance of the home expense list view model's key provide factory.
 */
package unnamed;

import com.belrorex.miexpenses.application.viewmodel.HomeExpenseListViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class HomeExpenseKeyModuleHolder {
    public static final HomeExpenseListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomeExpenseListViewModel_HiltModules_KeyModule_ProvideFactory();
}
