/*
 * When the animation it listens to ends, hides the view while keeping its layout space and resets
 * its alpha to fully opaque.
 */
package app.tweetui.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class HideOnAnimationEndListener extends AnimatorListenerAdapter {
    public final View view;

    public HideOnAnimationEndListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // INVISIBLE, so the view keeps its layout space.
        this.view.setVisibility(View.INVISIBLE);
        // Restoring alpha means the view shows at full opacity when its visibility is next set
        // back, even after a fade-out.
        this.view.setAlpha(1.0f);
    }
}
