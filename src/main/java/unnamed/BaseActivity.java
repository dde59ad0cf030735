/*
 * Hilt plumbing for the app's activities. The constructor registers a context-available listener
 * that calls inject(), which fires during ComponentActivity's onCreate, before subclass code runs.
 * The component manager is created lazily and is shared by injection, the saved-state holders and
 * generatedComponent().
 */
package unnamed;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.belrorex.miexpenses.application.screen.MainScreen;
import com.belrorex.miexpenses.application.screen.MainScreen_GeneratedInjector;
import com.belrorex.miexpenses.application.screen.WelcomeScreen;
import com.belrorex.miexpenses.application.screen.WelcomeScreen_GeneratedInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Hilt base of the app's activities: injects the activity, through its own injector, as soon as
 * its context is available, and gives its view models Hilt's factory.
 */
public abstract class BaseActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Guards inject() so the injector runs at most once per instance, even if the listener fires
     * again.
     */
    private boolean injected = false;

    protected BaseActivity() {
        super();
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, by which time inject() has already run through the context
        // listener.
        componentManager().initSavedStateHandleHolders();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the holders once the activity is destroyed; componentManager() still returns the
        // same manager here.
        componentManager().clearSavedStateHandleHolders();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the volatile field lets a manager created on one thread be seen
        // by others, and the second check inside the lock stops two threads from both creating
        // one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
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
            injected = true;
            // The component is cast to the injector of the concrete screen. An activity that is
            // neither MainScreen nor WelcomeScreen gets no injection, though the flag is still
            // set.
            if (this instanceof MainScreen) {
                ((MainScreen_GeneratedInjector) generatedComponent()).injectMainScreen((MainScreen) this);
            } else if (this instanceof WelcomeScreen) {
                ((WelcomeScreen_GeneratedInjector) generatedComponent()).injectWelcomeScreen((WelcomeScreen) this);
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models come from Hilt's factory, with the default one
        // passed in as its delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
