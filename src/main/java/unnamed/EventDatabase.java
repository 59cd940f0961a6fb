/*
 * Stores analytics events as rows of the TIX_EVENTS table in a SQLite database and keeps
 * bookkeeping values in shared preferences. Each row is tagged with the session id SessionHelper
 * currently holds. Its JSON text ends with a comma so the uploader can join a session's rows into
 * an array. saveEvent and saveEventAndSession insert rows, updateEvent rewrites a row's JSON by
 * event id, and clearOtherSessions deletes rows from other sessions. The synchronized methods
 * share this instance's lock, and each one that reaches the database opens and closes it itself.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class EventDatabase extends SQLiteOpenHelper
{
    public Context context;

    public EventDatabase(Context context)
    {
        // Schema version 1; raising it makes onUpgrade drop the table, so all stored events are
        // lost.
        super(context, "TIX_ANALYTICS_DB", null, 1);
        this.context = context;
    }

    public synchronized boolean saveEvent(String json,String category,String eventId)
    {
        // parse the event's json string before it is saved
        JSONObject myjson = null;

        try
        {
            myjson = new JSONObject(json);
        } catch (JSONException jsonException)
        {
            jsonException.printStackTrace();
        }

        SQLiteDatabase db = getWritableDatabase();

        // save the event to the database
        ContentValues eventValues = new ContentValues();
        eventValues.put("SESSION_ID", SessionHelper.getSessionId(context));
        eventValues.put("DATE_TIME", System.currentTimeMillis());
        // The trailing comma lets rows be joined by plain concatenation; the uploader strips the
        // last comma before wrapping the text in brackets.
        eventValues.put("JSON_OBJECT",myjson.toString()+",");
        eventValues.put("CATEGORY", category);
        eventValues.put("EVENT_ID",eventId);

        // For VIEW events, matched ignoring case, the parsed JSON without its comma is kept as the
        // last saved object.
        if (category.equalsIgnoreCase("VIEW"))
        {
            String lastView = myjson.toString();
            SharedPreferences.Editor edit = context.getSharedPreferences("DB_INFO",Context.MODE_PRIVATE).edit();
            edit.putString("LAST_SAVED_OBJECT",lastView);
            edit.apply();
        }

        long saved = db.insert("TIX_EVENTS",null, eventValues);

        // save time to now
        SharedPreferences.Editor eventsEdit = context.getSharedPreferences("EVENTS_MANAGEMENT",Context.MODE_PRIVATE).edit();
        eventsEdit.putLong("LAST_EVENT_SAVED_TIME",System.currentTimeMillis());
        eventsEdit.apply();

        // SQLiteDatabase.insert returns -1 on failure and otherwise the new row id.
        if (saved == -1) {
            db.close();
            return false;
        } else {
            db.close();
            return true;
        }
    }

    public synchronized boolean saveEventAndSession(String json,String category,String eventId)
    {
        SQLiteDatabase db = getWritableDatabase();

        // save the event to the database
        ContentValues eventValues = new ContentValues();
        eventValues.put("DATE_TIME", System.currentTimeMillis());
        // Unlike saveEvent, this method stores the JSON string as given, without parsing it first.
        eventValues.put("JSON_OBJECT", json.toString()+",");
        eventValues.put("SESSION_ID", SessionHelper.getSessionId(context));
        eventValues.put("EVENT_ID", eventId);
        eventValues.put("CATEGORY", category);

        long saved = db.insert("TIX_EVENTS",null, eventValues);

        // save time to now
        SharedPreferences.Editor eventsEdit = context.getSharedPreferences("EVENTS_MANAGEMENT",Context.MODE_PRIVATE).edit();
        eventsEdit.putLong("LAST_EVENT_SAVED_TIME",System.currentTimeMillis());
        eventsEdit.apply();

        if (saved == -1) {
            db.close();
            return false;
        } else {
            // The raw session JSON and its event id are kept in preferences only after a
            // successful insert.
            SharedPreferences.Editor edit = context.getSharedPreferences("SESSION_MANAGER",Context.MODE_PRIVATE).edit();
            edit.putString("SESSION_OBJECT",json);
            edit.apply();

            SharedPreferences.Editor eventSetup = context.getSharedPreferences("SESSION_MANAGER_EVENTS",Context.MODE_PRIVATE).edit();
            eventSetup.putString("SESSION_EVENT_ID",eventId);
            eventSetup.apply();

            db.close();
            return true;
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        String createQuery = " CREATE TABLE IF NOT EXISTS TIX_EVENTS(ID INTEGER PRIMARY KEY AUTOINCREMENT, DATE_TIME NUMBER, SESSION_ID STRING, EVENT_ID TEXT, CATEGORY TEXT, JSON_OBJECT TEXT)";
        Log.d("createTable",createQuery);
        db.execSQL(createQuery);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // Upgrading discards stored events rather than migrating them.
        db.execSQL("DROP TABLE IF EXISTS TIX_EVENTS");
        onCreate(db);
    }

    public synchronized boolean updateEvent(String eventId,String json)
    {
        JSONObject myjson;
        long endTime = System.currentTimeMillis();
        try
        {
            myjson = new JSONObject(json);
            // The stored JSON gains an endTimestamp of the current time, replacing any value
            // already under that key.
            myjson.put("endTimestamp", endTime);
            SQLiteDatabase db = getWritableDatabase();

            // update the stored event in the database
            ContentValues eventValues = new ContentValues();
            eventValues.put("JSON_OBJECT", myjson.toString()+",");

            // Every row with this EVENT_ID gets the same new JSON; update returns how many rows
            // changed.
            long updated = db.update("TIX_EVENTS",
                    eventValues,
                    "EVENT_ID = ?",
                    new String[]{ String.valueOf(eventId)});

            if (updated == -1) {
                db.close();
                return false;
            } else {
                db.close();
                return true;
            }
        } catch (JSONException jsonException)
        {
            jsonException.printStackTrace();
            return false;
        }
    }

    public synchronized void clearOtherSessions()
    {
        // Initializing SQLite database
        SQLiteDatabase db = getReadableDatabase();

        // Removes every row whose SESSION_ID differs from the current one, keeping only the active
        // session's events.
        db.execSQL("delete from TIX_EVENTS where SESSION_ID != ?", new Object[]{SessionHelper.getSessionId(context)});
        db.close();
    }
}
