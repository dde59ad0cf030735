/*
 * Keeps one shared PreferencesViewModel key-module factory, created when this class is initialized
 * and reused by every reader of the field.
 */
package unnamed;

import com.belrorex.miexpenses.application.viewmodel.PreferencesViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class FactoryHolder {
    public static final PreferencesViewModel_HiltModules_KeyModule_ProvideFactory factory = new PreferencesViewModel_HiltModules_KeyModule_ProvideFactory();
}
