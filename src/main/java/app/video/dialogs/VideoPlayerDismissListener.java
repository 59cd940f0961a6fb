/*
 * A stateless dialog button handler shared through one static instance that dismisses the dialog
 * on any button; unlike cancel(), dismiss() does not run a cancel listener.
 */
package app.video.dialogs;

import android.content.DialogInterface;

import com.pririvik.androidapp.activities.exoplayer.VideoPlayerActivity;

public final class VideoPlayerDismissListener implements DialogInterface.OnClickListener {
    public static final VideoPlayerDismissListener INSTANCE = new VideoPlayerDismissListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int zeroConstant = VideoPlayerActivity.ZERO_CONSTANT;
        dialogInterface.dismiss();
    }
}
