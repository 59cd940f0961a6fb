/*
 * Loads the video feed, the user's favourite videos and single video details over the network, and
 * publishes each result through its own LiveData. callVideosListService either replays the cached
 * first-page feed JSON or sends a request tagged for the first or a later page. onServiceResponse
 * routes each reply by that tag into launchFeedParsing, which parses in the background and, for
 * the videos view, puts a FAVORITES section ahead of the feed rows. That section is built from
 * favoriteVideos, so favourites must be loaded through callGetFavoriteVideosList before the feed
 * is parsed. isVideoRequest and isCalledFromVideosView are written on every feed call and read
 * when its reply arrives, so the reply is handled with the flags of the latest call.
 */
package com.pririvik.androidapp.activities.homeactivity

import android.app.Application
import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import app.async.FavoriteVideoParser
import app.async.FavoriteVideosParser
import app.async.VideoDetailLoader
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.homeactivity.dto.favoriteVideodto.FavoriteVideoResponse
import com.pririvik.androidapp.activities.homeactivity.dto.favoriteVideodto.FavoriteVideosListResponse
import com.pririvik.androidapp.activities.homeactivity.dto.latestvideodto.DefaultImageModel
import com.pririvik.androidapp.activities.homeactivity.dto.latestvideodto.VideosDataModel
import com.pririvik.androidapp.activities.homeactivity.dto.latestvideodto.VideosModel
import com.pririvik.androidapp.activities.homeactivity.models.VideosMainModel
import com.pririvik.androidapp.networkutility.AzureNetworkUtility
import com.pririvik.androidapp.networkutility.NetworkUtility
import com.pririvik.androidapp.networkutility.interfaces.IAzureServiceResponse
import com.pririvik.androidapp.networkutility.interfaces.IServiceResponse
import com.pririvik.androidapp.utils.CacheManager
import com.pririvik.androidapp.utils.GlobalConstants
import com.pririvik.androidapp.utils.GlobalObjects
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.URLEncoder

/**
 * Implements both callback interfaces; each request builds its network utility with one of the tag
 * fields below, and the callbacks compare the returned tag against those fields to tell replies
 * apart.
 */
class VideosViewModel(application: Application) : AndroidViewModel(application), IServiceResponse,
    IAzureServiceResponse {

    val tag = VideosViewModel::class.java.simpleName
    private var cacheManager: CacheManager? = CacheManager(getApplication())
    /**
     * Passed as a string to both expiry arguments of isPreferenceExpired; the cached entry is
     * stamped with System.currentTimeMillis() when it is saved.
     */
    private val cacheTime = "600000"
    private val cachePrefKey = "VIDEO_FEED_PREF"
    /**
     * Written by each callVideosListService call and read in onServiceResponse to decide whether
     * the first-page reply is written to the cache.
     */
    private var isVideoRequest = false
    /**
     * Tag for requests made with isNewPageLoaded; their replies go to videoFeedPage2LiveData and
     * are never cached.
     */
    val page2AboveServiceTag = "VIDEO_FEED_CALLBACK_FOR_PAGE2_ABOVE"
    val feedServiceTag = "VIDEO_FEED_CALLBACK"

    val updateFavoriteServiceTag = "UPDATE_FAVORITE_VIDEO_CALLBACK"
    val favoriteVideosServiceTag = "GET_AZURE_FAVORITE_VIDEOS_CALLBACK"

    val videoDetailServiceTag = "GET_VIDEO_DETAIL"

    internal val addRemoveFavoriteResponse = MutableLiveData<FavoriteVideoResponse>()
    internal val favoriteVideosLiveData =
        MutableLiveData<ArrayList<FavoriteVideosListResponse>>()

    internal val videoDetailsLiveData = MutableLiveData<VideosDataModel>()

    /**
     * Nullable but only ever assigned a non-null value; readers test it with == true.
     */
    private var isCalledFromVideosView: Boolean? = false

    /**
     * The observe functions hand out the MutableLiveData itself, not a read-only view.
     */
    fun observeAddRemoveFavoriteVideoResponse(): MutableLiveData<FavoriteVideoResponse> {
        return addRemoveFavoriteResponse
    }

    fun observeFavoriteVideosListResponse(): MutableLiveData<ArrayList<FavoriteVideosListResponse>> {
        return favoriteVideosLiveData
    }

    fun observeVideoDetails(): MutableLiveData<VideosDataModel> {
        return videoDetailsLiveData
    }

    /**
     * Application context set in init; it is used only to read URL string resources, and when null
     * the URLs are built from the text "null".
     */
    var context: Context? = null
    private val videoFeedLiveData = MutableLiveData<VideosMainModel>()
    private val videoFeedPage2LiveData = MutableLiveData<VideosMainModel>()

    fun observeVideoFeed(): MutableLiveData<VideosMainModel> {
        return videoFeedLiveData
    }

    fun observeVideoFeedForPage2AndAbove(): MutableLiveData<VideosMainModel> {
        return videoFeedPage2LiveData
    }

    private var feedUrl: String? = null

    init {
        context = application.applicationContext
    }

    /**
     * Chooses between the cache and the network; isNewPageLoaded picks the tag, and with it which
     * LiveData the reply reaches.
     */
    fun callVideosListService(
        isRefreshRequired: Boolean,
        totalItems: Int?,
        pageNumber: Int?,
        isNewPageLoaded: Boolean,
        isVideoRequest: Boolean,
        type: String?,
        eventId: String?,
        matchId: String?,
        categoryid: String?,
        searchText: String?,
        isCalledFromVideosView: Boolean
    ) {
        if (isVideoRequest) {
            this.isVideoRequest = true
        } else {
            this.isVideoRequest = false
        }

        this.isCalledFromVideosView = isCalledFromVideosView

        // A cache hit needs all five conditions: no forced refresh, a first-page load, not a video
        // request, a cache manager, and an unexpired VIDEO_FEED_PREF entry. The cached JSON always
        // goes to the first-page LiveData.
        if (!isRefreshRequired && !isNewPageLoaded && !this.isVideoRequest && cacheManager != null && cacheManager!!.isPreferenceExpired(
                cacheTime,
                cacheTime,
                cachePrefKey
            ).not()
        ) {
            try {
                launchFeedParsing(cacheManager?.getJSONObject(cachePrefKey), true)
            } catch (e: Exception) {
                e.printStackTrace()
                videoFeedLiveData.value = null
            }

            return
        }

        // Read again on every network call, so the field always holds the latest feed base URL.
        feedUrl = context?.getString(R.string.videoFeedLatest)

        val niu: NetworkUtility =
            if (isNewPageLoaded) NetworkUtility(
                this,
                page2AboveServiceTag
            ) else NetworkUtility(
                this,
                feedServiceTag
            )

        // Form-encodes the search text, so "a b" becomes "a+b"; a null searchText stays null and
        // appears in the query as "null". The other ids are inserted without encoding.
        val encodedSearchText = searchText?.let { URLEncoder.encode(it, "UTF-8") }
        when {
            // String?.equals is null-safe, so a null type matches no named branch and falls
            // through to the search-only query in else.
            type.equals("all") -> {
                niu.hitService(feedUrl.toString(), null, 0)
            }
            type.equals("events") -> {
                niu.hitService("$feedUrl?eventid=$eventId", null, 0)
            }
            type.equals("matches") -> {
                niu.hitService("$feedUrl?eventid=$eventId&matchid=$matchId", null, 0)
            }
            type.equals("onlyCategoryId") -> {
                niu.hitService("$feedUrl?categoryid=$categoryid", null, 0)
            }
            type.equals("categoryIdWithSearch") -> {
                niu.hitService("$feedUrl?categoryid=$categoryid&searchtext=$encodedSearchText", null, 0)
            }
            type.equals("categoryIdFromEventsScreen") -> {
                niu.hitService("$feedUrl?categoryid=$categoryid&eventid=$eventId", null, 0)
            }
            type.equals("categoryIdFromMatchesScreen") -> {
                niu.hitService("$feedUrl?categoryid=$categoryid&eventid=$eventId&matchid=$matchId", null, 0)
            }
            type.equals("categoryIdFromEventsScreenWithSearch") -> {
                niu.hitService("$feedUrl?categoryid=$categoryid&eventid=$eventId&searchtext=$encodedSearchText", null, 0)
            }
            type.equals("categoryIdFromMatchesScreenWithSearch") -> {
                niu.hitService("$feedUrl?categoryid=$categoryid&eventid=$eventId&matchid=$matchId&searchtext=$encodedSearchText", null, 0)
            }
            else -> {
                // Reached for any unknown or null type.
                niu.hitService("$feedUrl?searchtext=$encodedSearchText", null, 0)
            }
        }
        Log.d(tag, "PageNumber:  ->$pageNumber")
    }

    var favoriteVideos: ArrayList<FavoriteVideosListResponse>? = null

    /**
     * Parsing runs on Dispatchers.Default and only the final value is posted on Main. Unparseable
     * JSON, or JSON whose data is null, posts null to the LiveData that isFirstPage selects.
     */
    private fun launchFeedParsing(jsonObject: String?, isFirstPage: Boolean) {

        // Declared outside the coroutine and captured by it as a var, which is why the later reads
        // use !! and ?. even after the null checks.
        var resDataApi: VideosMainModel?
        CoroutineScope(Dispatchers.Default).launch {

            val gson = GsonBuilder().serializeNulls().create()
            try {
                // Gson returns null for null or empty input, and this is handled by the null check
                // below, like a parse failure.
                resDataApi = gson.fromJson(jsonObject, VideosMainModel::class.java)
            } catch (e: Exception) {
                resDataApi = null
                Log.d("VIDEO_API_PARSING_ERROR", e.message.toString())
            }

            //post result to main thread
            if (resDataApi == null) {
                withContext(Dispatchers.Main) {
                    (if (isFirstPage) videoFeedLiveData else videoFeedPage2LiveData).value = null
                }
                return@launch
            }
            if (resDataApi!!.data == null) {
                withContext(Dispatchers.Main) {
                    (if (isFirstPage) videoFeedLiveData else videoFeedPage2LiveData).value = null
                }
                return@launch
            }

            // Map of live videos kept in GlobalObjects; its entries carry the title, ids,
            // thumbnail and double-item flag copied below.
            val liveVideosHashMap = GlobalObjects.getLiveVideosHashMap()
            val liveVideosList = ArrayList<VideosModel>()
            if (liveVideosHashMap?.size!! >= 1) {
                if (isCalledFromVideosView == true) {
                    if ("false".equals("true", true)) {
                        val videosDataModel = VideosDataModel()
                        videosDataModel.category = "LIVEVIDEOS"
                        videosDataModel.categoryId = ""
                        for (liveVid in liveVideosHashMap) {
                            val videosModel = VideosModel()
                            videosModel.title = liveVid.value.title
                            videosModel.setLiveVideo(true)
                            videosModel.matchId = liveVid.value.matchId
                            videosModel.eventId = liveVid.value.eventId.toString()
                            videosModel.doubleItem = liveVid.value.isDoubleItem
                            val defaultImageModel = DefaultImageModel()
                            defaultImageModel.slug = liveVid.value.thumbnail
                            videosModel.defaultImage = defaultImageModel
                            videosModel.liveVideosData = liveVid.value
                            liveVideosList.add(videosModel)
                        }
                        videosDataModel.setVideosList(liveVideosList)
                        resDataApi?.data?.add(0, videosDataModel)
                    }
                }
            }

            // Reads favoriteVideos as it stands when parsing runs; FavoriteVideosParser may
            // replace it at any time from another coroutine.
            if (isCalledFromVideosView == true) {
                val favoriteVideos = this@VideosViewModel.favoriteVideos
                if (favoriteVideos != null) {
                    if (favoriteVideos!!.size >= 1) {
                        val videosDataModel = VideosDataModel()
                        videosDataModel.category = "FAVORITES"
                        videosDataModel.categoryId = ""
                        val favoritesVideosList = ArrayList<VideosModel>()
                        // Each favourite becomes a VideosModel: its id fills both id and webId,
                        // videoURL goes to slug, description to teaser, and thumbnail to the
                        // default image slug.
                        for (i in 0 until favoriteVideos!!.size) {
                            val videosModel = VideosModel()
                            videosModel.title = favoriteVideos!![i].title
                            videosModel.id = favoriteVideos!![i].id
                            videosModel.webId = favoriteVideos!![i].id
                            videosModel.slug = favoriteVideos!![i].videoURL
                            videosModel.createdAt = favoriteVideos!![i].createdAt
                            videosModel.teaser = favoriteVideos!![i].description
                            videosModel.playbacktime = favoriteVideos!![i].playbacktime
                            val defaultImageModel = DefaultImageModel()
                            defaultImageModel.slug = favoriteVideos!![i].thumbnail
                            videosModel.defaultImage = defaultImageModel
                            favoritesVideosList.add(videosModel)
                        }
                        videosDataModel.setVideosList(favoritesVideosList)
                        // after the live section when one was added above, else first
                        if (liveVideosList.size >= 1) {
                            // With feed rows [A, B] and a live section L at index 0, the rows
                            // become [L, F, A, B]; without L they become [F, A, B].
                            resDataApi?.data?.add(1, videosDataModel)
                        } else {
                            resDataApi?.data?.add(0, videosDataModel)
                        }
                    }
                }
            }
            // Empty unless the live section was built above.
            resDataApi?.liveVideosDataList = liveVideosList

            // Posting happens on Main because LiveData.setValue is only allowed on the main
            // thread.
            withContext(Dispatchers.Main) {
                if (isFirstPage) {
                    videoFeedLiveData.value = resDataApi
                } else {
                    videoFeedPage2LiveData.value = resDataApi
                }
            }
        }
    }

    /**
     * favoriteValue is appended straight after url with no key or separator, and the request
     * carries an empty JSON body.
     */
    fun callAddOrUpdateFavoriteVideo(videoId: String, favoriteValue: Boolean) {
        val url: String? = context?.getString(R.string.azure_add_remove_favorite_video)
        val niu =
            AzureNetworkUtility(
                this,
                updateFavoriteServiceTag
            )
        val usersModel = GlobalObjects.getUserModelFromPrefs(0)

        val obj = JsonObject()
        niu.hitService(
            "$url$favoriteValue&user_adid=${usersModel.AD_ID}&videoID=$videoId",
            obj,
            2
        )
        // Set as soon as the request is sent, before any reply and whether or not it later fails.
        GlobalConstants.IS_FAVORITE_VIDEO_API_REFRESH_REQUIRED = true
    }

    fun callGetFavoriteVideosList() {
        val url: String? = context?.getString(R.string.azure_get_favorite_videos_list)
        val niu =
            AzureNetworkUtility(
                this,
                favoriteVideosServiceTag
            )
        val usersModel = GlobalObjects.getUserModelFromPrefs(0)
        // Tells the utility that the reply body is a JSON array rather than an object.
        niu.isJSONArrayType(true) //if given service gives response in JSONArray format
        // The user's AD_ID from the saved user model is appended straight onto the URL.
        niu.hitService("$url${usersModel.AD_ID}", null, 0)
    }

    fun callVideoDetail(videoId: String) {
        val url: String? = context?.getString(R.string.deeplink_getvideo)
        val niu =
            NetworkUtility(
                this,
                videoDetailServiceTag
            )
        // The video id becomes the last path segment, for example url/123.
        niu.hitService("$url/$videoId", null, 0)
    }

    /**
     * Tags are compared case-sensitively here; a reply with any other tag is ignored.
     */
    override fun onAzureServiceResponse(jsonObject: String?, tag: String?) {
        if (tag.equals(updateFavoriteServiceTag)) {
            CoroutineScope(Dispatchers.Default).launch {
                FavoriteVideoParser(jsonObject, this@VideosViewModel)()
            }
        } else if (tag.equals(favoriteVideosServiceTag)) {
            CoroutineScope(Dispatchers.Default).launch {
                // The parser replaces, on a background thread, the list that launchFeedParsing
                // later reads to build the FAVORITES section, and fills the favourites caches of
                // GlobalObjects.
                FavoriteVideosParser(this@VideosViewModel, jsonObject ?: "")()
            }
        }
    }

    /**
     * Failures of add or remove only show a toast; addRemoveFavoriteResponse receives nothing.
     */
    override fun onAzureServiceError(tag: String?) {
        if (tag.equals(updateFavoriteServiceTag)) {
            Toast.makeText(getApplication(), "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show()
        } else if (tag.equals(favoriteVideosServiceTag)) {
            // The list is replaced by an empty one, or stays null, and is posted so observers see
            // no favorites.
            favoriteVideos = favoriteVideos?.let { ArrayList() }
            // Uses setValue, so this callback has to arrive on the main thread.
            favoriteVideosLiveData.value = favoriteVideos
            //clear favorite videos cache
            GlobalObjects.removeFavoriteVideosCache()
        }
    }

    override fun onServiceResponse(jsonObject: String?, tag: String?) {
        // Feed tags are compared ignoring case.
        if (tag.equals(feedServiceTag, true)) {
            if (!isVideoRequest)
                // The cache key is the same for every type and filter, so a later cache hit
                // returns the first page of whichever query last wrote it.
                cacheManager?.saveObjectToPreference(cachePrefKey, jsonObject, System.currentTimeMillis())
            //launching parsing request
            try {
                // The try covers only the launch; parse errors inside the coroutine are caught
                // there and turn into a null post.
                launchFeedParsing(jsonObject, true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (tag.equals(page2AboveServiceTag, true)) {
            // Later pages are parsed but never cached.
            launchFeedParsing(jsonObject, false)
        } else if (tag.equals(videoDetailServiceTag, true)) {
            CoroutineScope(Dispatchers.Default).launch {
                // The reply is {success, message, data:[VideosDataModel]}; the first entry holds
                // the video.
                VideoDetailLoader(jsonObject ?: "", this@VideosViewModel).load()
            }
        }
    }

    /**
     * A failed page-2 request matches neither branch and posts nothing to videoFeedPage2LiveData.
     */
    override fun onServiceError(tag: String?) {
        if (tag.equals(feedServiceTag, true)) {
            Toast.makeText(getApplication(), "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show()
            videoFeedLiveData.value = null
        } else if (tag.equals(videoDetailServiceTag)) {
            // Detail observers get null on failure, the same value that unparseable JSON gives the
            // feed observers.
            videoDetailsLiveData.value = null
        }
    }
}
