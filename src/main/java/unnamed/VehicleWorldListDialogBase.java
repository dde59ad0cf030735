/*
 * Connects a dialog fragment to Hilt's fragment component. generatedComponent reads through
 * componentManager, and inject hands that component's injector the dialog. Each onAttach overload
 * builds the context wrapper and then injects. getContext, onGetLayoutInflater and the view model
 * factory each return Hilt's wrapped form of the base object.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.belrorex.miexpenses.application.screen.fragment.VehicleWorldListDialog;
import com.belrorex.miexpenses.application.screen.fragment.VehicleWorldListDialog_GeneratedInjector;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base of VehicleWorldListDialog: creates its component manager lazily, wraps its context and injects once
 * when attached.
 */
public abstract class VehicleWorldListDialogBase extends androidx.fragment.app.DialogFragment implements GeneratedComponentManagerHolder {

    /**
     * Built once by ensureContextWrapper and kept afterwards; onAttach(Activity) compares its
     * activity with a new host.
     */
    private ContextWrapper componentContext;
    /**
     * Volatile, so threads that read it without taking the lock see a manager that was assigned
     * inside the lock.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Read from the flags when the wrapper is made, and false until then, so getContext returns
     * null while the base context is null.
     */
    private boolean disableGetContextFix = false;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Checked again under the lock, so two threads that both saw null create only one
                // manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final void ensureContextWrapper() {
        if (componentContext == null) {
            // Uses the base class's context, which exists once super.onAttach has run; after the
            // first call, later calls change neither field.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // While detached, report no context unless the fix has been disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // Set before the injector runs; the cast requires the instance to be a
            // VehicleWorldListDialog.
            injected = true;
            ((VehicleWorldListDialog_GeneratedInjector) generatedComponent()).injectVehicleWorldListDialog((VehicleWorldListDialog) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A context wrapper created earlier must belong to the same hosting activity.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Both steps follow super.onAttach, so the base context exists when the wrapper is built.
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater's own context anew instead of reusing componentContext.
        return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Same order as the Activity overload; if both overloads run, the null check and the flag
        // keep the wrapper and the injection to one each.
        ensureContextWrapper();
        inject();
    }
}
