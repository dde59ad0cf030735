/*
 * Hilt base for ReminderFragment. It lazily creates one FragmentComponentManager, wraps the host
 * context in a Hilt context wrapper and performs member injection. Both onAttach overloads run
 * initComponentContext and then inject, and each of these does its work only the first time. The
 * view model factory and the layout inflater are routed through Hilt's fragment wrappers. The
 * instance must be a ReminderFragment, because inject casts this to that type.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.belrorex.miexpenses.application.screen.fragment.ReminderFragment;
import com.belrorex.miexpenses.application.screen.fragment.ReminderFragment_GeneratedInjector;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class ReminderBaseFragment extends androidx.fragment.app.Fragment implements GeneratedComponentManagerHolder {
   /**
    * Set only inside initComponentContext, from FragmentGetContextFix; when true, getContext keeps
    * returning the wrapper even after the fragment's own context is gone.
    */
   private boolean disableGetContextFix = false;
   private final Object componentManagerLock = new Object();
   private boolean injected = false;
   private ContextWrapper componentContext;
   /**
    * Volatile, so a manager assigned inside the lock is seen fully built by threads that read it
    * through the unlocked first check.
    */
   private volatile FragmentComponentManager componentManager;

   public final FragmentComponentManager componentManager() {
      if (this.componentManager == null) {
         // The second null check under the lock stops two racing threads from each creating a
         // manager.
         synchronized(this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   /**
    * Not final, so a subclass may supply another manager; componentManager calls it at most once
    * per fragment.
    */
   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   public final void initComponentContext() {
      // Runs only once: after the wrapper exists, later calls keep both it and the flag derived
      // from the first context.
      if (this.componentContext == null) {
         Context context = super.getContext();
         this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public Context getContext() {
      Context context = null;
      // Before the first attach, super.getContext() is null and the flag is still false, so this
      // returns null. Once the fix is disabled, the cached wrapper is returned even while
      // detached.
      if (super.getContext() != null || this.disableGetContextFix) {
         this.initComponentContext();
         context = this.componentContext;
      }

      return context;
   }

   /**
    * Wraps the superclass factory so view models are obtained through Hilt's fragment factory.
    */
   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   /**
    * Casts this to ReminderFragment, so any other subclass fails with ClassCastException.
    */
   public void inject() {
      if (!this.injected) {
         // The flag is set before injecting, so if injection throws, later calls do not retry it.
         this.injected = true;
         ((ReminderFragment_GeneratedInjector)this.generatedComponent())
            .injectReminderFragment((ReminderFragment)this);
      }

   }

   /**
    * The condition holds on the first attach, or when FragmentComponentManager.findActivity(wrapper) is this same activity.
    * Otherwise Preconditions.checkState receives false with the message below.
    */
   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.componentContext;
      boolean condition;
      if (wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity) {
         condition = true;
      } else {
         condition = false;
      }

      Preconditions.checkState(
         condition,
         "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
      );
      this.initComponentContext();
      this.inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Each call clones the inflater into a new FragmentContextWrapper built from the inflater and this fragment.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   /**
    * Runs the same init-then-inject steps as the Activity overload, without its same-activity
    * check.
    */
   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initComponentContext();
      this.inject();
   }
}
