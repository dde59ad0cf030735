/*
 * Holds two MaterialTextView references, titleView and subtitleView, as final fields set once by
 * the constructor.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

public final class TextViewPair {
   public final MaterialTextView titleView;
   public final MaterialTextView subtitleView;

   public TextViewPair(ConstraintLayout layout, MaterialTextView titleView, MaterialTextView subtitleView) {
      this.titleView = titleView;
      this.subtitleView = subtitleView;
   }
}
