/*
 * Keeps one StatisticsViewModel key module factory, created when the class loads and read through
 * INSTANCE.
 */
package unnamed;

import com.belrorex.miexpenses.application.viewmodel.StatisticsViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class StatisticsViewModelKeyModuleFactories {
    public static final StatisticsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StatisticsViewModel_HiltModules_KeyModule_ProvideFactory();
}
