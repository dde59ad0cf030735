/*
 * Gives access to the window extensions WindowLayoutComponent through a static LazyValue, and runs
 * reflective boolean checks that turn a missing class or method into false.
 */
package unnamed;

import androidx.window.extensions.layout.WindowLayoutComponent;

public abstract class WindowExtensionsHelper {
   /**
    * Built from LayoutComponentLoader.instance; getLayoutComponent casts its value, so that value
    * must be a WindowLayoutComponent or null.
    */
   public static final LazyValue layoutComponentHolder = new LazyValue(LayoutComponentLoader.instance);

   public static final WindowLayoutComponent getLayoutComponent() {
      return (WindowLayoutComponent)layoutComponentHolder.getValue();
   }

   public static final boolean invokeBooleanSafely(ReflectiveCall call) {
      try {
         // invoke() declares no checked exceptions; these keep the catch clauses below legal
         if (false) {
            throw (ClassNotFoundException)null;
         }
         if (false) {
            throw (NoSuchMethodException)null;
         }
         // Any exception other than the two caught below propagates to the caller.
         return ((Boolean)call.invoke()).booleanValue();
      } catch (ClassNotFoundException e) {
         return false;
      } catch (NoSuchMethodException e) {
         return false;
      }
   }
}
