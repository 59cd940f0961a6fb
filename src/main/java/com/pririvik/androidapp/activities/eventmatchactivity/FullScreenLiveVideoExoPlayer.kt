/*
 * Plays a live DASH stream with ExoPlayer in its own activity. onCreate reads the stream URL from
 * the launching intent, builds the player and wires the click handlers. onResume then starts
 * playback and attaches a buffering listener; onPause and onStop stop the player, and onDestroy
 * releases it. The player, its view and the isFullScreen flag live in public fields of this
 * activity, which every click listener receives. While isFullScreen is set, back restores the
 * embedded layout instead of closing.
 */
package com.pririvik.androidapp.activities.eventmatchactivity

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.pririvik.androidapp.R
import com.pririvik.androidapp.utils.GlobalUtils
import app.match.listeners.ExitPlayerClickListener
import app.match.listeners.PlayLiveUrlClickListener
import app.match.listeners.PlayerFullscreenToggleClickListener

class FullScreenLiveVideoExoPlayer : AppCompatActivity() {
    var playerView: PlayerView? = null
    private var exoPlayer: ExoPlayer? = null
    var streamUrl: String? = null
    private var progressBar: ProgressBar? = null
    var screenWidth : Int = 0
    private var playButton: ImageView? = null
    var isFullScreen: Boolean = false
    var ivFullScreen : ImageView? = null
    var matchConstraintLayout : ConstraintLayout? = null
    var headerLayout : ConstraintLayout? = null
    var tvClose : TextView? = null

    /**
     * Returns early when no URL was passed, leaving the player idle. Otherwise a fixed format
     * suffix is appended to the URL and the result is wrapped in a DASH source over HTTP; the
     * source must be set before prepare, and prepare must run before play.
     */
    fun startPlayback() {
        if (streamUrl == null) {
            return
        }
        val uri = Uri.parse(streamUrl + "(format=mpd-time-csf)")
        playerView?.setPlayer(exoPlayer)
        val defaultHttpDataSourceFactory = DefaultHttpDataSource.Factory()
        var mediaSource =
            DashMediaSource.Factory(defaultHttpDataSourceFactory).createMediaSource(
                MediaItem.fromUri(uri)
            )
        exoPlayer?.setMediaSource(mediaSource)
        exoPlayer?.prepare()
        exoPlayer?.play()
    }


    /**
     * In full-screen mode, back only restores the embedded layout: portrait orientation, a width
     * spread across its constraints, a height of 210 dp converted to pixels, the enter-full-screen
     * icon and a visible header. Otherwise the activity closes as usual.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    override fun onBackPressed() {
        if (isFullScreen) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            val constraintSet: ConstraintSet = ConstraintSet()
            constraintSet.clone(matchConstraintLayout)
            constraintSet.constrainDefaultWidth(
                R.id.exoPlayer,
                ConstraintSet.MATCH_CONSTRAINT_SPREAD
            )
            constraintSet.constrainHeight(
                R.id.exoPlayer,
                GlobalUtils.dpToPx(210)
            )
            constraintSet.applyTo(matchConstraintLayout);
            ivFullScreen?.setImageDrawable(resources.getDrawable(R.drawable.ic_fullscreen_24))
            isFullScreen = false
            headerLayout?.visibility = View.VISIBLE

        } else {
            super.onBackPressed()
        }
    }

    private var stateListener: Player.Listener? = null

    /**
     * Removes any listener left from an earlier call before adding a new one, so repeated resumes
     * keep only one. The progress bar shows while buffering and hides once ready; other states
     * leave it unchanged. exoPlayer must already be built.
     */
    fun onPlayerStateChanged() {
        stateListener?.let { exoPlayer!!.removeListener(it) }
        stateListener = object : Player.Listener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                when (playbackState) {
                    Player.STATE_BUFFERING -> progressBar?.visibility = View.VISIBLE
                    Player.STATE_READY -> progressBar?.visibility = View.GONE
                    else -> {}
                }
            }
        }
        exoPlayer!!.addListener(stateListener!!)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exo_player)
        // Keeps the display awake and dismisses the keyguard while this screen is shown.
        window.addFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
        )
        val intent: Intent? = intent
        // Without this extra, streamUrl stays null and startPlayback never starts anything.
        if (intent?.getStringExtra("STREAMING_URL") != null) {
            streamUrl = intent?.getStringExtra("STREAMING_URL")
        }
        if (intent?.getStringExtra("EVENT_ID_VIDEO") != null) {
            intent?.getStringExtra("EVENT_ID_VIDEO")
        }
        exoPlayer = ExoPlayer.Builder(this).build()
        playerView = findViewById(R.id.exoPlayer)
        progressBar = findViewById(R.id.progressBar)
        ivFullScreen = findViewById(R.id.ivFullScreen)
        headerLayout = findViewById(R.id.headerLayout)
        tvClose = findViewById(R.id.tvClose)
        playButton = findViewById(R.id.exo_play)
        matchConstraintLayout = findViewById(R.id.matchConstraintLayout)

        // Each listener is handed this activity rather than individual views.
        tvClose?.setOnClickListener(ExitPlayerClickListener(this))
        playButton?.setOnClickListener(PlayLiveUrlClickListener(this))
        ivFullScreen?.setOnClickListener(PlayerFullscreenToggleClickListener(this))
        progressBar?.getProgressDrawable()?.setColorFilter(Color.YELLOW, PorterDuff.Mode.SRC_IN)

        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        screenWidth = displayMetrics.widthPixels;
        GlobalUtils.dpToPx(screenWidth)


        // Stays hidden until the state listener reports buffering.
        progressBar?.setVisibility(View.GONE)

    }

    /**
     * Releases the player and clears the reference, so the safe-call uses elsewhere do nothing
     * after destruction.
     */
    override fun onDestroy() {
        exoPlayer?.release()
        exoPlayer = null
        super.onDestroy()
    }

    /**
     * Both onPause and onStop stop the player, which leaves it idle; onResume therefore sets the
     * source and prepares it again instead of just resuming.
     */
    override fun onPause() {
        super.onPause()
        exoPlayer?.stop()
    }

    /**
     * Playback starts here rather than in onCreate, so it restarts each time the activity returns
     * to the foreground.
     */
    override fun onResume() {
        super.onResume()
        startPlayback()
        onPlayerStateChanged()
    }

    override fun onStop() {
        super.onStop()
        exoPlayer?.stop()
    }

    companion object {
        const val defaultValue: Int = 0
    }
}
