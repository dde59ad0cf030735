/*
 * Hilt plumbing for the messaging service. onCreate injects the service before calling the
 * parent's onCreate, using a component manager that is made lazily with double-checked locking.
 */
package unnamed;

import com.belrorex.miexpenses.application.service.notifications.NotificationService;
import com.belrorex.miexpenses.application.service.notifications.NotificationService_GeneratedInjector;
import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Hilt base of NotificationService: injects it once through the service component when created.
 */
public abstract class BaseNotificationService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
    private volatile ServiceComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Keeps inject() to one run per service instance.
     */
    private boolean injected = false;

    @Override
    public void onCreate() {
        // Injection comes first so that injected fields are set before FirebaseMessagingService's
        // onCreate and any later message callback run.
        inject();
        super.onCreate();
    }

    @Override
    public final ServiceComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected void inject() {
        if (!injected) {
            // The cast to NotificationService means a subclass of any other type throws
            // ClassCastException here, during onCreate.
            injected = true;
            ((NotificationService_GeneratedInjector) generatedComponent()).injectNotificationService((NotificationService) this);
        }
    }
}
