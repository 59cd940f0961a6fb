/*
 * A stateless dialog button handler shared through one static instance; on any button it reads
 * EventDetailIntermediateActivity.DEFAULT_INT and makes no call on the dialog.
 */
package app.eventdetail.dialogs;

import android.content.DialogInterface;

import com.pririvik.androidapp.activities.eventdetailintermediateactivity.EventDetailIntermediateActivity;

public final class EventDetailOkListener implements DialogInterface.OnClickListener {
    public static final EventDetailOkListener INSTANCE = new EventDetailOkListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int defaultInt = EventDetailIntermediateActivity.DEFAULT_INT;
    }
}
