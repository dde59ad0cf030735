/*
 * Keeps one VehicleListViewModel key module factory, created when the class loads. Unlike the
 * similar holders, its field is named factory rather than INSTANCE.
 */
package unnamed;

import com.belrorex.miexpenses.application.viewmodel.VehicleListViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class VehicleListFactoryHolder {
    public static final VehicleListViewModel_HiltModules_KeyModule_ProvideFactory factory = new VehicleListViewModel_HiltModules_KeyModule_ProvideFactory();
}
