/*
 * Plays a bundled raw video full screen, without a title bar. Finishing or skipping is handed to
 * listeners given this activity. The position is saved in onPause and restored in onResume, so
 * playback resumes rather than restarts. The back key does nothing.
 */
package com.pririvik.androidapp.activities.welcomevideoactivity

import android.net.Uri
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.MediaController
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.pririvik.androidapp.R
import com.pririvik.androidapp.utils.MyVideoView
import app.branotec.listeners.VideoCompletionListener
import app.branotec.listeners.BranoTecSkipClickListener

class BranoTecActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate, which runs before onPause and onResume touch it.
     */
    lateinit var videoView: MyVideoView
    private var videoUri: Uri? = null
    var returnHomeTextView: TextView? = null

    /**
     * Null until the first onPause, so the first onResume after onCreate starts without seeking.
     */
    private var savedPosition: Int? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before setContentView, which fixes the window's features.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_welcome_video)

        videoView = findViewById<MyVideoView>(R.id.videoView)
        returnHomeTextView = findViewById(R.id.tvReturnHome)

        // Convert the video into Uri
        videoUri =
            Uri.parse("android.resource://" + packageName + "/" + R.raw.world_table_tennis_players_video_new)


        // Set the Video Uri into VideoView
        videoView.setVideoURI(videoUri)

        // Create a media controller; it is not attached to the video view
        val mc = MediaController(this)

        // Starts the video playback
        videoView.start()

        // The completion listener receives the activity.
        videoView.setOnCompletionListener(VideoCompletionListener(this))

        //skip and navigate to next screen
        returnHomeTextView?.setOnClickListener(BranoTecSkipClickListener(this))
    }

    override fun onPause() {
        super.onPause()
        // Read the position before pausing, so onResume can seek back to it.
        savedPosition = videoView.currentPosition
        videoView.pause()
    }

    override fun onResume() {
        super.onResume()
        savedPosition?.let { videoView.seekTo(it) }
        videoView.start()
    }


    /**
     * No super call, so the system back action never runs and this screen stays until other code
     * moves on.
     */
    override fun onBackPressed() {
        //disable back press
    }


}
