/*
 * Drives the home screen's data. Each call method first asks CacheManager whether a recent copy of
 * the raw JSON is still valid, and parses that copy if so; otherwise it sends a request through
 * NetworkUtility or AzureNetworkUtility, passing this object and one of the string tags below.
 * Replies come back through onServiceResponse, onAzureServiceResponse and their error
 * counterparts, which pick a branch by tag, cache first-page payloads with the current time and
 * start parsing in a coroutine on Dispatchers.Default. Parsed models and error objects are set on
 * Dispatchers.Main into MutableLiveData fields that views read through the observe methods, while
 * helper methods shape rows such as names, flag URLs, headers, read times and relative dates. A
 * few fields (isVideoRequest, filterCode, eventId, documentType) are written by a request method
 * and read when its reply arrives, so they must keep their values in between.
 */
package com.pririvik.androidapp.activities.homeactivity

import android.app.Application
import com.pririvik.androidapp.networkutility.ServiceHost
import android.content.Context
import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.articledetailactivity.dto.ArticleDetailModel
import com.pririvik.androidapp.activities.eventmatchactivity.dto.Participant
import com.pririvik.androidapp.activities.eventsdetail.dto.eventsfiltermodel.EventsFilterModel
import com.pririvik.androidapp.activities.homeactivity.dto.LatestDataType
import com.pririvik.androidapp.activities.homeactivity.dto.LatestFeedDTO
import com.pririvik.androidapp.activities.homeactivity.dto.continentsdto.ContinentsDTO
import com.pririvik.androidapp.activities.homeactivity.dto.countries.CountriesDTO
import com.pririvik.androidapp.activities.homeactivity.dto.eventsdto.EventsDTO
import com.pririvik.androidapp.activities.homeactivity.dto.eventsdto.EventsData
import com.pririvik.androidapp.activities.homeactivity.dto.eventsdto.TravelGuideCustomModel
import com.pririvik.androidapp.activities.homeactivity.dto.favoriteplayerdto.MelvoZoDTO
import com.pririvik.androidapp.activities.homeactivity.dto.favoriteplayerlistdto.MelvoZoProfileData
import com.pririvik.androidapp.activities.homeactivity.dto.pjdprofilepicture.PJDProfilePictureModel
import com.pririvik.androidapp.activities.homeactivity.dto.pjplayerprofile.PJProfileAttributes
import com.pririvik.androidapp.activities.homeactivity.dto.playerslistdto.PlayersData
import com.pririvik.androidapp.activities.homeactivity.dto.playerslistdto.PlayersListData
import com.pririvik.androidapp.activities.homeactivity.dto.scorebugdto.ScoreBugDTO
import com.pririvik.androidapp.activities.homeactivity.dto.scorebugdto.ScoreBugData
import com.pririvik.androidapp.activities.homeactivity.dto.scoremodel.ScoreBugCustomModel
import com.pririvik.androidapp.activities.homeactivity.models.EventsCustomModel
import com.pririvik.androidapp.activities.homeactivity.models.LatestFeedModel
import com.pririvik.androidapp.activities.homeactivity.models.PlayersCategoriesCustomModel
import com.pririvik.androidapp.activities.homeactivity.models.PlayersListCustomModel
import com.pririvik.androidapp.activities.playerprofile.dto.MelvoZo
import com.pririvik.androidapp.activities.playerprofile.dto.MelvoZoResponse
import com.pririvik.androidapp.networkutility.AzureNetworkUtility
import app.async.FavoritePlayersLoader
import app.async.PlayersSearchConverter
import app.async.PrimaryProfileAttributesSaver
import app.async.SecondaryProfileAttributesSaver
import com.pririvik.androidapp.networkutility.NetworkUtility
import com.pririvik.androidapp.networkutility.interfaces.IAzureServiceResponse
import com.pririvik.androidapp.networkutility.interfaces.IServiceResponse
import com.pririvik.androidapp.utils.CacheManager
import com.pririvik.androidapp.utils.CountriesModel
import com.pririvik.androidapp.utils.GlobalUtils
import com.pririvik.androidapp.utils.UserSessionPreference
import com.pririvik.androidapp.utils.WTTDateUtils
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.pririvik.androidapp.activities.homeactivity.dto.playerscategoriesdto.PlayersCategoriesDTO
import com.pririvik.androidapp.activities.homeactivity.dto.playerscategoriesdto.PlayersCategoriesData
import com.pririvik.androidapp.activities.homeactivity.dto.playerslistdto.PlayersListDTO

/**
 * Acts as the listener for both network utilities, so each request passes this object with its tag
 * and the reply returns through the matching override. Background work starts in a new
 * CoroutineScope(Dispatchers.Default) at each call site, and LiveData values are set inside
 * withContext(Dispatchers.Main) because setValue must run on the main thread.
 */
class HomeViewModel(application: Application) : AndroidViewModel(application), IServiceResponse,
    IAzureServiceResponse {
    /**
     * Log tag taken from the class name; callHomeListService logs the requested page number under
     * it.
     */
    private var tag = HomeViewModel::class.java.simpleName
    /**
     * Created in init. Every cache check compares isCacheValid with == true, so a null manager
     * makes the check fail and the request goes to the network instead of the cache.
     */
    private var cacheManager: CacheManager? = null
    private var appVersionCode = 3063
    private var appVersionString: String? = ""
    /**
     * Cache lifetimes kept as strings and turned into Long by java.lang.Long.valueOf at each
     * check. The short one guards the home feed, article detail, events list and MelvoZo list; the
     * medium one guards countries and continents; the long one guards player categories, the
     * players list and events categories. The score bug takes its lifetime from GlobalUtils
     * instead.
     */
    private val shortCacheTime = "600000"
    private val mediumCacheTime = "7200000"
    private val longCacheTime = "360000000"
    /**
     * Set by callEventsCategoriesService and read again when the events categories reply arrives,
     * where it forms part of the cache key together with documentType; a second call before the
     * first reply changes the key that the first reply is stored under.
     */
    private var eventId = ""
    /**
     * Set by callPlayersListService and appended to playersListPrefKey both when the cache is
     * checked and when the playerListTag reply is stored, so each filter has its own cached page.
     */
    private var filterCode: String = ""
    internal var selectedFilter: String? = ""
    internal val calendar = Calendar.getInstance()
    /**
     * Captured once when the view model is built; calculateDateForLatestFeed measures every feed
     * item against this instant, not against the time of the call.
     */
    internal val currentTime = calendar.time
    /**
     * Written by callHomeListService on every call and read when the aggregatedFeedTag reply
     * arrives: a video reply is not stored under homeFeedPrefKey, which keeps that cache entry for
     * the unfiltered feed only.
     */
    private var isVideoRequest = false
    /**
     * Read while building players list rows: when true, doubles rows become MelvoZo double items
     * and single rows MelvoZo single items, taking precedence over the featured and normal types.
     */
    private var isMelvoZoList = false
    /**
     * Either QUALIFIER or MAIN after callEventsCategoriesService; joined with eventId to form the
     * events categories cache key.
     */
    private var documentType = ""
    /**
     * Assigned in init, so it is set before any method of the view model can run.
     */
    internal lateinit var wttDateUtils: WTTDateUtils

    // LiveData
    internal var aggregatedFeedLiveData = MutableLiveData<LatestFeedModel>()
    /**
     * Receives feed pages after the first, so a first load and a following page arrive on
     * different LiveData; postLatestFeedError writes only the page one fields.
     */
    internal var aggregatedFeedPage2LiveData = MutableLiveData<LatestFeedModel>()
    internal var videoFeedPage2LiveData = MutableLiveData<LatestFeedModel>()
    /**
     * Null is the failure signal here: onServiceError and the parse failure paths set null, and a
     * successful load sets the DTO through postScoreBug.
     */
    private var scoreBugLiveData = MutableLiveData<ScoreBugDTO?>()
    internal var videosFeedLiveData = MutableLiveData<LatestFeedModel>()
    private var countriesFeedLiveData = MutableLiveData<Boolean>()
    /**
     * Set true only when the delete account reply is exactly the string 1; any other body,
     * including null, gives false.
     */
    private var deleteAccountLiveData = MutableLiveData<Boolean>()
    /**
     * Carries page one of the events list and also the error model from postEventsError, whose
     * errorOccurred flag tells the two apart; parse errors for later events pages arrive here too.
     */
    internal var eventsFeedLiveData = MutableLiveData<EventsCustomModel?>()
    internal var eventsFeedPage2LiveData = MutableLiveData<EventsCustomModel?>()
    private var playersCategoriesLiveData = MutableLiveData<PlayersCategoriesCustomModel?>()
    /**
     * Reuses the player categories model type for event categories;
     * initErrorObjectForEventsCategories posts one with success false and a message.
     */
    internal var eventCategoriesLiveData = MutableLiveData<PlayersCategoriesCustomModel?>()
    /**
     * Gets page one of the players list and every players list error, including errors raised
     * while parsing a later page.
     */
    private var playerListLiveData = MutableLiveData<PlayersListCustomModel?>()
    /**
     * Gets pages after the first, posted when handlePlayersList runs with isDefaultCategory false.
     */
    private var playerListPage2LiveData = MutableLiveData<PlayersListCustomModel?>()
    /**
     * On failure holds a model with success false and no message, posted by
     * initErrorObjectForSearch.
     */
    internal var playersSearchLiveData = MutableLiveData<PlayersListCustomModel?>()
    internal var pjdProfilePictureLiveData = MutableLiveData<PJDProfilePictureModel?>()
    internal var pjUpdateProfileLiveData = MutableLiveData<PJProfileAttributes?>()
    internal var pjGetAdditionalInfoLiveData = MutableLiveData<PJProfileAttributes?>()
    internal var melvoZoLiveData = MutableLiveData<MelvoZoDTO?>()
    internal var melvoZoPage2LiveData = MutableLiveData<MelvoZoDTO?>()
    /**
     * Map keyed by playerId, filled from the MelvoZo profile reply by FavoritePlayersLoader.
     */
    internal var melvoZoProfileLiveData =
        MutableLiveData<HashMap<String, MelvoZoProfileData?>?>()
    internal var articleDetailLiveData = MutableLiveData<ArticleDetailModel?>()
    internal var melvoZoResponseLiveData = MutableLiveData<MelvoZoResponse?>()
    /**
     * Holds the list returned by the updated MelvoZo list request, which is also saved in
     * UserSessionPreference; null means the request or its parsing failed.
     */
    internal var favoritePlayersListLiveData = MutableLiveData<ArrayList<MelvoZo>?>()

    // Observers
    fun observeAggregatedFeed(): MutableLiveData<LatestFeedModel> {
        return aggregatedFeedLiveData
    }

    fun observeAggregatedFeedForPage2AndAbove(): MutableLiveData<LatestFeedModel> {
        return aggregatedFeedPage2LiveData
    }

    fun observeArticleDetailResponse(): MutableLiveData<ArticleDetailModel?> {
        return articleDetailLiveData
    }

    /**
     * Returns countriesFeedLiveData, the same object observeCountriesFeed returns, so observers
     * here see the countries load result; the continent parse itself sets no LiveData.
     */
    fun observeContinentsFeed(): MutableLiveData<Boolean> {
        return countriesFeedLiveData
    }

    fun observeVideosFeed(): MutableLiveData<LatestFeedModel> {
        return videosFeedLiveData
    }

    fun observeVideoFeedForPage2AndAbove(): MutableLiveData<LatestFeedModel> {
        return videoFeedPage2LiveData
    }

    // Events List Observer
    fun observeEventsFeed(): MutableLiveData<EventsCustomModel?> {
        return eventsFeedLiveData
    }

    fun observeEventsFeedForPage2AndABove(): MutableLiveData<EventsCustomModel?> {
        return eventsFeedPage2LiveData
    }

    // Get Countries from server
    fun observeCountriesFeed(): MutableLiveData<Boolean> {
        return countriesFeedLiveData
    }


    // Score Bug service calls back
    fun observeScoreBugAPI(): MutableLiveData<ScoreBugDTO?> {
        return scoreBugLiveData
    }

    // Delete account result
    fun observeDeleteAccountAPI(): MutableLiveData<Boolean> {
        return deleteAccountLiveData
    }

    // Get players categories from server
    fun observePlayersCategoriesFeed(): MutableLiveData<PlayersCategoriesCustomModel?> {
        return playersCategoriesLiveData
    }


    // Players Search
    fun observePlayersSearchFeed(): MutableLiveData<PlayersListCustomModel?> {
        return playersSearchLiveData
    }

    // Get players list from server
    fun observePlayerListFeed(): MutableLiveData<PlayersListCustomModel?> {
        return playerListLiveData
    }


    // Get players list from server for page 2 and above
    fun observePlayerListFeedForPage2AndAbove(): MutableLiveData<PlayersListCustomModel?> {
        return playerListPage2LiveData
    }

    // PJD Service listeners
    fun observePJDProfilePictureResponse(): MutableLiveData<PJDProfilePictureModel?> {
        return pjdProfilePictureLiveData
    }

    fun observePJUpdateProfileService(): MutableLiveData<PJProfileAttributes?> {
        return pjUpdateProfileLiveData
    }

    fun observePJGetAdditionalInfoService(): MutableLiveData<PJProfileAttributes?> {
        return pjGetAdditionalInfoLiveData
    }

    // Favorite Player list from server
    fun observeMelvoZo(): MutableLiveData<MelvoZoDTO?> {
        return melvoZoLiveData
    }

    // Favorite Player list from server for page 2 and above
    fun observeMelvoZoForPage2AndAbove(): MutableLiveData<MelvoZoDTO?> {
        return melvoZoPage2LiveData
    }

    //MelvoZoProfileService CallBack
    fun observeMelvoZoProfileService(): MutableLiveData<HashMap<String, MelvoZoProfileData?>?> {
        return melvoZoProfileLiveData
    }

    fun observeMelvoZoResponse(): MutableLiveData<MelvoZoResponse?> {
        return melvoZoResponseLiveData
    }

    fun observeFavoritePlayersList(): MutableLiveData<ArrayList<MelvoZo>?> {
        return favoritePlayersListLiveData
    }

    // Get events categories from server
    fun observeEventCategoriesFeed(): MutableLiveData<PlayersCategoriesCustomModel?> {
        return eventCategoriesLiveData
    }


    // Tags for requests _START
    private val aggregatedFeedPage2Tag = "AGGREGATED_FEED_CALLBACK_FOR_PAGE2_ABOVE"
    /**
     * Each tag is given to a NetworkUtility or AzureNetworkUtility and matched against the
     * serviceTag argument of the callbacks. Some branches compare ignoring case and some exactly,
     * so the text here must match exactly for the latter. notificationTrackTag and
     * fcmTokenRefreshTag have no branch in either callback, so their replies and errors are
     * dropped.
     */
    private val aggregatedFeedTag = "AGGREGATED_FEED_CALLBACK"
    private val notificationTrackTag = "NOTIFICATION_TRACK_CALLBACK"
    private val labelsTag = "LABELS_CALLBACK"
    private val eventsListTag = "EVENTS_LIST_CALLBACK"
    private val eventsListPage2Tag = "EVENTS_LIST_CALLBACK_FOR_PAGE_2_ABOVE"
    private val azureCountryTag = "AZURE_COUNTRY_CALLBACK"
    private val azureDeleteAccountTag = "AZURE_DELETE_ACCOUNT_CALLBACK"
    private val azureContinentTag = "AZURE_CONTINENT_CALLBACK"
    private val playersCategoriesTag = "PLAYERS_CATEGORIES_CALLBACK"
    private val eventsCategoriesTag = "EVENTS_CATEGORIES_CALLBACK"
    private val playersSearchTag = "PLAYERS_SEARCH_CALLBACK"
    private val playerListTag = "PLAYER_LIST_CALLBACK"
    private val playerListNewPageTag = "PLAYER_LIST_NEW_PAGE_CALLBACK"
    private val pjUpdateAdditionalInfoTag = "PJ_UPDATE_ADDITIONAL_INFO_CALLBACK"
    private val pjdProfilePicTag = "PJD_PROFILE_PIC_CALLBACK"
    private val pjGetAdditionalInfoTag = "PJ_GET_ADDITIONAL_INFO_CALLBACK"
    private val melvoZoTag = "FAVORITE_PLAYER_CALLBACK"
    private val melvoZoPage2Tag = "FAVORITE_PLAYER_CALLBACK_FOR_PAGE2_ANN_ABOVE"
    private val melvoZoProfileTag = "FAVORITE_PLAYER_PROFILE_SERVICE_CALLBACK"
    private val articleDetailTag = "ARTICLE_DETAIL_CALLBACK"
    private val updateMelvoZoTag = "UPDATE_FAVORITE_PLAYER_CALLBACK"
    private val updatedMelvoZoListTag = "UPDATED_FAVORITE_PLAYER_LIST_CALLBACK"
    private val scoreBugServiceTag = "SCORE_BUG_SERVICE_CALLBACK"
    private val fcmTokenRefreshTag = "CALLBACK_FCM_TOKEN_REFRESH"
    // Tags for requests _END

    // Shared Preference Keys _START
    private val homeFeedPrefKey = "HOME_FEED_PREF"
    /**
     * Cache keys for raw JSON. Three of them are prefixes: the article detail key gets the news
     * id, the players list key gets filterCode, and the events categories key gets eventId and
     * documentType, so eventId 42 for a qualifier draw is stored under
     * EVENTS_CATEGORIES_PREF42QUALIFIER.
     */
    private val countriesFeedPrefKey = "COUNTRIES_FEED_PREF"
    private val continentsFeedPrefKey = "CONTINENTS_FEED_PREF"
    private val labelsFeedPrefKey = "LABELS_FEED_PREF"
    private val eventsFeedPrefKey = "EVENTS_FEED_PREF"
    private val playersCategoriesPrefKey = "PLAYERS_CATEGORIES_PREF"
    private val eventsCategoriesPrefKey = "EVENTS_CATEGORIES_PREF"
    private val playersListPrefKey = "PLAYERS_LIST_PREF"
    private val melvoZoPrefKey = "FAVORITE_PLAYER_PREF"
    private val articleDetailPrefKey = "ARTICLE_DETAIL_PREF"
    private val scoreBugPrefKey = "SCORE_BUG_PREF"

    // Shared Preference Keys _END

    // Urls
    private var feedUrl: String? = null
    /**
     * feedUrl is shared: callScoreBugService and callEventsListService each overwrite it just
     * before building their request.
     */
    private var notificationTrackUrl: String? = null
    private var aggregatedFeedUrl: String? = null
    /**
     * Map from team id to that team's sorted participants. storeParticipantsForTeam writes it and
     * generateScoreBugDataSet reads it by each score's teamId; while it is null, the safe calls
     * skip both the write and the read.
     */
    internal var teamParticipantsMap: HashMap<String?, ArrayList<Participant>>? = null
    /**
     * Taken from the Application in init, so it outlives any Activity; every resource string and
     * URL in this class is read through it.
     */
    internal var applicationContext: Context?

    fun fromHtmlTwoPasses(title: String?): String {
        // Two passes are needed because the first only decodes escaped markup into real tags and
        // the second strips those tags. For example, "&lt;b&gt;Hi&lt;/b&gt;" becomes "<b>Hi</b>"
        // and then "Hi".
        var templateDescription = title
        templateDescription = fromHtml(templateDescription)
        templateDescription = fromHtml(templateDescription)
        return templateDescription
    }

    /**
     * Splits the trimmed text on runs of whitespace. Empty or blank text still yields one element,
     * and a null argument becomes the text null, so both count as one word; a text of a and b
     * separated by several spaces counts two.
     */
    fun countWords(str: String?): Int {
        return str.toString().trim().split("\\s+".toRegex()).size
    }

    /**
     * Property initializers declared above run before this block, so the tag and key strings
     * already exist; the cache manager, context and date helper become usable only once it has
     * run.
     */
    init {
        cacheManager = CacheManager(application)
        this.applicationContext = application.applicationContext
        wttDateUtils = WTTDateUtils()
    }

    // Callbacks from Server--> Start
    override fun onServiceResponse(response: String?, serviceTag: String?) {
        // Branches are tested in order and the first matching tag wins. A null serviceTag matches
        // nothing, since String?.equals against a non-null tag is false. First-page replies are
        // saved to the cache with the current time before parsing, so the next call within the
        // lifetime parses the same text without a request; replies for later pages are parsed but
        // never cached.
        if (serviceTag.equals(aggregatedFeedTag, ignoreCase = true)) {
            // A video reply stays out of the cache because homeFeedPrefKey holds the unfiltered
            // feed and callHomeListService only reads that key for non-video requests.
            if (!isVideoRequest) {
                cacheManager?.saveObjectToPreference(
                    homeFeedPrefKey,
                    response,
                    System.currentTimeMillis()
                )
            }
            try {
                // The try only covers starting the coroutine; failures during parsing are handled
                // inside parseAggregatedFeed, which posts the feed error.
                parseAggregatedFeed(response, true)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else if (serviceTag.equals(aggregatedFeedPage2Tag, ignoreCase = true)) {
            parseAggregatedFeed(response, false)
        } else if (serviceTag.equals(articleDetailTag)) {
            parseArticleDetail(response)
        } else if (serviceTag.equals(pjdProfilePicTag)) {
            // Parsing runs off the main thread and only the assignment switches to Main. If Gson
            // throws, the exception is printed and no value is posted, so observers receive
            // nothing for this reply.
            CoroutineScope(Dispatchers.Default).launch {
                try {
                    val profilePictureModel =
                        Gson().fromJson(response, PJDProfilePictureModel::class.java)
                    withContext(Dispatchers.Main) {
                        pjdProfilePictureLiveData.value = profilePictureModel
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        } else if (serviceTag.equals(pjUpdateAdditionalInfoTag)) {
            CoroutineScope(Dispatchers.Default).launch {
                // Stores the attributes in the session, then posts them.
                PrimaryProfileAttributesSaver(response ?: "", this@HomeViewModel).save()
            }
        } else if (serviceTag.equals(azureDeleteAccountTag)) {
            response.equals("1")
        } else if (serviceTag.equals(pjGetAdditionalInfoTag)) {
            CoroutineScope(Dispatchers.Default).launch {
                // Stores the attributes in the session, then posts them.
                SecondaryProfileAttributesSaver(response ?: "", this@HomeViewModel).save()
            }
        } else if (serviceTag.equals(scoreBugServiceTag)) {
            // Stored under scoreBugPrefKey so callScoreBugService can reuse it within the lifetime
            // GlobalUtils supplies.
            cacheManager?.saveObjectToPreference(
                scoreBugPrefKey,
                response,
                System.currentTimeMillis()
            )
            parseScoreBug(response)
        } else if (serviceTag.equals(melvoZoProfileTag)) {
            CoroutineScope(Dispatchers.Default).launch {
                // The reply is {success, data:[...]}; the loader maps its players by playerId.
                FavoritePlayersLoader(response ?: "", this@HomeViewModel).load()
            }
        } else if (serviceTag.equals(aggregatedFeedPage2Tag, ignoreCase = true)) {
            try {
                parseAggregatedFeed(response, false)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else if (serviceTag.equals(playersCategoriesTag)) {
            // Stored under a fixed key; callPlayersCategoriesService reuses it for the long
            // lifetime whatever request body it is later given.
            cacheManager?.saveObjectToPreference(
                playersCategoriesPrefKey,
                response,
                System.currentTimeMillis()
            )
            parsePlayersCategories(response)
        } else if (serviceTag.equals(eventsCategoriesTag)) {
            // Uses eventId and documentType as they stand when the reply arrives, which are the
            // values from the latest callEventsCategoriesService call.
            cacheManager?.saveObjectToPreference(
                eventsCategoriesPrefKey + eventId + documentType,
                response,
                System.currentTimeMillis()
            )
            parseEventsCategories(response)
        } else if (serviceTag.equals(playerListTag)) {
            // Keyed by the filterCode of the latest callPlayersListService, matching the key that
            // method checks.
            cacheManager?.saveObjectToPreference(
                playersListPrefKey + filterCode,
                response,
                System.currentTimeMillis()
            )
            parsePlayersList(response, true)
        } else if (serviceTag.equals(playerListNewPageTag)) {
            parsePlayersList(response, false)
        } else if (serviceTag.equals(labelsTag, ignoreCase = true)) {
            // Labels are only cached here; no LiveData receives them.
            cacheManager?.saveObjectToPreference(
                labelsFeedPrefKey,
                response,
                System.currentTimeMillis()
            )
            CoroutineScope(Dispatchers.Default)
                .launch {
                    try {
                        val labels = Gson().fromJson(response, JsonObject::class.java)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
        } else if (serviceTag.equals(eventsListTag, ignoreCase = true)) {
            // Only page one is cached; eventsListPage2Tag replies go straight to parseEvents with
            // isPage1 false.
            cacheManager?.saveObjectToPreference(
                eventsFeedPrefKey,
                response,
                System.currentTimeMillis()
            )
            parseEvents(response, true)
        } else if (serviceTag.equals(eventsListPage2Tag, ignoreCase = true)) {
            parseEvents(response, false)
        } else if (serviceTag.equals(melvoZoTag)) {
            // Page one of the MelvoZo list is cached; callMelvoZoService reads it back as page
            // one.
            cacheManager?.saveObjectToPreference(
                melvoZoPrefKey,
                response,
                System.currentTimeMillis()
            )
            parseFavoritePlayers(response, true)
        } else if (serviceTag.equals(melvoZoPage2Tag)) {
            parseFavoritePlayers(response, false)
        } else if (serviceTag.equals(playersSearchTag)) {
            CoroutineScope(Dispatchers.Default)
                .launch {
                    // The converter turns each hit into a list row, or posts the search error.
                    PlayersSearchConverter(response ?: "", this@HomeViewModel).convert()
                }
        }
    }

    override fun onServiceError(serviceTag: String?) {
        // Only four tags produce an error value here. An error for any other tag, including later
        // feed pages, the events list and the players list, posts nothing, so their observers keep
        // whatever value they last had.
        if (serviceTag.equals(aggregatedFeedTag, ignoreCase = true)) {
            // A home feed failure both shows a long Toast and posts the error model, which reaches
            // the aggregated and the video LiveData.
            Toast.makeText(
                getApplication(),
                "Something went wrong. Please try again later.",
                Toast.LENGTH_LONG
            ).show()
            postLatestFeedError()
        } else if (serviceTag.equals(scoreBugServiceTag)) {
            // Null is how score bug observers learn of a failed request.
            scoreBugLiveData.value = null
        } else if (serviceTag.equals(pjUpdateAdditionalInfoTag, ignoreCase = true)) {
            // A failed profile update is reported as a PJProfileAttributes with success false and
            // a fixed message.
            val pjProfileAttributes = PJProfileAttributes()
            pjProfileAttributes.success = false
            pjProfileAttributes.message = "Something went wrong, Please try again later."
            pjUpdateProfileLiveData.value = pjProfileAttributes
        } else if (serviceTag.equals(articleDetailTag)) {
            // Article failures post null, the same signal parseArticleDetail sends when parsing
            // throws.
            this.articleDetailLiveData.value = null
        }
    }

    override fun onAzureServiceResponse(response: String?, serviceTag: String?) {
        // Same tag routing as onServiceResponse for replies from AzureNetworkUtility; countries
        // and continents are cached before parsing, and the other tags are not cached.
        if (serviceTag.equals(azureCountryTag)) {
            cacheManager?.saveObjectToPreference(
                countriesFeedPrefKey,
                response,
                System.currentTimeMillis()
            )
            // parseCountries runs on the calling thread and sets its LiveData directly.
            parseCountries(response)

        } else if (serviceTag.equals(azureContinentTag)) {
            cacheManager?.saveObjectToPreference(
                continentsFeedPrefKey,
                response,
                System.currentTimeMillis()
            )
            parseAzureContinents(response)
        } else if (serviceTag.equals(azureDeleteAccountTag)) {
            // The delete request is made with isIntegerReturnType(true), and the reply counts as
            // success only when it equals 1.
            this.deleteAccountLiveData.value = response == "1"
        } else if (serviceTag.equals(updateMelvoZoTag)) {
            CoroutineScope(Dispatchers.Default).launch {
                try {
                    val melvoZoResponse =
                        Gson().fromJson(response, MelvoZoResponse::class.java)
                    withContext(Dispatchers.Main) {
                        melvoZoResponseLiveData.value = melvoZoResponse
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        } else if (serviceTag.equals(updatedMelvoZoListTag)) {
            CoroutineScope(Dispatchers.Default).launch {
                try {
                    // The reply is a JSON array of MelvoZo, read as an array and copied into an
                    // ArrayList, then saved to the user session before it is posted, so the
                    // session already holds the list when observers see it.
                    val favoritePlayers = ArrayList(
                        Gson().fromJson(response, Array<MelvoZo>::class.java).asList()
                    )
                    UserSessionPreference.getInstance().saveUserFavoritePlayers(favoritePlayers)
                    withContext(Dispatchers.Main) {
                        favoritePlayersListLiveData.value = favoritePlayers
                    }
                } catch (ex: Exception) {
                    // On a parse failure the session keeps its previous list and observers get
                    // null.
                    ex.printStackTrace()
                    withContext(Dispatchers.Main) {
                        favoritePlayersListLiveData.value = null
                    }
                }
            }
        }
    }

    override fun onAzureServiceError(serviceTag: String?) {
        // Errors for the continents and delete account tags post nothing.
        if (serviceTag.equals(azureCountryTag)) {
            countriesFeedLiveData.value = false
        } else if (serviceTag.equals(updateMelvoZoTag)) {
            // A failed update reaches its observers as a refused one, so their spinners stop.
            melvoZoResponseLiveData.value = MelvoZoResponse().apply {
                resp = false
                statusMessage = applicationContext?.getString(R.string.something_went_wrong)
            }
        } else if (serviceTag.equals(updatedMelvoZoListTag)) {
            // Unlike a failed parse of the list, a failed request clears the saved list to empty
            // before posting null.
            val arrayList = ArrayList<MelvoZo>()
            UserSessionPreference.getInstance().saveUserFavoritePlayers(arrayList)
            favoritePlayersListLiveData.value = null
        }
    }
    // Callbacks from Server--> End

    // Score Bug
    fun parseScoreBug(singleObjectJsonArray: String?) {
        // ScoreBugLoader parses on Dispatchers.Default, builds the team labels of each row, and
        // hands the DTO over on the main thread because setValue is only allowed there. A
        // failure outside the loader posts null, the same signal onServiceError sends for this tag.
        CoroutineScope(Dispatchers.Default)
            .launch {
                try {
                    ScoreBugLoader(singleObjectJsonArray ?: "", this@HomeViewModel).load()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    withContext(Dispatchers.Main) {
                        scoreBugLiveData.value = null
                    }
                }
            }
    }

    // Parse Events
    //This method is called from EventsListService
    private fun parseEvents(data: String?, isPage1: Boolean) {
        // Parsing and its exception handling both run in the coroutine; any exception from
        // ParseEventsCoroutine posts the events error to eventsFeedLiveData on Main, whichever
        // page was being parsed.
        CoroutineScope(Dispatchers.Default)
            .launch {
                try {
                    ParseEventsCoroutine(data ?: "", this@HomeViewModel, isPage1)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    withContext(Dispatchers.Main) {
                        postEventsError()
                    }
                }
            }
    }


    // Events Categories
    fun parseEventsCategories(data: String?) {
        CoroutineScope(Dispatchers.Default)
            .launch {
                try {
                    // Any exception that escapes ParseEventCategoriesCoroutine ends in an error
                    // model with success false on eventCategoriesLiveData.
                    ParseEventCategoriesCoroutine(data ?: "", this@HomeViewModel)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    withContext(Dispatchers.Main) {
                        initErrorObjectForEventsCategories()
                    }
                }
            }
    }

    // Player Categories
    fun parsePlayersCategories(data: String?) {
        CoroutineScope(Dispatchers.Default)
            .launch {
                try {
                    // handlePlayersCategories already turns unreadable JSON and a missing data
                    // list into the error model; this catch covers anything else it throws, such
                    // as a failed cast of the data list.
                    handlePlayersCategories(data ?: "")
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    withContext(Dispatchers.Main) {
                        initErrorObjectForPlayersCategories()
                    }
                }
            }
    }

    // Players List
    fun parsePlayersList(data: String?, isPage1: Boolean) {
        CoroutineScope(Dispatchers.Default).launch {
            try {
                // handlePlayersList handles unreadable JSON itself; this catch turns other
                // exceptions, such as a null row reaching a !! or a null data object, into the
                // page one error model.
                handlePlayersList(data ?: "", isPage1)
            } catch (ex: Exception) {
                ex.printStackTrace()
                withContext(Dispatchers.Main) {
                    initErrorObjectForPlayersList()
                }
            }
        }
    }

    // Store Team Participants
    private fun storeParticipantsForTeam(
        team_id: String?,
        participants: List<Participant>?
    ): ArrayList<Participant> {
        // Keeps the participants whose id equals the given team id and stores them, sorted, under
        // that id. participants must be non-null, since a null list throws at the !! on its
        // indices. The returned list is the same object put in the map.
        val equalParticipantsList = ArrayList<Participant>()
        for (i in participants?.indices!!) {
            if (participants[i].id.equals(team_id)) {
                equalParticipantsList.add(participants[i])
            }
        }
        // Sorted by Participant's own ordering, so the entries at index 0 and 1 read by
        // generateScoreBugDataSet follow that order.
        equalParticipantsList.sort()
        teamParticipantsMap?.put(team_id, equalParticipantsList)
        return equalParticipantsList
    }

    /**
     * Html.fromHtml returns a Spanned; toString keeps the text and drops styling. From API level
     * 24 the overload with FROM_HTML_MODE_LEGACY is used, and older releases take the
     * single-argument form.
     */
    fun fromHtml(title: String?): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY).toString()
        } else {
            Html.fromHtml(title).toString()
        }
    }

    // Use an orange color when the event type has no color
    internal fun addColorCode(data: EventsData?) {
        // Only a null or empty color is replaced; when data or its eventType is null nothing
        // happens.
        val colorCode = data?.eventType?.colorCode
        if (colorCode.isNullOrEmpty()) {
            data?.eventType?.colorCode = "#FF7F00"
        }
    }

    // Month/year header row for the events list
    internal fun addHeaderItem(data: EventsData?): EventsData {
        // The header row carries only the header flag and the month and year copied from data; a
        // null data gives a header with a null label.
        val headerItem = EventsData()
        headerItem.setDateHeaderItem(true)
        headerItem.eventStartMonthYear = data?.eventStartMonthYear
        return headerItem
    }

    /**
     * Called before any player row is added, so this row becomes the first element. A null
     * lastUpdatedAt gives an empty label, and the id is fixed at 1 for every such row.
     */
    private fun addLastUpdatedDateRow(data: PlayersData?, list: ArrayList<PlayersListData>) {
        val lastUpdatedDate = data?.lastUpdatedAt
        val formattedLastUpdatedDate = if (lastUpdatedDate != null) {
            wttDateUtils.getFormattedLastUpdatedDate(lastUpdatedDate)
        } else {
            ""
        }
        val lastUpdatedRow = PlayersListData()
        lastUpdatedRow.setLastUpdatedDateItem(true)
        lastUpdatedRow.lastUpdatedDate = formattedLastUpdatedDate
        lastUpdatedRow.id = "1"
        list.add(lastUpdatedRow)
    }

    // Relative date label (minutes/hours ago, yesterday, today) for feed items up to one day old
    internal fun calculateDateForLatestFeed(date: String?): String {
        val convertedDate: Date = wttDateUtils.convertPJDefaultDateToDate(date)
        // Math.abs makes a time two hours ahead give the same label as one two hours back. Integer
        // division by 86400000, the milliseconds in a day, gives whole days: 30 hours yields 1 and
        // 50 hours yields 2.
        val diffInMillis = Math.abs(currentTime.time - convertedDate.time)
        val diffInDays = diffInMillis / 86400000
        val diffInHours = TimeUnit.MILLISECONDS.toHours(diffInMillis)
        val diffInMinutes = TimeUnit.MILLISECONDS.toMinutes(diffInMillis)
        diffInDays.toString()
        // With diffInDays <= 1 this branch covers differences under 48 hours. 40 minutes gives the
        // minutes label, 5 hours the hours label, and exactly 24 hours or 30 hours "yesterday".
        // Older or further-off dates are formatted by wttDateUtils instead.
        return if (diffInDays <= 1) {
            if (diffInMinutes < 60) {
                highlightText(
                    "$diffInMinutes${applicationContext?.resources?.getString(R.string.Latest_m_ago)} ${applicationContext?.resources?.getString(R.string.Latest_news_ago)}",
                    applicationContext?.resources!!.getString(R.string.Latest_news_ago)
                ).toString()
            } else if (diffInHours < 24) {
                highlightText(
                    "$diffInHours${applicationContext?.resources?.getString(R.string.Latest_h_ago)} ${applicationContext?.resources?.getString(R.string.Latest_news_ago)}",
                    applicationContext?.resources!!.getString(R.string.Latest_news_ago)
                ).toString()
            } else if (diffInHours in 24..48) {
                applicationContext!!.getString(R.string.Latest_Yesterday)
            } else {
                applicationContext!!.getString(R.string.Latest_Today)
            }
        } else {
            wttDateUtils.formatPJDateForLatest(date)
        }
    }

    // Roughly 200 words per minute, at least one minute
    internal fun calculateReadTime(dto: LatestFeedDTO, position: Int) {
        // formattedBody is counted though body is what is checked, so parseContentData must run
        // first; otherwise countWords sees null, counts one word and the label is 1 min. For
        // example 450 words give 450 / 200 = 2, written as 2 mins, and 150 words give 0, raised to
        // 1 min.
        if (dto.data?.get(position)?.data?.body != null) {
            var readTime = countWords(dto.data?.get(position)?.data?.formattedBody) / 200
            if (readTime == 0) {
                readTime = 1
            }
            if (readTime == 1) {
                dto.data?.get(position)?.data?.readTime = "$readTime min"
            } else {
                dto.data?.get(position)?.data?.readTime = "$readTime mins"
            }
        }
    }

    /**
     * More than one photo marks the item as a gallery; a null list, no photos or exactly one photo
     * marks it as a single photo. dto.data and the item's data must be non-null, since they are
     * indexed without safe calls.
     */
    internal fun checkForSinglePhotoORGallery(dto: LatestFeedDTO, position: Int) {
        if (dto.data[position].data.photos != null && dto.data[position].data.photos.size > 1) {
            dto.data[position].data.setGalleryType(true)
        } else {
            dto.data[position].data.setSinglePhotoType(true)
        }
    }

    /**
     * Returns true, boxed as Any, when the row holds more than one player and false otherwise;
     * handlePlayersList compares the result with false. A null row throws at playersCount!!. Row
     * type is chosen in this order: MelvoZo double when isMelvoZoList is set, featured double for
     * index 0 to 4 of a featured list, then same or different country by an exact comparison of
     * the two codes. For example index 3 of a default list becomes a featured double even when
     * both players share a country.
     */
    private fun checkIfDoublesPlayersData(
        data: PlayersListData?,
        index: Int,
        isFeaturedList: Boolean
    ): Any {
        val playersCount = data?.data?.size
        var isDoublesData = false
        if (playersCount!! > 1) {
            val firstPlayerCountryCode = data!!.data?.get(0)?.countryCode
            val secondPlayerCountryCode = data.data?.get(1)?.countryCode
            data.data?.get(0)?.headShot
            data.data?.get(1)?.headShot
            // isMelvoZoList is a field, so it reflects the last value set on the view
            // model, not an argument of this call.
            if (isMelvoZoList) {
                data.setMelvoZoDoubleItem(true)
            } else if (index < 5 && isFeaturedList) {
                data.setFeaturedDoubleItem(true)
            } else if (firstPlayerCountryCode.equals(secondPlayerCountryCode)) {
                data.setDoublesPlayersSameCountry(true)
            } else {
                data.setDoublesPlayersDifferentCountry(true)
            }
            // Names are split for the first two entries only; any further entry keeps its names
            // unset.
            generateFirstAndLastName(data, 0)
            generateFirstAndLastName(data, 1)
            isDoublesData = true
        }
        return isDoublesData
    }

    internal fun checkIfNewsDataExistsInVideoType(dto: LatestFeedDTO, position: Int) {
        // A non-null teaser, even an empty one, marks the video item as also carrying news and
        // labels its link Read More; otherwise the link says Watch Video.
        if (dto.data[position].data.teaser != null) {
            dto.data[position].data.setNewsDataExistsInVideoType(true)
            dto.data[position].data.readMoreLabelText =
                applicationContext?.getString(R.string.Latest_Read_More)
        } else {
            dto.data[position].data.setNewsDataExistsInVideoType(false)
            dto.data[position].data.readMoreLabelText =
                applicationContext?.getString(R.string.Latest_Watch_Video)
        }
    }

    // Series and continent rows for the events filter
    internal fun createDataSetForFilterView(dto: EventsDTO): ArrayList<EventsFilterModel> {
        // Rows are built in this order: a Series header, each distinct non-empty series type in
        // first-seen order, then a Continent/Region header and one row per continent. The
        // duplicate check is case-sensitive, while the reordering below matches names ignoring
        // case.
        val filterList = ArrayList<EventsFilterModel>()
        val seriesTypes = ArrayList<String?>()
        val seriesHeader = EventsFilterModel()
        seriesHeader.setHeaderItem(true)
        seriesHeader.label = "Series"
        filterList.add(seriesHeader)
        for (i in 0 until dto.data.size) {
            val seriesType = dto.data[i].seriesType
            if (!seriesTypes.contains(seriesType) && !seriesType.isNullOrEmpty()) {
                val seriesItem = EventsFilterModel()
                seriesItem.setSeriesItem(true)
                seriesItem.label = seriesType
                filterList.add(seriesItem)
                seriesTypes.add(seriesType)
            }
        }
        // Move the main series to fixed positions after the header
        for (i in 0 until filterList.size) {
            // Each loop finds the first match and swaps it into its slot, so rows Series, X, WTT
            // Series become Series, WTT Series, X. A missing name leaves its slot to whichever
            // series sits there, and a later swap can move that series on. The size checks keep
            // the target index inside the list.
            if (filterList[i].label.equals("WTT Series", ignoreCase = true)) {
                if (filterList.size > 1) {
                    Collections.swap(filterList, i, 1)
                }
                break
            }
        }
        for (i in 0 until filterList.size) {
            if (filterList[i].label.equals("WTT Feeder Series", ignoreCase = true)) {
                if (filterList.size > 2) {
                    Collections.swap(filterList, i, 2)
                }
                break
            }
        }
        for (i in 0 until filterList.size) {
            if (filterList[i].label.equals("WTT Youth Series", ignoreCase = true)) {
                if (filterList.size > 3) {
                    Collections.swap(filterList, i, 3)
                }
                break
            }
        }
        for (i in 0 until filterList.size) {
            if (filterList[i].label.equals("World Championships", ignoreCase = true)) {
                if (filterList.size > 4) {
                    Collections.swap(filterList, i, 4)
                }
                break
            }
        }
        val continentHeader = EventsFilterModel()
        continentHeader.setHeaderItem(true)
        continentHeader.label = "Continent/Region"
        filterList.add(continentHeader)
        // Continents come from CountriesModel, which the continent load fills, so if that has not
        // finished only the Continent/Region header is added.
        val continentList = CountriesModel.continentList
        if (!continentList.isNullOrEmpty()) {
            for (i in 0 until continentList.size) {
                val continentCode = continentList[i].continentCode
                // Continents whose code is latin america or north america, in any letter case, get
                // no row.
                if (!continentCode.equals("latin america", ignoreCase = true)
                    && !continentCode.equals("north america", ignoreCase = true)
                ) {
                    val continentItem = EventsFilterModel()
                    continentItem.setContinentItem(true)
                    val continentName = continentList[i].continentName
                    // Each space-separated word is capitalized and followed by a space, so a name
                    // of two lowercase words such as south asia becomes South Asia with a trailing
                    // space. continentName must be non-null, since a null name throws at
                    // namePartsCount!!.
                    val nameParts = continentName?.split(" ")
                    val stringBuffer = StringBuffer()
                    val namePartsCount = nameParts?.size
                    for (k in 0 until namePartsCount!!) {
                        stringBuffer.append(nameParts!![k].capitalize() + " ")
                    }
                    continentItem.label = stringBuffer.toString()
                    filterList.add(continentItem)
                } else {
                    if (continentCode.equals("latin america", ignoreCase = true)) {
                        continentList[i].continentId.toInt()
                    }
                    if (continentCode.equals("north america", ignoreCase = true)) {
                        continentList[i].continentId.toInt()
                    }
                }
            }
        }
        return filterList
    }

    internal fun createTravelGuideDataSet(data: EventsData?, list: ArrayList<TravelGuideCustomModel>) {
        // Copies only id, image and title into a new guide row and appends it; a null data adds a
        // row with all three null.
        val travelGuide = TravelGuideCustomModel()
        travelGuide.id = data?.id
        travelGuide.imageURL = data?.image
        travelGuide.title = data?.title
        list.add(travelGuide)
    }

    /**
     * index is not used; the name split always targets entry k of the row.
     */
    private fun generateFirstAndLastNameForPlayersListView(data: PlayersListData?, index: Int, k: Int) {
        generateFirstAndLastName(data, k)
    }

    /**
     * CountriesModel.countryList must be loaded by parseCountries first; until then no participant
     * gets a flag. Participants whose country code is not found (index -1) keep their current flag
     * URL, and the URL assigned is the base URL plus flag built in parseCountries.
     */
    internal fun generatePlayerCountryFlagURL(dto: LatestFeedDTO, position: Int) {
        val participantsList = dto.data?.get(position)?.data?.participants
        if (participantsList != null) {
            for (p in 0 until participantsList.size) {
                if (CountriesModel.countryList != null) {
                    val countryIndex =
                        CountriesModel.getCountryIndexFromCountryCode(participantsList[p]?.countryCode)
                    if (countryIndex != -1) {
                        val country = CountriesModel.countryList!![countryIndex]
                        dto.data?.get(position)?.data?.participants?.get(p)?.countryFlagURL =
                            country?.completeFlagURL
                    }
                }
            }
        }
    }

    /**
     * Same lookup as generatePlayerCountryFlagURL, applied to the participants of an article
     * model; a null model or participant list does nothing.
     */
    internal fun generatePlayerCountryFlagURLForArticle(model: ArticleDetailModel?) {
        val participantsList = model?.data?.data?.participants
        if (participantsList != null) {
            for (p in 0 until participantsList.size) {
                if (CountriesModel.countryList != null) {
                    val countryIndex =
                        CountriesModel.getCountryIndexFromCountryCode(participantsList[p]?.countryCode)
                    if (countryIndex != -1) {
                        val country = CountriesModel.countryList!![countryIndex]
                        model.data?.data?.participants?.get(p)?.countryFlagURL =
                            country?.completeFlagURL
                    }
                }
            }
        }
    }

    /**
     * Fills flag URLs for the participants tagged in each photo. The photo list must be non-null,
     * since photosCount!! throws otherwise; photos without participants are skipped.
     */
    internal fun generatePlayerCountryFlagURLFromPhotosObject(dto: LatestFeedDTO, position: Int) {
        val photos = dto.data?.get(position)?.data?.photos
        val photosCount = photos?.size
        for (i in 0 until photosCount!!) {
            val participantsList = photos!![i]?.participants
            if (participantsList != null) {
                for (p in 0 until participantsList.size) {
                    if (CountriesModel.countryList != null) {
                        val countryIndex =
                            CountriesModel.getCountryIndexFromCountryCode(participantsList[p]?.countryCode)
                        if (countryIndex != -1) {
                            val country = CountriesModel.countryList!![countryIndex]
                            participantsList[p]?.countryFlagURL = country?.completeFlagURL
                        }
                    }
                }
            }
        }
    }

    // First word is the first name, the remaining words form the last name
    internal fun generatePlayerFirstAndLastName(dto: LatestFeedDTO, position: Int) {
        // Tracing A B C: the first name is A, and the last name joins the remaining words with no
        // separator and adds one trailing space, giving BC followed by a space. A one-word name
        // gets an empty last name from the fresh builder made for each participant.
        val participantsList = dto.data?.get(position)?.data?.participants
        if (participantsList != null) {
            var lastName: StringBuilder? = null
            for (p in 0 until participantsList.size) {
                lastName = StringBuilder()
                val nameParts = participantsList[p].name.split(" ")
                val firstName = nameParts[0]
                if (nameParts.size > 1) {
                    lastName = StringBuilder()
                    for (k in 1 until nameParts.size) {
                        lastName.append(nameParts[k])
                    }
                    lastName.append(" ")
                }
                dto.data?.get(position)?.data?.participants?.get(p)?.firstName = firstName
                dto.data?.get(position)?.data?.participants?.get(p)?.lastName = lastName.toString()
            }
        }
    }

    /**
     * Same split as generatePlayerFirstAndLastName, applied to an article's participants; a null
     * model or list does nothing.
     */
    internal fun generatePlayerFirstAndLastNameForArticle(model: ArticleDetailModel?) {
        val participantsList = model?.data?.data?.participants
        if (participantsList != null) {
            var lastName: StringBuilder? = null
            for (p in 0 until participantsList.size) {
                lastName = StringBuilder()
                val nameParts = participantsList[p].name.split(" ")
                val firstName = nameParts[0]
                if (nameParts.size > 1) {
                    lastName = StringBuilder()
                    for (k in 1 until nameParts.size) {
                        lastName.append(nameParts[k])
                    }
                    lastName.append(" ")
                }
                model.data?.data?.participants?.get(p)?.firstName = firstName
                model.data?.data?.participants?.get(p)?.lastName = lastName.toString()
            }
        }
    }

    /**
     * Same split for the participants of each photo. The photo list must be non-null; photos with
     * a null or empty participant list are skipped, and the list is cast to the home activity
     * Participant type before the names are written.
     */
    internal fun generatePlayerFirstAndLastNameForPhotos(dto: LatestFeedDTO, position: Int) {
        val photos = dto.data?.get(position)?.data?.photos
        val photosCount = photos?.size
        for (i in 0 until photosCount!!) {
            if (photos!![i]?.participants != null) {
                if (photos[i]?.participants!!.size >= 1) {
                    val participantsList =
                        photos[i]?.participants as List<com.pririvik.androidapp.activities.homeactivity.dto.Participant>
                    var lastName: StringBuilder? = null
                    for (p in 0 until participantsList.size) {
                        lastName = StringBuilder()
                        val nameParts = participantsList[p].name.split(" ")
                        val firstName = nameParts[0]
                        if (nameParts.size > 1) {
                            lastName = StringBuilder()
                            for (k in 1 until nameParts.size) {
                                lastName.append(nameParts[k])
                            }
                            lastName.append(" ")
                        }
                        participantsList[p]?.firstName = firstName
                        participantsList[p]?.lastName = lastName.toString()
                    }
                }
            }
        }
    }

    // Team names, ranks, country codes and games won for the score bug
    internal fun generateScoreBugDataSet(dto: ScoreBugDTO?, data: ScoreBugData?): ScoreBugCustomModel {
        // Requires data to be non-null with at least two scores, since get(1) is read before the
        // loop and scoresCount!! throws on null. Participants are stored per team before the
        // scores are sorted and are looked up by teamId, so the sort only decides which team is
        // shown first. Any value not found stays a dash.
        val scoreBugCustomModel = ScoreBugCustomModel()
        val subEventCode = data?.matchDetails?.subEventCode
        // One player per team in these sub events
        val isSinglePlayerMatch = subEventCode.equals("MS") || subEventCode.equals("WS")
                || subEventCode.equals("MT") || subEventCode.equals("WT")
        val firstTeamId = data?.scores?.get(0)?.teamId
        val secondTeamId = data?.scores?.get(1)?.teamId
        storeParticipantsForTeam(firstTeamId, data?.matchDetails?.participants)
        storeParticipantsForTeam(secondTeamId, data?.matchDetails?.participants)
        data?.scores?.sort()
        val scoresCount = data?.scores?.size
        var firstTeamSecondPlayerCountryCode: String? = "-"
        var firstTeamFirstPlayerCountryCode: String? = "-"
        var firstTeamFirstPlayerName: String? = "-"
        var firstTeamSecondPlayerName: String? = "-"
        var secondTeamFirstPlayerName: String? = "-"
        var secondTeamSecondPlayerName: String? = "-"
        var firstTeamFirstPlayerRank: String? = "-"
        var firstTeamSecondPlayerRank: String? = "-"
        var secondTeamFirstPlayerRank: String? = "-"
        var secondTeamSecondPlayerRank: String? = "-"
        var secondTeamFirstPlayerCountryCode: String? = "-"
        var secondTeamSecondPlayerCountryCode: String? = "-"
        var firstTeamGamesWon: String? = "-"
        var secondTeamGamesWon: String? = "-"
        // Index 0 fills the first team and every later index the second, so with three scores the
        // third overwrites the second team's values. Games won are copied even when no players are
        // stored for the team.
        for (i in 0 until scoresCount!!) {
            val score = data!!.scores?.get(i)
            val teamPlayers = teamParticipantsMap?.get(score?.teamId)
            if (teamPlayers != null && teamPlayers.size >= 1) {
                if (i == 0) {
                    firstTeamFirstPlayerName = teamPlayers[0]?.playerFamilyName
                    firstTeamFirstPlayerRank = teamPlayers[0]?.rank
                    firstTeamFirstPlayerCountryCode = teamPlayers[0]?.countryCode
                } else {
                    secondTeamFirstPlayerName = teamPlayers[0]?.playerFamilyName
                    secondTeamFirstPlayerRank = teamPlayers[0]?.rank
                    secondTeamFirstPlayerCountryCode = teamPlayers[0]?.countryCode
                }
                // For every other sub event each team needs at least two stored players, since the
                // entry at index 1 is read without a size check.
                if (!isSinglePlayerMatch) {
                    if (i == 0) {
                        firstTeamSecondPlayerName = teamPlayers[1]?.playerFamilyName
                        firstTeamSecondPlayerRank = teamPlayers[1]?.rank
                        firstTeamSecondPlayerCountryCode = teamPlayers[1]?.countryCode
                    } else {
                        secondTeamSecondPlayerName = teamPlayers[1]?.playerFamilyName
                        secondTeamSecondPlayerRank = teamPlayers[1]?.rank
                        secondTeamSecondPlayerCountryCode = teamPlayers[1]?.countryCode
                    }
                }
            }
            if (i == 0) {
                firstTeamGamesWon = score?.gameWon
            } else {
                secondTeamGamesWon = score?.gameWon
            }
        }
        scoreBugCustomModel.firstTeam_firstPlayerName = firstTeamFirstPlayerName
        scoreBugCustomModel.firstTeam_secondPlayerName = firstTeamSecondPlayerName
        scoreBugCustomModel.secondTeam_firstPlayerName = secondTeamFirstPlayerName
        scoreBugCustomModel.secondTeam_secondPlayerName = secondTeamSecondPlayerName
        scoreBugCustomModel.firstTeam_firstPlayerRank = firstTeamFirstPlayerRank
        scoreBugCustomModel.firstTeam_secondPlayerRank = firstTeamSecondPlayerRank
        scoreBugCustomModel.secondTeam_firstPlayerRank = secondTeamFirstPlayerRank
        scoreBugCustomModel.secondTeam_secondPlayerRank = secondTeamSecondPlayerRank
        scoreBugCustomModel.firstTeam_firstPlayerCountryCode = firstTeamFirstPlayerCountryCode
        scoreBugCustomModel.firstTeam_secondPlayerCountryCode = firstTeamSecondPlayerCountryCode
        scoreBugCustomModel.secondTeam_firstPlayerCountryCode = secondTeamFirstPlayerCountryCode
        scoreBugCustomModel.secondTeam_secondPlayerCountryCode = secondTeamSecondPlayerCountryCode
        scoreBugCustomModel.firstTeamGamesWon = firstTeamGamesWon
        scoreBugCustomModel.secondTeamGamesWon = secondTeamGamesWon
        return scoreBugCustomModel
    }

    // Text up to the first line break or closing paragraph tag
    internal fun getFirstParagraph(dto: LatestFeedDTO, position: Int) {
        // Cuts at the first newline, or at the first closing paragraph tag when there is no
        // newline. For a body of two paragraphs and no newline, the cut leaves the opening tag and
        // the first paragraph's text, which the two HTML passes reduce to plain text. A break
        // found at index 0 keeps the whole body, since only a positive index shortens it.
        if (dto.data?.get(position)?.data?.body != null) {
            var body = dto.data?.get(position)?.data?.body
            var paragraphEnd = body?.indexOf("\n")
            if (paragraphEnd != null && paragraphEnd == -1) {
                paragraphEnd = body?.indexOf("</p>")
            }
            if (paragraphEnd != null && paragraphEnd > 0) {
                body = body?.substring(0, paragraphEnd)
            }
            val firstParagraph = fromHtmlTwoPasses(body)
            dto.data?.get(position)?.data?.firstParagraph = firstParagraph
        }
    }

    /**
     * Error objects are posted with setValue, so these helpers must run on the main thread, as the
     * withContext(Dispatchers.Main) blocks that call them ensure.
     */
    internal fun initErrorObjectForEventsCategories() {
        val categoriesModel = PlayersCategoriesCustomModel()
        categoriesModel.setSuccess(false)
        categoriesModel.message = applicationContext?.getString(R.string.something_went_wrong)
        eventCategoriesLiveData.value = categoriesModel
    }

    internal fun initErrorObjectForPlayersCategories() {
        val categoriesModel = PlayersCategoriesCustomModel()
        categoriesModel.setSuccess(false)
        categoriesModel.message = applicationContext?.getString(R.string.something_went_wrong)
        playersCategoriesLiveData.value = categoriesModel
    }

    /**
     * Errors always go to playerListLiveData, never to the page two LiveData.
     */
    private fun initErrorObjectForPlayersList() {
        val playersListModel = PlayersListCustomModel()
        playersListModel.setSuccess(false)
        playersListModel.message = applicationContext?.getString(R.string.something_went_wrong)
        playerListLiveData.value = playersListModel
    }

    /**
     * Unlike the other error helpers, this one sets no message.
     */
    internal fun initErrorObjectForSearch() {
        val playersListModel = PlayersListCustomModel()
        playersListModel.setSuccess(false)
        playersSearchLiveData.value = playersListModel
    }

    /**
     * Must run before calculateReadTime, which counts words in the formattedBody written here.
     * Both HTML passes are applied, so escaped markup in the body is also stripped.
     */
    internal fun parseContentData(dto: LatestFeedDTO, position: Int) {
        if (dto.data?.get(position)?.data?.body != null) {
            val body = dto.data?.get(position)?.data?.body
            val formattedBody = fromHtmlTwoPasses(body)
            dto.data?.get(position)?.data?.formattedBody = formattedBody
        }
    }

    /**
     * position must be a valid index. Returns true when WTTDateUtils does not consider the start
     * date past in the event's own UTC time zone.
     */
    internal fun shouldDisplayClock(eventsList: List<EventsData>, position: Int): Boolean {
        val event = eventsList[position]
        return !WTTDateUtils.isThisAPastEvent(event.eventStartDate, event.getUTCTimeZone())
    }

    // Calling Services
    // Calling Score Bug Service
    fun callScoreBugService(isRefreshRequired: Boolean) {
        // A valid, non-empty cached payload is parsed and the request skipped; an empty cached
        // string falls through to the network even inside the lifetime. The request body carries
        // only the UTC date from currentDateForScoreBug.
        val jsonObject = JsonObject()
        val cacheTime = GlobalUtils.getScoreBugAPICacheValue()
        if (!isRefreshRequired && cacheManager?.isCacheValid(
                java.lang.Long.valueOf(cacheTime),
                scoreBugPrefKey
            ) == true
        ) {
            val result = cacheManager?.getJSONObject(scoreBugPrefKey)
            if (result != null && result.isNotEmpty()) {
                try {
                    parseScoreBug(cacheManager?.getJSONObject(scoreBugPrefKey))
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    scoreBugLiveData.value = null
                }

                return
            }
        }
        feedUrl = applicationContext?.getString(R.string.score_bug_feed_url)
        jsonObject.addProperty("date", currentDateForScoreBug)
        NetworkUtility(this, scoreBugServiceTag).hitService(
            feedUrl.toString(),
            jsonObject, 1
        )
    }

    // Calling Home Feed Service
    fun callHomeListService(
        isRefreshRequired: Boolean,
        totalItems: Int?,
        pageNumber: Int?,
        isNewPageLoaded: Boolean,
        isVideoRequest: Boolean
    ) {
        // isVideoRequest is stored first because the response branch reads the field to decide
        // whether to cache. The cache is consulted only when neither refresh nor video is
        // requested, and a cached payload is always parsed as page one. With totalItems 10 and
        // pageNumber 2 the URL ends in /10/2, and a null argument puts the text null in the path.
        // Video requests add a filter property with the value video.
        val requestBody = JsonObject()
        val currentDate = this.currentDate
        this.isVideoRequest = isVideoRequest

        if (!isRefreshRequired && !this.isVideoRequest) {
            if (cacheManager?.isCacheValid(java.lang.Long.valueOf(shortCacheTime), homeFeedPrefKey) == true) {
                try {
                    parseAggregatedFeed(cacheManager?.getJSONObject(homeFeedPrefKey), true)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    aggregatedFeedLiveData.setValue(null)
                }

                return
            }
        }
        aggregatedFeedUrl = applicationContext?.getString(R.string.aggregatedFeed)
        val networkUtilityBuilder: NetworkUtility
        if (isNewPageLoaded) {
            networkUtilityBuilder = NetworkUtility(this, aggregatedFeedPage2Tag)
        } else {
            networkUtilityBuilder = NetworkUtility(this, aggregatedFeedTag) // page1
        }

        requestBody.addProperty("timeOfRequest", currentDate)
        if (isVideoRequest) {
            requestBody.addProperty("filter", "video")
        }
        networkUtilityBuilder.hitService("$aggregatedFeedUrl/$totalItems/$pageNumber", requestBody, 1)
        Log.d(tag, "PageNumber:  ->$pageNumber")
    }

    // Calling Notification Track Service
    fun callNotificationTrackService(jsonObject: JsonObject?) {
        // The reply is routed under notificationTrackTag, which neither callback handles, so
        // nothing is posted for this call.
        notificationTrackUrl = applicationContext!!.getString(R.string.notification_track_url)
        NetworkUtility(this, notificationTrackTag).hitService(
            notificationTrackUrl,
            jsonObject, 1
        )
    }

    // Calling Countries Service
    fun callAzureCountryListService() {
        // There is no refresh flag: while the medium lifetime lasts, the cached countries are
        // always used. The reply is a JSON array, which parseCountries reads as an array of
        // CountriesDTO.
        if (cacheManager?.isCacheValid(java.lang.Long.valueOf(mediumCacheTime), countriesFeedPrefKey) == true) {
            parseCountries(cacheManager?.getJSONObject(countriesFeedPrefKey))
            return
        }
        val url = applicationContext?.getString(R.string.azure_countries)
        val azureNetworkUtility = AzureNetworkUtility(this, azureCountryTag)
        azureNetworkUtility.isJSONArrayType(true)
        azureNetworkUtility.hitService(url, null, 0)
    }

    // Calling Continents Service
    fun callAzureContinentListService() {
        // Same cache rule as the countries call; a cached payload goes to parseAzureContinents,
        // which fills CountriesModel without posting any LiveData.
        if (cacheManager?.isCacheValid(java.lang.Long.valueOf(mediumCacheTime), continentsFeedPrefKey) == true) {
            parseAzureContinents(cacheManager?.getJSONObject(continentsFeedPrefKey))
            return
        }
        val url = applicationContext?.getString(R.string.azure_continents)
        val azureNetworkUtility = AzureNetworkUtility(this, azureContinentTag)
        azureNetworkUtility.isJSONArrayType(true)
        azureNetworkUtility.hitService(url, null, 0)
    }

    // Calling Parse Article Details
    fun callArticleDetailService(
        isRefreshRequired: Boolean,
        newsID: String?,
        isRenderArticleInWebView: String
    ) {
        // Each article has its own cache entry, keyed by the detail key plus newsID. Any letter
        // case of true in isRenderArticleInWebView selects the v3 detail URL, and any other text
        // selects the plain one. The request is sent as the URL, a slash and newsID, with no body.
        if (!isRefreshRequired && cacheManager?.isCacheValid(
                java.lang.Long.valueOf(shortCacheTime),
                articleDetailPrefKey + newsID
            ) == true
        ) {
            try {
                val result = cacheManager?.getJSONObject(articleDetailPrefKey + newsID)
                parseArticleDetail(result)
            } catch (ex: Exception) {
                ex.printStackTrace()
                postEventsError()
            }

            return
        }

        val url: String?
        if (isRenderArticleInWebView.equals("true", ignoreCase = true)) {
            url = applicationContext?.getString(R.string.news_feed_detail_v3)
        } else {
            url = applicationContext?.getString(R.string.news_feed_detail)
        }
        NetworkUtility(this, articleDetailTag)
            .hitService("$url/$newsID", null, 0)
    }

    // Parse countries and build their complete flag URLs
    private fun parseCountries(data: String?) {
        // Runs on the caller's thread and sets countriesFeedLiveData directly, so it must be
        // called on the main thread. Each country's completeFlagURL is the resolved base URL
        // followed by its flag value, and the new list replaces CountriesModel.countryList, which
        // the flag helpers read. Any exception, including a null array from a null payload, posts
        // false and leaves the old list in place.
        try {
            val gson = GsonBuilder().create()
            val countryList = ArrayList<CountriesDTO>()
            val baseUrl =
                ServiceHost.resolve(applicationContext?.resources?.getString(R.string.countries_flags_base_url))
            val countriesArray = gson.fromJson(data, Array<CountriesDTO>::class.java)
            for (i in countriesArray.indices) {
                val completeFlagURL = baseUrl + countriesArray[i].flag
                countriesArray[i].completeFlagURL = completeFlagURL
                countryList.add(countriesArray[i])
            }
            CountriesModel.countryList = countryList
            countriesFeedLiveData.value = true
        } catch (ex: Exception) {
            countriesFeedLiveData.value = false
        }

    }

    // Parse Continents
    private fun parseAzureContinents(singleObjectJsonArray: String?) {
        CoroutineScope(Dispatchers.Default)
            .launch {
                try {
                    // ContinentsParser sets CountriesModel.continentList, rawContinentList and
                    // continentMap. No LiveData is set, and a parse failure keeps the previous lists.
                    ContinentsParser(singleObjectJsonArray ?: "").parse()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
    }

    // Call PJD Update Profile Attributes Api
    fun callPJDUpdateProfilePictureService(jsonObject: JsonObject?, accessToken: String?) {
        // The reply comes back under pjdProfilePicTag, where it is parsed into
        // PJDProfilePictureModel and posted.
        val azurePJDProfilePicURL = applicationContext?.getString(R.string.pjd_add_profile_pic_url)
        val networkUtility = NetworkUtility(this, pjdProfilePicTag)
        networkUtility.hitService(
            azurePJDProfilePicURL,
            jsonObject,
            1
        )
    }

    // Call PJ Get Profile Attributes Api
    fun callPJGetProfileService() {
        // The reply is handed to SecondaryProfileAttributesSaver under pjGetAdditionalInfoTag.
        var azurePJProfileAttributesURL = applicationContext!!.getString((R.string.pj_get_additional_info_url))
        val networkUtility = NetworkUtility(this, pjGetAdditionalInfoTag)
        networkUtility.setIsPJAzureService(true)
        networkUtility.hitService(
            azurePJProfileAttributesURL,
            null,
            0
        )
    }

    // Call Players Categories Service
    fun callPlayersCategoriesService(jsonObject: JsonObject?) {
        // There is no refresh flag: within the long lifetime the cached categories are parsed and
        // jsonObject is not sent.
        if (cacheManager?.isCacheValid(java.lang.Long.valueOf(longCacheTime), playersCategoriesPrefKey) == true) {
            val result = cacheManager?.getJSONObject(playersCategoriesPrefKey)
            parsePlayersCategories(result)
            return
        }
        val url = applicationContext!!.getString(R.string.players_categories_url)
        NetworkUtility(this, playersCategoriesTag).hitService(
            url,
            jsonObject,
            1
        )
    }

    // Call Players List Service
    fun callPlayersListService(
        isRefreshRequired: Boolean,
        totalItems: Int,
        pageNumber: Int?,
        filterCode: String,
        isNewPageLoaded: Boolean
    ) {
        // filterCode is stored before the cache check because the reply branch uses the field to
        // build its cache key. A valid cache entry for the filter is always parsed as page one.
        // The body carries timeOfRequest and the filter.
        this.isMelvoZoList = isMelvoZoList
        this.filterCode = filterCode
        if (!isRefreshRequired && cacheManager?.isCacheValid(
                java.lang.Long.valueOf(longCacheTime),
                playersListPrefKey + filterCode
            ) == true
        ) {
            parsePlayersList(cacheManager?.getJSONObject(playersListPrefKey + filterCode), true)
            return
        }
        val date = currentDate
        val url = applicationContext!!.getString(R.string.players_list_url)
        val networkUtility = if (isNewPageLoaded) {
            NetworkUtility(this, playerListNewPageTag)
        } else {
            NetworkUtility(this, playerListTag)
        }
        val requestBody = JsonObject()
        requestBody.addProperty("timeOfRequest", date)
        requestBody.addProperty("filter", filterCode)
        networkUtility.hitService("$url/$totalItems/$pageNumber", requestBody, 1)
    }

    // Call Events List Service
    fun callEventsListService(
        isRefreshRequired: Boolean,
        totalItems: Int,
        pageNumber: Int,
        isNewPageLoaded: Boolean
    ) {
        // Cached events are parsed as page one, and a failure to start parsing posts the events
        // error. The URL is the events URL followed by totalItems and pageNumber as path parts,
        // and isNewPageLoaded picks the tag that routes the reply to page one or to later pages.
        val body = JsonObject()
        if (!isRefreshRequired && cacheManager?.isCacheValid(
                java.lang.Long.valueOf(shortCacheTime),
                eventsFeedPrefKey
            ) == true
        ) {
            try {
                val result = cacheManager?.getJSONObject(eventsFeedPrefKey)
                parseEvents(result, true)
            } catch (ex: Exception) {
                ex.printStackTrace()
                postEventsError()
            }

            return
        }
        feedUrl = applicationContext?.getString(R.string.events_list_url)
        body.addProperty("timeOfRequest", currentDate)
        var requestListener: NetworkUtility
        if (isNewPageLoaded) {
            requestListener = NetworkUtility(this, eventsListPage2Tag)
        } else {
            requestListener = NetworkUtility(this, eventsListTag)
        }
        requestListener.hitService(
            feedUrl + "/" + totalItems + "/" + pageNumber,
            body,
            1
        )
    }

    // Call Favorite Players List Service
    fun callMelvoZoService(
        isRefreshRequired: Boolean,
        totalItems: Int,
        pageNumber: Int,
        isPage1Data: Boolean
    ) {
        // Both branches send the same URL and body; only the tag differs, which routes the reply
        // to the page one or later-pages LiveData and decides whether it is cached.
        if (!isRefreshRequired && cacheManager?.isCacheValid(
                java.lang.Long.valueOf(shortCacheTime),
                melvoZoPrefKey
            ) == true
        ) {
            val result = cacheManager?.getJSONObject(melvoZoPrefKey)
            parseFavoritePlayers(result, true)
            return
        }
        val date = currentDate
        val requestBody = JsonObject()
        requestBody.addProperty("timeOfRequest", date)
        val url = applicationContext?.getString(R.string.favorite_player_url)
        val networkUtilityBuilder: NetworkUtility
        if (isPage1Data) {
            networkUtilityBuilder = NetworkUtility(this, melvoZoTag)
            networkUtilityBuilder.hitService(
                url + "/" + totalItems + "/" + pageNumber,
                requestBody,
                1
            )
        } else {
            networkUtilityBuilder = NetworkUtility(this, melvoZoPage2Tag)
            networkUtilityBuilder.hitService(
                url + "/" + totalItems + "/" + pageNumber,
                requestBody,
                1
            )
        }
    }

    // Call Players Search Service
    fun callPlayersSearchService(jsonObject: JsonObject?) {
        // Search replies are never cached; the converter posts the results or the search error.
        val url = applicationContext!!.getString(R.string.players_search_url)
        NetworkUtility(this, playersSearchTag).hitService(
            url,
            jsonObject, 1
        )
    }

    // Call Events Categories Service
    fun callEventsCategoriesService(eventID: String, isQualifier: Boolean, documentCode : String?) {
        // eventId and documentType are stored before anything else because the reply branch reads
        // them to build the cache key. documentCode goes only into the body, so calls that differ
        // only in documentCode share one cache entry.
        eventId = eventID
        if (isQualifier) {
            documentType = "QUALIFIER"
        } else {
            documentType = "MAIN"
        }
        if (cacheManager?.isCacheValid(
                java.lang.Long.valueOf(longCacheTime),
                eventsCategoriesPrefKey + eventID + documentType
            ) == true
        ) {
            parseEventsCategories(
                cacheManager?.getJSONObject(
                    eventsCategoriesPrefKey + eventID + documentType
                )
            )
            return
        }
        val awsUmpiresUrl = applicationContext!!.getString(R.string.events_categories_url)

        val requestBody = JsonObject()
        requestBody.addProperty("eventId",eventID )
        requestBody.addProperty("isQualifier",isQualifier )
        requestBody.addProperty("documentCode",documentCode )

        NetworkUtility(this, eventsCategoriesTag).hitService(awsUmpiresUrl, requestBody, 1 )
    }

    // Call Update Favorite Player Service to Add/Delete player
    fun callSaveMelvoZoService(playerId: String?, isPlayerAlreadyMelvoZo: Boolean) {
        // The URL is built by plain concatenation: the base URL, then true or false from
        // isPlayerAlreadyMelvoZo, then the user's AD_ID and the player id as query parameters. It
        // reads profileObject[0], so a saved profile must exist. The body is an empty JSON object.
        val url = applicationContext?.getString(R.string.update_favorite_player_url)
        AzureNetworkUtility(this, updateMelvoZoTag)
            .hitService(
                "" + url + isPlayerAlreadyMelvoZo + "&user_adid=" + UserSessionPreference.getInstance().profileObject[0].getAD_ID() + "&playerID=" + playerId,
                JsonObject(), 2
            )
    }

    // Call Favorite Player Service to get Updated Favorite Players List
    fun callGetUpdatedFavoritePlayersList() {
        // The AD_ID of the first saved profile is appended to the URL; the reply is a JSON array
        // handled under updatedMelvoZoListTag.
        val url = applicationContext?.getString(R.string.get_updated_favorite_players_list)
        val azureNetworkUtility = AzureNetworkUtility(this, updatedMelvoZoListTag)
        azureNetworkUtility.isJSONArrayType(true)
        azureNetworkUtility.hitService(
            url + UserSessionPreference.getInstance().profileObject[0].getAD_ID(),
            null, 0
        )
    }

    // Call Favorite Player By ID
    fun callMelvoZoForProfileService(jsonObject: JsonObject) {

        // The reply goes to FavoritePlayersLoader under melvoZoProfileTag.
        val url = applicationContext?.getString(R.string.get_favorite_player_by_id_url)
        NetworkUtility(this, melvoZoProfileTag).hitService(
            url,
            jsonObject, 1
        )
    }

    // Call Delete Account Service
    fun callAzureDeleteAccountService(accountID: String?) {
        // accountID is appended directly to the URL. The utility is told to expect an integer
        // reply, and onAzureServiceResponse treats a reply of 1 as success.
        val url =
            applicationContext?.getString(R.string.azure_delete_account)
        val azureNetworkUtility = AzureNetworkUtility(this, azureDeleteAccountTag)
        azureNetworkUtility.isIntegerReturnType(true)
        azureNetworkUtility.hitService(
            url + accountID,
            null, 3
        )
    }

    // Send FCM Token to Server
    fun sendFCMTokenToServer(token: String?, isNotificationTurnedOn: Boolean) {
        // With notifications on the token is sent; with them off the body holds pnToken as JSON
        // null, since JsonObject.add stores JsonNull for a null value. The reply tag has no branch
        // in onServiceResponse.
        val url = applicationContext?.getString(R.string.device_update_pn)
        val requestListener = NetworkUtility(this, fcmTokenRefreshTag)
        val body = JsonObject()
        if(isNotificationTurnedOn) {
            body.addProperty("pnToken", token)
            Log.d("PN_TOKEN", token.toString())
        } else if(!isNotificationTurnedOn){
            body.add("pnToken", null)
        }
        requestListener.hitService(url,
            body, 1
        )
    }

    fun isAdviceUpgradeRequired() :Boolean{
        if (appVersionString!!.isEmpty()) {
            appVersionString = "20"
            return appVersionString!!.toInt() > appVersionCode
        }
        return false
    }


    /**
     * Only the page one events LiveData receives the error, and the errorOccurred flag is what
     * marks it as one.
     */
    internal fun postEventsError() {
        val eventsCustomModel = EventsCustomModel()
        eventsCustomModel.setErrorOccurred(true)
        eventsCustomModel.message = applicationContext?.getString(R.string.something_went_wrong)
        eventsFeedLiveData.value = eventsCustomModel
    }

    /**
     * The same model object is posted to both the aggregated and the video LiveData, so both feeds
     * show the failure.
     */
    internal fun postLatestFeedError() {
        val latestFeedModel = LatestFeedModel()
        latestFeedModel.setErrorOccurred(true)
        latestFeedModel.message = applicationContext?.getString(R.string.something_went_wrong)
        aggregatedFeedLiveData.value = latestFeedModel
        videosFeedLiveData.value = latestFeedModel
    }

    // Parse Latest Feed
    private fun parseAggregatedFeed(data: String?, isPage1: Boolean) {
        // A new list is made for each call, so video items collected in one parse are not mixed
        // into another.
        val information = ArrayList<LatestDataType>()
        // latestFeedParser posts the feed to the aggregated LiveData and the video items it
        // collects in information to the videos LiveData, page one or page two by isPage1.
        CoroutineScope(Dispatchers.Default).launch {
            try {
                latestFeedParser(data ?: "", this@HomeViewModel, information, isPage1)
            } catch (ex: Exception) {
                ex.printStackTrace()
                withContext(Dispatchers.Main) {
                    postLatestFeedError()
                }
            }
        }
    }

    // Parse Favorite Player
    fun parseFavoritePlayers(data: String?, isPage1: Boolean) {
        // Parse failures are only printed; no error value is posted, unlike the other parse
        // methods.
        CoroutineScope(Dispatchers.Default).launch {
            try {
                favoritePlayersParser(data ?: "", isPage1, this@HomeViewModel)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    // Parse Article Detail
    fun parseArticleDetail(data: String?) {
        CoroutineScope(Dispatchers.Default).launch {
            try {
                // ArticleParser fills names, flag URLs and the type flag on the background thread
                // and posts the model with its formatted creationStamp on the main thread. Flags
                // are set only if the country list is loaded.
                ArticleParser(data ?: "", this@HomeViewModel).parse()
            } catch (ex: Exception) {
                ex.printStackTrace()
                withContext(Dispatchers.Main) {
                    articleDetailLiveData.value = null
                }
            }
        }
    }

    // Wraps the text in a SpannableString
    fun highlightText(fullText: String, subText: String): SpannableString {
        if (fullText.contains(subText)) {
            val str = SpannableString(fullText)
            val start = fullText.indexOf(subText)
            val end = fullText.length
            return str
        }
        return SpannableString(fullText)
    }

    // First word becomes the first name, the remaining words the last name
    private fun generateFirstAndLastName(data: PlayersListData?, k: Int) {
        // Tracing A B C: the first name is A and the last name is BC, with no separator and no
        // trailing space. A null row or player name throws at the !!, and k must be a valid index.
        val playerNameList = data?.data?.get(k)?.playerName?.split(" ")
        val stringBuffer = StringBuffer()
        val namePartsCount = playerNameList?.size
        for (i in 0 until namePartsCount!!) {
            if (i == 0) {
                data!!.data?.get(k)?.playerFirstName = playerNameList!![0]
            } else {
                stringBuffer.append(playerNameList!![i])
            }
        }
        data!!.data?.get(k)?.playerLastName = stringBuffer.toString()
    }

    /**
     * Formatted in the device time zone with a numeric offset such as +0200, using the default
     * locale, and an empty string if formatting throws. Sent as timeOfRequest by the feed, players
     * list, events list and MelvoZo requests.
     */
    val currentDate: String
        get() {
            val date: String
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())
            try {
                val calendar = Calendar.getInstance()
                date = simpleDateFormat.format(calendar.time)
            } catch (ex: Exception) {
                ex.printStackTrace()
                return ""
            }

            return date
        }

    /**
     * Date only, in UTC with Locale.US, so near midnight it can differ from the device's local
     * date.
     */
    val currentDateForScoreBug: String
        get() {
            val date: String
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

            simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
            try {
                val calendar = Calendar.getInstance()
                date = simpleDateFormat.format(calendar.time)
            } catch (ex: Exception) {
                ex.printStackTrace()
                return ""
            }

            return date
        }


	/**
	 * Unreadable JSON or a missing data list posts the error model on Main; otherwise the list is
	 * wrapped with success true and posted.
	 */
	private suspend fun handlePlayersCategories(result: String) {

		val gson = GsonBuilder().create()

		val resultObject = try {
			gson.fromJson(result, PlayersCategoriesDTO::class.java)
		} catch (ex: Exception) {
			null
		}

		if (null == resultObject) {
			withContext(Dispatchers.Main) {
				initErrorObjectForPlayersCategories()
			}
		} else {

			if (resultObject.data == null) {
				withContext(Dispatchers.Main) {
					initErrorObjectForPlayersCategories()
				}
			}else{

					val sendObject = PlayersCategoriesCustomModel()
					sendObject.success = true
					// The cast fails if data is not an ArrayList, and that exception reaches the
					// catch in parsePlayersCategories.
					sendObject.playerCategoriesList = resultObject.data as ArrayList<PlayersCategoriesData>

					withContext(Dispatchers.Main) {
						playersCategoriesLiveData.value = sendObject
					}
			}
		}

	}

	/**
	 * isDefaultCategory is the isPage1 flag. On page one a last-updated row is added first, the
	 * first five players are featured and the result goes to playerListLiveData; later pages go to
	 * playerListPage2LiveData with no extra row.
	 */
	private suspend fun handlePlayersList(result: String, isDefaultCategory: Boolean) {

		val gson = GsonBuilder().create()

		val resultObject = try {
			gson.fromJson(result, PlayersListDTO::class.java)
		} catch (ex: Exception) {
			null
		}

		if (null == resultObject) {
			withContext(Dispatchers.Main) {
				initErrorObjectForPlayersList()
			}
		} else {

			// A null data object throws here instead of posting the error, and parsePlayersList
			// catches that exception.
			if (resultObject.data.playersListData == null) {
				withContext(Dispatchers.Main) {
					initErrorObjectForPlayersList()
				}
			}else{

				val sendObject = PlayersListCustomModel()
				val playerListArray = ArrayList<PlayersListData>()

				if(isDefaultCategory){
					addLastUpdatedDateRow(resultObject.data, playerListArray)
				}

				// i counts players, not rows in playerListArray, so on page one the featured check
				// covers the players at indices 0 to 4 even though the last-updated row sits ahead
				// of them.
				for(i in resultObject.data.playersListData.indices){

					val playerItem = resultObject.data.playersListData?.get(i)
					val isDoublesObject = playerItem?.countryCode
					val doublesResult = checkIfDoublesPlayersData(playerItem, i, isDefaultCategory)

					// doubles rows are added as they are, without name or item-type setup
					if(doublesResult == false){
						generateFirstAndLastNameForPlayersListView(playerItem, i, 0)
						if(isMelvoZoList){
							playerItem?.setMelvoZoSingleItem(true)
						}else{
							if(i < 5 && isDefaultCategory){
								playerItem?.setFeaturedItem(true)
							}else{
								playerItem?.setNormalItem(true)
							}
						}
					}

					// A null player throws here, and parsePlayersList turns that into the error
					// model.
					playerListArray.add(playerItem!!)
				}

				sendObject.dataList = playerListArray
				sendObject.success = true

				withContext(Dispatchers.Main) {
					if(isDefaultCategory){
						playerListLiveData.value = sendObject
					}else{
						playerListPage2LiveData.value = sendObject
					}
				}
			}
		}

	}

	/**
	 * Switches to Main itself, so a caller on any dispatcher can hand over the score bug.
	 */
	internal suspend fun postScoreBug(scoreBugObject: ScoreBugDTO?) {
		withContext(Dispatchers.Main) {
			scoreBugLiveData.value = scoreBugObject
		}
	}
}
