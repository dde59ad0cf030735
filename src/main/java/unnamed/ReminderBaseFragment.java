package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.belrorex.miexpenses.application.screen.fragment.ReminderFragment;
import com.belrorex.miexpenses.application.screen.fragment.ReminderFragment_GeneratedInjector;

public abstract class ReminderBaseFragment extends androidx.fragment.app.l implements GeneratedComponentOwner {
   private boolean disableGetContextFix = false;
   private final Object componentManagerLock = new Object();
   private boolean injected = false;
   private ContextWrapper componentContext;
   private volatile j30 componentManager;

   /**
    * Double-checked locking. The volatile field makes the unlocked read see a fully built manager,
    * and the lock lets createComponentManager run once.
    */
   public final j30 componentManager() {
      if (this.componentManager == null) {
         synchronized(this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   public j30 createComponentManager() {
      return new j30(this);
   }

   /**
    * Runs only while componentContext is null. The wrapper and the fix flag are taken from the
    * first call and kept afterwards.
    */
   public final void initComponentContext() {
      if (this.componentContext == null) {
         Context context = super.getContext();
         this.componentContext = new qk1(context, this);
         this.disableGetContextFix = ContextHelper.isGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   /**
    * Returns null while super.getContext() is null, unless the fix flag is set. With the flag set,
    * the wrapper is returned regardless.
    */
   @Override
   public Context getContext() {
      Context context = null;
      if (super.getContext() != null || this.disableGetContextFix) {
         this.initComponentContext();
         context = this.componentContext;
      }

      return context;
   }

   @Override
   public ViewModelProviderFactory getDefaultViewModelProviderFactory() {
      return Result.wrapFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   /**
    * Both onAttach overloads call this method. The injected flag keeps injection to a single run.
    */
   public void inject() {
      if (!this.injected) {
         this.injected = true;
         ((ReminderFragment_GeneratedInjector)this.generatedComponent())
            .injectReminderFragment((ReminderFragment)this);
      }

   }

   /**
    * The condition holds on the first attach, or when j30.b(wrapper) is this same activity.
    * Otherwise zb0.k receives false with the message below.
    */
   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.componentContext;
      boolean condition;
      if (wrapper == null || j30.b(wrapper) == activity) {
         condition = true;
      } else {
         condition = false;
      }

      zb0.k(
         condition,
         "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
      );
      this.initComponentContext();
      this.inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Each call clones the inflater into a new qk1 built from the inflater and this fragment.
      return inflater.cloneInContext(new qk1(inflater, this));
   }

   /**
    * Same initialization as the Activity overload, without the same-activity check.
    */
   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initComponentContext();
      this.inject();
   }
}
