/*
 * Static helpers for Android's OnBackInvokedDispatcher: they find a view's dispatcher, wrap a
 * Runnable as a callback through BackCallbackAdapter with kind 3, and register or unregister a
 * callback.
 */
package unnamed;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public abstract class BackInvokedCompat {

   public static final OnBackInvokedDispatcher findDispatcher(View view) {
      return view.findOnBackInvokedDispatcher();
   }

   public static final OnBackInvokedCallback createCallback(Runnable runnable) {
      // A null runnable throws NullPointerException here, before the adapter is built.
      Objects.requireNonNull(runnable);
      return new BackCallbackAdapter(runnable, 3);
   }

   /**
    * Both arguments are typed Object and cast here, so anything other than a dispatcher and a
    * callback fails with ClassCastException.
    */
   public static final void registerCallback(Object dispatcher, Object callback) {
      ((OnBackInvokedDispatcher)dispatcher)
         .registerOnBackInvokedCallback(1000000, (OnBackInvokedCallback)callback);
   }

   public static final void unregisterCallback(Object dispatcher, Object callback) {
      ((OnBackInvokedDispatcher)dispatcher).unregisterOnBackInvokedCallback((OnBackInvokedCallback)callback);
   }
}
