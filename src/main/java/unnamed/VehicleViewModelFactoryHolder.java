/*
 * Holds one shared instance of the Hilt-generated vehicle view-model key factory, created when the
 * class loads.
 */
package unnamed;

import com.belrorex.miexpenses.application.viewmodel.VehicleViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class VehicleViewModelFactoryHolder {
    public static final VehicleViewModel_HiltModules_KeyModule_ProvideFactory factory = new VehicleViewModel_HiltModules_KeyModule_ProvideFactory();
}
