/*
 * Keeps a single static instance of the reminder list view model's key provide factory.
 */
package unnamed;

import com.belrorex.miexpenses.application.viewmodel.ReminderListViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class ReminderFactoryHolder {
    public static final ReminderListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReminderListViewModel_HiltModules_KeyModule_ProvideFactory();
}
