/*
 * Keeps a single static instance of the notification list view model's key provide factory.
 */
package unnamed;

import com.belrorex.miexpenses.application.viewmodel.NotificationListViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class NotificationFactoryHolder {
    public static final NotificationListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationListViewModel_HiltModules_KeyModule_ProvideFactory();
}
