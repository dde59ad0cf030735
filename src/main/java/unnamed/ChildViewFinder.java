/*
 * Finds a view by id, asking the parent finder first and falling back to the fragment only when
 * the parent reports that it has no view.
 */
package unnamed;

import android.view.View;

public final class ChildViewFinder extends k30 {
   public final androidx.fragment.app.g fragment;
   public final k30 parent;

   public ChildViewFinder(androidx.fragment.app.g fragment, k30 parent) {
      super();
      this.fragment = fragment;
      this.parent = parent;
   }

   @Override
   public final View b(int id) {
      // The parent wins whenever c() is true, even if the fragment also has a view.
      return parent.c() ? parent.b(id) : fragment.onFindViewById(id);
   }

   @Override
   public final boolean c() {
      return parent.c() || fragment.onHasView();
   }
}
