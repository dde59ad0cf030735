/*
 * A constraint widget that keeps an ordered, growable array of child widgets. It can copy that
 * child list across widget graphs through a map from old to new widgets. It also registers its
 * children with an update context before updating each one.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class WidgetGroup extends ConstraintWidget {
   public ConstraintWidget[] children = new ConstraintWidget[4];
   public int childCount = 0;

   public final void addChild(ConstraintWidget widget) {
      if (widget != this && widget != null) {
         // Capacity doubles when full, so a fifth child grows the array from 4 to 8 slots; null
         // and the group itself are ignored.
         int count = this.childCount + 1;
         ConstraintWidget[] slots = this.children;
         if (count > slots.length) {
            this.children = (ConstraintWidget[])Arrays.copyOf(slots, slots.length * 2);
         }

         slots = this.children;
         count = this.childCount;
         slots[count] = widget;
         this.childCount = count + 1;
      }

   }

   @Override
   public void copyFrom(ConstraintWidget source, HashMap map) {
      super.copyFrom(source, map);
      WidgetGroup group = (WidgetGroup)source;
      // Children are rebuilt through the map, so a child with no mapping comes back as null and
      // addChild skips it.
      this.childCount = 0;
      int count = group.childCount;

      for(int i = 0; i < count; ++i) {
         this.addChild((ConstraintWidget)map.get(group.children[i]));
      }

   }

   public void reset() {
   }

   public final void updateChildren(int orientation, UpdateContext context, ArrayList list) {
      int i = 0;

      // Every child is added to the context's list, without duplicates, before any child is
      // updated.
      while(i < this.childCount) {
         ConstraintWidget child = this.children[i];
         ArrayList widgets = context.widgets;
         if (!widgets.contains(child)) {
            widgets.add(child);
         }

         ++i;
      }

      for(i = 0; i < this.childCount; ++i) {
         Result.updateChild(this.children[i], orientation, list, context);
      }

   }
}
