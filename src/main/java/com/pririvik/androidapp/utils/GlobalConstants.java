/*
 * Holds process-wide static values: final string keys whose value is their own name, mutable
 * fields that carry the current draw, schedule tab and video state between screens, and fixed
 * limits for aggregated feed paging. The non-final fields are shared by every class that reads
 * them and keep their last assigned value for the life of the process, so a screen that writes one
 * changes what the next reader sees.
 */
package com.pririvik.androidapp.utils;

public class GlobalConstants {

    //Screen/Layout related constants
    public static String WEB_URL = "https://pririvik.com/";
    /**
     * Each route and screen key below is final and its value is its own name, so a stored or
     * compared string only changes if the literal is edited as well.
     */
    public static final String NAVIGATION_ROUTE = "NAVIGATION_ROUTE";
    public static final String ROUTE_TO_LATEST = "ROUTE_TO_LATEST";
    public static final String ROUTE_TO_EVENTS = "ROUTE_TO_EVENTS";
    public static final String ROUTE_TO_PLAYERS = "ROUTE_TO_PLAYERS";
    public static final String ROUTE_TO_VIDEOS = "ROUTE_TO_VIDEOS";
    public static final String ROUTE_TO_PROFILE = "ROUTE_TO_PROFILE";
    public static final String ROUTE_TO_LOGIN = "ROUTE_TO_LOGIN";
    public static final String ROUTE_TO_LOGIN_ADB2C = "ROUTE_TO_LOGIN_ADB2C";
    public static final String LATEST_FRAGMENT = "LATEST_FRAGMENT";
    public static final String VIDEO_FRAGMENT = "VIDEO_FRAGMENT";
    public static final String VIEW_NAME = "VIEW_NAME";
    public static final String EVENT_DETAIL_FILTER_DATA = "EVENT_DETAIL_FILTER_DATA";
    /* for Draws in Event Detail */
    public static Boolean isTeamsBrackets = false;
    public static int currentSchedTabSelected = 0;
    /**
     * Unlike the final keys, this key and IS_SCORE_BUG_ITEM are plain statics, so an assignment
     * anywhere changes the key for all readers.
     */
    public static String IS_QUALIFIER_ITEM = "IS_QUALIFIER_ITEM";
    public static Boolean _isScoreBug = false;
    public static String IS_SCORE_BUG_ITEM = "IS_SCORE_BUG_ITEM";
    /**
     * Starts true while the neighbouring flags start false, so a reader that runs before any
     * assignment sees true.
     */
    public static Boolean _isFromIntermediate = true;
    public static Boolean _isFromPlayerProfile = false;

    public static String _currentMainDrawDate = "";
    public static String _currentQualDrawDate = "";

    public static final String FIRST_NATIONALITY = "FIRST_NATIONALITY";
    public static final String SECOND_NATIONALITY = "SECOND_NATIONALITY";

    public static int CURRENT_DRAW = 0;

    //Spinner related keys
    public static final String SPINNER_TYPE = "SPINNER_TYPE";
    public static final String SELECTED_EVENTS = "SELECTED_EVENTS";
    public static final String COUNTRIES_RESULT_CODE = "COUNTRIES_RESULT_CODE";
    public static final String COUNTRY_SELECTED_POSITION = "COUNTRY_SELECTED_POSITION";

    public static boolean IS_DOUBLE_ITEM = false;

    //Streaming related keys
    public static final String STREAMING_URL = "STREAMING_URL";
    public static final String EVENT_ID_VIDEO = "EVENT_ID_VIDEO";
    public static String VIDEO_ID = "VIDEO_ID";
    /**
     * These video fields start empty and hold a value only after some caller assigns one; being
     * shared, the latest assignment wins.
     */
    public static String VIDEO_ID_FOR_CALL = "";
    public static String VIDEO_URL = "";
    public static String VIDEO_DATE_TIME = "";
    public static String VIDEO_TITLE = "VIDEO_TITLE";
    public static String VIDEO_TITLE_TEXT = "";
    public static String VIDEO_DESCRIPTION = "";
    public static boolean IS_FAVORITE_VIDEO_API_REFRESH_REQUIRED = false;
    public static boolean IS_VIDEO_FAVORITED_STATUS_UPDATED = false;
    public static String LIVE_VIDEO_STREAMING_URL = "";

    //Latest Handling - Video Constants
    public static String LOGIN_MATCH_ID = "";
    public static String LOGIN_EVENT_ID = "";

    //Theme change Color related keys
    public static final String DEFAULT_COLOR = "#FF7F00";

    //Aggregated Feed Constants
    public static final int totalItemsMax = 400;
    public static final int totalItemsFromAPage = 200;
    public static final int totalItemsForAggregatedFeed = 20;
    /**
     * melvozoItems equals totalItemsFromAPage, 200; totalItemsMax of 400 is two such pages, and
     * the aggregated feed size of 20 is a tenth of one page.
     */
    public static final int melvozoItems = totalItemsFromAPage;
}
