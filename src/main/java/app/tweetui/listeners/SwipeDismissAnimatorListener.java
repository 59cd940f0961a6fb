/*
 * Passes each animation frame's value to the move callback of the swipe-to-dismiss listener given
 * at construction, if that listener has one set.
 */
package app.tweetui.listeners;

import android.animation.ValueAnimator;

import com.twitter.sdk.android.tweetui.internal.SwipeToDismissTouchListener;

public final class SwipeDismissAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final SwipeToDismissTouchListener touchListener;

    public SwipeDismissAnimatorListener(SwipeToDismissTouchListener swipeToDismissTouchListener) {
        this.touchListener = swipeToDismissTouchListener;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        SwipeToDismissTouchListener swipeToDismissTouchListener = this.touchListener;
        // The animator must produce Float values, as one built with ValueAnimator.ofFloat does;
        // any other value type fails this cast.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        SwipeToDismissTouchListener.Callback callback = swipeToDismissTouchListener.e;
        // The callback field may be null, in which case the frame is skipped.
        if (callback != null) {
            callback.onMove(floatValue);
        }
    }
}
