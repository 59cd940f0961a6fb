/*
 * Drives the welcome-video screen through its lifecycle with Robolectric's ShadowVideoView. The
 * bundled raw video starts on launch, and pausing then resuming keeps the playback position. Back
 * is ignored. Only the video's completion reveals the return-home button, which opens the home
 * screen and finishes this one.
 */
package com.pririvik.androidapp.activities.welcomevideoactivity

import android.view.View
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.homeactivity.HomeActivity
import com.pririvik.androidapp.utils.MyVideoView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVideoView

@RunWith(RobolectricTestRunner::class)
class BranoTecActivityTest {

    @Test
    fun welcomeVideoPlaysThenReturnsHome() {
        val controller = Robolectric.buildActivity(BranoTecActivity::class.java).setup()
        val activity = controller.get()
        val video = shadowOf(activity.findViewById<MyVideoView>(R.id.videoView))
        // The expected URI joins the package name and the raw resource id, the form the activity
        // must use to play a bundled video.
        assertEquals("android.resource://" + activity.packageName + "/" + R.raw.world_table_tennis_players_video_new,
            video.videoURIString)
        assertEquals(ShadowVideoView.START, video.currentVideoState)
        val returnHome = activity.findViewById<View>(R.id.tvReturnHome)
        assertEquals(View.GONE, returnHome.visibility)

        // pause and resume keep the position
        activity.findViewById<MyVideoView>(R.id.videoView).seekTo(4200)
        // controller.pause() runs onPause, which must pause the video; resume must then restart it
        // from 4200 rather than from zero.
        controller.pause()
        assertEquals(ShadowVideoView.PAUSE, video.currentVideoState)
        controller.resume()
        assertEquals(4200, activity.findViewById<MyVideoView>(R.id.videoView).currentPosition)
        assertEquals(ShadowVideoView.START, video.currentVideoState)

        // back does nothing
        activity.onBackPressed()
        assertFalse(activity.isFinishing)

        // Completion is simulated by calling the listener the activity registered on the video;
        // null is passed for the player, so that listener must not touch its argument.
        video.onCompletionListener.onCompletion(null)
        assertEquals(View.VISIBLE, returnHome.visibility)
        returnHome.performClick()
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
