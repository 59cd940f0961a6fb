/*
 * Once the activity's context becomes available, calls inject() on the Hilt_DrawsActivity given at
 * construction, so injection happens as part of the context-aware callback.
 */
package app.draws.listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;

import com.pririvik.androidapp.activities.draws.Hilt_DrawsActivity;

public class DrawsContextListener implements OnContextAvailableListener {
    public final Hilt_DrawsActivity activity;
    public DrawsContextListener(final Hilt_DrawsActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onContextAvailable(@NonNull Context context) {
        activity.inject();
    }
}
