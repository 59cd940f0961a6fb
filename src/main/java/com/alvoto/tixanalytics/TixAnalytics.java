/*
 * Records analytics events (views, taps, transactions, crashes, sessions) as JSON rows through
 * EventDatabase, keyed by SessionHelper, and uploads them with SessionUploader when a JWT is
 * stored. init saves the tracker ID, loads reporting settings from the ACM container, seeds the
 * dispatch time and chains a crash handler; every method reads tixGlobalContext, so init must run
 * first. reportViewEvent also rewrites the previous view row, rolls the session over after
 * sessionDuration of inactivity and checks whether an upload is due, while addTransactions closes
 * the session and uploads at once. Events share state through SharedPreferences files such as
 * SESSION_INFO, DB_INFO, SCREEN_DATA, CRASH_MANAGEMENT and SESSION_DISPATCHED.
 */
package com.alvoto.tixanalytics;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.alvoto.tixacm.ACM;
import com.alvoto.tixanalytics.pojo.TixProduct;
import com.alvoto.tixanalytics.pojo.Transactions;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.EventDatabase;
import unnamed.SessionUploader;
import unnamed.SessionHelper;

/**
 * Stores view, tap, transaction and crash events and uploads them, using settings from the ACM
 * container. The session rollover in reportViewEvent writes isLock on the reporting instance.
 */
public class TixAnalytics {

    /**
     * Filled by addProduct, serialized into the next transaction and cleared once that transaction
     * is saved.
     */
    public ArrayList<TixProduct> products = new ArrayList<>();
    public String trackerId;
    /**
     * Milliseconds between uploads, set by loadSettings; the default "1800000" is 30 minutes.
     */
    public long reportInterval;
    /**
     * Uploads in getDispatchInterval run only when this equals "YES", ignoring case.
     */
    public String reportEnabled = "";
    /**
     * Set by each reportViewEvent and handed to SessionUploader; null until the first view event.
     */
    public String clientKey;
    public int environment;
    public Context tixGlobalContext;
    public static TixAnalytics instance;
    /**
     * The handler installed before the first registerCrash, kept so crashes still reach it after
     * ours runs.
     */
    public Thread.UncaughtExceptionHandler defaultCrashHandler;
    /**
     * Static, so every instance shares it; the inactivity gap in milliseconds after which
     * reportViewEvent starts a new session, 0 until loadSettings runs.
     */
    public static long sessionDuration;
    public boolean isLock = false;

    public TixAnalytics() {
    }

    /**
     * Sets fields only; unlike init it saves nothing, loads no settings and installs no crash
     * handler.
     */
    public TixAnalytics(Context context, String trackerId, int environment) {
        this.tixGlobalContext = context;
        this.trackerId = trackerId;
        this.environment = environment;
    }

    /**
     * Init with tracker ID and environment
     * Caters for Crash Handling
     *
     * @param context     global context from the hosting application
     * @param trackerId   tracker ID of the app
     * @param environment environment identifier. Use TixEnvironment.DEV or TixEnvironment.PROD
     */
    public void init(Context context, String trackerId, int environment) {
        // The context must be set first, because saveTrackerId and loadSettings read preferences
        // through it.
        this.tixGlobalContext = context;
        this.trackerId = trackerId;
        this.environment = environment;

        this.saveTrackerId(trackerId);
        loadSettings(context);
        configureDispatchTime();
        this.registerCrash();

        //check if app is crashed previous and activate a new session
        boolean isAppCrashed = context.getSharedPreferences("CRASH_MANAGEMENT", Context.MODE_PRIVATE).getString("IS_APP_CRASHED", "false").equalsIgnoreCase("true");
        // The flag is cleared before the new session starts, so each recorded crash starts exactly
        // one session here.
        if (isAppCrashed) {
            SharedPreferences preferences = context.getSharedPreferences("CRASH_MANAGEMENT", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("IS_APP_CRASHED", "false");
            editor.apply();

            SessionHelper.startSession(context);
        }

    }

    /**
     * Init with the tracker ID saved by a previous init
     * Caters for Crash Handling
     *
     * @param context global context from the hosting application
     */
    public void init(Context context) {
        // Does not load settings, so reportInterval and sessionDuration keep their current values,
        // 0 on a new instance.
        this.tixGlobalContext = context;
        this.trackerId = this.getTrackerId();
        this.registerCrash();
    }

    /**
     * Returning singleton instance
     *
     * @return singleton instance
     */
    public static TixAnalytics sharedInstance() {
        // Creates a bare instance on first call; its fields stay empty until init is called on it.
        if (instance == null)
            instance = new TixAnalytics();

        return instance;
    }

    /**
     * The shown ACM returns "" rather than null for a missing container, so this block runs and
     * getStringKeyValue supplies the defaults. Example: no container gives reportEnabled "YES",
     * sessionDuration 180000 and reportInterval 1800000. Malformed stored JSON yields "", so the
     * current values are kept; a non-numeric value throws NumberFormatException.
     */
    public final void loadSettings(Context tixGlobalContext) {
        ACM settings = ACM.getInstance();
        settings.setContext(tixGlobalContext);

        if (settings.getACMContainer() != null) {
            reportEnabled = settings.getStringKeyValue("REPORT_TO_ZALVERIX_ANALYTICS", "YES");

            String sessionTime = settings.getStringKeyValue("REPORT_SESSION_DURATION", "180000");
            String intervalTime = settings.getStringKeyValue("REPORT_INTERVAL", "1800000");

            settings.getStringKeyValue("REPORT_TO_ZALVERIX_COMPRESSED", "NO");

            if (!intervalTime.isEmpty()) {
                reportInterval = Long.valueOf(intervalTime);
            }

            if (!sessionTime.isEmpty()) {
                sessionDuration = Long.valueOf(sessionTime);
            }
        }


    }

    /**
     * Only the very first run stores the current time, so the first upload waits a full
     * reportInterval.
     */
    public void configureDispatchTime() {
        long dispatchedTime = tixGlobalContext.getSharedPreferences("SESSION_DISPATCHED", Context.MODE_PRIVATE).getLong("DISPATCHED_TIME", 0);
        if (dispatchedTime == 0) {
            SessionHelper.saveDispatchedTime(System.currentTimeMillis(), tixGlobalContext);
        }
    }

    public void saveTrackerId(String trackerId) {
        SharedPreferences sharedPref = tixGlobalContext.getSharedPreferences("TRACKER_PREF", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("TRACKER_ID", trackerId);
        editor.apply();
    }

    public String getTrackerId() {
        SharedPreferences sharedPref = tixGlobalContext.getSharedPreferences("TRACKER_PREF", Context.MODE_PRIVATE);

        return sharedPref.getString("TRACKER_ID", "");
    }

    /**
     * The original handler is captured only once; calling this again installs a new wrapper that
     * still delegates to the original, not to the previous wrapper, so a crash is recorded once.
     */
    public void registerCrash() {
        if (defaultCrashHandler == null) {
            defaultCrashHandler = Thread.getDefaultUncaughtExceptionHandler();
        }

        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {

                // The crash is stored first because the default handler typically ends the
                // process.
                handleUncaughtException(t, e);

                if (defaultCrashHandler != null) {
                    defaultCrashHandler.uncaughtException(t, e);
                }
            }
        });
    }

    public void handleUncaughtException(Thread thread, Throwable e) {
        StringBuilder stackTrace = new StringBuilder();
        // Layout: "Exception: <toString> |   STACK :  | " followed by each stack frame on its own
        // line.
        stackTrace.append("Exception: " + e.toString() + " |   STACK :  | ");

        for (StackTraceElement element : e.getStackTrace()) {
            stackTrace.append(element.toString() + "\n");
        }

        // The last screen name saved by a view event, or "" if there was none.
        SharedPreferences sharedPref1 = tixGlobalContext.getSharedPreferences("SCREEN_DATA", Context.MODE_PRIVATE);
        String screenName = sharedPref1.getString("screenName", "");

        //Crash Flag
        SharedPreferences sharedPref = tixGlobalContext.getSharedPreferences("CRASH_MANAGEMENT", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("IS_APP_CRASHED", "true");
        // commit writes synchronously, so the flag is on disk before the process is terminated.
        editor.commit();

        addCrashToDB(screenName, stackTrace.toString());
    }

    public void addProduct(TixProduct tixProduct) {
        products.add(tixProduct);
    }

    /**
     * Report a view event if the screen is entered
     *
     * @param msg   name of the view
     * @param tixid client key passed on to the uploader
     */
    public synchronized void reportViewEvent(String msg, String tixid) {

        clientKey = tixid;

        Runnable r = new Runnable() {
            public void run() {
              synchronized (TixAnalytics.class) {
                // While a rollover is in progress the event is dropped, not queued.
                if (isLock) {
                    return;
                }

                // Time of the last saved event, 0 if none.
                long lastEventTime = tixGlobalContext.getSharedPreferences("EVENTS_MANAGEMENT", Context.MODE_PRIVATE).getLong("LAST_EVENT_SAVED_TIME", 0);

                //Check if there is an session
                String sessionId = tixGlobalContext.getSharedPreferences("SESSION_INFO", Context.MODE_PRIVATE).getString("SESSION_ID", "");
                if (sessionId.isEmpty()) {
                    //Start a session
                    SessionHelper.startSession(tixGlobalContext);
                } else {
                    //Check the difference time

                    long diff = System.currentTimeMillis() - lastEventTime;
                    // Example: sessionDuration 180000 and the last event 200000 ms ago, so 200000
                    // > 180000; the old session is closed with updateSession and a new one
                    // started.
                    if (diff > sessionDuration) {
                        //Start a new session
                        isLock = true;
                        TixAnalytics.sharedInstance().updateSession();
                        SessionHelper.startSession(tixGlobalContext);
                        isLock = false;
                    }


                }

                EventDatabase db = new EventDatabase(tixGlobalContext);

                //Update the previous event
                String lastInsertID = getInsertID();
                // checking for last record
                if (!lastInsertID.isEmpty()) {
                    String lastObject = getLastSavedObject();
                    db.updateEvent(lastInsertID, lastObject);
                }


                JSONObject editObject = new JSONObject();
                try {
                    String insertID = SessionHelper.generateSessionKey(tixGlobalContext);

                    editObject.put("sessionId", SessionHelper.getSessionId(tixGlobalContext));
                    editObject.put("category", "VIEW");
                    editObject.put("screen", msg);

                    //Timestamps
                    long epocTime = System.currentTimeMillis();
                    editObject.put("startTimestamp", epocTime);
                    editObject.put("endTimestamp", epocTime);

                    db.saveEvent(editObject.toString(), "VIEW", insertID);
                    // Remembered so the next view event can update this row.
                    saveEventID(insertID);
                    //Save Screen data
                    SharedPreferences sharedPref = tixGlobalContext.getSharedPreferences("SCREEN_DATA", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPref.edit();
                    // Read by handleUncaughtException to tag a crash with its screen.
                    editor.putString("screenName", msg);
                    editor.apply();

                    // May start an upload from this background thread.
                    getDispatchInterval();

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                Log.d("reportViewEvent", Thread.currentThread().toString());
              }
            }

        };
        Thread mythread = new Thread(r);
        mythread.start();
    }

    /**
     * Builds a SESSION row with the network type and whether the app version name changed since it
     * was last saved; isUpdate is true when no version is saved or it differs, and the new version
     * is then stored.
     */
    public void addSession() {

        Log.d("SessionThread", Thread.currentThread().toString());

        String insertID = this.generateSessionId();

        //Save to the Database
        EventDatabase db = new EventDatabase(tixGlobalContext);
        JSONObject editObject = new JSONObject();
        try {
            editObject.put("sessionId", SessionHelper.getSessionId(tixGlobalContext));

            //Category
            editObject.put("category", "SESSION");

            long epocTime = System.currentTimeMillis();
            editObject.put("startTimestamp", epocTime);

            ConnectivityManager cm =
                    (ConnectivityManager) tixGlobalContext.getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            String connectionType = "";
            // Without an active network, or on a type other than WiFi or mobile, connectivity is
            // "".
            if (networkInfo != null) {
                if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI)
                    connectionType = "WiFI";

                else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE)
                    connectionType = "Cellular";
            }
            editObject.put("connectivity", connectionType);

            //App update
            String currentAppVersion = tixGlobalContext.getPackageManager().getPackageInfo(tixGlobalContext.getPackageName(), 0).versionName;
            String savedVersion = tixGlobalContext.getSharedPreferences("APP_VERSION", Context.MODE_PRIVATE).getString("VERSION_CODE", "");
            if (savedVersion.isEmpty()) {
                editObject.put("isUpdate", true);
                SessionHelper.saveAppVersion(tixGlobalContext);
            } else {
                if (currentAppVersion.toString().equalsIgnoreCase(savedVersion)) {
                    editObject.put("isUpdate", false);
                } else {
                    editObject.put("isUpdate", true);
                    SessionHelper.saveAppVersion(tixGlobalContext);
                }
            }

            db.saveEventAndSession(editObject.toString(), "SESSION", insertID);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * "S" plus the first 8 characters of ANDROID_ID plus the epoch milliseconds; an ID shorter
     * than 8 characters makes substring throw.
     */
    public String generateSessionId() {
        String deviceId = Settings.System.getString(tixGlobalContext.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        String tixSessionID = "S" + deviceId.substring(0, 8) + System.currentTimeMillis();

        return tixSessionID;
    }

    /**
     * Loads the stored session JSON, sets its endTimestamp to the last event saved time and writes
     * it into the TIX_EVENTS row whose EVENT_ID is SESSION_EVENT_ID. An empty or malformed stored
     * object throws JSONException, which is caught, and no row is changed.
     */
    public void updateSession() {
        EventDatabase db = new EventDatabase(tixGlobalContext);

        String currentSessionId = tixGlobalContext.getSharedPreferences("SESSION_MANAGER_EVENTS", Context.MODE_PRIVATE).getString("SESSION_EVENT_ID", "");
        String jsonObject = tixGlobalContext.getSharedPreferences("SESSION_MANAGER", Context.MODE_PRIVATE).getString("SESSION_OBJECT", "");

        try {
            JSONObject editObject1 = new JSONObject(jsonObject);
            //Timestamps
            long epocTime = db.context.getSharedPreferences("EVENTS_MANAGEMENT", Context.MODE_PRIVATE).getLong("LAST_EVENT_SAVED_TIME", 0);
            editObject1.put("endTimestamp", epocTime);
            //Update

            synchronized (db) {
                SQLiteDatabase database = db.getWritableDatabase();
                ContentValues cv = new ContentValues();
                cv.put("JSON_OBJECT", editObject1.toString() + ",");

                int status = database.update("TIX_EVENTS", cv, "EVENT_ID = ?", new String[]{String.valueOf(currentSessionId)});
                if (status == -1) {
                    database.close();
                } else {
                    database.close();
                }
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Records a transaction together with the products added so far, then starts a new session.
     */
    public void addTransactions(Transactions transactions) {

        EventDatabase db = new EventDatabase(tixGlobalContext);
        String insertID = SessionHelper.generateSessionKey(tixGlobalContext);
        try {
            Gson gson = new Gson();


            // The product list always serializes to an array; transactions must serialize to a
            // JSON object or getAsJsonObject throws.
            JsonElement asJsonArray = gson.toJsonTree(products).getAsJsonArray();
            JsonElement asJsonObject = gson.toJsonTree(transactions).getAsJsonObject();


            JSONObject editObject = new JSONObject(asJsonObject.toString());

            editObject.put("sessionId", SessionHelper.getSessionId(tixGlobalContext));

            //Category
            editObject.put("category", "TRX");

            long epocTime = System.currentTimeMillis();
            editObject.put("timestamp", epocTime);

            editObject.put("products", new JSONArray(asJsonArray.toString()));


            db.saveEvent(editObject.toString(), "TRX", insertID);
            // Cleared only after saving, so on a JSON failure the products carry over to the next
            // transaction.
            products.clear();

            // The current session is closed before a new one starts, so the transaction ends its
            // session.
            this.updateSession();

            //Start a new session
            SessionHelper.startSession(tixGlobalContext);

            // Uploads right away on the caller's thread, regardless of reportEnabled and
            // reportInterval.
            if (!getJWTToken().isEmpty()) {
                SessionUploader uploader = new SessionUploader(tixGlobalContext, trackerId, getJWTToken(), clientKey, this.environment);
                uploader.sendCompletedSessions();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Report a tap on a button or other element of a screen
     *
     * @param label  label of the tapped element
     * @param screen name of the screen
     */
    public void reportTapEvent(String label, String screen) {
        Runnable r = new Runnable() {
            public void run() {

                //Save to the Database
                EventDatabase db = new EventDatabase(tixGlobalContext);
                JSONObject editObject = new JSONObject();
                try {
                    String insertID = SessionHelper.generateSessionKey(tixGlobalContext);

                    editObject.put("sessionId", SessionHelper.getSessionId(tixGlobalContext));
                    editObject.put("category", "TAP");
                    editObject.put("screen", screen);
                    editObject.put("label", label);

                    long epocTime = System.currentTimeMillis();
                    editObject.put("timestamp", epocTime);

                    db.saveEvent(editObject.toString(), "TAP", insertID);

                    Log.d("reportTapEvent", Thread.currentThread().toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };

        Thread mythread = new Thread(r);
        mythread.start();
    }

    /**
     * Report a view event if the screen is entered
     *
     * @param msg      name of the screen
     * @param eid      event ID
     * @param nbaId    NBA ID
     * @param title    event Title
     * @param eventRaw event raw time
     */
    public synchronized void reportTicketingViewEvent(String msg, String eid, String nbaId, String title, String eventRaw) {

        Runnable r = new Runnable() {
            public void run() {

                EventDatabase db = new EventDatabase(tixGlobalContext);

                //Update the previous event
                String lastInsertID = getInsertID();
                // checking for last record
                if (!lastInsertID.isEmpty()) {
                    String lastObject = getLastSavedObject();
                    db.updateEvent(lastInsertID, lastObject);
                }

                JSONObject editObject = new JSONObject();
                try {
                    String insertID = SessionHelper.generateSessionKey(tixGlobalContext);

                    editObject.put("sessionId", SessionHelper.getSessionId(tixGlobalContext));
                    editObject.put("category", "VIEW");
                    editObject.put("screen", msg);

                    editObject.put("gameId", eid);
                    editObject.put("nbaGameId", nbaId);
                    editObject.put("gameTitle", title);
                    editObject.put("gameTimestamp", eventRaw);

                    //Timestamps
                    long epocTime = System.currentTimeMillis();
                    editObject.put("startTimestamp", epocTime);
                    editObject.put("endTimestamp", epocTime);

                    db.saveEvent(editObject.toString(), "VIEW", insertID);
                    saveEventID(insertID);
                    //Save Screen data
                    SharedPreferences sharedPref = tixGlobalContext.getSharedPreferences("SCREEN_DATA", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPref.edit();
                    editor.putString("screenName", msg);
                    editor.apply();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        Thread mythread = new Thread(r);
        mythread.start();
    }

    /**
     * Runs on the crashing thread from handleUncaughtException; after saving, updateSession stamps
     * the session's end time.
     */
    public void addCrashToDB(String screen, String crashLabel) {

        //Save to the Database
        EventDatabase db = new EventDatabase(tixGlobalContext);
        JSONObject editObject = new JSONObject();

        String insertID = SessionHelper.generateSessionKey(tixGlobalContext);

        try {
            editObject.put("sessionId", SessionHelper.getSessionId(tixGlobalContext));
            //Category
            editObject.put("category", "CRASH");
            editObject.put("screen", screen);
            editObject.put("timestamp", System.currentTimeMillis());
            editObject.put("label", crashLabel);

            db.saveEvent(editObject.toString(), "CRASH", insertID);

            //Update Session Time
            this.updateSession();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * DB_INFO holds the last view row ID that the next view event updates.
     */
    public void saveEventID(String eventID) {
        SharedPreferences sharedPref = tixGlobalContext.getSharedPreferences("DB_INFO", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("LAST_EVENT_ID", eventID);

        editor.apply();
    }

    public String getInsertID() {
        SharedPreferences sharedPref = tixGlobalContext.getSharedPreferences("DB_INFO", Context.MODE_PRIVATE);

        return sharedPref.getString("LAST_EVENT_ID", "");
    }

    /**
     * Text written back into the previous view row; "" if none is stored.
     */
    public String getLastSavedObject() {
        SharedPreferences sharedPref = tixGlobalContext.getSharedPreferences("DB_INFO", Context.MODE_PRIVATE);

        return sharedPref.getString("LAST_SAVED_OBJECT", "");
    }

    /**
     * Returns the current session ID saved in the given context's preferences, or an empty string
     *
     * @param context context whose preferences are read
     * @return current session ID
     */
    public String getCurrentSessionID(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences("SESSION_INFO", Context.MODE_PRIVATE);

        return sharedPref.getString("SESSION_ID", "");
    }

    /**
     * Reloads settings on every call so container changes apply. Example: dispatched at T,
     * interval 1800000, now T + 1900000, so the gap is due; if enabled and a token exists, the
     * dispatch time is saved before sending, so a failed send still waits a full interval.
     */
    public void getDispatchInterval() {

        loadSettings(tixGlobalContext);

        long dispatchedTime = tixGlobalContext.getSharedPreferences("SESSION_DISPATCHED", Context.MODE_PRIVATE).getLong("DISPATCHED_TIME", 0);
        long _diff = System.currentTimeMillis() - dispatchedTime;
        long diff = Math.abs(_diff);

        if (diff >= reportInterval) {
            //upload
            if (reportEnabled.equalsIgnoreCase("YES")) {
                // check for the presence of JWT Token
                if (!getJWTToken().isEmpty()) {
                    SessionUploader uploader = new SessionUploader(tixGlobalContext, trackerId, getJWTToken(), clientKey, environment);
                    SessionHelper.saveDispatchedTime(System.currentTimeMillis(), tixGlobalContext);
                    uploader.sendCompletedSessions();
                }
            }
        }
    }

    /**
     * The same preference file and key that ACM.networkHit reads; "" when no token is stored.
     */
    public String getJWTToken() {
        return tixGlobalContext.getSharedPreferences(tixGlobalContext.getResources().getString(R.string.JWT_TOKEN_PREFERENCE_V2), 0).getString("TOKEN_PREF_KEY", "");
    }


}
