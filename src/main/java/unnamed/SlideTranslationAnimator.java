package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class SlideTranslationAnimator extends CollectionUtils {
  public final int slideEdge;

  /**
   * super(0) is passed unconditionally; only slideEdge picks the direction.
   */
  public SlideTranslationAnimator(int slideEdge) {
    super(0);
    this.slideEdge = slideEdge;
  }

  // Edge 0 moves the view up by the scene root's height, any other edge moves it down.
  @Override
  public final float translationDelta(ViewGroup sceneRoot,
      View view) {
    switch (slideEdge) {
      case 0:
        // Example: translationY 10 and root height 500 give -490.
        return view.getTranslationY() - sceneRoot.getHeight();
      default:
        return view.getTranslationY() + sceneRoot.getHeight();
    }
  }
}
