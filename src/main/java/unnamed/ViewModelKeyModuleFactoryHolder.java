/*
 * Keeps one ExpenseCategoryViewModel key module factory, created when the class loads and read
 * through INSTANCE.
 */
package unnamed;

import com.belrorex.miexpenses.application.viewmodel.ExpenseCategoryViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class ViewModelKeyModuleFactoryHolder {
    public static final ExpenseCategoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExpenseCategoryViewModel_HiltModules_KeyModule_ProvideFactory();
}
