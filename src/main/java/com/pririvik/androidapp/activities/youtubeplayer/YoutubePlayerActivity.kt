/*
 * Shows one video in a WebView-hosted YouTube embed, with its title, formatted date and time, HTML
 * description and favourite state, all read from the launching intent. onCreate reads the extras,
 * decides isFavorite from the global favourites map and starts loadVideo; favourite taps and
 * sharing go to listeners that receive this activity. Network calls use this activity as their
 * IAzureServiceResponse callback, and each reply is routed by its service tag to a parser on a
 * background coroutine. The WebView is paused, resumed and destroyed along with the activity.
 */
package com.pririvik.androidapp.activities.youtubeplayer

import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.gson.JsonObject
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.homeactivity.HomeActivity
import com.pririvik.androidapp.activities.homeactivity.dto.favoriteVideodto.FavoriteVideosListResponse
import com.pririvik.androidapp.networkutility.AzureNetworkUtility
import com.pririvik.androidapp.networkutility.interfaces.IAzureServiceResponse
import com.pririvik.androidapp.utils.GlobalConstants
import com.pririvik.androidapp.utils.GlobalObjects
import com.pririvik.androidapp.utils.WTTDateUtils
import app.youtube.favorites.FavoriteClickListener
import app.youtube.favorites.FavoriteVideoParser
import app.youtube.favorites.FavoriteVideosParser
import app.youtube.favorites.HideProgressRunnable
import app.youtube.favorites.ShareClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Plays a YouTube video (extra "videoURL": a youtube.com or youtu.be link) in the embedded web
 * player, with its title, date and description, a favourite toggle and a share button. Favourites
 * are changed here directly; the replies go through the parsers of app.youtube.favorites.
 */
class YoutubePlayerActivity : AppCompatActivity(), IAzureServiceResponse {

    var progressBar: ProgressBar? = null
    var isFavorite = false
    var videoId: String? = null
    var videoUrl: String? = null
    var videoDateTime: String? = null
    var videoTitle: String? = null
    var videoDescription: String? = null
    var favoriteVideos: ArrayList<FavoriteVideosListResponse?>? = null
    var isActivityLaunchedFromDeepLink = false

    private var webView: WebView? = null
    private var fullScreenView: View? = null
    private var favoriteIconView: ImageView? = null
    private var favoriteTextView: TextView? = null
    private var shareBtn: ConstraintLayout? = null
    private var titleView: TextView? = null
    private var dateView: TextView? = null
    private var timeView: TextView? = null
    private var descriptionView: TextView? = null

    private val updateFavoriteServiceTag = "YOUTUBE_UPDATE_FAVORITE_VIDEO"
    private val favoriteVideosServiceTag = "YOUTUBE_FAVORITE_VIDEOS_LIST"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_youtube_player)
        webView = findViewById(R.id.webView)
        progressBar = findViewById(R.id.progress_bar)
        favoriteIconView = findViewById(R.id.favoriteIcon)
        favoriteTextView = findViewById(R.id.tv_addToFavorite)
        shareBtn = findViewById(R.id.shareBtn)
        titleView = findViewById(R.id.title)
        dateView = findViewById(R.id.date)
        timeView = findViewById(R.id.tv_time)
        descriptionView = findViewById(R.id.description)

        videoUrl = intent.getStringExtra("videoURL")
        videoTitle = intent.getStringExtra(GlobalConstants.VIDEO_TITLE)
        videoId = intent.getStringExtra(GlobalConstants.VIDEO_ID)
        videoDateTime = intent.getStringExtra("dateTime")
        videoDescription = intent.getStringExtra("description")
        isActivityLaunchedFromDeepLink = intent.getBooleanExtra("isActivityLaunchedFromDeepLink", false)
        // A null videoId or a missing map both count as not favourite; otherwise the map's
        // membership of videoId decides.
        isFavorite = videoId != null && GlobalObjects.favoriteVideosHashMap?.containsKey(videoId) == true

        titleView?.text = videoTitle
        // Date and time stay unset when the extra is null or empty, so the formatters never see a
        // blank value.
        if (!videoDateTime.isNullOrEmpty()) {
            dateView?.text = WTTDateUtils.getFormattedDate(videoDateTime)
            timeView?.text = WTTDateUtils.getTimeFromDateForFavoriteVideos(videoDateTime)
        }
        // The flagged fromHtml exists from API 24 on, and older devices use the one-argument form.
        // A missing description renders as empty text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            descriptionView?.text = Html.fromHtml(videoDescription ?: "", Html.FROM_HTML_MODE_LEGACY)
        else
            descriptionView?.text = Html.fromHtml(videoDescription ?: "")
        showFavoriteState()

        favoriteIconView?.setOnClickListener(FavoriteClickListener(this))
        shareBtn?.setOnClickListener(ShareClickListener(this))
        setStatusBarColor()
        loadVideo()
    }

    /**
     * The video plays in YouTube's embedded player; the spinner goes once the page has loaded.
     */
    private fun loadVideo() {
        val key = youtubeVideoKey(videoUrl)
        // A link with no usable id shows a toast and stops, leaving the WebView blank.
        if (key.isNullOrEmpty()) {
            progressBar?.visibility = View.GONE
            Toast.makeText(this, "This video cannot be played.", Toast.LENGTH_LONG).show()
            return
        }
        progressBar?.visibility = View.VISIBLE
        webView?.settings?.javaScriptEnabled = true
        // Lets the autoplay=1 embed start without a tap; JavaScript is needed for the embedded
        // player to run.
        webView?.settings?.mediaPlaybackRequiresUserGesture = false
        webView?.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                runOnUiThread(HideProgressRunnable(this@YoutubePlayerActivity))
            }
        }
        // The embedded player's full-screen button hands its view over here: it covers the
        // screen in landscape until the player leaves full screen.
        webView?.webChromeClient = object : WebChromeClient() {
            override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                // Kept so onHideCustomView can remove the same view. The decor view is cast to
                // FrameLayout so the player can be laid over the whole window.
                fullScreenView = view
                (window.decorView as FrameLayout).addView(view, FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }

            override fun onHideCustomView() {
                (window.decorView as FrameLayout).removeView(fullScreenView)
                fullScreenView = null
                // Leaving full screen always forces portrait rather than restoring the orientation
                // held before.
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
        // The key is URI-encoded so quotes or ampersands in it cannot break the src attribute or
        // add query parameters.
        val html = "<html><body style=\"margin:0;background:#000000;\">" +
                "<iframe width=\"100%\" height=\"100%\" src=\"https://www.youtube.com/embed/${Uri.encode(key)}?autoplay=1&playsinline=1\" " +
                "frameborder=\"0\" allow=\"autoplay; encrypted-media\" allowfullscreen></iframe></body></html>"
        // The YouTube base URL gives the inline page YouTube's origin rather than an empty one.
        webView?.loadDataWithBaseURL("https://www.youtube.com", html, "text/html", "UTF-8", null)
    }

    /**
     * The id of the video in a watch link (?v=), a youtu.be link or an embed link.
     */
    private fun youtubeVideoKey(url: String?): String? {
        if (url.isNullOrEmpty()) return null
        val uri = Uri.parse(url.trim())
        // The link is trimmed before parsing. The v query value wins, else the last path segment
        // is used: watch?v=abc123, youtu.be/abc123 and /embed/abc123 all give abc123, and a link
        // with no path gives null.
        return uri.getQueryParameter("v") ?: uri.lastPathSegment
    }

    private fun showFavoriteState() {
        // Runs only from onCreate; after that the views are reachable through getFavoriteIcon and
        // getFavoriteText.
        if (isFavorite) {
            favoriteIconView?.setImageResource(R.drawable.favorite)
            favoriteIconView?.setColorFilter(Color.parseColor("#FF7F00"))
            favoriteTextView?.text = resources.getString(R.string.favorited)
        } else {
            favoriteIconView?.setImageResource(R.drawable.favourite_stroke)
            favoriteTextView?.text = resources.getString(R.string.add_to_favorite)
        }
    }

    /**
     * Public accessors for state and views, which FavoriteClickListener, ShareClickListener and
     * the parsers can reach since each of them receives this activity.
     */
    fun getVideoIdForCall(): String? {
        return videoId
    }

    fun isThisFavoriteVideo(): Boolean {
        return isFavorite
    }

    fun setThisFavoriteVideo(favorite: Boolean) {
        isFavorite = favorite
    }

    fun getFavoriteIcon(): ImageView? {
        return favoriteIconView
    }

    fun getFavoriteText(): TextView? {
        return favoriteTextView
    }

    fun callAddOrUpdateFavoriteVideo(videoId: String?, favoriteValue: Boolean) {
        // favoriteValue is appended straight after the resource URL, so that string must end with
        // the parameter that takes it, for example ...true&user_adid=<AD_ID>&videoID=<id>. The
        // body is an empty JSON object.
        val url: String = getString(R.string.azure_add_remove_favorite_video)
        val usersModel = GlobalObjects.getUserModelFromPrefs(0)
        AzureNetworkUtility(this, updateFavoriteServiceTag).hitService(
            "$url$favoriteValue&user_adid=${usersModel.AD_ID}&videoID=$videoId",
            JsonObject(),
            2
        )
        // The refresh flag is raised as soon as the request is sent, before any reply arrives, and
        // stays set even if the call later fails.
        GlobalConstants.IS_FAVORITE_VIDEO_API_REFRESH_REQUIRED = true
    }

    fun callGetFavoriteVideosList() {
        val url: String = getString(R.string.azure_get_favorite_videos_list)
        val usersModel = GlobalObjects.getUserModelFromPrefs(0)
        val niu = AzureNetworkUtility(this, favoriteVideosServiceTag)
        // this service answers with a JSON array
        niu.isJSONArrayType(true)
        // The user's AD_ID is appended to the resource URL, and no body is sent.
        niu.hitService("$url${usersModel.AD_ID}", null, 0)
    }

    override fun onAzureServiceResponse(result: String?, type: String?) {
        // A null reply is passed on as an empty string, and tags other than the two handled here
        // are ignored. Each parser runs on Dispatchers.Default, off the main thread.
        val response = result ?: ""
        if (type.equals(updateFavoriteServiceTag)) {
            CoroutineScope(Dispatchers.Default).launch {
                FavoriteVideoParser(response, this@YoutubePlayerActivity).parse()
            }
        } else if (type.equals(favoriteVideosServiceTag)) {
            CoroutineScope(Dispatchers.Default).launch {
                FavoriteVideosParser(this@YoutubePlayerActivity, response).parse()
            }
        }
    }

    override fun onAzureServiceError(error: String?) {
        // Any failure from either call hides the spinner and shows the same generic toast.
        runOnUiThread(HideProgressRunnable(this))
        Toast.makeText(this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show()
    }

    override fun onBackPressed() {
        // When the screen was launched from a deep link, back opens HomeActivity and finishes this
        // one instead of taking the default back behaviour.
        if (isActivityLaunchedFromDeepLink) {
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
        } else
            super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // Pauses the WebView's extra processing while the activity is not in front; onResume
        // undoes it.
        webView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }

    override fun onDestroy() {
        // Destroyed before super.onDestroy, so the WebView is released while the activity is still
        // being torn down.
        webView?.destroy()
        super.onDestroy()
    }

    fun setStatusBarColor() {
        // statusBarColor and navigationBarColor only take effect when the window draws the system
        // bar backgrounds, so the flag is set first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = resources.getColor(R.color.Black_Color)
        window.navigationBarColor = resources.getColor(R.color.Black_Color)
    }
}
