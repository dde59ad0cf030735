/*
 * Keeps a single static instance of the reminder view model's key provide factory.
 */
package unnamed;

import com.belrorex.miexpenses.application.viewmodel.ReminderViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class ProvideFactoryHolder {
    public static final ReminderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReminderViewModel_HiltModules_KeyModule_ProvideFactory();
}
