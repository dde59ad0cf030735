/*
 * Forwards view layout changes, with the new and old bounds passed through unchanged, to one of
 * two static handlers. The carousel layout manager handles caseId 0, and the navigation bar item
 * view handles any other value.
 */
package unnamed;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.navigation.NavigationBarItemView;

public final class LayoutChangeDispatcher implements View.OnLayoutChangeListener {
   /**
    * Any value other than 0 selects the navigation bar item handler; target must have the matching
    * type or the cast fails.
    */
   public final int caseId;
   public final Object target;

   public LayoutChangeDispatcher(Object target, int caseId) {
      this.caseId = caseId;
      this.target = target;
   }

   @Override
   public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
      int caseId = this.caseId;
      Object target = this.target;
      switch(caseId) {
         case 0:
            CarouselLayoutManager.e((CarouselLayoutManager)target, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
            break;
         default:
            NavigationBarItemView.a((NavigationBarItemView)target, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
      }

   }
}
