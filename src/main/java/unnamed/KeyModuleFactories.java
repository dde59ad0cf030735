/*
 * Holds one shared StatisticsExpenseListViewModel_HiltModules_KeyModule_ProvideFactory, created
 * when this class initializes and exposed as a static field.
 */
package unnamed;

import com.belrorex.miexpenses.application.viewmodel.StatisticsExpenseListViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class KeyModuleFactories {
   public static final StatisticsExpenseListViewModel_HiltModules_KeyModule_ProvideFactory keyFactory = new StatisticsExpenseListViewModel_HiltModules_KeyModule_ProvideFactory();
}
