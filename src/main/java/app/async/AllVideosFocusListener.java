/*
 * A stateless focus-change handler shared through one static instance; on each focus change it
 * reads a static int from AllVideosActivity and does nothing more.
 */
package app.async;

import android.view.View;

import com.pririvik.androidapp.activities.homeactivity.AllVideosActivity;

public final class AllVideosFocusListener implements View.OnFocusChangeListener {
    public static final AllVideosFocusListener INSTANCE = new AllVideosFocusListener();

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int defaultFlag = AllVideosActivity.defaultFlag;
    }
}
