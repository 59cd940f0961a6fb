/*
 * Stores pending analytics events as a JSON array in SharedPreferences. It also keeps a separate
 * single-slot temp event and an ID that is a millisecond timestamp. Events are appended by reading
 * the whole list, adding one and rewriting it, and clearEventsData wipes the list. The Context is
 * read once from PJGlobalContext when the object is first accessed, so it must be set before any
 * call here. If it is null, getSavedEventsListFromPreference returns an empty list and every other
 * method throws NullPointerException.
 */
package com.alvoto.analytics

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.alvoto.analytics.models.PJGlobalContext
import com.alvoto.analytics.models.eventsmodel.Event

object EventsManagement {
    /**
     * Captured once at initialisation; a context set later is not picked up.
     */
    private val context: Context? = PJGlobalContext.getContext()
    private var eventsPrefName = "EVENTS_PREF"
    private var eventsIdPrefName = "EVENTS_ID_PREF"
    private var eventsIdKey = "EVENTS_ID"
    private var tempEventsPrefName = "TEMP_EVENTS_PREF"
    private var eventDataKey = "EVENT_DATA"
    private var eventsCollectionKey = "EVENTS_COLLECTION"

    /**
     * PASS EVENT OBJECT TO DATA SET
     */
    fun passEventObjectToDataSet(eventModel: Event?) {
        // Both branches save the stored list plus this event; a null event throws before anything
        // is written.
        val eventsList = getSavedEventsListFromPreference()
        if (eventsList.isNotEmpty()) {
            eventsList.add(eventModel ?: throw NullPointerException())
            saveEventsListInPreference(eventsList)
        } else {
            val newEventsList = mutableListOf<Event>()
            newEventsList.add(eventModel ?: throw NullPointerException())
            saveEventsListInPreference(newEventsList)
        }
    }

    /**
     * TEMP EVENT OBJECT IS
     * SAVED IN PREFERENCES
     */
    fun saveTEMPEventObjectInPref(eventObject: String) {
        // Holds one event only; each save replaces the previous one, as
        // updateTEMPEventObjectInPref does with the same key.
        val preferences: SharedPreferences = context?.getSharedPreferences(tempEventsPrefName,
            Context.MODE_PRIVATE) ?: throw NullPointerException()
        val editor = preferences.edit()
        editor.putString(eventDataKey, eventObject)
        editor.apply()
    }

    fun updateTEMPEventObjectInPref(eventObject: String) {
        val preferences: SharedPreferences = context?.getSharedPreferences(tempEventsPrefName,
            Context.MODE_PRIVATE) ?: throw NullPointerException()
        val editor = preferences.edit()
        editor.putString(eventDataKey, eventObject)
        editor.apply()
    }

    /**
     * Get TEMP Event Object from preferences
     */
    fun getTEMPEventObjectFromPreference(): Event? {
        var event: Event? = null
        val preferences: SharedPreferences = context?.getSharedPreferences(tempEventsPrefName, Context.MODE_PRIVATE) ?: throw NullPointerException()
        val savedEventJson: String? = preferences.getString(eventDataKey, "")
        // With nothing stored, a blank Event is returned instead of null.
        event = if (!savedEventJson.isNullOrEmpty()) {
            val gson = GsonBuilder().create()
            gson.fromJson(savedEventJson, Event::class.java)
        } else {
            Event()
        }
        return event
    }

    fun getSavedEventsListFromPreference(): MutableList<Event> {
        val preferences: SharedPreferences? = context?.getSharedPreferences(eventsPrefName,
            Context.MODE_PRIVATE)
        val savedEventsList = preferences?.getString(eventsCollectionKey, "")
        return if (!savedEventsList.isNullOrEmpty()) {
            val gson = GsonBuilder().create()
            // The TypeToken keeps the generic element type, so Gson builds Event objects rather
            // than maps.
            val collectionType = object : TypeToken<MutableList<Event>>() {}.type
            val eventList = gson.fromJson<MutableList<Event>?>(
                savedEventsList, collectionType
            )
            // A stored JSON null parses to null, which becomes an empty list.
            eventList ?: mutableListOf<Event>()
        } else {
            mutableListOf<Event>()
        }

    }

    fun saveEventsListInPreference(eventsList: List<Event>) {
        val gson = Gson()
        val eventListString = gson.toJson(eventsList)
        val preferences: SharedPreferences = context?.getSharedPreferences(eventsPrefName,
            Context.MODE_PRIVATE) ?: throw NullPointerException()
        val editor = preferences.edit()
        editor.putString(eventsCollectionKey, eventListString)
        // commit is synchronous, so the next getSavedEventsListFromPreference sees this list.
        editor.commit()

        Log.d("TEMP_A", eventListString)
    }

    fun clearEventsData() {
        val prefs: SharedPreferences = context?.getSharedPreferences(eventsPrefName,
            Context.MODE_PRIVATE) ?: throw NullPointerException()
        // Clears the whole events file, which holds only the collection key; the temp event and
        // the ID live in other files and remain.
        prefs.edit().clear().commit()
    }

    fun getEventsPreferenceId(): Long? {
        val prefs: SharedPreferences = context?.getSharedPreferences(eventsIdPrefName,
            Context.MODE_PRIVATE) ?: throw NullPointerException()
        // Returns 0 until changeEventsPreferenceId has stored a value.
        return prefs.getLong(eventsIdKey, 0)
    }

    fun changeEventsPreferenceId() {
        val prefs: SharedPreferences = context?.getSharedPreferences(eventsIdPrefName,
            Context.MODE_PRIVATE) ?: throw NullPointerException()
        val editor = prefs.edit()
        // apply writes to disk asynchronously, but reads in this process see the new ID right
        // away.
        editor.putLong(eventsIdKey, System.currentTimeMillis())
        editor.apply()
    }

}
