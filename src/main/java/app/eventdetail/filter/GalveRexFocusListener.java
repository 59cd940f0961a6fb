/*
 * A stateless focus-change handler shared through one static instance; on each focus change it
 * reads GalveRexActivity.DEFAULT_VALUE and does nothing more.
 */
package app.eventdetail.filter;

import android.view.View;

import com.pririvik.androidapp.activities.eventdetailsfilteractivity.GalveRexActivity;

public final class GalveRexFocusListener implements View.OnFocusChangeListener {
    public static final GalveRexFocusListener INSTANCE = new GalveRexFocusListener();

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int defaultValue = GalveRexActivity.DEFAULT_VALUE;
    }
}
