/*
 * Creates the application's singleton Dagger component on first request through the component
 * manager, with the application itself as the context module's context. onCreate injects the
 * application into that component before the framework's onCreate continues, and a flag keeps the
 * injection to one run.
 */
package unnamed;

import android.app.Application;

import com.belrorex.miexpenses.application.screen.common.DaggerEnableMultiDexApplication_HiltComponents_SingletonC;
import com.belrorex.miexpenses.application.screen.common.EnableMultiDexApplication;
import com.belrorex.miexpenses.application.screen.common.EnableMultiDexApplication_GeneratedInjector;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Hilt base of EnableMultiDexApplication: holds the application component and injects the
 * application once before its onCreate runs.
 */
public abstract class Hilt_EnableMultiDexApplication extends Application implements GeneratedComponentManagerHolder {
    /**
     * Guards inject so the members are injected at most once, even if a subclass calls inject
     * again.
     */
    private boolean injected = false;

    /**
     * The lambda runs only when the manager first needs the component, so building is deferred
     * until generatedComponent is called.
     */
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
            () -> DaggerEnableMultiDexApplication_HiltComponents_SingletonC.builder()
                    .applicationContextModule(new ApplicationContextModule(Hilt_EnableMultiDexApplication.this))
                    .build());

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate, so a subclass onCreate that calls super first
        // finds its members already set.
        inject();
        super.onCreate();
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((EnableMultiDexApplication_GeneratedInjector) generatedComponent()).injectEnableMultiDexApplication((EnableMultiDexApplication) this);
        }
    }
}
