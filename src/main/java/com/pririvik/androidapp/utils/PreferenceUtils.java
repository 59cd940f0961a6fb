/*
 * Reads and writes user selections in several private SharedPreferences files: country, entries,
 * draws, players, per-event event lists, group standings and an article launch flag. Every setter
 * opens its file through the application context from GlobalApplication and finishes with apply(),
 * while every getter takes a caller-supplied Context and returns a fixed fallback when the key is
 * absent. A setter and getter pair up only when both use the same file name and key; most entries,
 * draws and group methods take that key from the caller, so distinct values need distinct keys.
 */
package com.pririvik.androidapp.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.pririvik.androidapp.GlobalApplication;

import static android.content.Context.MODE_PRIVATE;

/**
 * All members are static and keep no fields; the only shared state is the preference files
 * themselves, so calls from different screens see each other's writes.
 */
public class PreferenceUtils {

    //Country Selection Preferences
    public static String getCountryName(Context context) {
        // Reads the COUNTRY_INDEX key written by saveUserCountry; it holds whatever string was
        // saved, and an empty string means nothing has been stored yet.
        return context.getSharedPreferences("USER_COUNTRY_PREF", MODE_PRIVATE)
                .getString("COUNTRY_INDEX", "");
    }

    public static void saveUserCountry(String countryName) {
        // Setters use the application context instead of a caller's, so they need no Activity;
        // getSharedPreferences returns the same in-process instance for a file name, so getters
        // given any Context read these values.
        SharedPreferences.Editor editor = GlobalApplication.Companion.getAppContext()
                .getSharedPreferences("USER_COUNTRY_PREF", MODE_PRIVATE)
                .edit();
        editor.putString("COUNTRY_INDEX", countryName);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a getter called right after sees the new value before the file is saved.
        editor.apply();
    }

    /**
     * Reads the same file and key as getUserPreferredEntriesCategoryName and
     * getUserPreferredEntriesSubEventCode, so for one key all three return the same stored string,
     * or an empty string if none.
     */
    public static String getEntriesCategoryCode(String userEverName, Context context) {
        return context.getSharedPreferences("USER_PREF_ENTRIES_CATEGORIES", MODE_PRIVATE)
                .getString(userEverName, "");
    }

    // User Entries Categories Preferences
    public static void saveUserPreferredEntriesCategoryCode(String userEventId, String entriesCategoryCode) {
        // The code, label and sub-event setters all write a String under the caller's key in the
        // same file; saving a label under key K replaces a code saved under K, so callers keep
        // them apart by passing different keys.
        SharedPreferences.Editor editor = GlobalApplication.Companion.getAppContext()
                .getSharedPreferences("USER_PREF_ENTRIES_CATEGORIES", MODE_PRIVATE)
                .edit();
        editor.putString(userEventId, entriesCategoryCode);
        editor.apply();
    }

    public static void saveUserPreferredEntriesCategoryLabel(String userEventId, String entriesCategoryName) {
        SharedPreferences.Editor editor = GlobalApplication.Companion.getAppContext()
                .getSharedPreferences("USER_PREF_ENTRIES_CATEGORIES", MODE_PRIVATE)
                .edit();
        editor.putString(userEventId, entriesCategoryName);
        editor.apply();
    }

    public static void saveUserPreferredEntriesSubEventCode(String userEventId, String entriesSubEventCode) {
        SharedPreferences.Editor editor = GlobalApplication.Companion.getAppContext()
                .getSharedPreferences("USER_PREF_ENTRIES_CATEGORIES", MODE_PRIVATE)
                .edit();
        editor.putString(userEventId, entriesSubEventCode);
        editor.apply();
    }

    public static String getUserPreferredEntriesCategoryName(String userEventId, Context context) {
        return context.getSharedPreferences("USER_PREF_ENTRIES_CATEGORIES", MODE_PRIVATE)
                .getString(userEventId, "");
    }

    public static String getUserPreferredEntriesSubEventCode(String userEventId,Context context) {
        return context.getSharedPreferences("USER_PREF_ENTRIES_CATEGORIES", MODE_PRIVATE)
                .getString(userEventId, "");
    }

    /**
     * Returns the key itself when saveUserPreferredEventId stored it, otherwise an empty string:
     * after saving "A1", a lookup of "A1" gives "A1" and a lookup of "A2" gives "".
     */
    public static String getUserPreferredEventId(Context context, String userEventId) {
        return context.getSharedPreferences("USER_PREF_ENTRIES_CATEGORIES", MODE_PRIVATE)
                .getString(userEventId, "");
    }

    public static void saveUserPreferredEventId(String userEventId) {
        SharedPreferences.Editor editor = GlobalApplication.Companion.getAppContext()
                .getSharedPreferences("USER_PREF_ENTRIES_CATEGORIES", MODE_PRIVATE)
                .edit();
        // The key is stored as its own value, so this entry only marks that the id was saved; a
        // category setter called with the same key overwrites it.
        editor.putString(userEventId, userEventId);
        editor.apply();
    }

    public static void saveEntryCategoryIsQualified(String userEventbasedKey, int value) {
        SharedPreferences.Editor editor = GlobalApplication.Companion.getAppContext()
                .getSharedPreferences("USER_PREF_ENTRIES_CATEGORIES", MODE_PRIVATE)
                .edit();
        // Stored as an int in a file that also holds Strings and booleans; SharedPreferences
        // throws ClassCastException when a key is read with a getter of another type, so this key
        // must be read only through getEntryCategoryIsQualified.
        editor.putInt(userEventbasedKey, value);
        editor.apply();
    }

    /**
     * Returns -1 when the key was never saved, which separates the unset state from any other
     * stored number.
     */
    public static int getEntryCategoryIsQualified(String userEventId,Context context) {
        return context.getSharedPreferences("USER_PREF_ENTRIES_CATEGORIES", MODE_PRIVATE)
                .getInt(userEventId, -1);
    }

    public static void saveUserPreferredEntriesisQualifier(String userEverName, boolean isQualifier) {
        SharedPreferences.Editor editor = GlobalApplication.Companion.getAppContext()
                .getSharedPreferences("USER_PREF_ENTRIES_CATEGORIES", MODE_PRIVATE)
                .edit();
        // saveisDataAvailableForBothDraws writes a boolean into the same file the same way, so the
        // two flags become one value if given the same key.
        editor.putBoolean(userEverName, isQualifier);
        editor.apply();
    }

    /**
     * Returns false for a key never saved, so an unset flag reads the same as an explicit false.
     */
    public static boolean getEntryEntriesisQualifier(String userEverName,Context context) {
        return context.getSharedPreferences("USER_PREF_ENTRIES_CATEGORIES", MODE_PRIVATE)
                .getBoolean(userEverName, false);
    }

    /**
     * Uses the fixed key ENTRIES_DOCUMENT_CODE, so only one document code is kept at a time and
     * each save replaces the previous one.
     */
    public static String getEntryEntriesDocumentCode(Context context) {
        return context.getSharedPreferences("USER_PREF_ENTRIES_CATEGORIES", MODE_PRIVATE)
                .getString("ENTRIES_DOCUMENT_CODE", "");
    }

    public static void saveUserPreferredEntriesDocumentCode(String entriesDocumentCode) {
        SharedPreferences.Editor editor = GlobalApplication.Companion.getAppContext()
                .getSharedPreferences("USER_PREF_ENTRIES_CATEGORIES", MODE_PRIVATE)
                .edit();
        editor.putString("ENTRIES_DOCUMENT_CODE", entriesDocumentCode);
        editor.apply();
    }

    public static boolean getEntryisDataAvailableForBothDraws(String userEverName, Context context) {
        return context.getSharedPreferences("USER_PREF_ENTRIES_CATEGORIES", MODE_PRIVATE)
                .getBoolean(userEverName, false);
    }

    public static void saveisDataAvailableForBothDraws(String userEverName, boolean isQualifier) {
        SharedPreferences.Editor editor = GlobalApplication.Companion.getAppContext()
                .getSharedPreferences("USER_PREF_ENTRIES_CATEGORIES", MODE_PRIVATE)
                .edit();
        editor.putBoolean(userEverName, isQualifier);
        editor.apply();
    }

    // DRAWS Categories Preferences

    public static void saveDrawsCategoryCode(String drawsCategoryKey, String drawsCategoryCode) {
        // Draws values live in their own file, so a key used here never collides with the same key
        // in the entries file; the label and sub-event setters share this file and the caller's
        // key, so each kind of value needs its own key.
        SharedPreferences.Editor editor = GlobalApplication.Companion.getAppContext()
                .getSharedPreferences("USER_PREF_DRAWS_CATEGORIES", MODE_PRIVATE)
                .edit();
        editor.putString(drawsCategoryKey, drawsCategoryCode);
        editor.apply();
    }

    public static String getDrawsCategoryCode(String drawsCategoryKey, Context context) {
        return context.getSharedPreferences("USER_PREF_DRAWS_CATEGORIES", MODE_PRIVATE)
                .getString(drawsCategoryKey, "");
    }

    public static void saveDrawsCategoryLabel(String key, String value) {
        SharedPreferences.Editor editor = GlobalApplication.Companion.getAppContext()
                .getSharedPreferences("USER_PREF_DRAWS_CATEGORIES", MODE_PRIVATE)
                .edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static String getDrawsCategoryLabel(String key, Context context) {
        return context.getSharedPreferences("USER_PREF_DRAWS_CATEGORIES", MODE_PRIVATE)
                .getString(key, "");
    }

    public static void saveDrawsSubEventCode(String key, String value) {
        SharedPreferences.Editor editor = GlobalApplication.Companion.getAppContext()
                .getSharedPreferences("USER_PREF_DRAWS_CATEGORIES", MODE_PRIVATE)
                .edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static String getDrawsSubEventCode(String key, Context context) {
        return context.getSharedPreferences("USER_PREF_DRAWS_CATEGORIES", MODE_PRIVATE)
                .getString(key, "");
    }

    public static void saveDrawsUserPreferredEventId(String drawsCategoryKey) {
        SharedPreferences.Editor editor = GlobalApplication.Companion.getAppContext()
                .getSharedPreferences("USER_PREF_DRAWS_CATEGORIES", MODE_PRIVATE)
                .edit();
        // As with the entries event id, the key is saved as its own value;
        // getDrawsUserPreferredEventId then returns the key if stored and an empty string
        // otherwise.
        editor.putString(drawsCategoryKey, drawsCategoryKey);
        editor.apply();
    }

    public static String getDrawsUserPreferredEventId(Context context, String drawsCategoryKey) {
        return context.getSharedPreferences("USER_PREF_DRAWS_CATEGORIES", MODE_PRIVATE)
                .getString(drawsCategoryKey, "");
    }

    /**
     * Int form of the qualifier flag, read back by getDrawsIsQualifier with -1 when unset;
     * saveDrawsUserPreferredIsQualifier stores a boolean, so the two must not share a key or the
     * other getter throws ClassCastException.
     */
    public static void saveDrawsIsQualifier(String userEverName, int isQualifier) {
        SharedPreferences.Editor editor = GlobalApplication.Companion.getAppContext()
                .getSharedPreferences("USER_PREF_DRAWS_CATEGORIES", MODE_PRIVATE)
                .edit();
        editor.putInt(userEverName, isQualifier);
        editor.apply();
    }

    public static int getDrawsIsQualifier(String userEverName, Context context) {
        return context.getSharedPreferences("USER_PREF_DRAWS_CATEGORIES", MODE_PRIVATE)
                .getInt(userEverName, -1);
    }

    public static void saveDrawsUserPreferredIsQualifier(String userEverName, boolean isQualifier) {
        SharedPreferences.Editor editor = GlobalApplication.Companion.getAppContext()
                .getSharedPreferences("USER_PREF_DRAWS_CATEGORIES", MODE_PRIVATE)
                .edit();
        editor.putBoolean(userEverName, isQualifier);
        editor.apply();
    }

    public static boolean getDrawsUserPrefferedisQualifier(String userEverName, Context context) {
        return context.getSharedPreferences("USER_PREF_DRAWS_CATEGORIES", MODE_PRIVATE)
                .getBoolean(userEverName, false);
    }

    //For players

    // User Playes Categories Preferences
    public static void saveUserPreferredPlayersCategoryCode(String playersCategoryCode) {
        // Players settings use fixed keys in their own file, so one category code and one label
        // are kept regardless of event.
        SharedPreferences.Editor editor = GlobalApplication.Companion.getAppContext()
                .getSharedPreferences("USER_PREF_FOR_PLAYERS_LIST", MODE_PRIVATE)
                .edit();
        editor.putString("PLAYERS_CATEGORY_CODE", playersCategoryCode);
        editor.apply();
    }

    /**
     * Falls back to "MS" instead of an empty string, so callers get a category code before the
     * user has saved one.
     */
    public static String getUserPreferredPlayersCategoryCode(Context context) {
        return context.getSharedPreferences("USER_PREF_FOR_PLAYERS_LIST", MODE_PRIVATE)
                .getString("PLAYERS_CATEGORY_CODE", "MS");
    }

    public static void saveUserPreferredPlayersCategoryLabel(String playersCategoryName) {
        SharedPreferences.Editor editor = GlobalApplication.Companion.getAppContext()
                .getSharedPreferences("USER_PREF_FOR_PLAYERS_LIST", MODE_PRIVATE)
                .edit();
        editor.putString("PLAYERS_CATEGORY_NAME", playersCategoryName);
        editor.apply();
    }

    public static String getUserPreferredPlayersCategoryName(Context context) {
        return context.getSharedPreferences("USER_PREF_FOR_PLAYERS_LIST", MODE_PRIVATE)
                .getString("PLAYERS_CATEGORY_NAME", "");
    }

    //for events list
    public static void saveUserPreferredEventsCategoryCode(String eventsCategoryCode, String playersCategoryEventId, String subEventCode) {
        // The file name joins the prefix, event id and sub-event code with no separator, e.g. id
        // "12" and code "WS" open USER_PREF_FOR_EVENTS_LIST12WS; each pair gets its own file, and
        // id "1" with code "2WS" maps to the same one.
        SharedPreferences.Editor editor = GlobalApplication.Companion.getAppContext()
                .getSharedPreferences("USER_PREF_FOR_EVENTS_LIST" + playersCategoryEventId + subEventCode, MODE_PRIVATE)
                .edit();
        // Keys reuse the PLAYERS_CATEGORY_ names but never mix with the players list values, which
        // live in the USER_PREF_FOR_PLAYERS_LIST file.
        editor.putString("PLAYERS_CATEGORY_CODE", eventsCategoryCode);
        editor.apply();
    }

    public static String getUserPreferredEventsCategoryCode(Context context, String playersCategoryEventId, String subEventCode) {
        // Defaults to "MS" like the players getter; a null id or code becomes the text "null"
        // through string concatenation, naming a separate file.
        return context.getSharedPreferences("USER_PREF_FOR_EVENTS_LIST" + playersCategoryEventId + subEventCode, MODE_PRIVATE)
                .getString("PLAYERS_CATEGORY_CODE", "MS");
    }

    public static void saveUserPreferredEventsCategoryLabel(String playersCategoryName, String playersCategoryEventId, String subEventCode) {
        SharedPreferences.Editor editor = GlobalApplication.Companion.getAppContext()
                .getSharedPreferences("USER_PREF_FOR_EVENTS_LIST" + playersCategoryEventId + subEventCode, MODE_PRIVATE)
                .edit();
        editor.putString("PLAYERS_CATEGORY_NAME", playersCategoryName);
        editor.apply();
    }

    public static String getUserPreferredEventsCategoryName(Context context, String playersCategoryEventId, String subEventCode) {
        return context.getSharedPreferences("USER_PREF_FOR_EVENTS_LIST" + playersCategoryEventId + subEventCode, MODE_PRIVATE)
                .getString("PLAYERS_CATEGORY_NAME", "");
    }

    public static void saveUserPreferredEventsCategoryAgeGroup(String playersCategoryAgeGroup, String playersCategoryEventId, String subEventCode) {
        SharedPreferences.Editor editor = GlobalApplication.Companion.getAppContext()
                .getSharedPreferences("USER_PREF_FOR_EVENTS_LIST" + playersCategoryEventId + subEventCode, MODE_PRIVATE)
                .edit();
        editor.putString("PLAYERS_CATEGORY_AGE_GROUP", playersCategoryAgeGroup);
        editor.apply();
    }

    public static String getUserPreferredEventsCategoryAgeGroup(Context context, String playersCategoryEventId, String subEventCodes) {
        // Builds the same file name as the setter, so identical id and code arguments read back
        // the saved age group; an empty string means none was saved.
        return context.getSharedPreferences("USER_PREF_FOR_EVENTS_LIST" + playersCategoryEventId + subEventCodes, MODE_PRIVATE)
                .getString("PLAYERS_CATEGORY_AGE_GROUP", "");
    }

    //FOR GROUP STANDINGS
    public static void saveUserPreferredGroupStandingCategoryCode(String key, String value) {
        // All group standings setters write under the caller's key in one file: code, label,
        // sub-event, event id and age category stay apart only with distinct keys, and the boolean
        // team flag makes a String getter throw ClassCastException on a shared key.
        SharedPreferences.Editor editor = GlobalApplication.Companion.getAppContext()
                .getSharedPreferences("USER_PREF_GROUPS_CATEGORIES", MODE_PRIVATE)
                .edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static String getUserPreferredGroupStandingCategoryCode(Context context, String key) {
        return context.getSharedPreferences("USER_PREF_GROUPS_CATEGORIES", MODE_PRIVATE)
                .getString(key, "");
    }

    public static void saveUserPreferredGroupStandingTeamAPI(String key, boolean value) {
        SharedPreferences.Editor editor = GlobalApplication.Companion.getAppContext()
                .getSharedPreferences("USER_PREF_GROUPS_CATEGORIES", MODE_PRIVATE)
                .edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static boolean getUserPreferredGroupStandingTeamAPI(Context context, String key) {
        return context.getSharedPreferences("USER_PREF_GROUPS_CATEGORIES", MODE_PRIVATE)
                .getBoolean(key, false);
    }

    public static void saveUserPreferredGroupStandingCategoryLabel(String key, String value) {
        SharedPreferences.Editor editor = GlobalApplication.Companion.getAppContext()
                .getSharedPreferences("USER_PREF_GROUPS_CATEGORIES", MODE_PRIVATE)
                .edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static String getUserPreferredGroupStandingCategoryLabel(Context context, String key) {
        return context.getSharedPreferences("USER_PREF_GROUPS_CATEGORIES", MODE_PRIVATE)
                .getString(key, "");
    }

    public static void saveUserPreferredGroupStandingSubEventCode(String key, String value) {
        SharedPreferences.Editor editor = GlobalApplication.Companion.getAppContext()
                .getSharedPreferences("USER_PREF_GROUPS_CATEGORIES", MODE_PRIVATE)
                .edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static String getUserPreferredGroupStandingSubEventCode(Context context, String key) {
        return context.getSharedPreferences("USER_PREF_GROUPS_CATEGORIES", MODE_PRIVATE)
                .getString(key, "");
    }

    public static void saveUserPreferredGroupStandingEventId(String key, String value) {
        SharedPreferences.Editor editor = GlobalApplication.Companion.getAppContext()
                .getSharedPreferences("USER_PREF_GROUPS_CATEGORIES", MODE_PRIVATE)
                .edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * Unlike the entries and draws event id helpers, this stores a caller-chosen value instead of
     * the key itself.
     */
    public static String getUserPreferredGroupStandingEventId(Context context, String key) {
        return context.getSharedPreferences("USER_PREF_GROUPS_CATEGORIES", MODE_PRIVATE)
                .getString(key, "");
    }

    public static void saveUserPreferredGroupStandingAgeCategory(String key, String value) {
        SharedPreferences.Editor editor = GlobalApplication.Companion.getAppContext()
                .getSharedPreferences("USER_PREF_GROUPS_CATEGORIES", MODE_PRIVATE)
                .edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static String getUserPreferredGroupStandingAgeCategory(Context context, String key) {
        return context.getSharedPreferences("USER_PREF_GROUPS_CATEGORIES", MODE_PRIVATE)
                .getString(key, "");
    }

    /**
     * Reads the single launch flag, false until setArticleLaunchFlag stores true.
     */
    public static boolean didArticleLaunchFromLatest(Context context) {
        return context.getSharedPreferences("ARTICLE_LAUNCH_PREF", MODE_PRIVATE)
                .getBoolean("DID_ARTICLE_LAUNCH_FROM_LATEST", false);
    }

    public static void setArticleLaunchFlag(boolean latestBoolean) {
        SharedPreferences.Editor editor = GlobalApplication.Companion.getAppContext()
                .getSharedPreferences("ARTICLE_LAUNCH_PREF", MODE_PRIVATE)
                .edit();
        // One fixed key, so each call replaces the previous flag for the whole app.
        editor.putBoolean("DID_ARTICLE_LAUNCH_FROM_LATEST", latestBoolean);
        editor.apply();
    }
}
