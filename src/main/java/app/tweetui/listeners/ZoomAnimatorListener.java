/*
 * Animates a zoom on a multi-touch image view about a pivot fixed at construction, treating each
 * frame's animated value as the absolute scale to reach.
 */
package app.tweetui.listeners;

import android.animation.ValueAnimator;

import com.twitter.sdk.android.tweetui.internal.MultiTouchImageView;

public final class ZoomAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final MultiTouchImageView imageView;
    public final float pivotX;
    public final float pivotY;

    public ZoomAnimatorListener(MultiTouchImageView multiTouchImageView, float pivotX, float pivotY) {
        this.imageView = multiTouchImageView;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        MultiTouchImageView multiTouchImageView = this.imageView;
        float pivotX = this.pivotX;
        float pivotY = this.pivotY;
        // Dividing the target by the current scale turns it into a relative factor for postScale;
        // e.g. at scale 2 with target 3 the factor is 1.5, and 2 × 1.5 = 3.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue() / multiTouchImageView.getScale();
        // Scales the view's matrix about the stored pivot, so the point under the pivot stays in
        // place.
        multiTouchImageView.e.postScale(floatValue, floatValue, pivotX, pivotY);
        multiTouchImageView.b();
    }
}
