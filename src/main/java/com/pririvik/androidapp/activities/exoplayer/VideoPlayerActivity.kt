/*
 * Plays a DASH video stream passed in through the launching intent and shows its title, date,
 * time, HTML description and favorite state beside the player. onCreate binds the views, wires the
 * click listeners and view-model observers, and snapshots the layout into a ConstraintSet;
 * onResume then reads the intent extras, builds a fresh ExoPlayer for the URL and fills the views.
 * An OrientationEventListener, enabled only while the configuration is not portrait, moves between
 * full screen and the normal layout as the device is rotated.
 */
package com.pririvik.androidapp.activities.exoplayer

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.hardware.SensorManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.DisplayMetrics
import android.util.Log
import android.view.OrientationEventListener
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.ViewModelProviders

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.homeactivity.HomeActivity
import com.pririvik.androidapp.activities.homeactivity.VideosViewModel
import com.pririvik.androidapp.utils.GlobalConstants
import com.pririvik.androidapp.utils.GlobalObjects
import com.pririvik.androidapp.utils.WTTDateUtils
import com.pririvik.androidapp.utils.WTTNetworkState

import app.video.dialogs.FavoriteClickListener
import app.video.dialogs.FavoriteResponseObserver
import app.video.dialogs.FavoriteStateObserver
import app.video.dialogs.OrientationClickListener
import app.video.dialogs.ShareClickListener

class VideoPlayerActivity : AppCompatActivity() {
    var isActivityLaunchedFromDeepLink = false
    var exoPlayerView: PlayerView? = null
    var playerV2: ExoPlayer? = null
    private var videoUrl: String? = null
    private var progressBar: ProgressBar? = null // to show progress bar
    private var playerContainer: ConstraintLayout? = null
    var videoTitle: String? = null
    private var contentId: String? = null
    var iv_fullScreen: ImageView? = null
    /**
     * Display width in pixels, read once in onCreate; enterFullScreen uses it as the player
     * container's height.
     */
    private var screenWidth = 0
    var isFullScreenMode = false
    var rootLayout: ConstraintLayout? = null
    /**
     * Appended to every non-empty videoURL extra before the URL is parsed, so the DASH source
     * always requests the suffixed address, while rawVideoUrl keeps the unsuffixed one.
     */
    private val formatSuffix = "(format=mpd-time-csf)"
    var mOrientationListener: OrientationEventListener? = null
    /**
     * Copy of rootLayout's constraints taken at the end of onCreate; exitFullScreen reapplies it,
     * so it must not be called before onCreate finishes.
     */
    var constraints: ConstraintSet? = null

    //Enter FullScreen
    fun enterFullScreen() {
        iv_fullScreen!!.setImageDrawable(resources.getDrawable(R.drawable.iv_fullscreen_exit_24))
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN)
        // Sets the container height to the width measured in onCreate, e.g. 1080 px on a display
        // 1080 px wide at launch.
        playerContainer!!.layoutParams.height = screenWidth
        isFullScreenMode=true
    }

    fun exitFullScreen() {
        iv_fullScreen!!.setImageDrawable(resources.getDrawable(R.drawable.ic_fullscreen_24))
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        // A default width and height of MATCH_CONSTRAINT_SPREAD let the container fill its
        // constraints again, replacing the fixed height from enterFullScreen once applyTo runs.
        constraints!!.constrainDefaultWidth(R.id.player_container, 0)
        constraints!!.constrainDefaultHeight(R.id.player_container, ConstraintSet.MATCH_CONSTRAINT_SPREAD)
        constraints!!.applyTo(rootLayout)
    }


    /**
     * Read by the orientation listener: while true, near-upright readings don't force portrait.
     * Landscape readings set it back to false.
     */
    var portraitAvoided = false


    override fun onBackPressed() {
        // When opened from a deep link, back starts HomeActivity and finishes this screen instead
        // of returning to whatever screen lay underneath.
        if (isActivityLaunchedFromDeepLink) {
            val i = Intent(this, HomeActivity::class.java)
            startActivity(i)
            finish()
        }
        else
            super.onBackPressed()
    }

    /**
     * Android delivers this callback only if the activity handles these configuration changes
     * itself. The sensor listener is disabled in onCreate, so it starts tracking only after the
     * configuration first becomes non-portrait, and it stops again whenever portrait returns.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            mOrientationListener!!.disable()
        } else {
            (mOrientationListener as OrientationEventListener).enable()
        }
    }

    /**
     * Set to true when the id is in GlobalObjects.favoriteVideosHashMap; nothing in this class
     * sets it back to false.
     */
    var isThisFavoriteVideo = false

    var videosViewModel: VideosViewModel? = null
    var favoriteIcon: ImageView? = null
    var favoriteText: TextView? = null

    var shareBtn: ConstraintLayout? = null
    var date: TextView? = null
    var time: TextView? = null
    var title: TextView? = null
    var description: TextView? = null
    var loading: ProgressBar? = null
    var descriptionText: String? = ""
    var dateText: String = ""
    var timeText: String = ""

    var videoIdForCall: String? = ""
    var dateTime: String? = ""
    var rawVideoUrl:String?=""

    /**
     * Rereads the intent extras on every resume. Empty or missing extras leave the earlier values
     * in place.
     */
    override fun onResume() {
        super.onResume()
        val intent = intent

        if (intent?.getStringExtra(GlobalConstants.VIDEO_TITLE) != null)
            if (intent?.getStringExtra(GlobalConstants.VIDEO_TITLE)!!.length != 0)
                videoTitle = intent?.getStringExtra(GlobalConstants.VIDEO_TITLE)
        if (intent?.getStringExtra(GlobalConstants.VIDEO_ID) != null)
            if (intent?.getStringExtra(GlobalConstants.VIDEO_ID)!!.length != 0) {
                // contentId holds the extra key itself, so the next line reads the same VIDEO_ID
                // extra that was checked above.
                contentId = GlobalConstants.VIDEO_ID
                videoIdForCall = intent.getStringExtra(contentId);
                if (GlobalObjects.favoriteVideosHashMap != null) {
                    if (GlobalObjects.favoriteVideosHashMap!!.containsKey(intent.getStringExtra(GlobalConstants.VIDEO_ID))) {
                        isThisFavoriteVideo = true
                    }
                }
            }

        if (intent?.getStringExtra("videoURL") != null)
            if (intent?.getStringExtra("videoURL")!!.length != 0) {
                rawVideoUrl =  intent?.getStringExtra("videoURL")
                videoUrl = intent?.getStringExtra("videoURL") + formatSuffix

                if (videoUrl != null) {
                    val uri = Uri.parse(videoUrl)
                    // onPause and onStop only stop the player, so each resume releases the old one
                    // and builds a new player; playback therefore starts again from the beginning.
                    playerV2?.release()
                    playerV2 = ExoPlayer.Builder(this).build()
                    exoPlayerView?.player = playerV2
                    val dataSourceFactory = DefaultHttpDataSource.Factory()
                    val mediaSource: DashMediaSource = DashMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(MediaItem.fromUri(uri))
                    playerV2?.setMediaSource(mediaSource)
                    playerV2?.prepare()
                    playerV2?.play()
                }

                val videoTitle=videoUrl!!
                val params: MutableMap<String, String?> = HashMap()
                params["video_url"] = videoTitle
                params["content_id"] = contentId

            }
        if (intent?.getStringExtra("description") != null)
            if (intent?.getStringExtra("description")!!.length != 0)
                descriptionText = intent?.getStringExtra("description")

        // dateText and timeText change only when a non-empty dateTime extra is present; otherwise
        // they keep their earlier values, which start as empty strings.
        if (intent?.getStringExtra("dateTime") != null)
            if (intent?.getStringExtra("dateTime")!!.length != 0) {
                dateTime = intent?.getStringExtra("dateTime")
                timeText = WTTDateUtils.getTimeFromDateForFavoriteVideos(dateTime)
                dateText = WTTDateUtils.getFormattedDate(dateTime)
            }

        //To check whether activity launched from deep link or not...
        if (intent?.getBooleanExtra("isActivityLaunchedFromDeepLink", false) == true)
            isActivityLaunchedFromDeepLink = true

        //set Values to VIEWS....
        title!!.text = videoTitle
        date!!.text = dateText
        time!!.text = timeText
        // From API 24 the flags overload of Html.fromHtml is used, with legacy mode; older
        // versions use the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            description!!.text = Html.fromHtml(descriptionText, Html.FROM_HTML_MODE_LEGACY)
        else
            description!!.text = Html.fromHtml(descriptionText)


        // Orange tint plus the "favorited" string for favorites; otherwise the outline icon and
        // the add-to-favorite string.
        if (isThisFavoriteVideo) {
            favoriteIcon!!.setImageResource(R.drawable.favorite)
            favoriteIcon!!.setColorFilter(Color.parseColor("#FF7F00"))
            favoriteText!!.text = resources.getString(R.string.favorited)
        } else {
            favoriteIcon!!.setImageResource(R.drawable.favourite_stroke)
            favoriteText!!.text = resources.getString(R.string.add_to_favorite)
        }
        // Only warns the user; the player is still built and prepared without a connection.
        if (!WTTNetworkState.checkConnection(this)) {
            Toast.makeText(this, "Can't connect to Internet right now. Please try again", Toast.LENGTH_LONG)
                .show()
        }
        // Needs playerV2 to be built. If no resume had a non-empty videoURL extra, no listener is
        // attached.
        if (playerV2 != null) onPlayerStateChanged()
    }


    /**
     * setContentView has to run before every findViewById here and before the ConstraintSet clone
     * at the end.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_player2)
        videosViewModel = ViewModelProviders.of(this).get(VideosViewModel::class.java)
        rootLayout = findViewById(R.id.rootLayout)
        exoPlayerView = findViewById(R.id.videoPlayer)
        progressBar = findViewById(R.id.progress_bar)
        progressBar?.visibility = View.VISIBLE
        iv_fullScreen = findViewById(R.id.iv_full_screen)
        playerContainer = findViewById(R.id.player_container)


        favoriteIcon = findViewById(R.id.favoriteIcon)
        favoriteText = findViewById(R.id.tv_addToFavorite)
        shareBtn = findViewById(R.id.shareBtn);
        time = findViewById(R.id.tv_time)
        date = findViewById(R.id.date)
        title = findViewById(R.id.title)
        description = findViewById(R.id.description)
        loading = findViewById(R.id.loading)
        // The separate loading bar starts hidden, while progressBar starts visible until the
        // player listener reports READY.
        loading?.visibility = View.GONE


        //Calculate Screen Width
        val displayMetrics = DisplayMetrics()
        // Measured once at creation, so later rotations don't update screenWidth.
        this.windowManager.defaultDisplay.getMetrics(displayMetrics)
        screenWidth = displayMetrics.widthPixels

        setStatusBarColor()


        //To initialise orientation Listener to check orientation of screen
        mOrientationListener = object : OrientationEventListener(
            this,
            SensorManager.SENSOR_DELAY_NORMAL
        ) {
            // Degrees run clockwise from 0. For example, 90 requests reverse landscape, 270
            // requests landscape, 180 matches neither inner branch and changes nothing, and 10 or
            // 350 fall outside 45..315 and return to portrait.
            override fun onOrientationChanged(orientation: Int) {
                Log.e("Orientation", "Orientation changed to $orientation")
                // ORIENTATION_UNKNOWN is reported when the device lies flat; ignoring it keeps the
                // current orientation.
                if (orientation != ORIENTATION_UNKNOWN) {
                    if (orientation in 45..315) {
                        if (orientation < 135) {
                            this@VideoPlayerActivity.requestedOrientation =  ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                            enterFullScreen()
                            portraitAvoided = false
                        } else if (orientation >= 225) {
                            this@VideoPlayerActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                            enterFullScreen()
                            portraitAvoided = false
                        }
                    }
                    else if (!portraitAvoided) {
                        this@VideoPlayerActivity.requestedOrientation =
                            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        exitFullScreen()
                    }
                }
            }
        }
        (mOrientationListener as OrientationEventListener).disable()
        //OnClickListener
        iv_fullScreen!!.setOnClickListener(OrientationClickListener(this))
        favoriteIcon!!.setOnClickListener(
            FavoriteClickListener(
                this
            )
        )
        shareBtn!!.setOnClickListener(ShareClickListener(this));
        // The view model's add/remove-favorite result and its favorites-list result are handled by
        // observers that receive this activity. Both are tied to the activity's lifecycle.
        videosViewModel!!.observeAddRemoveFavoriteVideoResponse().observe(
            this,
            FavoriteResponseObserver(this)
        )
        videosViewModel!!.observeFavoriteVideosListResponse().observe(
            this,
            FavoriteStateObserver(this)
        )


         constraints = ConstraintSet()
        // Cloning must follow setContentView so the set records the layout as first inflated,
        // which is the state exitFullScreen restores.
        constraints!!.clone(rootLayout)
    }

    override fun onStop() {
        super.onStop()
        // stop is also called in onPause; calling it a second time here on an already stopped
        // player is harmless.
        playerV2?.stop()
    }

    override fun onPause() {
        super.onPause()
        playerV2?.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Switches off the sensor callbacks before the player is released, so no later rotation
        // requests a new orientation for the destroyed activity.
        if (mOrientationListener != null) mOrientationListener!!.disable()
        playerV2?.release()
    }

    /**
     * Registers a listener on the current player that shows progressBar while buffering and hides
     * it once ready. IDLE and ENDED leave the bar as it is.
     */
    fun onPlayerStateChanged() {
        playerV2!!.addListener(object : Player.Listener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                when (playbackState) {
                    Player.STATE_BUFFERING -> {
                        progressBar?.visibility = View.VISIBLE
                    }
                    Player.STATE_READY -> {
                        progressBar?.visibility = View.GONE
                    }
                }
            }
        })
    }

    fun setStatusBarColor(){
        val window = window
        // Without FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS the window doesn't draw the bar colors set on
        // the next two lines.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = resources.getColor(R.color.Black_Color)
        window.navigationBarColor = resources.getColor(R.color.Black_Color)
    }
    companion object {
        const val ZERO_CONSTANT = 0
    }
}
