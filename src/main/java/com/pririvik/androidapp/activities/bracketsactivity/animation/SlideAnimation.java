package com.pririvik.androidapp.activities.bracketsactivity.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Slides a view's height from one value to another, so a bracket match block grows or shrinks when
 * the columns are swiped.
 */
public class SlideAnimation extends Animation {

    private final View view;
    private final int fromHeight;
    private final int toHeight;

    public SlideAnimation(View view, int fromHeight, int toHeight) {
        this.view = view;
        this.fromHeight = fromHeight;
        this.toHeight = toHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        view.getLayoutParams().height = (int) (fromHeight + (toHeight - fromHeight) * interpolatedTime);
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
