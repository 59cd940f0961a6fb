/*
 * Once the activity's context becomes available, calls inject() on the Hilt_EventEntriesActivity
 * given at construction, tying injection to the context-aware callback.
 */
package app.entries.collectors;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;

import com.pririvik.androidapp.activities.entries.Hilt_EventEntriesActivity;

public class EventEntriesContextListener implements OnContextAvailableListener {
    /**
     * The activity to inject, fixed at construction; the context passed to the callback is not
     * used.
     */
    public final Hilt_EventEntriesActivity activity;
    public EventEntriesContextListener(final Hilt_EventEntriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(@NonNull Context context) {
        activity.inject();
    }
}
