/*
 * A click handler with an empty body, shared through one static instance that any view can reuse.
 */
package app.common.listeners;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
    }
}
