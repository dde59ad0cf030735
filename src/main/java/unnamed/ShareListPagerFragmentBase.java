/*
 * A Fragment base that connects a share-list pager fragment to Hilt. It lazily creates one
 * FragmentComponentManager and wraps the host context so lookups go through the component. It also
 * injects the fragment once per instance when it is attached. getContext, onGetLayoutInflater and
 * the default view-model factory all route through the Hilt wrappers. Both onAttach overloads call
 * initComponentContext before inject.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.belrorex.miexpenses.application.screen.fragment.ShareListPagerFragment;
import com.belrorex.miexpenses.application.screen.fragment.ShareListPagerFragment_GeneratedInjector;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class ShareListPagerFragmentBase extends androidx.fragment.app.Fragment implements GeneratedComponentManagerHolder
{
    /**
     * Built once, on the first attach or getContext call that finds it null, and then reused.
     */
    private ContextWrapper componentContext;
    /**
     * Volatile so the double-checked creation in componentManager hands a fully built manager to
     * other threads.
     */
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContextFix;
    private final Object componentManagerLock;
    private boolean injected;

    public ShareListPagerFragmentBase() {
        this.disableGetContextFix = false;
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Called at most once, inside the lock held by componentManager.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final void initComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attach the base context is null, and null is returned unless the disable flag
        // read in initComponentContext is set; in that case the wrapper is returned anyway.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.initComponentContext();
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
            ((ShareListPagerFragment_GeneratedInjector) this.generatedComponent()).injectShareListPagerFragment((ShareListPagerFragment) this);
        }
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper componentContext = this.componentContext;
        // Reattaching to a different activity is rejected, since the wrapper built for the first
        // activity would otherwise be reused.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentContext();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned over a component-aware context, so views inflated through it see
        // that wrapper as their context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // Same order as the Activity overload: the context wrapper first, then the one-time
        // injection.
        this.initComponentContext();
        this.inject();
    }
}
