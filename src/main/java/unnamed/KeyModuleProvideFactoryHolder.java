/*
 * Keeps a single static instance of the vehicle world list view model's key provide factory.
 */
package unnamed;

import com.belrorex.miexpenses.application.viewmodel.VehicleWorldListViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class KeyModuleProvideFactoryHolder {
    public static final VehicleWorldListViewModel_HiltModules_KeyModule_ProvideFactory instance = new VehicleWorldListViewModel_HiltModules_KeyModule_ProvideFactory();
}
