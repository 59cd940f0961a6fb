/*
 * Keeps in-memory caches shared across screens (players, live and favorite videos, today's event
 * ids), plus two text helpers. Each cache is a nullable field set and read through plain accessors
 * with no synchronization. Several are @JvmField, so Java callers can assign them directly and
 * bypass the setters. getLiveVideosHashMap creates an empty map on first read, while the other
 * getters may return null. formatText needs GlobalApplication.appContext to be set.
 */
package com.pririvik.androidapp.utils

import android.text.SpannableString
import android.text.Spanned
import androidx.core.content.res.ResourcesCompat
import com.google.gson.JsonArray
import com.pririvik.androidapp.GlobalApplication
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.eventsdetail.models.eventlivevideomodel.LiveVideosData
import com.pririvik.androidapp.activities.homeactivity.dto.favoriteVideodto.FavoriteVideosListResponse
import com.pririvik.androidapp.activities.homeactivity.dto.favoriteplayerdto.MelvoZoData
import com.pririvik.androidapp.activities.homeactivity.dto.latestvideodto.VideosModel
import com.pririvik.androidapp.activities.homeactivity.models.UsersModel

object GlobalObjects {
    /**
     * Private, unlike the other caches, so only savePlayersMap and getPlayersMap reach it; the map
     * is stored by reference.
     */
    private var playersMap: HashMap<String, MelvoZoData>? = null

    /**
     * Insertion-ordered; setLiveVideosHashMap replaces it with a fresh copy instead of keeping the
     * caller's map.
     */
    @JvmField
    var liveVideosHashMap: LinkedHashMap<String, LiveVideosData>? = null

    @JvmField
    var favoriteVideosHashMap: HashMap<String, FavoriteVideosListResponse>? = null

    @JvmField
    var favoriteVideosList: List<VideosModel>? = null

    @JvmField
    var idsForAllEventsHappeningToday: JsonArray? = null
    private var liveVideosList: List<VideosModel>? = null

    /**
     * Empties the shared map in place, so every holder of that reference sees it empty; a null map
     * stays null.
     */
    fun clearFavoriteVideosHashMap() {
        favoriteVideosHashMap?.clear()
    }

    /**
     * Applies the ringsidenarrow_bold face from the start up to the first occurrence of
     * normalPart, and ringsidenarrow_medium from there to the end of the whole string. Example: in
     * "Game 3 Final" with normalPart "Final", indexOf gives 7, so 0–7 is bold and 7–12 is medium.
     * An empty normalPart gives a zero-length first span, leaving the whole text medium. An absent
     * normalPart returns the text without spans.
     */
    fun formatText(completeString: String, normalPart: String): SpannableString {
        return if (completeString.contains(normalPart)) {
            val robotoMediumTypeface =
                ResourcesCompat.getFont(GlobalApplication.appContext!!, R.font.ringsidenarrow_medium)
            val robotoLightTypeface =
                ResourcesCompat.getFont(GlobalApplication.appContext!!, R.font.ringsidenarrow_bold)
            val spannableString = SpannableString(completeString)
            val startIndexOfNormalPart = completeString.indexOf(normalPart)
            val endIndexOfnormalPart = completeString.length
            spannableString.setSpan(
                CustomTypefaceSpan("", robotoLightTypeface),
                0,
                startIndexOfNormalPart,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                CustomTypefaceSpan("", robotoMediumTypeface),
                startIndexOfNormalPart,
                endIndexOfnormalPart,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString
        } else {
            SpannableString(completeString)
        }
    }

    /**
     * The argument is inserted as text, so null gives "(Total Till Game null)"; the result is
     * never null despite the nullable return type.
     */
    fun generateGameTitleForMatchStats(gameValueFromFeed: String?): String? {
        return "(Total Till Game $gameValueFromFeed)"
    }

    fun getFavoriteVideosHashMap(): HashMap<String, FavoriteVideosListResponse>? {
        return favoriteVideosHashMap
    }

    fun getFavoriteVideosList(): List<VideosModel>? {
        return favoriteVideosList
    }

    fun getIDsForAllEventsHappeningToday(): JsonArray? {
        return idsForAllEventsHappeningToday
    }

    fun getLiveVideosHashMap(): LinkedHashMap<String, LiveVideosData>? {
        if (liveVideosHashMap == null) {
            liveVideosHashMap = LinkedHashMap<String, LiveVideosData>()
        }
        return liveVideosHashMap
    }

    fun getLiveVideosList(): List<VideosModel>? {
        return liveVideosList
    }

    /**
     * The stored profile at position; the session must be active.
     */
    fun getUserModelFromPrefs(position: Int): UsersModel {
        return UserSessionPreference.getInstance().getProfileObject()[position]
    }

    fun getPlayersMap(): HashMap<String, MelvoZoData>? {
        return playersMap
    }

    /**
     * Unlike clearFavoriteVideosHashMap, this also drops the favorites list, so
     * getFavoriteVideosList returns null afterwards.
     */
    fun removeFavoriteVideosCache() {
        favoriteVideosHashMap?.clear()
        favoriteVideosList = null
    }

    fun savePlayersMap(playersMap: HashMap<String, MelvoZoData>?) {
        this.playersMap = playersMap
    }

    fun setFavoriteVideosHashMap(hashMap: HashMap<String, FavoriteVideosListResponse>) {
        favoriteVideosHashMap = hashMap
    }

    fun setFavoriteVideosList(favoriteVideosList: ArrayList<VideosModel>?) {
        // Qualified with the object name because the parameter shadows the field.
        GlobalObjects.favoriteVideosList = favoriteVideosList
    }

    fun setIDsForAllEventsHappeningToday(jsonArray: JsonArray) {
        this.idsForAllEventsHappeningToday = jsonArray
    }

    /**
     * Copies the entries into a new LinkedHashMap in the source map's iteration order, so later
     * changes to the caller's map do not reach the cache. A null argument leaves an empty map, not
     * null.
     */
    fun setLiveVideosHashMap(hashMap: HashMap<String, LiveVideosData>?) {
        liveVideosHashMap = LinkedHashMap()
        if (hashMap != null) {
            val iter: Iterator<*> = hashMap.entries.iterator()
            while (iter.hasNext()) {
                val mEntry: Map.Entry<*, *> = iter.next() as Map.Entry<*, *>
                val key = mEntry.key as String
                val value = mEntry.value as LiveVideosData
                liveVideosHashMap?.put(key, value)
            }
        }
    }

    fun setLiveVideosList(liveVideosList: ArrayList<VideosModel>?) {
        this.liveVideosList = liveVideosList
    }
}
