/*
 * Toggles playback on click: pauses the control view's player if it is playing, otherwise starts
 * it, then calls c() on the control view.
 */
package app.tweetui.listeners;

import android.view.View;

import com.twitter.sdk.android.tweetui.internal.VideoControlView;

public final class PlayPauseClickListener implements View.OnClickListener {
    public final VideoControlView controlView;

    public PlayPauseClickListener(VideoControlView videoControlView) {
        this.controlView = videoControlView;
    }

    @Override
    public final void onClick(View view) {
        VideoControlView videoControlView = this.controlView;
        if (videoControlView.a.isPlaying()) {
            videoControlView.a.pause();
        } else {
            videoControlView.a.start();
        }
        // Runs after either branch, so c() always sees the new play state.
        videoControlView.c();
    }
}
