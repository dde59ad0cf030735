/*
 * Keeps a single static instance of the home view model's key provide factory.
 */
package unnamed;

import com.belrorex.miexpenses.application.viewmodel.HomeViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class HomeKeyModuleHolder {
    public static final HomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomeViewModel_HiltModules_KeyModule_ProvideFactory();
}
