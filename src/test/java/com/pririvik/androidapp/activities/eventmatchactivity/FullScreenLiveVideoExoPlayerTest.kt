/*
 * Tests the standalone live video screen. It opens with a stream URL and an event id, hands the
 * player a media item for that stream, and toggles full screen. Back leaves full screen first,
 * restoring portrait, the header and the 210 dp inline height; only the close view then finishes
 * the screen.
 */
package com.pririvik.androidapp.activities.eventmatchactivity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.view.View
import com.google.android.exoplayer2.ExoPlayer
import com.pririvik.androidapp.R
import com.pririvik.androidapp.utils.GlobalUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FullScreenLiveVideoExoPlayerTest {

    @Test
    fun playsTheStreamTogglesFullScreenAndBackLeavesItFirst() {
        val activity = Robolectric.buildActivity(FullScreenLiveVideoExoPlayer::class.java,
            Intent(RuntimeEnvironment.getApplication(), FullScreenLiveVideoExoPlayer::class.java)
                .putExtra("STREAMING_URL", "https://media.example/live/2629-101.ism/manifest")
                .putExtra("EVENT_ID_VIDEO", "2629")).setup().get()
        val player = activity.playerView!!.player as ExoPlayer
        // The manifest URL from the extra gains (format=mpd-time-csf) before it reaches the
        // player.
        assertEquals("https://media.example/live/2629-101.ism/manifest(format=mpd-time-csf)",
            player.currentMediaItem!!.localConfiguration!!.uri.toString())
        activity.ivFullScreen!!.performClick()
        assertTrue(activity.isFullScreen)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.requestedOrientation)
        assertEquals(View.GONE, activity.headerLayout!!.visibility)
        activity.onBackPressed()
        assertFalse(activity.isFullScreen)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.requestedOrientation)
        assertEquals(View.VISIBLE, activity.headerLayout!!.visibility)
        assertEquals(GlobalUtils.dpToPx(210), activity.playerView!!.layoutParams.height)
        assertFalse(activity.isFinishing)
        // Once full screen is left, the close view, not back, finishes the screen.
        activity.findViewById<View>(R.id.tvClose).performClick()
        assertTrue(activity.isFinishing)
    }
}
