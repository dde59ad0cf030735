/*
 * Hilt plumbing shared by the app's fragments. On attach, ensureContextWrapper() wraps the base
 * context once, and inject() casts generatedComponent() to FragmentComponentImpl and calls the
 * injector that matches the fragment's concrete type. getContext() and onGetLayoutInflater() hand
 * out wrapped contexts rather than the host's, so lookups made from the fragment lead back to its
 * component. componentManager() builds its manager lazily through createComponentManager().
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.belrorex.miexpenses.application.screen.common.FragmentComponentImpl;
import com.belrorex.miexpenses.application.screen.fragment.*;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base shared by the app's fragments: creates its component manager lazily, wraps its context
 * and injects the fragment once, through its own injector, when attached.
 */
public abstract class BaseFragment extends androidx.fragment.app.Fragment implements GeneratedComponentManagerHolder {

    /**
     * Built once in ensureContextWrapper and never cleared, so a later attach must come from the
     * same activity, which onAttach(Activity) checks.
     */
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    /**
     * Read from the base context when the wrapper is made. When it is true, getContext() keeps
     * returning the wrapper while detached instead of null.
     */
    private boolean disableGetContextFix = false;
    private final Object componentManagerLock = new Object();
    /**
     * Set on the first inject() call so the injector never runs twice, even though both onAttach
     * overloads call inject().
     */
    private boolean injected = false;

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking; the volatile field makes a manager created on one thread visible
        // to the others.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Overridable factory for the manager. componentManager() calls it at most once per fragment,
     * under the lock.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final void ensureContextWrapper() {
        if (componentContext == null) {
            // The wrapper is made once, and the flag is read from the same base context at that
            // time.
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
        // Builds the wrapper on first use if no onAttach has built it yet.
        ensureContextWrapper();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The cast requires the fragment's component to be FragmentComponentImpl. The chain tests
     * types in a fixed order and the first match wins, so a subclass of a listed fragment is
     * injected as the first listed type it is an instance of.
     */
    public void inject() {
        if (!injected) {
            // Set before the type lookup, so a fragment that matches no branch below is still
            // marked injected and gets no injection.
            injected = true;
            FragmentComponentImpl component = (FragmentComponentImpl) generatedComponent();
            if (this instanceof ExpenseCategoryFragment) {
                component.injectExpenseCategoryFragment((ExpenseCategoryFragment) this);
            } else if (this instanceof ExpenseCategoryListFragment) {
                component.injectExpenseCategoryListFragment((ExpenseCategoryListFragment) this);
            } else if (this instanceof ExpenseCategoryListPagerFragment) {
                component.injectExpenseCategoryListPagerFragment((ExpenseCategoryListPagerFragment) this);
            } else if (this instanceof ExpenseChartFragment) {
                component.injectExpenseChartFragment((ExpenseChartFragment) this);
            } else if (this instanceof ExpenseChartPagerFragment) {
                component.injectExpenseChartPagerFragment((ExpenseChartPagerFragment) this);
            } else if (this instanceof ExpenseFragment) {
                component.injectExpenseFragment((ExpenseFragment) this);
            } else if (this instanceof ExpenseListFragment) {
                component.injectExpenseListFragment((ExpenseListFragment) this);
            } else if (this instanceof ExpenseListPagerFragment) {
                component.injectExpenseListPagerFragment((ExpenseListPagerFragment) this);
            } else if (this instanceof HomeFragment) {
                component.injectHomeFragment((HomeFragment) this);
            } else if (this instanceof NotificationListFragment) {
                component.injectNotificationListFragment((NotificationListFragment) this);
            } else if (this instanceof ReminderListFragment) {
                component.injectReminderListFragment((ReminderListFragment) this);
            } else if (this instanceof ReminderListPagerFragment) {
                component.injectReminderListPagerFragment((ReminderListPagerFragment) this);
            } else if (this instanceof ShareFragment) {
                component.injectShareFragment((ShareFragment) this);
            } else if (this instanceof ShareListFragment) {
                component.injectShareListFragment((ShareListFragment) this);
            } else if (this instanceof StatisticsFragment) {
                component.injectStatisticsFragment((StatisticsFragment) this);
            } else if (this instanceof StatisticsPagerFragment) {
                component.injectStatisticsPagerFragment((StatisticsPagerFragment) this);
            } else if (this instanceof StatisticsPieChartFragment) {
                component.injectStatisticsPieChartFragment((StatisticsPieChartFragment) this);
            } else if (this instanceof VehicleFragment) {
                component.injectVehicleFragment((VehicleFragment) this);
            } else if (this instanceof VehicleListFragment) {
                component.injectVehicleListFragment((VehicleListFragment) this);
            } else if (this instanceof VehicleWorldFragment) {
                component.injectVehicleWorldFragment((VehicleWorldFragment) this);
            } else if (this instanceof VehicleWorldListFragment) {
                component.injectVehicleWorldListFragment((VehicleWorldListFragment) this);
            } else if (this instanceof WelcomeOneFragment) {
                component.injectWelcomeOneFragment((WelcomeOneFragment) this);
            } else if (this instanceof WelcomeRegisterFragment) {
                component.injectWelcomeRegisterFragment((WelcomeRegisterFragment) this);
            } else if (this instanceof WelcomeTwoFragment) {
                component.injectWelcomeTwoFragment((WelcomeTwoFragment) this);
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        // The framework's onAttach(Context) also leads here when the host is an activity. Both
        // overloads call inject(), and the injected flag makes the second call a no-op.
        super.onAttach(activity);
        // A context wrapper created earlier must belong to the same hosting activity.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Creates the wrapper after the check, so the first attach fixes the activity that all
        // later attaches are compared against.
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Views inflated through the returned copy get a context that leads back to this
        // fragment's component.
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps a new context around the original inflater; cloneInContext leaves the
        // original unchanged.
        return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Repeats the Activity overload's steps without its check. Both calls are no-ops once
        // done, because the wrapper and the injected flag are each set only once.
        ensureContextWrapper();
        inject();
    }
}
