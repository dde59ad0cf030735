/*
 * Wraps one Animation in an AnimationSet and keeps the child's view transition open until the
 * animation is over. The constructor posts this runnable on the parent. Each run either ends the
 * transition with endViewTransition or, if getTransformation ran since the last run, clears ticked
 * and posts itself again. When the wrapped animation stops, getTransformation marks it finished
 * and registers this runnable with OneShotPreDrawListener on the parent.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;

public final class DelayedAnimationSet extends AnimationSet implements Runnable {
    public boolean finished;
    public final ViewGroup parent;
    public final View child;
    /**
     * True once run has ended the transition; from then on getTransformation returns false.
     */
    public boolean removed = false;
    /**
     * Starts true so the first posted run posts again instead of ending the transition before any
     * frame is drawn.
     */
    public boolean ticked = true;

    public DelayedAnimationSet(Animation animation, ViewGroup viewGroup, View view) {
        // false means the set does not push its own interpolator onto the added animation.
        super(false);
        this.parent = viewGroup;
        this.child = view;
        addAnimation(animation);
        viewGroup.post(this);
    }

    @Override
    public final boolean getTransformation(long currentTime, Transformation transformation) {
        this.ticked = true;
        if (this.finished) {
            // After the animation finishes, this keeps reporting more frames until run has ended
            // the transition.
            return !this.removed;
        } else if (!super.getTransformation(currentTime, transformation)) {
            this.finished = true;
            OneShotPreDrawListener.add(this.parent, this);
            return true;
        } else {
            return true;
        }
    }

    @Override
    public final void run() {
        boolean finished = this.finished;
        ViewGroup viewGroup = this.parent;
        // No getTransformation call since the last run means nothing is driving the animation, so
        // the transition is ended here as well.
        if (finished || !this.ticked) {
            viewGroup.endViewTransition(this.child);
            this.removed = true;
            return;
        }
        this.ticked = false;
        viewGroup.post(this);
    }

    @Override
    public final boolean getTransformation(long currentTime, Transformation transformation, float scale) {
        this.ticked = true;
        if (this.finished) {
            return !this.removed;
        } else if (!super.getTransformation(currentTime, transformation, scale)) {
            this.finished = true;
            OneShotPreDrawListener.add(this.parent, this);
            return true;
        } else {
            return true;
        }
    }
}
