/*
 * A Hilt base for fragments. It lazily builds one FragmentComponentManager, wraps the fragment's
 * context so Hilt lookups work through it, and injects the fragment once when it is attached.
 * getContext, onGetLayoutInflater and the default ViewModel factory all hand out Hilt-aware
 * versions, so inflated views and ViewModels see the same component. The injection cast means only
 * a HomeExpenseListFragment can be injected through inject.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.belrorex.miexpenses.application.screen.fragment.HomeExpenseListFragment;
import com.belrorex.miexpenses.application.screen.fragment.HomeExpenseListFragment_GeneratedInjector;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class InjectableFragmentBase extends androidx.fragment.app.Fragment implements GeneratedComponentManagerHolder {
    /**
     * Created once by initializeContext and returned by getContext from then on.
     */
    private ContextWrapper componentContext;
    /**
     * Read from the host context when the wrapper is made, and used by getContext to decide
     * whether a detached fragment reports null.
     */
    private boolean disableGetContextFix = false;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    /**
     * Volatile so the unlocked first check in componentManager sees a manager fully published by
     * another thread.
     */
    private volatile FragmentComponentManager componentManager = null;

    /**
     * Double-checked locking: the lock is only taken while the manager is still null, and the
     * second check stops two threads from each creating one.
     */
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final void initializeContext() {
        // Runs only once, so later calls keep the first wrapper and flag even if super.getContext
        // changes.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With the fix enabled, a fragment whose host context is gone reports null instead of a
        // stale wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The flag makes repeated attaches inject only once.
        if (!this.injected) {
            this.injected = true;
            ((HomeExpenseListFragment_GeneratedInjector) generatedComponent()).injectHomeExpenseListFragment((HomeExpenseListFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A second attach to a different activity fails this check, because the saved wrapper
        // would still point at the old one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The context must exist before inject, since generatedComponent is reached through the
        // component manager.
        initializeContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with a wrapped context makes views inflated by this fragment
        // resolve that wrapper as their context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public InjectableFragmentBase() {
    }

    public GeneratedComponentManager genericComponentManager() {
        return componentManager();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        inject();
    }
}
