/*
 * A stateless dialog button handler shared through one static instance that cancels the dialog
 * whichever button is pressed.
 */
package app.async;

import android.content.DialogInterface;

import com.pririvik.androidapp.activities.homeactivity.HomeActivity;

public final class HomeCancelListener implements DialogInterface.OnClickListener {
    public static final HomeCancelListener INSTANCE = new HomeCancelListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int defaultValue = HomeActivity.defaultValue;
        // cancel() rather than dismiss(), so any cancel listener set on the dialog also runs.
        dialogInterface.cancel();
    }
}
