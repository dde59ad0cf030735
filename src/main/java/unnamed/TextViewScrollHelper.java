/*
 * Abstract helper: subclasses apply TextView settings to a StaticLayout.Builder, and the shared
 * method reads a TextView's horizontal-scrolling flag by reflection.
 */
package unnamed;

import android.text.StaticLayout;
import android.widget.TextView;

public abstract class TextViewScrollHelper {
   public abstract void applyToBuilder(StaticLayout.Builder builder, TextView textView);

   public boolean isHorizontallyScrollingSafe(TextView textView) {
      Object scrolling = Boolean.FALSE;
      try {
         // Looks up getHorizontallyScrolling through TextViewMethods and calls it with no
         // arguments; any exception leaves the result FALSE.
         scrolling = TextViewMethods.find("getHorizontallyScrolling").invoke(textView, (Object[])null);
      } catch (Exception e) {
         // reflection failed: keep the default
      }

      return (Boolean)scrolling;
   }
}
