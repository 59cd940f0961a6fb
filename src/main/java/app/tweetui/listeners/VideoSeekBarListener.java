/*
 * Connects a seek bar to a video control view: user drags seek the player and update the shown
 * time, while message 1001 is removed from the control view's handler when a drag starts and sent
 * again when it stops.
 */
package app.tweetui.listeners;

import android.widget.SeekBar;

import com.twitter.sdk.android.tweetui.internal.VideoControlView;

public class VideoSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final VideoControlView controlView;

    public VideoSeekBarListener(final VideoControlView videoControlView) {
        this.controlView = videoControlView;
    }

    @Override
    public void onProgressChanged(final SeekBar seekBar, final int progress,
            final boolean fromUser) {
        if (!fromUser) {
            // We're not interested in programmatically generated changes to
            // the progress bar's position.
            return;
        }

        // Reads progress as thousandths of the duration; e.g. a duration of 60000 at progress 250
        // gives 60000 * 250 / 1000 = 15000, which both seeks the player and sets the displayed
        // time.
        final long newPos = controlView.a.getDuration() * progress / 1000L;
        controlView.a.seekTo((int) newPos);
        controlView.setCurrentTime((int) newPos);
    }

    @Override
    public void onStartTrackingTouch(final SeekBar seekBar) {
        // remove message in case there is one
        controlView.f_2.removeMessages(1001);
    }

    @Override
    public void onStopTrackingTouch(final SeekBar seekBar) {
        // Sends message 1001 again once the drag ends, restoring what onStartTrackingTouch
        // removed.
        controlView.f_2.sendEmptyMessage(1001);
    }
}
